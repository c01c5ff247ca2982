/*
 * Stands in for android.webkit.WebSettings.setUserAgentString. The public entry point forwards to
 * an advice method. On API levels below KitKat, when the policy manager reports that MITM is
 * needed, the advice appends the wrapper's id to the user agent before passing it to the real
 * WebSettings.
 */
package citrix.android.webkit;

import android.os.Build;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.runtime.internal.AroundClosure;

public class WebSettings
{
    /**
     * Cache-mode constants that keep the same names and numbers as android.webkit.WebSettings, so
     * callers written against the platform class still compile.
     */
    public static final int LOAD_DEFAULT = -1;

    @Deprecated
    public static final int LOAD_NORMAL = 0;

    public static final int LOAD_CACHE_ELSE_NETWORK = 1;

    public static final int LOAD_NO_CACHE = 2;

    public static final int LOAD_CACHE_ONLY = 3;

    /**
     * Mixed-content mode values that mirror the platform names and numbers.
     */
    public static final int MIXED_CONTENT_ALWAYS_ALLOW = 0;

    public static final int MIXED_CONTENT_NEVER_ALLOW = 1;

    public static final int MIXED_CONTENT_COMPATIBILITY_MODE = 2;

    @InterceptMethod
    public static void setUserAgentString(Object u, String userAgent)
    {
        // The settings object and the string are each passed twice, and the advice reads only the
        // second copies (targetObject, arg_0); the closure argument is null and is never read.
        setUserAgentStringAdvice(u, userAgent, CSAPIWrap.aspectOf(), u, userAgent, null);
    }

    private static final void setUserAgentStringNative(Object u, String userAgent)
    {
        ((android.webkit.WebSettings)u).setUserAgentString(userAgent);
    }

    /***
     * Traps: {@link #setUserAgentString}
     *
     **/
    private static final Object setUserAgentStringAdvice(Object u, String userAgent, CSAPIWrap wrap, Object targetObject, String arg_0, AroundClosure aroundClosure)
    {
        // On KitKat and later the user agent is forwarded unchanged, with no policy query.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            boolean isMITM = false;
            // The ClipboardAspect counter is raised around the policy query and lowered in
            // finally, so it stays balanced even if isMITMNeeded throws.
            ClipboardAspect.ajc$cflowCounter$0.inc();
            try
            {
                isMITM = PolicyManager.isMITMNeeded();
            }
            finally
            {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }

            if (isMITM)
            {
                String id = wrap.getId();
                // Example: "Mozilla/5.0" with id "X1" becomes "Mozilla/5.0 X1". A null agent, an
                // empty id, or an agent that already contains the id falls through unchanged, so
                // repeated calls do not append the id twice.
                if (arg_0 != null && !id.isEmpty() && !arg_0.contains(id))
                {
                    setUserAgentStringNative(targetObject, arg_0 + " " + id);
                    return null;
                }
            }
        }

        setUserAgentStringNative(targetObject, arg_0);

        return null;
    }
}
