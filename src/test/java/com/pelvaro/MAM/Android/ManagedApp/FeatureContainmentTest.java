package com.pelvaro.MAM.Android.ManagedApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeWebView;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import host.Host;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The feature checks of the containment policies, each where the app reaches it: a web page the
 * app opens (network access, cloud printing) and a capture intent it starts (camera; the
 * microphone and SMS checks take the same path with other intents). Location is checked only in
 * wrappers of the location services, which this app does not use.
 * Processes as in ManagedAppPoliciesTest: the same one for its policy set, one of their own for
 * other sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "host.process.managed")
public class FeatureContainmentTest {

    private Host host;

    @After
    public void tearDown() {
        if (host != null) host.stop();
    }

    /** The app's web screen, started as the help menu starts it. */
    private static OfficeWebView openWeb(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeWebView.class)
                .putExtra("key_web_title", R.string.po_web_title_help)
                .putExtra("key_web_url", url);
        OfficeWebView web = Robolectric.buildActivity(OfficeWebView.class, intent).setup().get();
        Host.idle(0);
        return web;
    }

    private static WebView webViewOf(Activity activity) {
        return findWebView(activity.getWindow().getDecorView());
    }

    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void printingBlockedKeepsCloudPrintUnloadedAndTellsTheUser() throws Exception {
        host = Host.start(ManagedAppPoliciesTest.POLICIES);

        OfficeWebView web = openWeb("https://www.google.com/cloudprint/submit");

        assertNull(shadowOf(webViewOf(web)).getLastLoadedUrl());
        Intent told = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(told);
        assertEquals(DataContainmentActivity.class.getName(), told.getComponent().getClassName());
    }

    @Test
    public void cameraBlockedDropsTheAppsCaptureIntent() throws Exception {
        host = Host.start(ManagedAppPoliciesTest.POLICIES);
        Activity launcher = ManagedAppStartTest.startLauncher();
        shadowOf(launcher).clearNextStartedActivities();

        // as the editor's "insert photo from camera" starts it
        launcher.startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        Host.idle(0);

        for (Intent started; (started = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            assertTrue(!MediaStore.ACTION_IMAGE_CAPTURE.equals(started.getAction()));
        }
    }

    @Test
    @Config(instrumentedPackages = "host.process.nonetwork")
    public void networkAccessBlockedKeepsWebPagesUnloaded() throws Exception {
        host = Host.start("<Policies><NetworkAccess>NetworkAccessBlocked</NetworkAccess></Policies>");

        OfficeWebView web = openWeb("https://www.example.com/help");

        assertNull(shadowOf(webViewOf(web)).getLastLoadedUrl());
    }

    @Test
    @Config(instrumentedPackages = "host.process.nonetwork")
    public void networkAccessBlockedKeepsALinkOnTheWebPageUnloaded() throws Exception {
        host = Host.start("<Policies><NetworkAccess>NetworkAccessBlocked</NetworkAccess></Policies>");
        WebView view = webViewOf(openWeb("https://www.example.com/help"));

        // a link the user follows on the page: true keeps the WebView from loading it itself
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.com/next"));
    }

    /**
     * A process of its own, for an app whose network the agent tunnels, before the secure-browse
     * proxy runs: a request the app sends goes straight to the server, whose certificate the
     * device must trust.
     */
    @Test
    @Config(instrumentedPackages = "host.process.tunneled")
    public void withoutTheProxyAnHttpsRequestRefusesAServerTheDeviceDoesNotTrust() throws Exception {
        host = Host.start("<Policies><NetworkAccess>NetworkAccessTunneled</NetworkAccess>"
                + "<EnableVPNModeSwitch>true</EnableVPNModeSwitch></Policies>");
        // a loopback server with a self-signed certificate for localhost
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(getClass().getResourceAsStream("/host/selfsigned.p12"), "loopback".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "loopback".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> { exchange.sendResponseHeaders(204, -1); exchange.close(); });
        server.start();
        try {
            // as the notice check sends its request
            DefaultHttpClient client = citrix.org.apache.http.impl.client.DefaultHttpClient.createObject();
            HttpGet get = new HttpGet("https://localhost:" + server.getAddress().getPort() + "/");

            assertThrows(IOException.class, () -> citrix.org.apache.http.client.HttpClient.execute(client, get));
        } finally {
            server.stop(0);
        }
    }
}
