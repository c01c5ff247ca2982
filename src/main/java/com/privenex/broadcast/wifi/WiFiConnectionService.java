/*
 * Opens a client TCP connection on a background thread and hands the connected socket, wrapped in
 * a WiFiConnectedSocket, to the caller's Handler as message 10. Each connect call cancels any
 * pending attempt first. Both connect and the thread's final hand-off hold the service lock, so a
 * cancelled attempt closes its socket instead of delivering it. Connection failures are only
 * logged, and no message reaches the Handler.
 */
package com.privenex.broadcast.wifi;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.socket.WiFiConnectedSocket;
import com.privenex.broadcast.util.BCLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class WiFiConnectionService {
	private Handler mConnectedHandler;
	private ConnectThread mConnectThread;

	public WiFiConnectionService() {
		mConnectedHandler = null;
	}

	public synchronized void connect(String ip, int port, int timeout, Activity activity, Handler connectHandler) {
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}
		mConnectedHandler = connectHandler;
		try {
				mConnectThread = new ConnectThread(ip, port, timeout);
				mConnectThread.start();
		} catch (Exception e) {
		}
	}

	public synchronized void connected(Socket socket, boolean isServer) {
		WiFiConnectedSocket connectedSocket = new WiFiConnectedSocket(socket);

		// Threads started by connect pass isServer false, so their sockets always go to the
		// Handler; only a server-side caller with a live ServerCommandManager hands the socket
		// straight to it.
		if(ServerCommandManager.getInstance() != null && isServer) {
			ServerCommandManager.getInstance().prepareClientConnect(connectedSocket, null);
		} else {
			Message message = Message.obtain();
			message.what = 10;
			message.obj = connectedSocket;
			mConnectedHandler.sendMessage(message);
		}
	}

	private class ConnectThread extends Thread {
		private String ip;
		private int port;
		private int mConnectTimeout;
		private volatile Socket mSocket;
		private volatile boolean mCanceled;

		public ConnectThread(String ip, int port, int timeout) {
			super("ConnectThread");
			this.ip = ip;
			this.port = port;
			this.mConnectTimeout = timeout;
		}
		
		public void run() {
			try {
				Socket socket = citrix.java.net.Socket.createObject();
				this.mSocket = socket;
				citrix.java.net.Socket.setReuseAddress(socket, true);
				// Linger on with a timeout of 0 makes close drop the connection at once rather
				// than wait for unsent data.
				citrix.java.net.Socket.setSoLinger(socket, true, 0);
			    InetSocketAddress socketAddress = new InetSocketAddress(ip, port);

				if (this.mConnectTimeout > 0) {
					citrix.java.net.Socket.connect(socket, socketAddress, this.mConnectTimeout);
				} else {
					citrix.java.net.Socket.connect(socket, socketAddress);
				}

				// This check runs under the service lock, which connect also holds while
				// cancelling, so a replaced attempt never reaches connected.
				synchronized (WiFiConnectionService.this) {
					if (mCanceled) {
						citrix.java.net.Socket.close(socket);
						return;
					}
					connected(socket, false);
				}

			} catch (UnknownHostException e) {
			    BCLog.e("Command", "connect "+e.toString());

			} catch (IOException e) {
							    BCLog.e("Command", "connect "+e.toString());

			}
		}

		/**
		 * Closing the socket also aborts a connect still blocked in run, which then fails with an
		 * IOException that gets logged.
		 */
		public void cancel() {
			try {
				mCanceled = true;
				if (mSocket != null) {
					citrix.java.net.Socket.close(mSocket);
				}
			} catch (IOException e) {

			}
		}
	}
}
