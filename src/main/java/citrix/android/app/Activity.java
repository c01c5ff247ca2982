package citrix.android.app;

import citrix.InterceptMethod;
import citrix.android.view.ContextThemeWrapper;

/**
 * Static stand-ins for android.app.Activity calls; the Context, ContextWrapper and
 * ContextThemeWrapper calls are inherited.
 */
public class Activity extends ContextThemeWrapper {

	@InterceptMethod
	public static android.app.Application getApplication(Object ptr_None) {
		return ((android.app.Activity) ptr_None).getApplication();
	}
}
