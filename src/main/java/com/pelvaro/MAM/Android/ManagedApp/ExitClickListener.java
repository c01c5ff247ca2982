/*
 * Click handler that quits the app. It dismisses the dialog, stores the current time in
 * milliseconds as quitTime, restores process state and disables the quit provider, using the
 * locked activity as the context.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.DialogInterface;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.TimeKey;

class ExitClickListener implements DialogInterface.OnClickListener {
	final LogonController controller;
	ExitClickListener(LogonController controller) {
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

		AppStateManager.setLongValue(TimeKey.quitTime, System.currentTimeMillis());

		CtxManagedApplication.helper.restoreProcessState(controller.lockedActivity);
		CtxManagedApplication.helper.disableQuitProvider(controller.lockedActivity);

	}
}
