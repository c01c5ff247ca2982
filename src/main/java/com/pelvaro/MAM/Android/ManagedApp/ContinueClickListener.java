/*
 * Dialog button handler that advances the provider query cursor, closes the controller's dialog,
 * then runs the controller's policy-error handling again with policies freshly fetched for the
 * locked activity.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.provider.ProviderQueryMonitor;

class ContinueClickListener implements DialogInterface.OnClickListener
{
    final LogonController controller;

    ContinueClickListener(LogonController logonController)
    {
        controller = logonController;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ProviderQueryMonitor.advanceCursor();
        controller.dismissDialog();
        controller.handlePolicyError(CtxManagedApplication.helper.getPolicies(controller.lockedActivity));
    }
}
