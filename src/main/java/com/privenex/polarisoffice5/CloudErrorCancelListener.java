/*
 * Closes the owning activity when the cloud error dialog is cancelled, reaching it through the
 * handler that showed the dialog.
 */
package com.privenex.polarisoffice5;

import android.content.DialogInterface;

class CloudErrorCancelListener implements DialogInterface.OnCancelListener {
					
		final CloudErrorHandler handler;

		CloudErrorCancelListener(CloudErrorHandler handler) {
			this.handler = handler;
		}

					
		@Override
		public void onCancel(DialogInterface dialog) {
			handler.activity.finish();
		}
					
	}
