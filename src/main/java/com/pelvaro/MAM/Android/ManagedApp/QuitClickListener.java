package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.TimeKey;

class QuitClickListener implements DialogInterface.OnClickListener
{
    final LogonController controller;

    QuitClickListener(LogonController paramLogonController)
    {
        controller = paramLogonController;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        controller.dismissDialog();
        // Records the quit moment in epoch milliseconds before the manager is asked to quit the
        // app.
        AppStateManager.setLongValue(TimeKey.quitTime, System.currentTimeMillis());
        CtxManagedApplication.helper.quitApplication(controller.lockedActivity);
    }
}
