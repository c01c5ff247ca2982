/*
 * Dialog button handler that clears the policy manager's primary and secondary error codes. It
 * then either disables the quit provider or queues a device check and handles the policies again.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;

class PolicyRefreshClickListener implements DialogInterface.OnClickListener
{
    final LogonController controller;

    PolicyRefreshClickListener(LogonController logonController)
    {
        controller = logonController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        controller.dismissDialog();
        PolicyManager m = PolicyManager.getInstance();
        // restart is computed before the clear calls below run on the same primaryCode; a missing
        // bundle also selects the restart path.
        boolean restart = ErrorCodes.check(m.errorState.primaryCode) || controller.bundleMissing;
        ErrorCodes.clear(m.errorState.primaryCode);
        ErrorCodes.clear(m.errorState.secondaryCode);
        // Resetting the flag here keeps the next click from taking the restart path because of
        // this flag alone.
        controller.bundleMissing = false;
        if(restart)
        {
            CtxLogBridge.disableQuitProvider(controller.lockedActivity);
        }
        else
        {
            // Check asks the agent for the device's and the app's state again (DeviceCheck)
            ErrorCodes.addErrorCode(PolicyManager.getDeviceStateErrors().deviceCheckId);
            controller.handlePolicyError(CtxManagedApplication.helper.getPolicies(controller.lockedActivity));
        }
    }
}
