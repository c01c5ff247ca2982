/*
 * Click handler for retrying after a policy error. It dismisses the dialog, removes four set/get
 * response error codes and passes a fresh getPolicies result to the controller's
 * handlePolicyError.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;

/*
 * Listener that clears the policy error codes and fetches the policies again
 */
class PolicyErrorRetryListener implements DialogInterface.OnClickListener {
	final LogonController controller;
	PolicyErrorRetryListener(final LogonController controller) {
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

		final PolicyManager pm = PolicyManager.getInstance();
		// These codes are removed before getPolicies, so the four from the previous attempt are
		// not carried into the retried result.
		ErrorCodes.removeErrorCodes(new int[] {
			pm.doNotStoreSetPolicyResponse.metadataError,
			pm.doNotStoreSetPolicyResponse.versionError,
			pm.doNotStoreGetPolicyResponse.responseError,
			pm.doNotStoreGetPolicyResponse.versionError,
		});
		controller.handlePolicyError(CtxManagedApplication.helper.getPolicies(controller.lockedActivity));
	}
}
