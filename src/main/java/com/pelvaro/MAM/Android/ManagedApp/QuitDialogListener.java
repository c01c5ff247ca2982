package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.TimeKey;

// Dismisses the dialog, records the quit time and finishes the locked activity
class QuitDialogListener implements DialogInterface.OnClickListener {

	final LogonController owner;
	
	QuitDialogListener(LogonController outer) {
		owner = outer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.owner.dismissDialog();
		AppStateManager.setLongValue(TimeKey.quitTime, System.currentTimeMillis());
		this.owner.finishLockedActivity();
	}
}
