package citrix.android.app;

import citrix.android.content.ContextWrapper;

/**
 * Static stand-ins for android.app.Service calls; all of those used are inherited.
 */
public class Service extends ContextWrapper {
}
