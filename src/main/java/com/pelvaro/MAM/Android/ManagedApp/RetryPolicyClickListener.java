/*
 * Dialog button handler for a policy logon retry: it closes the dialog, runs ErrorCodes.check on
 * the active policy's logon code, then starts logon again on the locked activity with the flags
 * false, false, true.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;

class RetryPolicyClickListener implements DialogInterface.OnClickListener
{
    final LogonController controller;

    RetryPolicyClickListener(LogonController logonController)
    {
        controller = logonController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        controller.dismissDialog();
        ErrorCodes.check(PolicyManager.getActive().getLogonCode());
        controller.startLogon(controller.lockedActivity, false, false, true);
    }
}
