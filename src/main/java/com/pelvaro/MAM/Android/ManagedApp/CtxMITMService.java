/*
 * Started service that refuses binding. The StartProxySvc action, compared ignoring case, runs a
 * MitmServiceStarter on a new thread, and ACTION_COOKIE_EXPIRED sets cookieExpired. START_STICKY
 * asks the system to restart the service after it is killed.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

public class CtxMITMService extends Service
{
	Messenger messenger;
	boolean cookieExpired = false;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent inIntent, int flags, int startId)
	{
		// A missing intent or action becomes "", which matches neither branch.
		String action = "";
		if (inIntent != null && inIntent.getAction() != null)
			action = inIntent.getAction();
		if (action.equalsIgnoreCase("com.pelvaro.MAM.intent.action.StartProxySvc"))
			new Thread(new MitmServiceStarter(this, inIntent)).start();
		else if (action.equalsIgnoreCase("ACTION_COOKIE_EXPIRED"))
			this.cookieExpired = true;
		return Service.START_STICKY;
	}
}
