/*
 * Android service that owns one PacServer, created in the constructor and kept for the service's
 * whole lifetime. Both onBind and onStartCommand pass their intent to startServer. With an intent,
 * startServer starts the server from the cfg URL and the optional proxy_port_map extras; with a
 * null intent, it reports the port of a server that is already running. A bind returns a binder
 * only when a real port comes back, and most other lifecycle callbacks only log.
 */
package com.pelvaro.PAC;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;

import citrix.android.util.Log;

import draleVel.android.app.Service;

/**
 * Service that runs a single PacServer instance and hands out a Messenger
 * bound to it.
 */
public class CtxPacService extends Service {
	private static final int INVALID_PORT = -1;
	private static final String TAG = "CtxPacService";
	private PacServer server;

	public CtxPacService() {
		server = new PacServer();
	}

	@Override
	public void ctx_onCreate() {
		super.ctx_onCreate();
		Log.d(TAG, "onCreate");
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind");
		IBinder binder = null;
		// A port of -1 means the server did not start, and the method then returns a null binder,
		// so the client gets no Messenger.
		if (startServer(intent) == -1) {
			Log.d(TAG, "Server failed to start");
		} else {
			// Each successful bind creates a new handler and Messenger over the same shared
			// server.
			PacMessageHandler handler = new PacMessageHandler(server);
			final Messenger msgr = new Messenger(handler);
			binder = msgr.getBinder();
		}
		return binder;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.d(TAG, "newConfig");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
	}

	@Override
	public void onLowMemory() {
		Log.d(TAG, "onLowMemory");
	}

	@Override
	public void onRebind(Intent intent) {
		Log.d(TAG, "onRebind");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "onStartCommand");
		// The port is ignored here; only onBind uses the result to decide whether to return a
		// binder.
		startServer(intent);
		// START_NOT_STICKY asks the platform not to recreate the service after its process is
		// killed, unless new start intents are pending.
		return Service.START_NOT_STICKY;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		Log.d(TAG, "onTaskRemoved");
	}

	@Override
	public void onTrimMemory(int level) {
		Log.d(TAG, "onTrimMemory(" + level + ")");
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.d(TAG, "onUnbind");
		// Returning false asks the platform not to call onRebind when clients bind again.
		return false;
	}

	/**
	 * Returns the server's local port, or -1 when the intent has no extras or an empty cfg.
	 * Example: extras with cfg set to a script URL call server.start with that URL and the
	 * proxy_port_map array, which may be null, and return whatever start returns.
	 */
	public int startServer(Intent intent) {
		int port = INVALID_PORT;

		if (intent == null) {
			Log.d(TAG, "startServer: null intent");
			port = server.getLocalPort();
			if (port == INVALID_PORT) {
				Log.e(TAG, "Intent is null, server should've been active");
			}
		} else {

			Bundle extras = intent.getExtras();
			if (extras != null) {
				String url = extras.getString("cfg");

				// An empty or missing cfg leaves port at -1 and does not touch the server.
				if (!TextUtils.isEmpty(url)) {
					port = server.start(this, url, extras.getIntArray("proxy_port_map"));
				} else {
					Log.e(TAG, "startServer: empty config");
				}
			} else {
				Log.e(TAG, "startServer: null extras");
			}
		}
		return port;
	}
}
