/*
 * Closes the owning activity when any button of the cloud error dialog is clicked, reaching it
 * through the handler that showed the dialog.
 */
package com.privenex.polarisoffice5;

import android.content.DialogInterface;

class CloudErrorOkListener implements DialogInterface.OnClickListener {
					
		final CloudErrorHandler handler;
					
		CloudErrorOkListener(CloudErrorHandler handler) {
			this.handler = handler;
		}
					
		@Override
		public void onClick(DialogInterface dialog, int which){
			handler.activity.finish();
		}
					
	}
