/*
 * Manages RFCOMM links in both roles. start() launches one AcceptThread per UUID in mUuids to wait
 * for incoming clients, while connect() and reConnect() run a ConnectThread that tries the same
 * UUIDs in list order against one device. connected() wraps each resulting socket and either hands
 * it to ServerCommandManager with mExceptionHandler or posts it to the Handler given to connect().
 * mExceptionHandler later replaces a listener whose socket failed, or cancels every listener.
 */
package com.privenex.broadcast.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.socket.BluetoothConnectedSocket;
import com.privenex.broadcast.util.BCLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public class BluetoothConnectionService {
	/**
	 * Serves at most one client: once accept() returns, the socket goes to connected() and the
	 * thread ends, so that UUID needs a new AcceptThread to take another client.
	 */
	private class AcceptThread extends Thread {
		BluetoothServerSocket serverSocket = null;
		private BluetoothSocket mSocket = null;
		private UUID tempUuid;
		private boolean mCancelled = false;

		public AcceptThread(UUID uuidToTry) {
			super("AcceptThread");
			this.tempUuid = uuidToTry;

		}

		@Override
		public void run() {
			BluetoothSocket socket = null;
			setName("AcceptThread");

			try {
				// This is a blocking call and will only return on a
				// successful connection or an exception
				serverSocket = BluetoothManager.getBluetoothAdapter().listenUsingRfcommWithServiceRecord(NAME, tempUuid);
				// Pairs with cancel(): if cancel() ran before serverSocket existed, it could close
				// nothing, so the socket is closed here and the accept() below then throws.
				synchronized (this) {
					if (this.mCancelled) {
						serverSocket.close();
					}
				}
				// Blocks until a client connects; cancel() closing serverSocket makes it throw
				// IOException, which ends the thread.
				socket = serverSocket.accept();

				if (socket != null) {
					this.mSocket = socket;
					connected(socket, socket.getRemoteDevice(), true);
				}
			} catch (IOException e) {
				// Resetting mSocket means getSocket() no longer matches any wrapper in
				// mExceptionHandler.
				this.mSocket = null;
				this.serverSocket = null;
			}
		}

		/**
		 * Setting mCancelled first covers the case where run() has not yet created the server
		 * socket.
		 */
		public synchronized void cancel() {
			this.mCancelled = true;
			try {
				if (this.serverSocket != null) {
					serverSocket.close();
				} else {
					BCLog.e("AcceptThread", "cancel, serverSocket == null");
				}
			} catch (IOException e) {

			}
		}

		public BluetoothSocket getSocket() {
			return mSocket;
		}

		public UUID getUUID() {
			return tempUuid;
		}

	}

	/**
	 * Stops at the first UUID that connects; if the first two throw IOException and the third
	 * connects, i stays at 2 and no failure message is sent.
	 */
	private class ConnectThread extends Thread {
		private final BluetoothDevice mDevice;
		private BluetoothConnectedSocket mConnectedSocket;
		private BluetoothSocket mSocket;
		/**
		 * Volatile because cancel() sets it from another thread while run() reads it between
		 * attempts.
		 */
		private volatile boolean mCancelled = false;

		public ConnectThread(BluetoothDevice device, BluetoothConnectedSocket connectedSocket) {
			super("ConnectThread");
			this.mDevice = device;
			this.mConnectedSocket = connectedSocket;
		}

		@Override
		public void run() {
			BluetoothManager.cancelDiscovery();
			int i = 0;
			for (i = 0; i < mUuids.size() && !this.mCancelled; i++) {
				try {
					UUID uuid = mUuids.get(i);
					this.mSocket = this.mDevice.createRfcommSocketToServiceRecord(uuid);
					this.mSocket.connect();
					// cancel() may land just as connect() succeeds; the socket is then closed and
					// nothing is reported.
					if (this.mCancelled) {
						this.mSocket.close();
						break;
					}

					// On the reConnect path the caller's wrapper is loaded with the new socket; on
					// the connect path connected() posts a new wrapper to mConnectHandler.
					if (this.mConnectedSocket != null) {
						this.mConnectedSocket.init(this.mSocket, this.mDevice);
					} else {
						connected(this.mSocket, this.mDevice, false);
					}

					// Clears the reference only if it still points at this thread, so a newer
					// ConnectThread is not dropped.
					synchronized (BluetoothConnectionService.this) {
						if (BluetoothConnectionService.this.mConnectThread == this) {
							BluetoothConnectionService.this.mConnectThread = null;
						}
					}
					// Leaving early keeps i below mUuids.size(), which the failure check after the
					// loop relies on.
					break;
				} catch (IOException e) {
					e.printStackTrace();
					try {
						if (this.mSocket != null) {
							this.mSocket.close();
						}
					} catch (IOException e2) {
					}
				}
			}

			// 모든 포트를 시도해도 접속이 되지 않을때
			if (i == mUuids.size() && !this.mCancelled) {
				// Reached only when every UUID failed without a cancel; only the connect path
				// reports it, as message 11 on mConnectHandler.
				synchronized (BluetoothConnectionService.this) {
					if (BluetoothConnectionService.this.mConnectThread == this) {
						BluetoothConnectionService.this.mConnectThread = null;
					}

					if (this.mConnectedSocket == null) {
						Message message = mConnectHandler.obtainMessage(11);
						mConnectHandler.sendMessage(message);
					}
				}
			}
		}

		public void cancel() {
			this.mCancelled = true;
			try {
				if (this.mSocket != null) {
					this.mSocket.close();
				}
			} catch (IOException e) {
			}
		}
	}

	private Handler mConnectHandler = null;
	/**
	 * Messages carry the failed BluetoothConnectedSocket in obj: what 1 replaces the listener
	 * owning that socket on the same UUID, what 0 cancels all listeners, other values are only
	 * logged.
	 */
	private Handler mExceptionHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			AcceptThread t;
			try {
				if (msg != null && (msg.obj instanceof BluetoothConnectedSocket)) {
					BluetoothConnectedSocket obj = (BluetoothConnectedSocket) msg.obj;
					UUID deleteUuid = null;
					BCLog.d("AcceptThread", "mExceptionHandler : " + msg.what);
					if (1 == msg.what) {
						// Restart the accept thread that owned the failed socket
						for (Iterator<AcceptThread> i = mAcceptThread.iterator(); i.hasNext();) {
							t = i.next();
							if (obj.isBluetoothSocket(t.getSocket())) {
								deleteUuid = t.getUUID();
								BCLog.d("AcceptThread", "close uuid : " + deleteUuid.toString());
								// The loop breaks right after remove(), so the iterator is not
								// advanced over the changed list.
								mAcceptThread.remove(t);
								t.cancel();
								break;
							}
						}
						if (deleteUuid != null) {
							t = new AcceptThread(deleteUuid);
							t.start();
							mAcceptThread.add(t);
						}
					} else if (0 == msg.what) {
						cleanAcceptThread();
					} else {
						throw new Exception("mExceptionHandler other type");
					}

				}
			} catch (Exception e) {
				BCLog.e("AcceptThread", "mExceptionHandler : " + e.getMessage());
			}

		}
	};

	private ArrayList<AcceptThread> mAcceptThread;

	private final String NAME = "BroadcastForPO5";
	/**
	 * Shared by listeners and outgoing attempts; a client reaches a remote listener only through a
	 * UUID in this list.
	 */
	private ArrayList<UUID> mUuids;

	private ConnectThread mConnectThread;

	public BluetoothConnectionService() {

		mUuids = new ArrayList<UUID>();
		mAcceptThread = new ArrayList<AcceptThread>();
		mUuids.add(UUID.fromString("330d9fd0-33c9-49b2-99a7-75900ca18d17"));
		mUuids.add(UUID.fromString("d3911b4f-54f1-4164-83ae-685dba26ca69"));
		mUuids.add(UUID.fromString("3c142260-bd2f-4e96-99df-30933b0e90a1"));
		mUuids.add(UUID.fromString("00c81a35-1a79-4c5a-94b3-9c1bdb17c8f8"));
		mUuids.add(UUID.fromString("3de67a67-ff13-49fc-b834-901eb6d422c4"));
		mUuids.add(UUID.fromString("9e231914-6320-4d56-be79-582ec64bd4b1"));
		mUuids.add(UUID.fromString("f8430084-3898-44d0-9750-4b31d259170c"));
	}

	/**
	 * Cancels existing listeners first, so repeated calls leave one AcceptThread per UUID rather
	 * than duplicates.
	 */
	public synchronized void start() {
		try {
			// ServerSocket을 생성한다. (Server 시작)
			cleanAcceptThread();
			AcceptThread t;
			for (Iterator<UUID> i = mUuids.iterator(); i.hasNext();) {
				t = new AcceptThread(i.next());
				t.start();
				mAcceptThread.add(t);
			}
		} catch (Exception e) {
			BCLog.e("AcceptThread", "accept start : " + e.getMessage());
		}

	}

	public void endServer() {
		cleanAcceptThread();
	}

	/**
	 * Calls run() directly, so the attempts run on the caller's thread under the service lock;
	 * returns true whatever the outcome.
	 */
	public synchronized Boolean reConnect(BluetoothDevice device, BluetoothConnectedSocket connectedSocket) {
		// 기존의 모든 connect thread를 멈춤
		if (mConnectThread != null) {
			mConnectThread.cancel();
			mConnectThread = null;
		}
		// 요청 장치를 대상으로 connect thread 생성및 시작
		try {
			mConnectThread = new ConnectThread(device, connectedSocket);
			mConnectThread.run();
		} catch (Exception e) {
		}
		return true;
	}

	/**
	 * Start the ConnectThread to initiate a connection to a remote device.
	 * 
	 * @param device
	 *            The BluetoothDevice to connect
	 */
	public synchronized void connect(BluetoothDevice device, Handler handler) {

		// Cancel any thread attempting to make a connection
		if (this.mConnectThread != null) {
			this.mConnectThread.cancel();
			this.mConnectThread = null;
		}

		// Start the thread to connect with the given device
		mConnectHandler = handler;
		try {
			// mConnectHandler is set before the thread starts because success (message 10) and
			// total failure (message 11) are posted to it.
			this.mConnectThread = new ConnectThread(device, null);
			
			this.mConnectThread.start();
		}catch (Exception e) {
			
		}

	}

	/**
	 * Accepted sockets go to ServerCommandManager when it exists; client sockets, and accepted
	 * ones without a manager, are posted as message 10 with arg1 = 1.
	 */
	public synchronized void connected(BluetoothSocket socket, BluetoothDevice device, boolean isServer) {
		BluetoothConnectedSocket socket2 = new BluetoothConnectedSocket(socket, device);
		if (ServerCommandManager.getInstance() != null && isServer) {
			ServerCommandManager.getInstance().startBluetoothServer();
			ServerCommandManager.getInstance().prepareClientConnect(socket2, mExceptionHandler);
		} else {
			Message message = mConnectHandler.obtainMessage(10);
			message.arg1 = 1;
			message.obj = socket2;

			mConnectHandler.sendMessage(message);
		}
	}

	public synchronized void stop() {
		if (this.mConnectThread != null) {
			this.mConnectThread.cancel();
			this.mConnectThread = null;
		}
		cleanAcceptThread();
	}

	/**
	 * Threads blocked in accept() end through the IOException raised when cancel() closes their
	 * server socket.
	 */
	private void cleanAcceptThread() {
		if (mAcceptThread != null) {
			for (Iterator<AcceptThread> i = mAcceptThread.iterator(); i.hasNext();) {
				i.next().cancel();
			}
			mAcceptThread.clear();
		}
	}
}
