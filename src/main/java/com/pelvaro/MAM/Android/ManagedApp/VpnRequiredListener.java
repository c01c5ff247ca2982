package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;

/*
 * Listener that acknowledges the logon warning, marks the VPN as required
 * and requests a logon
 */
class VpnRequiredListener implements DialogInterface.OnClickListener {
	final LogonController controller;
	VpnRequiredListener(final LogonController controller) {
		this.controller = controller;
	}
	/* (non-Javadoc)
	 * @see 
	 * android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface
	 * , int)
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Same as the warning acknowledgement, except that tunnel error codes stay set and
		// VpnRequired is also set.
		controller.dismissDialog();

		/* clear the error codes and the tunnel failure acknowledgement before retrying */
		ErrorCodes.removeErrorCodes(PolicyManager.getInstance().doNotStoreSetPolicyResponse
					    .getErrorCodes());

		// All three flags are written before requestLogon runs.
		AppStateManager.setBooleanValue(SessionFlag.TunnelFailedAck, false);
		AppStateManager.setBooleanValue(SessionFlag.LogonWarningShown, true);
		AppStateManager.setBooleanValue(SessionFlag.VpnRequired, true);
		controller.requestLogon();
	}
}
