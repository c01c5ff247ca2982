package com.pelvaro.MAM.Android.ManagedApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeWebView;

import host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
}
