package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;

/*
 * Listener that acknowledges the logon warning and requests a logon
 */
class WarningAckListener implements DialogInterface.OnClickListener {
	final LogonController controller;
	WarningAckListener(final LogonController controller) {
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

		/* clear the error codes and the tunnel failure acknowledgement before retrying */

		final PolicyManager pm = PolicyManager.getInstance();
		// Both the set-policy and the tunnel error codes are removed, so the logon retry does not
		// start with either failure still set.
		ErrorCodes.removeErrorCodes(pm.doNotStoreSetPolicyResponse
					    .getErrorCodes());
		ErrorCodes.removeErrorCodes(pm.tunnelPolicyResponse
					    .getErrorCodes());

		// Both flags are written before requestLogon runs, so that call already sees them.
		AppStateManager.setBooleanValue(SessionFlag.TunnelFailedAck, false);
		AppStateManager.setBooleanValue(SessionFlag.LogonWarningShown, true);
		controller.requestLogon();
	}
}
