package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;

// "Later" button on the logon and update warnings: clears the warnings and checks the policies again
class LogonWarningDialogListener implements DialogInterface.OnClickListener {

	final LogonController owner;
	
	LogonWarningDialogListener(LogonController outer) {
		owner = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.dismissDialog();
		AppStateManager.setBooleanValue(SessionFlag.LogonWarningShown, true);
		ErrorCodes.clearErrorCode(PolicyManager.logonWarnings().primaryWarning);
		ErrorCodes.clearErrorCode(PolicyManager.logonWarnings().secondaryWarning);
		// an update is announced once; its grace period's end still raises UpgradeRequired
		ErrorCodes.removeErrorCodes(PolicyManager.upgradeErrors().getErrorCodes());
		this.owner.handlePolicyError(PolicyManager.policyChecker().currentResult());
	}
}
