/*
 * Shows the cloud error dialog for message 0, with both its button and its cancel action closing
 * the owning activity; other message codes are ignored.
 */
package com.privenex.polarisoffice5;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.privenex.polarisoffice5.common.dialog.DialogManager;

class CloudErrorHandler extends Handler {
		final OfficeFileBaseActivity activity;

		CloudErrorHandler(OfficeFileBaseActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			// Messages that arrive after the activity is destroyed are dropped, so no dialog is
			// opened on a dead window.
			if(activity.m_bIsDestroyed) return;
			
			switch (msg.what){
			case 0: {
				DialogInterface.OnClickListener nListener = new CloudErrorOkListener(this); 				
				DialogInterface.OnCancelListener cListener = new CloudErrorCancelListener(this);							
				DialogManager.instance().show(activity, DialogManager.DialogType.CLOUD_ERROR, nListener, cListener);		
			}
			break;
		
			default:				
				break;			
			}
		}
	}
