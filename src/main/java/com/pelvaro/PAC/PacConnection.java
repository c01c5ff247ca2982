/*
 * Binds to the PAC service, passing the PAC URL and optional port map in the bind intent, then
 * asks the service over a Messenger for the port its local proxy listens on. bind blocks for up to
 * five seconds waiting for onServiceConnected, which Android delivers on the main thread. It then
 * blocks up to five more seconds for the reply, which arrives on a short-lived HandlerThread. The
 * volatile service and port fields carry those results across threads, and unbind clears both so
 * the next bind starts from scratch.
 */
package com.pelvaro.PAC;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import citrix.android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Client side of CtxPacService: bind starts the service with the PAC URL and port map, waits for
 * the binding and asks the service for its port. It waits for the main thread's callbacks, so
 * it must be called from another thread.
 */
public class PacConnection {
	private static final String TAG = "PacConnection";
	private static final int INVALID_PORT = -1;
	private static final long TIMEOUT_MS = 5000;

	private volatile Messenger service = null;
	private volatile int port = INVALID_PORT;
	/**
	 * Replaced on each fresh bind; a call made while already bound waits on the old latch, which
	 * has already been counted down, so it goes straight to the port query.
	 */
	private CountDownLatch connected = new CountDownLatch(1);
	private boolean bound = false;

	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			service = new Messenger(binder);
			connected.countDown();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// After a disconnect, getPort reports -1 until a later bind queries the service again.
			service = null;
			port = INVALID_PORT;
		}
	};

	public synchronized boolean bind(Context context, String url, int[] map) {
		if (!bound) {
			Intent intent = new Intent(context, CtxPacService.class);
			intent.putExtra("cfg", url);
			if (map != null) intent.putExtra("proxy_port_map", map);
			// A new latch is needed because a latch cannot be reset once it has been counted down.
			connected = new CountDownLatch(1);
			bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
			if (!bound) {
				Log.e(TAG, "Unable to bind the PAC service");
				return false;
			}
		}
		try {
			// service can be null here even after the latch opened, if onServiceDisconnected ran
			// between the connection and this check.
			if (!connected.await(TIMEOUT_MS, TimeUnit.MILLISECONDS) || service == null) {
				Log.e(TAG, "PAC service did not connect");
				return false;
			}
		} catch (InterruptedException e) {
			// Restores the interrupt flag so callers higher up still see it.
			Thread.currentThread().interrupt();
			return false;
		}
		return queryPort();
	}

	private boolean queryPort() {
		final CountDownLatch answered = new CountDownLatch(1);
		HandlerThread thread = new HandlerThread(TAG);
		thread.start();
		// The reply is handled on the helper thread's looper, because the calling thread is parked
		// in await below.
		Messenger replyTo = new Messenger(new Handler(thread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				port = msg.arg1;
				answered.countDown();
			}
		});
		Message msg = Message.obtain(null, PacMessageHandler.MSG_GET_PORT);
		msg.replyTo = replyTo;
		try {
			service.send(msg);
			// On timeout, port keeps its earlier value, so the result reflects whatever was stored
			// before: -1 after a disconnect or unbind.
			answered.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
		} catch (RemoteException e) {
			Log.e(TAG, "PAC service gone: " + e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} finally {
			// Quitting in finally stops the helper thread on every path, including RemoteException
			// and interruption.
			thread.quit();
		}
		return port != INVALID_PORT;
	}

	public int getPort() {
		return port;
	}

	public synchronized void unbind(Context context) {
		if (bound) {
			context.unbindService(connection);
			bound = false;
		}
		service = null;
		port = INVALID_PORT;
	}
}
