package citrix.android.app;

import citrix.android.content.ContextWrapper;

/**
 * Static stand-ins for android.app.Application calls; all of those used are inherited.
 */
public class Application extends ContextWrapper {
}
