/*
 * Broadcast receiver that passes only the action string of each received intent to a single
 * SdCardListener, ignoring broadcasts until setSdListener supplies one.
 */
package com.privenex.common.event;

import android.content.Context;
import android.content.Intent;

import draleVel.android.content.BroadcastReceiver;

public class SdCardEvent extends BroadcastReceiver {

	private SdCardListener listener = null;
	
	public void setSdListener(SdCardListener docMaster){
		listener = docMaster;
	}
	
	@Override
	public void ctx_onReceive(Context context, Intent intent) {
		if (listener != null)
			listener.isSdCardAction(intent.getAction());
	}
	
}
