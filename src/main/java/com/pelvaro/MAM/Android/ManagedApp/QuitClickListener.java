/*
 * Dialog button handler that closes the dialog, stores the current wall-clock time in milliseconds
 * under quitTime, and then asks the managed-application helper to quit the locked activity.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.TimeKey;

class QuitClickListener implements DialogInterface.OnClickListener
{
    final LogonController controller;

    QuitClickListener(LogonController logonController)
    {
        controller = logonController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        controller.dismissDialog();
        AppStateManager.setLongValue(TimeKey.quitTime, System.currentTimeMillis());
        CtxManagedApplication.helper.quitApplication(controller.lockedActivity);
    }
}
