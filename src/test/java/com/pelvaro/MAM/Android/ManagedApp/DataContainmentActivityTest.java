/*
 * Starts the data-containment notice activity with a message in its "contentText" extra and checks
 * the dialog it raises. The dialog is picked out of all dialogs shown so far, then its message,
 * title and floating window are checked. Pressing its positive button must then finish the
 * activity.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The plain platform Application is used in place of the manifest's, so the app's own application
 * class does not run here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataContainmentActivityTest {

    @Test
    public void restrictionDialogShowsTheBlockedActionAndCloseFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataContainmentActivity.class)
                .putExtra("contentText", "Copy is not allowed");
        ActivityController<DataContainmentActivity> controller =
                Robolectric.buildActivity(DataContainmentActivity.class, intent).setup();

        // the dialog this screen shows (an earlier test's screen may still show one of its own)
        AlertDialog dialog = null;
        // ShadowDialog keeps dialogs from earlier tests, so the one kept is whose wrapped base
        // context is this controller's activity.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs())
            if (((android.content.ContextWrapper) shown.getContext()).getBaseContext() == controller.get())
                dialog = (AlertDialog) shown;
        assertTrue(dialog.isShowing());
        // the notice stands over the user's screen, which stays in view behind it
        assertTrue(controller.get().getWindow().isFloating());
        assertEquals("Copy is not allowed", shadowOf(dialog).getMessage().toString());
        // The title is the string the RHelper accessor names, resolved through the application
        // context.
        assertEquals(RuntimeEnvironment.getApplication().getString(RHelper.CITRIX_MAM_FeatureAppRestrictionsDialogTitle()),
                shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's handling is queued on the main looper, so it is idled before the finish is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }
}
