package com.pelvaro.APIContainment.aspects;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Proxy;
import android.net.ProxyInfo;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvaro.APIContainment.csreq.WebViewClientWrap;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.policies.PolicyManager;
import com.pelvaro.MAM.Android.AuthSSO.csreq.Utils;
import com.pelvaro.MAM.Android.ManagedApp.CtxManagedApplication;
import com.pelvaro.PAC.PacHelper;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.params.HttpProtocolParams;
import org.aspectj.lang.annotation.Aspect;

/**
 * Singleton aspect behind the network wrappers when traffic must go through the secure-browse
 * (MITM) proxy that listens on this device's loopback address, or through a PAC proxy. The proxy
 * id and port are those the MITM side stores in AppStateContentProvider; requests carry the id
 * at the end of their User-Agent.
 */
@Aspect
public class CSAPIWrap {
    private static String TAG = "MDX-CSAPIWrap";
    private static final String LOOPBACK = "127.0.0.1";

    /**
     * The local proxy presents its own certificate, which the wrapped TLS contexts accept.
     */
    private static TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    } };

    public static CSAPIWrap ajc$perSingletonInstance = new CSAPIWrap();

    // The WebView's proxy-change receiver, held back so prepAndSetProxy can point it at a proxy.
    private BroadcastReceiver mProxyChangeReceiver;
    private int pacPort = PacHelper.INVALID_PORT;

    public static CSAPIWrap aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static String ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$TAG() {
        return TAG;
    }

    public static TrustManager[] ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$trustAllCerts(CSAPIWrap aspect) {
        return trustAllCerts;
    }

    public static void ajc$inlineAccessFieldSet$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$mProxyChangeReceiver(CSAPIWrap aspect, BroadcastReceiver receiver) {
        aspect.mProxyChangeReceiver = receiver;
    }

    public static void ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$waitForSecureBrowse() {
        waitForSecureBrowse();
    }

    public static HttpClient ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$getHttpClient(CSAPIWrap aspect, HttpClient client) {
        return aspect.getHttpClient(client);
    }

    public static void ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$modifyRequest(CSAPIWrap aspect, HttpRequest request) {
        aspect.modifyRequest(request);
    }

    public static WebViewClient ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$setupWebViewClient(CSAPIWrap aspect, WebView view, WebViewClient client) {
        return aspect.setupWebViewClient(view, client);
    }

    public static void ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$startPAC(CSAPIWrap aspect, String pacURL) {
        aspect.startPAC(pacURL);
    }

    public static Object ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_CSAPIWrap$com_pelvaro_APIContainment_aspects_CSAPIWrap$wrappedUrl(CSAPIWrap aspect, Object target) throws IOException {
        return aspect.wrappedUrl(target);
    }

    /**
     * The secure-browse proxy's port, -1 while it is not running.
     */
    public static int getPort() {
        return Utils.getProxyPort(PolicyManager.getAppContext());
    }

    public String getId() {
        return Utils.getProxyId(PolicyManager.getAppContext());
    }

    // Blocks a secondary thread until secure browse has started.
    private static void waitForSecureBrowse() {
        CtxManagedApplication.waitForSecureBrowse(new Throwable("waitForSecureBrowse"));
    }

    private HttpClient getHttpClient(HttpClient client) {
        if (PolicyManager.isSBRunning()) {
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost(LOOPBACK, getPort()));
        }
        return client;
    }

    // Appends the proxy id to the request's User-Agent, once.
    private void modifyRequest(HttpRequest request) {
        String id = getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Header header = request.getFirstHeader("User-Agent");
        String agent = header != null ? header.getValue() : HttpProtocolParams.getUserAgent(request.getParams());
        if (agent == null) {
            request.setHeader("User-Agent", id);
        } else if (!agent.contains(id)) {
            request.setHeader("User-Agent", agent + " " + id);
        }
    }

    private void startPAC(String pacURL) {
        pacPort = PacHelper.getPort(PolicyManager.getAppContext(), pacURL, null);
        Log.i(TAG, "PAC proxy port " + pacPort);
    }

    /**
     * A URL is opened through the secure-browse proxy while it runs, else as usual. Anything
     * else (an already opened connection) is returned as it is.
     */
    private Object wrappedUrl(Object target) throws IOException {
        if (!(target instanceof java.net.URL)) {
            return target;
        }
        java.net.URL url = (java.net.URL) target;
        if (PolicyManager.isSBRunning()) {
            return url.openConnection(new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(LOOPBACK, getPort())));
        }
        return url.openConnection();
    }

    /**
     * Points the WebView's proxy at the secure-browse proxy while it runs, else at the PAC proxy
     * once started; does nothing without either or without the held proxy-change receiver.
     */
    public void prepAndSetProxy(Object webView) {
        int port = PolicyManager.isSBRunning() ? getPort() : pacPort;
        if (port == -1 || mProxyChangeReceiver == null) {
            return;
        }
        System.setProperty("http.proxyHost", LOOPBACK);
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", LOOPBACK);
        System.setProperty("https.proxyPort", String.valueOf(port));
        Context context = ((WebView) webView).getContext().getApplicationContext();
        Intent intent = new Intent(Proxy.PROXY_CHANGE_ACTION);
        intent.putExtra("android.intent.extra.PROXY_INFO", ProxyInfo.buildDirectProxy(LOOPBACK, port));
        mProxyChangeReceiver.onReceive(context, intent);
    }

    // A WebView taken from a layout gets its proxy prepared when an activity looks it up.
    public void ajc$afterReturning$com_pelvaro_APIContainment_aspects_CSAPIWrap$5$34cc49f1(WebView view) {
        prepAndSetProxy(view);
    }

    /**
     * Prepares the view's proxy and returns the client wrapped (a new WebViewClientWrap when none
     * is given). A plain WebView gets the wrapped client installed here.
     */
    private WebViewClient setupWebViewClient(WebView view, WebViewClient client) {
        prepAndSetProxy(view);
        WebViewClient wrapped = wrapWebViewClient(client == null ? new WebViewClientWrap() : client);
        if (client == null && view.getClass() == WebView.class) {
            view.setWebViewClient(wrapped);
        }
        return wrapped;
    }

    /**
     * Returns a proxy of the client's class that proceeds past the TLS errors the secure-browse
     * proxy's certificate raises and hands every other call to the client. Where no proxy class
     * can be built, the client itself is returned.
     */
    public WebViewClient wrapWebViewClient(final WebViewClient client) {
        DexMakerObject maker = new DexMakerObject() {
            protected InvocationHandler getHandler() {
                return new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if ("onReceivedSslError".equals(method.getName()) && PolicyManager.isSBRunning()) {
                            Log.d(TAG, "Proceeding past " + args[2]);
                            ((SslErrorHandler) args[1]).proceed();
                            return null;
                        }
                        try {
                            return method.invoke(client, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                };
            }
        };
        Object wrapped = null;
        try {
            Class clientClass = client.getClass();
            wrapped = maker.create(clientClass.getDeclaredConstructors()[0].getParameterTypes(), PolicyManager.getAppContext(), clientClass);
        } catch (RuntimeException e) {
            Log.w(TAG, "Unable to wrap WebViewClient", e);
        }
        return wrapped instanceof WebViewClient ? (WebViewClient) wrapped : client;
    }
}
