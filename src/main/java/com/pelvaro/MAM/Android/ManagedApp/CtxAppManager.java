/*
 * Service that takes management actions by intent and serves bound clients through a Messenger on
 * a static handler. A WIPE action that passes the provider check marks the process inactive and
 * kills every process. Any other non-null action is wrapped in an ActionRunnable and queued on one
 * of two three-thread pools; analytics actions get their own pool. The static listener map lets
 * sendDictionaryNotification message each Messenger registered for a dictionary. onCreate resolves
 * the managed application and registers a connectivity receiver, which onDestroy unregisters.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.mdx.analytics.GoogleAnalyticsService;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.worx.sdk.CtxLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class CtxAppManager extends Service
{
	/**
	 * Set in onCreate from the application's ObjectContext. It is static so code outside the
	 * service instance can reach it.
	 */
	static CtxManagedApplication managedApplication;
	/**
	 * Keys are "dictID, target" strings and values are weak references to Messengers. A listener
	 * collected elsewhere leaves a null reference and is skipped when sending.
	 */
	static HashMap dictionaryListeners = new HashMap(); // <String,
														// WeakReference<Messenger>>

	private static Handler handler = new ServiceHandler();
	/**
	 * A single Messenger serves all binds, and its handler is static too.
	 */
	private static Messenger messenger = new Messenger(handler);

	/**
	 * Two separate pools: analytics actions run on dictionaryExecutor and all others on
	 * workerExecutor, so neither kind occupies the other's threads.
	 */
	protected ExecutorService workerExecutor = Executors.newFixedThreadPool(3);
	protected ExecutorService dictionaryExecutor = Executors.newFixedThreadPool(3);

	private ConnectivityReceiver connectivityReceiver;

	public CtxAppManager()
	{
	}

	@Override
	public int onStartCommand(Intent inIntent, int flags, int startId)
	{
		String action = null;
		if (inIntent != null)
			action = inIntent.getAction();
		// With the constant first, a null action gives false here and reaches the null branch
		// below.
		if ("com.pelvaro.MAM.intent.action.WIPE".equals(action))
		{
			// The wipe runs only when MDXDiscovery confirms or migrates the provider; otherwise
			// the intent is dropped without a log entry.
			if (MDXDiscovery.confirmOrMigrateProvider(this))
			{
				CtxLog.Detail("MDX-Service",
						getPackageName() + " received " + action + " from Auth Manager");
				ManagedAppHelper.processState.setActive(this, false);
				ManagedAppHelper.killAllProcesses(this);
			}
		}
		else if (action == null)
			CtxLog.Detail("MDX-Service", "Action is null, doing nothing.");
		else
		{
			try
			{
				ExecutorService workerExecutor = null;
				// Routing is by substring: any action that contains the analytics service's
				// canonical class name goes to the dictionary pool.
				if (action
						.contains(GoogleAnalyticsService.class.getCanonicalName()))
					workerExecutor = this.dictionaryExecutor;
				else
					workerExecutor = this.workerExecutor;
				workerExecutor
						.submit(new ActionRunnable(this, inIntent, action, getApplication().getApplicationContext()));
			}
			catch (RejectedExecutionException e)
			{
				// Thrown, for example, after onDestroy has shut the pools down; the action is
				// logged and dropped.
				CtxLog.Error("MDX-Service", "Failed to start thread : " + e.getMessage());
			}
		}
		// START_NOT_STICKY means the system does not restart the service to redeliver these
		// intents if the process is killed.
		return START_NOT_STICKY;
	}

	public static void sendDictionaryNotification(String dictID, int info)
	{
		Iterator it = dictionaryListeners.keySet().iterator();
		while (it.hasNext())
		{
			String entry = (String) it.next();
			// The prefix match on "dictID, " reaches every target registered for that dictionary.
			if (entry.startsWith(dictID + ", "))
			{
				WeakReference tempWeakRef = (WeakReference) dictionaryListeners.get(entry);
				if (tempWeakRef != null)
				{
					Messenger messenger = (Messenger) tempWeakRef.get();
					if (messenger != null)
					{
						// For dictID "a" and key "a, app1", this drops 1 + 2 = 3 characters and
						// leaves target "app1".
						String target = entry.substring(dictID.length() + ", ".length());
						Bundle bundleData = new Bundle();
						bundleData.putString("name", dictID);
						// Message.what carries the notification code, and the dictionary name goes
						// in the data bundle under "name".
						Message message = Message.obtain();
						message.what = info;
						message.setData(bundleData);
						try
						{
							messenger.send(message);
							CtxLog.Info("MDX-Service",
									"Sent dictionary notification = " + info + " for " + dictID
											+ " to " + target);
						}
						catch (RemoteException e)
						{
							// A failed send to one listener is logged, and the loop goes on to the
							// rest.
							CtxLog.Error("MDX-Service", "Remote exception sending dictionary notification", e);
						}
					}
				}
			}
		}
	}

	final void startWorker()
	{
		// Startup runs on its own new thread, outside both executor pools.
		new Thread(new StartupRunnable(this)).start();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return messenger.getBinder();
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		Application application = getApplication();
		// When the Application is a CtxProxyApp wrapper rather than an ObjectContext, the wrapped
		// application is used instead.
		if (!(application instanceof ObjectContext))
			application = ((CtxProxyApp) application).getApplication();
		managedApplication = (CtxManagedApplication) ((ObjectContext) application).getContext_2();
		connectivityReceiver = new ConnectivityReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, filter);
	}

	@Override
	public void onDestroy()
	{
		unregisterReceiver(connectivityReceiver);
		// shutdown lets queued actions finish but rejects new ones, which onStartCommand then
		// logs.
		workerExecutor.shutdown();
		dictionaryExecutor.shutdown();
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String target, int mode, SQLiteDatabase.CursorFactory factory)
	{
		// Every database open from this service passes the access check before the platform call.
		ManagedAppHelper.checkAccess(this, "MDX-Service", "openOrCreateDatabase", null);
		return super.openOrCreateDatabase(target, mode, factory);
	}
}
