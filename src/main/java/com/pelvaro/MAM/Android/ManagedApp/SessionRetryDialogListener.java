/*
 * Handles the retry button on the session-error dialog: it closes the dialog through the
 * controller, clears the session error bit, then reads the policies again for the controller's
 * locked activity and hands the result back to the controller.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;

// Clears the session error and checks the policies again
class SessionRetryDialogListener implements DialogInterface.OnClickListener {

	final LogonController owner;

	SessionRetryDialogListener(LogonController controller) {
		this.owner = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		this.owner.dismissDialog();
		// Cleared before getPolicies runs, so the result passed to handlePolicyError is computed
		// after the bit is gone.
		ErrorCodes.clearErrorCode(PolicyManager.policyErrors().sessionError);
		this.owner.handlePolicyError(CtxManagedApplication.helper.getPolicies(this.owner.lockedActivity));
	}
}
