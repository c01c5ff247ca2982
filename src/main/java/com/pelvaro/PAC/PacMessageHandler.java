package com.pelvaro.PAC;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import citrix.android.util.Log;

/**
 * Answers clients bound to CtxPacService: a message with what = MSG_GET_PORT is answered to its
 * replyTo with arg1 = the proxy's port (-1 when it is not running).
 */
public class PacMessageHandler extends Handler {
	public static final int MSG_GET_PORT = 1;
	private static final String TAG = "PacMessageHandler";

	private final PacServer server;

	public PacMessageHandler(PacServer server) {
		this.server = server;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_GET_PORT && msg.replyTo != null) {
			Message reply = Message.obtain(null, MSG_GET_PORT, server.getLocalPort(), 0);
			try {
				msg.replyTo.send(reply);
			} catch (RemoteException e) {
				Log.e(TAG, "client gone: " + e);
			}
		} else {
			super.handleMessage(msg);
		}
	}
}
