/*
 * Click handler for a dialog button. It dismisses the dialog, records the clear-policy response
 * error code, drops the controller's dialog reference and hands a fresh policy fetch to the
 * controller's error handling.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;

class ClearPolicyListener implements DialogInterface.OnClickListener {
	final LogonController controller;
	ClearPolicyListener(final LogonController controller) {
		this.controller = controller;
	}
	/* (non-Javadoc)
	 * @see 
	 * android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface
	 * , int)
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		controller.dismissDialog();

		// The error code is added before getPolicies runs, so handlePolicyError sees it along with
		// the fetch result.
		ErrorCodes.addErrorCode(PolicyManager.getInstance().clearPolicyResponse.errorCode);
		controller.alertDialog = null;
		controller.handlePolicyError(CtxManagedApplication.helper.getPolicies(controller.lockedActivity));
	}
}
