/*
 * Removes the status bar notification posted under id 1234 as soon as this screen is created, then
 * finishes at once, so the user never sees a screen.
 */
package com.privenex.polarisprint.print;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import citrix.android.app.Activity;

import com.privenex.porting.activity.PLActivity;

public class NotificationConfirm extends PLActivity {
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState){
		super.ctx_onCreate(savedInstanceState);
		NotificationManager notiManager = (NotificationManager)Activity.getSystemService(this, Context.NOTIFICATION_SERVICE);
		notiManager.cancel(1234);
        finish();
    }

}
