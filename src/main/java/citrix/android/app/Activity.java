package citrix.android.app;

import citrix.InterceptMethod;
import citrix.android.view.ContextThemeWrapper;

import com.pelvaro.APIContainment.aspects.ProxyFix;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Static stand-ins for android.app.Activity calls; the Context, ContextWrapper and
 * ContextThemeWrapper calls are inherited.
 */
public class Activity extends ContextThemeWrapper {

	/**
	 * Goes through ProxyFix's citrix getApplication advice: the app's real Application when the
	 * proxy application holds one, else the activity's own.
	 */
	@InterceptMethod
	public static android.app.Application getApplication(Object ptr_None) {
		return (android.app.Application) getApplicationAdvice(ptr_None, ProxyFix.aspectOf(), null);
	}

	private static final android.app.Application getApplicationOriginal(Object ptr_None) {
		return ((android.app.Activity) ptr_None).getApplication();
	}

	private static final Object getApplicationAdvice(Object ptr_None, ProxyFix aspect, AroundClosure ajc$aroundClosure) {
		Object realApplication = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(aspect);
		return realApplication != null ? realApplication : getApplicationOriginal(ptr_None);
	}
}
