/*
 * Starts the host before each test and stops it after, then reaches the management layer's
 * providers and receivers through the content resolver and a broadcast. The checks are: a state
 * blob saved at start and a proxy id and port in the app-state provider, a closed proxy socket,
 * clipboard text kept by the info provider, and a log level set by a settings broadcast.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.pelvaro.MAM.Android.AuthSSO.csreq.Utils;
import com.pelvaro.worx.sdk.CtxLog;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The management layer's own providers and receivers, created at the program's start, answer the
 * queries and broadcasts its other parts (and its other processes) send them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayerProvidersTest {

    private Host host;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void appStateProviderHoldsTheProcessStateSavedAtStartAndTheProxyState() {
        // The authority is the package name plus the provider's suffix, and a null projection asks
        // for every column.
        Cursor c = ctx.getContentResolver().query(Uri.parse("content://" + ctx.getPackageName()
                + ".com.pelvaro.managedApp.appState/appState"), null, null, null, null);
        assertTrue(c.moveToFirst());
        // A non-empty blob shows that the process state was written when the host started, before
        // any test step.
        assertFalse(c.getString(c.getColumnIndex("globalStateBlob")).isEmpty());
        c.close();

        // the secure-browse proxy records its id and port for the app's other processes
        Utils.setMITMState(ctx, "proxy-1", 18080);

        // Both values are read back from what setMITMState stored, for example "proxy-1" and
        // 18080.
        assertEquals("proxy-1", Utils.getProxyId(ctx));
        assertEquals(18080, Utils.getProxyPort(ctx));
    }

    @Test
    public void mitmProviderReportsTheProxySocketClosedWhileNoProxyRuns() {
        assertTrue(CtxMITMContentProvider.isSocketClosed(ctx));
    }

    @Test
    public void infoProviderKeepsTheContainedClipboardText() {
        // This authority puts the package name after the provider's class name, and the last path
        // segment names the column inserted below.
        Uri text = Uri.parse("content://com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider."
                + ctx.getPackageName() + "/clipboard/CLIPTEXT");
        ContentValues values = new ContentValues();
        values.put("CLIPTEXT", "draft");
        ctx.getContentResolver().insert(text, values);

        Cursor c = ctx.getContentResolver().query(text, null, null, null, null);
        assertTrue(c.moveToFirst());
        // The projection is null, so column 0 is taken to hold the stored text.
        assertEquals("draft", c.getString(0));
        c.close();
    }

    @Test
    public void settingsChangedBroadcastSetsTheLogLevel() {
        int before = CtxLog.getLevel();
        try {
            ctx.sendBroadcast(new Intent("com.pelvaro.worx.sdk.action.SETTINGS_CHANGED").putExtra("CtxLogLevel", CtxLog.LEVEL_WARNING));
            // The broadcast is delivered through the main looper, so the receiver has run only
            // after idling.
            Host.idle(0);

            assertEquals(CtxLog.LEVEL_WARNING, CtxLog.getLevel());
        } finally {
            CtxLog.setLogLevel(before, false); // static: later tests start at the level they had
        }
    }
}
