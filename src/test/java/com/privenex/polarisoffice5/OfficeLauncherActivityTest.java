/*
 * Checks that the document launcher, started with a command and a file path but no licence in
 * place, shows the not-licensed toast, finishes itself and starts no further activity. A host is
 * started before the test and stopped after it.
 */
package com.privenex.polarisoffice5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import host.Host;

/** The document launcher's licence gate: with no licence it opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class OfficeLauncherActivityTest {

    private Host host;

    @Before
    public void startHost() throws Exception {
        host = Host.start();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    public void refusesToOpenADocumentUnlicensed() throws Exception {
        File doc = com.privenex.office.baseframe.DocumentScreens.writeDoc("gated.docx", "text");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfficeLauncherActivity.class);
        // INTCMD 0 with key_filename is the same pair of extras the file browser sends when a
        // document is tapped, as that browser's own test checks.
        intent.putExtra("INTCMD", 0);
        intent.putExtra("key_filename", doc.getAbsolutePath());
        OfficeLauncherActivity a = Robolectric.buildActivity(OfficeLauncherActivity.class, intent).setup().get();
        Host.idle(0);
        // The refusal is reported only through a toast, so its text is read from the latest toast
        // after the looper has run.
        assertEquals("error : not licensed!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
