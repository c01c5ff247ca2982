package com.pelvaro.MAM.Android.AuthSSO.proxy;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.pelvaro.MAM.Android.AuthSSO.MITM.HttpProxy;
import com.pelvaro.MAM.Android.AuthSSO.MITM.SplitTunnelRules;
import com.pelvaro.MAM.Android.AuthSSO.rewritemode.ConnectionParameters;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpRequest;

/**
 * Starts and watches the MITM proxy of the secure browse service, and holds the settings its
 * parts share: the user agent to substitute (first = text to replace, null = replace all;
 * second = new agent), the dictionary half key, and whether request details may be logged.
 */
public class Helper {

    public static Pair<String, String> mUserAgent = null;
    public static byte[] mHalfKey = null;
    public static boolean bDebugEnabled = false;

    private static HttpProxy proxy = null;

    /**
     * Sets up the gateway parameters (from the gateway URL, unless direct), the pinning policy,
     * then starts the proxy once (again when isInit or after its socket closed). True when the
     * proxy listens.
     */
    public static synchronized boolean initialize(boolean useDirect, boolean isInit, String url, String userAgent,
            Context context, String proxyId, boolean startProxy, boolean modeSwitching, SplitTunnelRules rules,
            byte[] userAcceptedCertsKeyStore, char[] userAcceptedCertsKeyStorePassword, boolean fipsMode,
            boolean debug, HashMap<String, ArrayList<String>> pinningPolicy) {
        bDebugEnabled = debug;
        FirstSeenCertificatePinningManager.getInstance().setPolicy(pinningPolicy);
        if (!useDirect) {
            if (TextUtils.isEmpty(url)) {
                CtxLog.Error("MDX-MITM-Helper", "No gateway address for the proxy");
                return false;
            }
            Uri u = Uri.parse(url);
            String scheme = u.getScheme() != null ? u.getScheme() : "https";
            int port = u.getPort() > 0 ? u.getPort() : ("http".equals(scheme) ? 80 : 443);
            ConnectionParameters.initialize(u.getHost(), u.getHost(), port, scheme,
                    ConnectionParameters.getInstance() != null ? ConnectionParameters.getInstance().getCookie() : null, userAgent);
        }
        if (proxy == null || isInit || proxy.isSocketClosed()) {
            if (proxy != null) {
                proxy.closeSocket();
            }
            proxy = new HttpProxy(useDirect, modeSwitching, context, proxyId, null, startProxy, rules, fipsMode);
            if (proxy.isSocketClosed()) {
                return false;
            }
            Thread t = new Thread(proxy, "MDX-MITM-Proxy");
            t.setDaemon(true);
            t.start();
        }
        return true;
    }

    public static synchronized boolean isSocketClosed() {
        return proxy == null || proxy.isSocketClosed();
    }

    /**
     * A request the proxy can forward: it names its target, either by an absolute URI or by a
     * Host header.
     */
    public static boolean isValidRequest(HttpRequest request) {
        if (request == null || request.getRequestLine() == null) return false;
        String uri = request.getRequestLine().getUri();
        if (TextUtils.isEmpty(uri)) return false;
        if (uri.startsWith("http://") || uri.startsWith("https://")) return true;
        Header host = request.getFirstHeader("Host");
        return host != null && !TextUtils.isEmpty(host.getValue());
    }
}
