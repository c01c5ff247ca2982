/*
 * Click handler that dismisses the dialog and starts the stored intent from the locked activity
 * with request code 0. It then sets that activity's result to RESULT_CANCELED.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class RetryIntentListener implements DialogInterface.OnClickListener {
	final LogonController controller;
	final Intent          intent;
	RetryIntentListener(final LogonController controller, final Intent intent) {
		this.controller = controller;
		this.intent = intent;
	}
	/* (non-Javadoc)
	 * @see 
	 * android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface
	 * , int)
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		controller.dismissDialog();

		controller.lockedActivity.startActivityForResult(intent, 0);

		controller.lockedActivity.setResult(Activity.RESULT_CANCELED);
	}
}
