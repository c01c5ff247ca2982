/*
 * Dialog button handler for opting out of management: it sets the OptedOut state, may remember the
 * choice, then closes the dialog and finishes the locked activity.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ManagementMode;

class OptOutClickListener implements DialogInterface.OnClickListener
{
    final LogonController controller;

    OptOutClickListener(LogonController logonController)
    {
        controller = logonController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The OptedOut state is set on every click, whatever the checkbox shows; only the
        // persisted flag depends on it.
        AppStateManager.setManagementState(ManagementMode.OptedOut);
        // dontAskAgainCheckBox can be null. UserOptOut is persisted only when the box exists and is
        // checked.
        if ((controller.alertDialog.dontAskAgainCheckBox != null) && (controller.alertDialog.dontAskAgainCheckBox.isChecked()))
            PreferenceStore.putPreference(controller.lockedActivity, "UserOptOut", Boolean.valueOf(true));
        controller.dismissDialog();
        controller.finishLockedActivity();
    }
}
