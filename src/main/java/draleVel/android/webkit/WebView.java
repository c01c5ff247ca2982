/*
 * A WebView subclass that puts policy checks in front of page loads and client registration, using
 * AspectJ runtime join points and aspect singletons. Each of loadUrl (both forms), loadData,
 * loadDataWithBaseURL and postUrl first runs a NetworkAspect check: a blocked URI, or a
 * cloud-print target while printing is blocked, is logged or dropped and the platform method is
 * never reached. For the four load methods that pass, a CSAPIWrap step then calls prepAndSetProxy
 * on this view before the call reaches the platform WebView through a private super$ bridge.
 * setWebViewClient swaps in a wrapped client unless the one given is already a proxy class. The
 * post*, invalidate and web-message overrides only delegate.
 */
package draleVel.android.webkit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebMessage;

import com.pelvaro.APIContainment.aspects.CSAPIWrap;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.NetworkAspect;
import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.helper.ProxyBuilderInterface;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.net.URI;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class WebView extends android.webkit.WebView {
    /**
     * Static join-point descriptions, filled once by ajc$preClinit when the class loads. Index 0
     * is the two-argument loadUrl, 1 the one-argument loadUrl, 2 loadData, 3 loadDataWithBaseURL
     * and 4 setWebViewClient. Each override passes its own entry to Factory.makeJP so the aspects
     * see the right method signature.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    /**
     * Constructors only pass their arguments to the platform WebView. No policy runs at
     * construction, so the checks apply per call and not per instance.
     */
    public WebView(Context context)
    {
        super(context);
    }
    public WebView(Context context, AttributeSet attrs) { super(context, attrs); }
    public WebView(Context context, AttributeSet attrs, int defStyleAttr) { super(context,attrs,defStyleAttr); }
    public WebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) { super(context,attrs,defStyleAttr,defStyleRes); }
    public WebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) 
    { 
        super(context,attrs,defStyleAttr,privateBrowsing); 
    }
    
    /**
     * Checked by NetworkAspect, then proxied by CSAPIWrap.
     */
    @Override
    public void loadUrl(String url) {
        // Call chain: loadUrl_aroundBody7$advice (network check) → loadUrl_aroundBody6 →
        // loadUrl_aroundBody5$advice (proxy setup) → loadUrl_aroundBody4 → super$loadUrl. The join
        // point is built here, before any check, so every call allocates one even if it is later
        // dropped.
        loadUrl_aroundBody7$advice(this, url, Factory.makeJP(ajc$tjp_1, this, this, url), NetworkAspect.aspectOf(), url,
                null);
    }

    /**
     * The static helpers below cannot write super.loadUrl themselves, so this private bridge gives
     * them the platform implementation. Calling view.loadUrl from them instead would re-enter this
     * override and repeat the checks without end.
     */
    private void super$loadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * Innermost step, reached only after both the network check and the proxy setup have passed.
     */
    private static final void loadUrl_aroundBody4(WebView view, String url, JoinPoint point) {
        view.super$loadUrl(url);
    }

    // CSAPIWrap: sets up the proxy before loading.
    private static final Object loadUrl_aroundBody5$advice(WebView view, String url, JoinPoint point, CSAPIWrap wrap,
            String advisedUrl, AroundClosure closure, JoinPoint point1) {
        // Logs the URL at debug level under the tag CSAPIWrap exposes, before any proxy work.
        Log.d(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(),
                "WebView.loadUrl(" + advisedUrl + ")");
        // point1.getThis() is this WebView, so the proxy is prepared for the view about to load.
        // The order matters: the proxy is in place before super.loadUrl starts the request.
        wrap.prepAndSetProxy(point1.getThis());
        loadUrl_aroundBody4(view, advisedUrl, point);
        return null;
    }

    private static final void loadUrl_aroundBody6(WebView view, String url, JoinPoint point) {
        // The same join point is passed as both point and point1, so getThis() in the advice
        // returns the view being loaded. The null closure shows the chain is followed by the
        // direct static calls above, not through AroundClosure.
        loadUrl_aroundBody5$advice(view, url, point, CSAPIWrap.aspectOf(), url, null, point);
    }

    // NetworkAspect: drops blocked URIs, and cloud-print targets while printing is blocked.
    private static final Object loadUrl_aroundBody7$advice(WebView view, String url, JoinPoint point,
            NetworkAspect aspect, String advisedUrl, AroundClosure closure) {
        // The URL string becomes a URI once, and that URI is used both for the block list and for
        // the cloud-print test below.
        URI uri = Utils.toURI(advisedUrl);
        // A blocked URI ends the call here: only a warning is logged, the caller gets no
        // exception, and neither the proxy setup nor the load happens. A null URL shows as <null>
        // in that warning.
        if (Utils.isUriBlocked(uri, true)) {
            Log.w("MDX-NetworkAspect",
                    new StringBuilder("URI is blocked! url=\"").append(advisedUrl == null ? "<null>" : advisedUrl)
                    .append("\"").toString());
        } else {
            // The ClipboardAspect counter goes up for the length of the policy lookup and comes
            // down in finally. That keeps it balanced even if isBlocked throws.
            ClipboardAspect.ajc$cflowCounter$0.inc();
            boolean blocked;
            try {
                blocked = PolicyManager.isBlocked("Printing", false);
            } finally {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }
            // The load is dropped only when both hold: printing is blocked by policy and the URI
            // is a cloud-print target. For example, with printing allowed, a cloud-print URI still
            // loads. With printing blocked, an ordinary page still loads.
            if (blocked
                    && NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect,
                    uri)) {
                ClipboardAspect.ajc$cflowCounter$0.inc();
                try {
                    // The three-argument isBlocked is called with the same counter bracketing, and
                    // its result is not read. On this branch the load does not happen whatever it
                    // returns.
                    PolicyManager.isBlocked("Printing", false, true);
                } finally {
                    ClipboardAspect.ajc$cflowCounter$0.dec();
                }
            } else {
                // Only a URI that passed both checks reaches the proxy step and then the platform
                // loadUrl.
                loadUrl_aroundBody6(view, advisedUrl, point);
            }
        }
        // The advice signature returns Object, but the loadUrl override is void, so null is
        // returned on every path.
        return null;
    }

    /**
     * Checked by NetworkAspect, then proxied by CSAPIWrap.
     */
    @Override
    public void loadUrl(String url, Map additionalHttpHeaders) {
        // Same chain as the one-argument loadUrl, using join point 0. The header map rides along
        // unchanged to super.loadUrl, and only the URL is checked.
        loadUrl_aroundBody3$advice(this, url, additionalHttpHeaders,
                Factory.makeJP(ajc$tjp_0, this, this, url, additionalHttpHeaders), NetworkAspect.aspectOf(), url, null);
    }

    private void super$loadUrl(String url, Map additionalHttpHeaders) {
        super.loadUrl(url,additionalHttpHeaders);
    }

    private static final void loadUrl_aroundBody0(WebView view, String url, Map headers, JoinPoint point) {
        view.super$loadUrl(url, headers);
    }

    // CSAPIWrap: sets up the proxy before loading.
    private static final Object loadUrl_aroundBody1$advice(WebView view, String url, Map headers, JoinPoint point,
            CSAPIWrap wrap, String advisedUrl, AroundClosure closure, JoinPoint point1) {
        Log.d(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(),
                "WebView.loadUrl(" + advisedUrl + ")");
        wrap.prepAndSetProxy(point1.getThis());
        // advisedUrl is the URL that passed the network check, sent on together with the original
        // header map.
        loadUrl_aroundBody0(view, advisedUrl, headers, point);
        return null;
    }

    private static final void loadUrl_aroundBody2(WebView view, String url, Map headers, JoinPoint point) {
        loadUrl_aroundBody1$advice(view, url, headers, point, CSAPIWrap.aspectOf(), url, null, point);
    }

    // NetworkAspect: drops blocked URIs, and cloud-print targets while printing is blocked.
    private static final Object loadUrl_aroundBody3$advice(WebView view, String url, Map headers, JoinPoint point,
            NetworkAspect aspect, String advisedUrl, AroundClosure closure) {
        // Same decision as the one-argument form: blocked URI → warn and stop; printing blocked
        // and cloud-print target → stop; otherwise continue to loadUrl_aroundBody2.
        URI uri = Utils.toURI(advisedUrl);
        if (Utils.isUriBlocked(uri, true)) {
            Log.w("MDX-NetworkAspect",
                    new StringBuilder("URI is blocked! url=\"").append(advisedUrl == null ? "<null>" : advisedUrl)
                    .append("\"").toString());
        } else {
            ClipboardAspect.ajc$cflowCounter$0.inc();
            boolean blocked;
            try {
                blocked = PolicyManager.isBlocked("Printing", false);
            } finally {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }
            if (blocked
                    && NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect,
                    uri)) {
                ClipboardAspect.ajc$cflowCounter$0.inc();
                try {
                    PolicyManager.isBlocked("Printing", false, true);
                } finally {
                    ClipboardAspect.ajc$cflowCounter$0.dec();
                }
            } else {
                loadUrl_aroundBody2(view, advisedUrl, headers, point);
            }
        }
        return null;
    }

    /**
     * Checked by NetworkAspect, then proxied by CSAPIWrap.
     */
    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // The argument array is built explicitly for the join point. The data string itself, not a
        // URL, is what is handed to the network check as advisedData.
        loadData_aroundBody13$advice(this, data, mimeType, encoding,
                Factory.makeJP(ajc$tjp_2, this, this, new Object[]{data, mimeType, encoding}),
                NetworkAspect.aspectOf(), data, null);
    }

    private void super$loadData(String data, String mimeType, String encoding) {
        super.loadData(data,mimeType,encoding);
    }

    private static final void loadData_aroundBody10(WebView view, String data, String mimeType, String encoding,
            JoinPoint point) {
        view.super$loadData(data, mimeType, encoding);
    }

    // CSAPIWrap: sets up the proxy before loading.
    private static final Object loadData_aroundBody11$advice(WebView view, String data, String mimeType,
            String encoding, JoinPoint point, CSAPIWrap wrap, String advisedData, AroundClosure closure,
            JoinPoint point1) {
        Log.d(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(),
                "WebView.loadData*(" + advisedData + ")");
        wrap.prepAndSetProxy(point1.getThis());
        // mimeType and encoding reach the platform loadData exactly as the caller gave them.
        loadData_aroundBody10(view, advisedData, mimeType, encoding, point);
        return null;
    }

    private static final void loadData_aroundBody12(WebView view, String data, String mimeType, String encoding,
            JoinPoint point) {
        loadData_aroundBody11$advice(view, data, mimeType, encoding, point, CSAPIWrap.aspectOf(), data, null, point);
    }

    // NetworkAspect: drops blocked URIs, and cloud-print targets while printing is blocked.
    private static final Object loadData_aroundBody13$advice(WebView view, String data, String mimeType,
            String encoding, JoinPoint point, NetworkAspect aspect, String advisedData, AroundClosure closure) {
        // The data content is converted with Utils.toURI and judged by the same block-list and
        // cloud-print rules as a URL.
        URI uri = Utils.toURI(advisedData);
        if (Utils.isUriBlocked(uri, true)) {
            Log.w("MDX-NetworkAspect",
                    new StringBuilder("URI is blocked! url=\"").append(advisedData == null ? "<null>" : advisedData)
                    .append("\"").toString());
        } else {
            ClipboardAspect.ajc$cflowCounter$0.inc();
            boolean blocked;
            try {
                blocked = PolicyManager.isBlocked("Printing", false);
            } finally {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }
            if (blocked
                    && NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect,
                    uri)) {
                ClipboardAspect.ajc$cflowCounter$0.inc();
                try {
                    PolicyManager.isBlocked("Printing", false, true);
                } finally {
                    ClipboardAspect.ajc$cflowCounter$0.dec();
                }
            } else {
                // Only data that passed both tests reaches the proxy setup and then
                // super.loadData.
                loadData_aroundBody12(view, advisedData, mimeType, encoding, point);
            }
        }
        return null;
    }

    /**
     * Checked by NetworkAspect, then proxied by CSAPIWrap.
     */
    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Of the five arguments, only baseUrl is passed as the advised value, so it alone decides
        // blocking. data, mimeType, encoding and historyUrl are not inspected.
        loadDataWithBaseURL_aroundBody17$advice(this, baseUrl, data, mimeType, encoding, historyUrl,
                Factory.makeJP(ajc$tjp_3, this, this, new Object[]{baseUrl, data, mimeType, encoding, historyUrl}),
                NetworkAspect.aspectOf(), baseUrl, null);
    }

    private void super$loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl,data,mimeType,encoding,historyUrl);
    }

    private static final void loadDataWithBaseURL_aroundBody14(WebView view, String baseUrl, String data,
            String mimeType, String encoding, String historyUrl, JoinPoint point) {
        view.super$loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    // CSAPIWrap: sets up the proxy before loading.
    private static final Object loadDataWithBaseURL_aroundBody15$advice(WebView view, String baseUrl, String data,
            String mimeType, String encoding, String historyUrl, JoinPoint point, CSAPIWrap wrap,
            String advisedUrl, AroundClosure closure, JoinPoint point1) {
        Log.d(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(),
                "WebView.loadData*(" + advisedUrl + ")");
        wrap.prepAndSetProxy(point1.getThis());
        // The base URL used for the load is the one that was checked. The other four arguments are
        // forwarded unchanged.
        loadDataWithBaseURL_aroundBody14(view, advisedUrl, data, mimeType, encoding, historyUrl, point);
        return null;
    }

    private static final void loadDataWithBaseURL_aroundBody16(WebView view, String baseUrl, String data,
            String mimeType, String encoding, String historyUrl, JoinPoint point) {
        loadDataWithBaseURL_aroundBody15$advice(view, baseUrl, data, mimeType, encoding, historyUrl, point,
                CSAPIWrap.aspectOf(), baseUrl, null, point);
    }

    // NetworkAspect: drops blocked URIs, and cloud-print targets while printing is blocked.
    private static final Object loadDataWithBaseURL_aroundBody17$advice(WebView view, String baseUrl, String data,
            String mimeType, String encoding, String historyUrl, JoinPoint point, NetworkAspect aspect,
            String advisedUrl, AroundClosure closure) {
        // The base URL goes through the same block-list and printing tests as loadUrl.
        URI uri = Utils.toURI(advisedUrl);
        if (Utils.isUriBlocked(uri, true)) {
            Log.w("MDX-NetworkAspect",
                    new StringBuilder("URI is blocked! url=\"").append(advisedUrl == null ? "<null>" : advisedUrl)
                    .append("\"").toString());
        } else {
            ClipboardAspect.ajc$cflowCounter$0.inc();
            boolean blocked;
            try {
                blocked = PolicyManager.isBlocked("Printing", false);
            } finally {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }
            if (blocked
                    && NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect,
                    uri)) {
                ClipboardAspect.ajc$cflowCounter$0.inc();
                try {
                    PolicyManager.isBlocked("Printing", false, true);
                } finally {
                    ClipboardAspect.ajc$cflowCounter$0.dec();
                }
            } else {
                loadDataWithBaseURL_aroundBody16(view, advisedUrl, data, mimeType, encoding, historyUrl, point);
            }
        }
        return null;
    }

    /**
     * Checked by NetworkAspect.
     */
    @Override
    public void postUrl(String url, byte[] postData) {
        // Unlike the load methods, no join point is built and CSAPIWrap is never reached. A
        // permitted postUrl passes the network check and goes straight to super.postUrl without
        // prepAndSetProxy.
        postUrl_aroundBody9$advice(this, url, postData, NetworkAspect.aspectOf(), url, null);
    }

    private void super$postUrl(String url, byte[] postData) {
        super.postUrl(url,postData);
    }

    /**
     * Final step for postUrl, reached only from the allowed branch of the advice below.
     */
    private static final void postUrl_aroundBody8(WebView view, String url, byte[] postData) {
        view.super$postUrl(url, postData);
    }

    // NetworkAspect: drops blocked URIs, and cloud-print targets while printing is blocked.
    private static final Object postUrl_aroundBody9$advice(WebView view, String url, byte[] postData,
            NetworkAspect aspect, String advisedUrl, AroundClosure closure) {
        // Same decision table as the loads. The post body is never examined, only the target URL.
        URI uri = Utils.toURI(advisedUrl);
        if (Utils.isUriBlocked(uri, true)) {
            Log.w("MDX-NetworkAspect",
                    new StringBuilder("URI is blocked! url=\"").append(advisedUrl == null ? "<null>" : advisedUrl)
                    .append("\"").toString());
        } else {
            ClipboardAspect.ajc$cflowCounter$0.inc();
            boolean blocked;
            try {
                blocked = PolicyManager.isBlocked("Printing", false);
            } finally {
                ClipboardAspect.ajc$cflowCounter$0.dec();
            }
            if (blocked
                    && NetworkAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_NetworkAspect$com_pelvaro_APIContainment_aspects_NetworkAspect$isCloudPrint(aspect,
                    uri)) {
                ClipboardAspect.ajc$cflowCounter$0.inc();
                try {
                    PolicyManager.isBlocked("Printing", false, true);
                } finally {
                    ClipboardAspect.ajc$cflowCounter$0.dec();
                }
            } else {
                // Only a URL that passes both checks is posted, with the caller's byte array
                // unchanged.
                postUrl_aroundBody8(view, advisedUrl, postData);
            }
        }
        return null;
    }

    /**
     * These View and WebView posting methods only delegate to the platform. They schedule
     * runnables and redraws rather than network requests, so no policy check runs.
     */
    public boolean post(Runnable action) {
	return super.post(action);
    }

    public boolean postDelayed(Runnable action, long delayMillis) {
	return super.postDelayed(action,delayMillis);
    }

    public void postInvalidate() {
	super.postInvalidate();
    }

    public void postInvalidate(int left, int top, int right, int bottom) {
	super.postInvalidate(left,top,right,bottom);
    }

    public void postInvalidateDelayed(long delayMillis) {
	super.postInvalidateDelayed(delayMillis);
    }

    public void postInvalidateDelayed(long delayMillis, int left, int top, int right, int bottom) {
	super.postInvalidateDelayed(delayMillis,left,top,right,bottom);
    }

    @Override
    public void postInvalidateOnAnimation() {
	super.postInvalidateOnAnimation();
    }

    @Override
    public void postInvalidateOnAnimation(int left, int top, int right, int bottom) {
	super.postInvalidateOnAnimation(left,top,right,bottom);
    }

    @Override
    public void postOnAnimation(Runnable action) {
	super.postOnAnimation(action);
    }

    @Override
    public void postOnAnimationDelayed(Runnable action, long delayMillis) {
	super.postOnAnimationDelayed(action,delayMillis);
    }

    public void postVisualStateCallback(long requestId, android.webkit.WebView.VisualStateCallback callback) {
	super.postVisualStateCallback(requestId,callback);
    }

    /**
     * Forwarded to the platform as-is. targetOrigin is not passed through Utils.isUriBlocked here.
     */
    public void postWebMessage(WebMessage message, Uri targetOrigin) {
	super.postWebMessage(message,targetOrigin);
    }

    /**
     * The client is wrapped by CSAPIWrap unless it already is a proxy.
     */
    @Override
    public void setWebViewClient(android.webkit.WebViewClient client) {
        // Unlike loadUrl, this builds the join point into a local so the same instance can serve
        // as both point and point1 below.
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, client);
        setWebViewClient_aroundBody19$advice(this, client, point, CSAPIWrap.aspectOf(), client, null, point);
    }

    private void super$setWebViewClient(android.webkit.WebViewClient client) {
        super.setWebViewClient(client);
    }

    private static final void setWebViewClient_aroundBody18(WebView view, android.webkit.WebViewClient client,
            JoinPoint point) {
        view.super$setWebViewClient(client);
    }

    private static final Object setWebViewClient_aroundBody19$advice(WebView view, android.webkit.WebViewClient client,
            JoinPoint point, CSAPIWrap wrap, android.webkit.WebViewClient advisedClient, AroundClosure closure,
            JoinPoint point1) {
        Log.d(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(),
                "setWebViewClientSuper");
        // A null client, or any client whose class is not a proxy class, is replaced. An
        // already-proxied client passes through untouched, so registering the same proxy again
        // does not wrap it a second time.
        if (advisedClient == null || !ProxyBuilderInterface.isProxyClass(advisedClient.getClass())) {
            try {
                // setupWebViewClient receives this WebView (from getThis()) and the client, and
                // its return value becomes the client actually registered.
                advisedClient = CSAPIWrap.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$setupWebViewClient(wrap,
                        (android.webkit.WebView) point1.getThis(), advisedClient);
            } catch (Exception e) {
                // If setupWebViewClient throws, the client that came in is still wrapped, without
                // the proxy preparation.
                Log.w(CSAPIWrap.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG(),
                        "Unable to setup WebViewClient. Will default to wrapWebViewClient");
                // If setupWebViewClient throws, the incoming client is still wrapped, but through
                // the simpler wrapWebViewClient path. The fallback's own exceptions are not
                // caught.
                advisedClient = wrap.wrapWebViewClient(advisedClient);
            }
        }
        // Whatever the branch, the platform setWebViewClient receives advisedClient, which may
        // differ from the caller's object.
        setWebViewClient_aroundBody18(view, advisedClient, point);
        return null;
    }

    private static void ajc$preClinit() {
        // The Factory builds one static part per intercepted method. Each signature lists the
        // modifier "1" (public), the method name, this class, colon-separated parameter types and
        // names, no exceptions, and a void return.
        Factory factory = new Factory("<Unknown>", WebView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadUrl", "draleVel.android.webkit.WebView", "java.lang.String:java.util.Map", "arg0:arg1", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadUrl", "draleVel.android.webkit.WebView", "java.lang.String", "arg0", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadData", "draleVel.android.webkit.WebView", "java.lang.String:java.lang.String:java.lang.String", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loadDataWithBaseURL", "draleVel.android.webkit.WebView", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "arg0:arg1:arg2:arg3:arg4", "", "void"), 0);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWebViewClient", "draleVel.android.webkit.WebView", "android.webkit.WebViewClient", "arg0", "", "void"), 0);
    }

    static {
        // Runs during class initialization, so all five static parts exist before any constructor
        // or override can use them in Factory.makeJP.
        WebView.ajc$preClinit();
    }
}
