/*
 * Dialog button handler that closes the dialog and resets process state, then finishes the locked
 * activity and disables the quit provider for it.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

class ResetClickListener implements DialogInterface.OnClickListener
{
    final LogonController controller;

    ResetClickListener(LogonController logonController)
    {
        controller = logonController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        controller.dismissDialog();
        ManagedAppHelper.processState.reset();
        controller.finishLockedActivity();
        CtxLogBridge.disableQuitProvider(controller.lockedActivity);
    }
}
