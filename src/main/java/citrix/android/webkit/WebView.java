/*
 * Replaces construction of android.webkit.WebView and calls on it with static entry points that
 * take the target as Object u. Each createObject builds the real view through the matching
 * newWebView, then passes it to CSAPIWrap's setupWebViewClient before returning it. The loadUrl,
 * loadData, loadDataWithBaseURL and postUrl calls go through a guard that drops the call when the
 * URI is blocked, or when printing is blocked and the URI is cloud print. Otherwise
 * loadUrl(String) and both loadData forms go through a trace step that logs, calls prepAndSetProxy
 * on the view and then calls the platform method, while loadUrl with headers and postUrl call the
 * platform method directly. The reload call is guarded by the view's current URL, and
 * setWebViewClient wraps the client before setting it.
 */
package citrix.android.webkit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebMessage;
import android.webkit.WebViewClient;

import citrix.InterceptMethod;
import citrix.android.widget.AbsoluteLayout;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.NetworkAspect;
import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.csreq.WebViewClientWrap;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.net.URI;
import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class WebView extends AbsoluteLayout
{
    /**
     * Scheme prefixes for geo, mailto and tel URIs, kept under the same names as on
     * android.webkit.WebView.
     */
    public static final String SCHEME_GEO = "geo:0,0?q=";

    public static final String SCHEME_MAILTO = "mailto:";

    public static final String SCHEME_TEL = "tel:";

    @InterceptMethod
    public static android.webkit.WebView createObject(Context context)
    {
        // The trailing null is the AroundClosure, which the advice never reads; the cast holds
        // because the advice returns the WebView it built.
        return (android.webkit.WebView)createObjectAdvice(context, CSAPIWrap.aspectOf(), null);
    }

    @InterceptMethod
    public static android.webkit.WebView createObject(Context context, AttributeSet attrs)
    {
        return (android.webkit.WebView)createObjectAdvice(context, attrs, CSAPIWrap.aspectOf(), null);
    }

    @InterceptMethod
    public static android.webkit.WebView createObject(Context context, AttributeSet attrs, int defStyle)
    {
        return (android.webkit.WebView)createObjectAdvice(context, attrs, defStyle, CSAPIWrap.aspectOf(), null);
    }

    @InterceptMethod
    public static android.webkit.WebView createObject(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        return (android.webkit.WebView)createObjectAdvice(context, attrs, defStyle, defStyleRes, CSAPIWrap.aspectOf(), null);
    }

    @InterceptMethod
    public static android.webkit.WebView createObject(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing)
    {
        return (android.webkit.WebView)createObjectAdvice(context, attrs, defStyle, privateBrowsing, CSAPIWrap.aspectOf(), null);
    }

    /**
     * Each newWebView overload calls the platform constructor with the same arguments, so the
     * createObject variants differ only in which constructor runs.
     */
    private static final android.webkit.WebView newWebView(Context context)
    {
        return new android.webkit.WebView(context);
    }

    private static final android.webkit.WebView newWebView(Context context, AttributeSet attrs)
    {
        return new android.webkit.WebView(context, attrs);
    }

    private static final android.webkit.WebView newWebView(Context context, AttributeSet attrs, int defStyle)
    {
        return new android.webkit.WebView(context, attrs, defStyle);
    }

    private static final android.webkit.WebView newWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        return new android.webkit.WebView(context, attrs, defStyle, defStyleRes);
    }

    private static final android.webkit.WebView newWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing)
    {
        // The privateBrowsing argument is handed straight to the platform constructor of that
        // shape.
        return new android.webkit.WebView(context, attrs, defStyle, privateBrowsing);
    }

    /***
     * Traps: {@link #createObject(Context)}
     *
     **/
    private static final Object createObjectAdvice(Context context, CSAPIWrap wrap, AroundClosure aroundClosure)
    {
        // The view is fully constructed before setupWebViewClient receives it; every createObject
        // advice keeps this order and returns the same instance it set up.
        android.webkit.WebView result = newWebView(context);

        CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$setupWebViewClient(wrap, result, null);

        return result;
    }

    /***
     * Traps: {@link #createObject(Context, AttributeSet)}
     *
     **/
    private static final Object createObjectAdvice(Context context, AttributeSet attrs, CSAPIWrap wrap, AroundClosure aroundClosure)
    {
        android.webkit.WebView result = newWebView(context, attrs);

        CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$setupWebViewClient(wrap, result, null);

        return result;
    }

    /***
     * Traps: {@link #createObject(Context, AttributeSet, int)}
     *
     **/
    private static final Object createObjectAdvice(Context context, AttributeSet attrs, int defStyle, CSAPIWrap wrap, AroundClosure aroundClosure)
    {
        android.webkit.WebView result = newWebView(context, attrs, defStyle);

        CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$setupWebViewClient(wrap, result, null);

        return result;
    }

    /***
     * Traps: {@link #createObject(Context, AttributeSet, int, int)}
     *
     **/
    private static final Object createObjectAdvice(Context context, AttributeSet attrs, int defStyle, int defStyleRes, CSAPIWrap wrap, AroundClosure aroundClosure)
    {
        android.webkit.WebView result = newWebView(context, attrs, defStyle, defStyleRes);

        CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$setupWebViewClient(wrap, result, null);

        return result;
    }

    /***
     * Traps: {@link #createObject(Context, AttributeSet, int, boolean)}
     *
     **/
    private static final Object createObjectAdvice(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing, CSAPIWrap wrap, AroundClosure aroundClosure)
    {
        android.webkit.WebView result = newWebView(context, attrs, defStyle, privateBrowsing);

        CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$setupWebViewClient(wrap, result, null);

        return result;
    }

    @InterceptMethod
    public static void loadData(Object u, String data, String mimeType, String encoding)
    {
        // The data argument doubles as the url the guard checks, so the string checked and later
        // loaded is the page content itself.
        loadDataGuard(u, data, mimeType, encoding, NetworkAspect.aspectOf(), u, data, null);
    }

    @InterceptMethod
    public static void loadDataWithBaseURL(Object u, String baseUrl, String data, String mimeType, String historyUrl, String encoding)
    {
        // For loadDataWithBaseURL the guard checks baseUrl, not the data; the baseUrl copy in the
        // url slot is what the traced call later loads as the base.
        loadDataWithBaseURLGuard(u, baseUrl, data, mimeType, historyUrl, encoding, NetworkAspect.aspectOf(), u, baseUrl, null);
    }

    private static final void loadDataWithBaseURLNative(Object u, String baseUrl, String data, String mimeType, String historyUrl, String encoding)
    {
        ((android.webkit.WebView)u).loadDataWithBaseURL(baseUrl, data, mimeType, historyUrl, encoding);
    }
    
    /**
     * Logs with the CSAPIWrap tag, then calls prepAndSetProxy on the view before the load, so the
     * proxy step runs ahead of the platform call; arg_0 is the baseUrl.
     */
    private static final Object loadDataWithBaseURLTrace(Object u, String baseUrl, String data, String mimeType, String historyUrl, String encoding, CSAPIWrap wrap, Object targetObject, String arg_0, AroundClosure aroundClosure)
    {
        Log.d(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(), "webView.loadData*(" + arg_0 + ")");
        wrap.prepAndSetProxy(targetObject);
    
        // arg_0 goes in the baseUrl position; data, mime type, history URL and encoding pass
        // through untouched.
        loadDataWithBaseURLNative(targetObject, arg_0, data, mimeType, historyUrl, encoding);
        
        return null;
    }
    
    private static final void loadDataWithBaseURLTraced(Object u, String baseUrl, String data, String mimeType, String historyUrl, String encoding)
    {
        // Supplies the CSAPIWrap instance for the trace step and duplicates the target and baseUrl
        // into the slots the trace step reads.
        loadDataWithBaseURLTrace(u, baseUrl, data, mimeType, historyUrl, encoding, CSAPIWrap.aspectOf(), u, baseUrl, null);
    }
    
    /**
     * Runs three checks in order: URI blocking, then the printing policy, then the cloud-print
     * test. The load reaches the trace step only if the URI is not blocked and the URI is not both
     * print-blocked and cloud print; in every case the method returns null.
     */
    private static final Object loadDataWithBaseURLGuard(Object u, String baseUrl, String data, String mimeType, String historyUrl, String encoding, NetworkAspect aspect, Object targetObject, String url, AroundClosure aroundClosure)
    {
        URI uri = Utils.toURI(url);

        // A blocked URI only logs a warning; nothing is loaded and the caller receives no error. A
        // null url is shown as "<null>" in the message.
        if(Utils.isUriBlocked(uri, true))
            Log.w("MDX-NetworkAspect", "URI is blocked! url=\"" + (url != null ? url : "<null>") + "\"");
        else
        {
            boolean isPBlocked;

            // The ClipboardAspect counter is raised only for the policy query and lowered in
            // finally, keeping it balanced if isBlocked throws.
            ClipboardAspect.ajc$cflowCounter$0.inc();
            try
            {
                isPBlocked = PolicyManager.isBlocked("Printing", false);
            }
            finally
            {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }

            // Both conditions must hold to skip the load. Example: with printing blocked and a
            // cloud-print URI the load is dropped, while with printing blocked and any other URI
            // it proceeds.
            if (isPBlocked && NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect, uri))
            {
                ClipboardAspect.ajc$cflowCounter$0.inc();
                try
                {
                    // The three-argument isBlocked is called inside the same counter bracket and
                    // its result is discarded; the load is not performed on this branch.
                    PolicyManager.isBlocked("Printing", false, true);
                }
                finally
                {
                    ClipboardAspect.ajc$cflowCounter$0.dec();
                }
            }
            else
                loadDataWithBaseURLTraced(targetObject, url, data, mimeType, historyUrl, encoding);
        }
        
        return null;
    }

    private static final void loadDataNative(Object u, String data, String mimeType, String encoding)
    {
        ((android.webkit.WebView)u).loadData(data, mimeType, encoding);
    }
    
    /**
     * Same logging and proxy preparation as the base-URL variant; here arg_0 holds the data string
     * that the guard checked.
     */
    private static final Object loadDataTrace(Object u, String data, String mimeType, String encoding, CSAPIWrap wrap, Object targetObject, String arg_0, AroundClosure aroundClosure)
    {
        Log.d(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(), "webView.loadData*(" + arg_0 + ")");
        wrap.prepAndSetProxy(targetObject);
    
        // arg_0 is passed in the data position, so the loaded content is the same string that was
        // checked as a URI.
        loadDataNative(targetObject, arg_0, mimeType, encoding);
        
        return null;
    }
    
    private static final void loadDataTraced(Object u, String data, String mimeType, String encoding)
    {
        loadDataTrace(u, data, mimeType, encoding, CSAPIWrap.aspectOf(), u, data, null);
    }
    
    /**
     * Same three-step check as the base-URL guard, but a passing call ends in loadDataTraced.
     */
    private static final Object loadDataGuard(Object u, String data, String mimeType, String encoding, NetworkAspect aspect, Object targetObject, String url, AroundClosure aroundClosure)
    {
        URI uri = Utils.toURI(url);

        if(Utils.isUriBlocked(uri, true))
            Log.w("MDX-NetworkAspect", "URI is blocked! url=\"" + (url != null ? url : "<null>") + "\"");
        else
        {
            boolean isPBlocked;

            ClipboardAspect.ajc$cflowCounter$0.inc();
            try
            {
                isPBlocked = PolicyManager.isBlocked("Printing", false);
            }
            finally
            {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }

            if (isPBlocked && NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect, uri))
            {
                ClipboardAspect.ajc$cflowCounter$0.inc();
                try
                {
                    PolicyManager.isBlocked("Printing", false, true);
                }
                finally
                {
                    ClipboardAspect.ajc$cflowCounter$0.dec();
                }
            }
            else
                loadDataTraced(targetObject, url, mimeType, encoding);
        }

        return null;
    }

    @InterceptMethod
    public static void loadUrl(Object u, String url)
    {
        loadUrlGuard(u, url, NetworkAspect.aspectOf(), u, url, null);
    }

    @InterceptMethod
    public static void loadUrl(Object u, String url, Map additionalHttpHeaders)
    {
        // The headers map travels alongside the url untouched; only url2 is checked.
        loadUrlWithHeadersGuard(u, url, additionalHttpHeaders, NetworkAspect.aspectOf(), u, url, null);
    }

    private static final void loadUrlWithHeadersNative(Object u, String url, Map additionalHttpHeaders)
    {
        ((android.webkit.WebView)u).loadUrl(url, additionalHttpHeaders);
    }
    
    /**
     * Applies the same URI and printing checks as the other guards, but a passing call goes
     * straight to the platform loadUrl with headers, without the debug log or prepAndSetProxy.
     */
    private static final Object loadUrlWithHeadersGuard(Object u, String url, Map additionalHttpHeaders, NetworkAspect aspect, Object targetObject, String url2, AroundClosure aroundClosure)
    {
        URI uri = Utils.toURI(url2);

        if(Utils.isUriBlocked(uri, true))
            Log.w("MDX-NetworkAspect", "URI is blocked! url=\"" + (url2 != null ? url2 : "<null>") + "\"");
        else
        {
            boolean isPBlocked;

            ClipboardAspect.ajc$cflowCounter$0.inc();
            try
            {
                isPBlocked = PolicyManager.isBlocked("Printing", false);
            }
            finally
            {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }

            if (isPBlocked && NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect, uri))
            {
                ClipboardAspect.ajc$cflowCounter$0.inc();
                try
                {
                    PolicyManager.isBlocked("Printing", false, true);
                }
                finally
                {
                    ClipboardAspect.ajc$cflowCounter$0.dec();
                }
            }
            else
                loadUrlWithHeadersNative(targetObject, url2, additionalHttpHeaders);
        }
        
        return null;
    }

    private static final void loadUrlNative(Object u, String url)
    {
        ((android.webkit.WebView)u).loadUrl(url);
    }
    
    /**
     * Logs the URL, prepares the proxy on the view, then loads; the proxy preparation always
     * precedes the platform loadUrl.
     */
    private static final Object loadUrlTrace(Object u, String url, CSAPIWrap wrap, Object targetObject, String arg_0, AroundClosure aroundClosure)
    {
        Log.d(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(), "webView.loadUrl(" + arg_0 + ")");
        wrap.prepAndSetProxy(targetObject);
        
        loadUrlNative(targetObject, arg_0);
        
        return null;
    }
    
    private static final void loadUrlTraced(Object u, String url)
    {
        loadUrlTrace(u, url, CSAPIWrap.aspectOf(), u, url, null);
    }
    
    /**
     * Same URI and printing checks as the other guards; a passing call goes through loadUrlTraced,
     * so plain loadUrl gets the proxy preparation that the header variant skips.
     */
    private static final Object loadUrlGuard(Object u, String url, NetworkAspect aspect, Object targetObject, String url2, AroundClosure aroundClosure)
    {
        URI uri = Utils.toURI(url2);

        if(Utils.isUriBlocked(uri, true))
            Log.w("MDX-NetworkAspect", "URI is blocked! url=\"" + (url2 != null ? url2 : "<null>") + "\"");
        else
        {
            boolean isPBlocked;

            ClipboardAspect.ajc$cflowCounter$0.inc();
            try
            {
                isPBlocked = PolicyManager.isBlocked("Printing", false);
            }
            finally
            {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }

            if (isPBlocked && NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect, uri))
            {
                ClipboardAspect.ajc$cflowCounter$0.inc();
                try
                {
                    PolicyManager.isBlocked("Printing", false, true);
                }
                finally
                {
                    ClipboardAspect.ajc$cflowCounter$0.dec();
                }
            }
            else
                loadUrlTraced(targetObject, url2);
        }

        return null;
    }

    @InterceptMethod
    public static void postUrl(Object u, String url, byte[] postData)
    {
        // postData is not inspected; only the url is checked.
        postUrlGuard(u, url, postData, NetworkAspect.aspectOf(), u, url, null);
    }

    private static final void postUrlNative(Object u, String url, byte[] postData)
    {
        ((android.webkit.WebView)u).postUrl(url, postData);
    }
    
    /**
     * Same blocking and printing checks as loadUrlGuard; a passing call posts directly through the
     * platform method, with no trace step or proxy preparation.
     */
    private static final Object postUrlGuard(Object u, String url, byte[] postData, NetworkAspect aspect, Object targetObject, String url2, AroundClosure aroundClosure)
    {
        URI uri = Utils.toURI(url2);

        if(Utils.isUriBlocked(uri, true))
            Log.w("MDX-NetworkAspect", "URI is blocked! url=\"" + (url2 != null ? url2 : "<null>") + "\"");
        else
        {
            boolean isPBlocked;

            ClipboardAspect.ajc$cflowCounter$0.inc();
            try
            {
                isPBlocked = PolicyManager.isBlocked("Printing", false);
            }
            finally
            {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }

            if (isPBlocked && NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect, uri))
            {
                ClipboardAspect.ajc$cflowCounter$0.inc();
                try
                {
                    PolicyManager.isBlocked("Printing", false, true);
                }
                finally
                {
                    ClipboardAspect.ajc$cflowCounter$0.dec();
                }
            }
            else
                postUrlNative(targetObject, url2, postData);
        }

        return null;
    }

    @InterceptMethod
    public static void postVisualStateCallback(Object u, long requestId, android.webkit.WebView.VisualStateCallback callback)
    {
        ((android.webkit.WebView)u).postVisualStateCallback(requestId, callback);
    }

    @InterceptMethod
    public static void postWebMessage(Object u, WebMessage message, Uri targetOrigin)
    {
        ((android.webkit.WebView)u).postWebMessage(message, targetOrigin);
    }

    @InterceptMethod
    public static void reload(Object u)
    {
        // reload has no URL argument, so the guard reads one from the view itself.
        reloadGuard(u, NetworkAspect.aspectOf(), u, null);
    }

    private static final void reloadNative(Object u)
    {
        ((android.webkit.WebView)u).reload();
    }
    
    private static final Object reloadTrace(Object u, CSAPIWrap wrap, Object targetObject, AroundClosure aroundClosure)
    {
        Log.d(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(), "webView.reload()");
        wrap.prepAndSetProxy(targetObject);
        
        reloadNative(targetObject);
        
        return null;
    }
    
    private static final void reloadTraced(Object u)
    {
        reloadTrace(u, CSAPIWrap.aspectOf(), u, null);
    }
    
    private static final Object reloadGuard(Object u, NetworkAspect aspect, Object targetObject, AroundClosure aroundClosure)
    {
        // The URL checked is whatever the view currently reports, which may be null before any
        // page has loaded; the warning text prints "<null>" in that case.
        String url = ((android.webkit.WebView)targetObject).getUrl();
        
        // Unlike the other guards, reload checks only URI blocking; the printing and cloud-print
        // tests are not applied.
        if(Utils.isUriBlocked(Utils.toURI(url), true))
            Log.w("MDX-NetworkAspect", "URI is blocked! url=\"" + (url != null ? url : "<null>") + "\"");
        else
        {
            Log.d("MDX-NetworkAspect", "webView.reload = " + url);
            // The trace step logs again with the CSAPIWrap tag and prepares the proxy before the
            // platform reload.
            reloadTraced(targetObject);
        }
        
        return null;
    }

    @InterceptMethod
    public static void setWebViewClient(Object u, WebViewClient client)
    {
        // The client is passed twice, and only client2 is read by the advice.
        setWebViewClientAdvice(u, client, CSAPIWrap.aspectOf(), u, client, null);
    }

    private static final void setWebViewClientNative(Object u, WebViewClient client)
    {
        ((android.webkit.WebView)u).setWebViewClient(client);
    }
    
    /**
     * Wraps the WebViewClient, unless a non-null client is set on a WebView subclass.
     */
    private static final Object setWebViewClientAdvice(Object u, WebViewClient client, CSAPIWrap wrap, final Object targetObject, WebViewClient client2, AroundClosure aroundClosure)
    {
        // The class test is an exact name match, so any subclass fails it. Example: on a plain
        // WebView a client c is set as wrapWebViewClient(c). On a subclass, c is set as given. A
        // null client on either gets a new WebViewClientWrap, wrapped again by wrapWebViewClient,
        // so the view never ends up with a null client.
        if(client2 == null || targetObject.getClass().getName().equals("android.webkit.WebView"))
            setWebViewClientNative(targetObject, wrap.wrapWebViewClient(client2 == null ? new WebViewClientWrap() : client2));
        else
        {
            setWebViewClientNative(targetObject, client2);
        }

        return null;
    }

}
