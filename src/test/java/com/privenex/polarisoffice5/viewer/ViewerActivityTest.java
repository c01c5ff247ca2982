package com.privenex.polarisoffice5.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.privenex.office.evengine.EngineCalls;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeEventMacro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import host.Host;
import host.ManagedDialogs;

import static com.privenex.office.baseframe.DocumentScreens.menu;
import static com.privenex.office.baseframe.DocumentScreens.open;
import static com.privenex.office.baseframe.DocumentScreens.writeDoc;

/** The read-only viewer, for the types OfficeLauncherActivity routes to no editor. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ManagedDialogs.class)
public class ViewerActivityTest {

    private Host host;

    @Before
    public void startHost() throws Exception {
        host = Host.start();
        EngineCalls.install(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
    }

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    public void opensAnotherTypeAndPagesDown() throws Exception {
        ViewerActivity a = open(ViewerActivity.class, writeDoc("notes.text", "first\fsecond\fthird"));
        assertFalse(a.isFinishing());
        assertEquals("1/", ((TextView) a.findViewById(R.id.current_page)).getText().toString());
        assertEquals("3", ((TextView) a.findViewById(R.id.total_page)).getText().toString());
        View view = a.findViewById(R.id.EvBaseView);
        view.requestFocus();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_DOWN));
        Host.idle(1000);
        assertEquals(2, EvInterface.getInterface().IGetConfig().nCurPage);
        assertEquals("2/", ((TextView) a.findViewById(R.id.current_page)).getText().toString());
    }

    @Test
    public void sendEmailOffersTheFileToTheMailApp() throws Exception {
        // a mail app on the device
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("message/rfc822");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, filter);
        File doc = writeDoc("mail.text", "body");
        ViewerActivity a = open(ViewerActivity.class, doc);
        menu(a, android.R.drawable.ic_menu_more, 88);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.example.mail", send.getPackage());
        assertEquals(Uri.fromFile(doc), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void macroBindDialogGoesWithItsScreenAndTheBindStillEnds() throws Exception {
        // the intent of the viewer's Bind menu item
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), OfficeEventMacro.class);
        bind.putExtra("eventmacro_binding", true);
        bind.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<OfficeEventMacro> c = Robolectric.buildActivity(OfficeEventMacro.class, bind).setup();
        Host.idle(0);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        c.pause().stop().destroy();
        assertFalse(progress.isShowing());
        // the bind's thread, woken early, still ends the bind
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (java.util.Arrays.toString(t.getStackTrace()).contains("OfficeEventMacro")) {
                t.interrupt();
                t.join();
            }
        }
        Host.idle(0);
        assertFalse(OfficeEventMacro.isBinding);
    }
}
