/*
 * Handles OK on the tunnel-failure dialog. It records the acknowledgement in the TunnelFailedAck
 * flag, which ActivityTimerHandler.handleResume checks on later resumes, clears the tunnelFailed
 * bit, and passes a fresh policy check for the locked activity to the controller.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;

// "OK" button on TUNNEL failed need to call getPolicies again
class TunnelFailedDialogListener implements DialogInterface.OnClickListener {

	final LogonController owner;

	TunnelFailedDialogListener(LogonController controller) {
		this.owner = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismisses the dialog directly instead of through the owner's dismissDialog.
		dialog.dismiss();
		AppStateManager.setBooleanValue(SessionFlag.TunnelFailedAck, true);
		ErrorCodes.clearErrorCode(PolicyManager.tunnelErrors().tunnelFailed);
		this.owner.handlePolicyError(PolicyManager.policyChecker().check(this.owner.lockedActivity));
	}
}
