package citrix.android.content;

import citrix.InterceptMethod;

/**
 * Static stand-ins for android.content.ContextWrapper; the Context calls are inherited.
 */
public class ContextWrapper extends Context {

	@InterceptMethod
	public static android.content.Context getBaseContext(Object ptr_None) {
		return ((android.content.ContextWrapper) ptr_None).getBaseContext();
	}
}
