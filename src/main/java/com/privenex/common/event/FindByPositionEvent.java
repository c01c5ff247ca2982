/*
 * Broadcast receiver that hands each received context and intent, unchanged, to one registered
 * FindByPositionListener and drops broadcasts while none is set; SELECT_FILE is a public key
 * constant not read here.
 */
package com.privenex.common.event;

import android.content.Context;
import android.content.Intent;

import draleVel.android.content.BroadcastReceiver;

public class FindByPositionEvent extends BroadcastReceiver {
	
	public static final String SELECT_FILE = "filepath";
	private FindByPositionListener listener = null;
	
	/**
	 * Replaces any earlier listener; passing null turns forwarding off.
	 */
	public void setFindByPositionListener(FindByPositionListener findByPosition){
		listener = findByPosition;
	}

	@Override
	public void ctx_onReceive(Context context, Intent intent) {

		if (listener != null)
			listener.isFindByPositionAction(context, intent);
		
	}

}
