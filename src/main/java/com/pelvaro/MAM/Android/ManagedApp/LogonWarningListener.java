package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.SessionFlag;

/*
 * Listener that records that the logon warning was shown and requests a logon
 */
class LogonWarningListener implements DialogInterface.OnClickListener {
	final LogonController controller;
	LogonWarningListener(final LogonController controller) {
		this.controller = controller;
	}
	/* (non-Javadoc)
	 * @see 
	 * android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface
	 * , int)
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The flag is set before the dialog is dismissed, and always before requestLogon runs.
		AppStateManager.setBooleanValue(SessionFlag.LogonWarningShown, true);

		controller.dismissDialog();

		controller.requestLogon();
	}
}
