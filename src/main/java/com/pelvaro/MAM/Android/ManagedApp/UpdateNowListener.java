package com.pelvaro.MAM.Android.ManagedApp;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;

import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.worx.sdk.CtxLog;

/**
 * "Update now" button of the upgrade dialogs: opens the provider app's store page, which carries
 * out the upgrade, and leaves the locked activity.
 */
class UpdateNowListener implements DialogInterface.OnClickListener
{
    final LogonController controller;

    UpdateNowListener(LogonController paramLogonController)
    {
        controller = paramLogonController;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        controller.dismissDialog();
        try
        {
            controller.lockedActivity.startActivity(MDXProvider.createIntentToWorxHomeInStore());
        }
        catch (ActivityNotFoundException e)
        {
            CtxLog.Error("MDX-Locked", "No store to open for the upgrade");
        }
        controller.finishLockedActivity();
    }
}
