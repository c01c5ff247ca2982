/*
 * Scans the local network for broadcast servers by opening a TCP probe to port 8019 on every host
 * in the device's own third-octet group and in the neighbouring groups that the DHCP netmask
 * allows. Each probe runs on its own ConnectionThread and reports to the shared Handler: message 0
 * with a BroadcastData on success, 1 on failure. The scan posts 4 with the neighbour count before
 * it starts and 2 after launching the last group. stopThread halts further launches but leaves
 * probes already started running.
 */
package com.privenex.broadcast.wifi;

import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.broadcast.command.message.BroadcastInfoMessage;
import com.privenex.broadcast.data.BroadcastData;
import com.privenex.broadcast.socket.WiFiConnectedSocket;
import com.privenex.broadcast.util.BCLog;
import com.privenex.broadcast.util.BCUtils;

public class WiFiFindServerThread extends Thread {

	private Handler mHandler = null;
	private WifiManager mWiFiManager = null;
	private volatile boolean mIsRunning = false;
	private String mBaseAddress = null;
	private int mBaseMask = 0;
	private int mLocalIP3 = 0;
	private int mLocalIP4 = 0;
	
	public WiFiFindServerThread(Handler handler, WifiManager manager) {
		super("WiFiFindServerThread");
		this.mHandler = handler;
		this.mWiFiManager = manager;

		mBaseMask = getBaseMask();

		String strLocalIP = BCUtils.getIPAddress(mWiFiManager);
		
		if (strLocalIP != null) {
			int nIndex = strLocalIP.lastIndexOf(".");
			mLocalIP4 = Integer.parseInt(strLocalIP.substring(nIndex + 1, strLocalIP.length()));
			mBaseAddress = strLocalIP.substring(0, nIndex);
			
			nIndex = mBaseAddress.lastIndexOf(".");
			mLocalIP3 = Integer.parseInt(mBaseAddress.substring(nIndex + 1, mBaseAddress.length()));
			mBaseAddress = mBaseAddress.substring(0, nIndex);
		}
	}

	@Override 
	protected void finalize() throws Throwable {
		terminate();
	}

	/**
	 * Starts one unjoined probe per host from 1 to 255, skipping the device's own address, then
	 * sleeps one timeout before returning. If called before run sets mIsRunning, it returns at
	 * once.
	 */
	public void startSearch(int nFindGropIndex, int nTimeOutMilTime) {
		if (nFindGropIndex < 0 || nFindGropIndex > 255)
			return;

		for (int i = 1; i <= 255; ++i) {
			if (mIsRunning == false)
				break;
			
			if (nFindGropIndex == mLocalIP3 && i == mLocalIP4)
				continue;
			
			final String lastAddress = mBaseAddress + "." + nFindGropIndex + "." + i;
			final ConnectionThread conThread = new ConnectionThread(lastAddress, nTimeOutMilTime);
			conThread.start();
		}

		if (mIsRunning == false)
			return;

		try {
			Thread.sleep(nTimeOutMilTime);
		} catch (InterruptedException e) {
		}
	}

	@Override
	public void run() {
		final int nTimeOutMilTime = 1000;
		try {
			if (mLocalIP4 > 0) {
				Message message = Message.obtain();
				message.what = 4;
				message.arg1 = mBaseMask;
				mHandler.sendMessage(message);
				mIsRunning = true;

				startSearch(mLocalIP3, nTimeOutMilTime);

				// Groups are visited outward from the device's own: with mLocalIP3 at 1 and a mask
				// of 3, the order is 1, 0, 2, 3, 4, and values outside 0 to 255 are skipped.
				for (int i = 1; i <= mBaseMask; ++i) {
					if (0 <= (mLocalIP3 - i)) {
						startSearch((mLocalIP3 - i), nTimeOutMilTime);
					}
					
					if (255 >= (mLocalIP3 + i)) {
						startSearch((mLocalIP3 + i), nTimeOutMilTime);
					}
				}

				Message doneMessage = Message.obtain();
				doneMessage.what = 2;
				doneMessage.arg1 = 0;
				mHandler.sendMessage(doneMessage);
			}
		} catch (Exception e) {
		} finally {
			terminate();
		}

	}

	public void stopThread() {
		mIsRunning = false;
	}

	private void terminate() {
		mIsRunning = false;
	}
	
	private int getBaseMask() {
		final DhcpInfo dhcp = citrix.android.net.wifi.WifiManager.getDhcpInfo(mWiFiManager);
		int mask = 0;
		
		if (dhcp == null)
			return mask;
		
		int maskAddress = ~dhcp.netmask;
		mask = (maskAddress >> 16) & 0xFF;

		return mask;
	}

	public class ConnectionThread extends Thread {
		private static final int CONNECTTION_TIMEOUT_MIN = 1000;
		private static final int CONNECTTION_TIMEOUT_MAX = 3000;
		private WiFiConnectedSocket mSocket = null;
		private String mConnectIP = null;

		/**
		 * Uses the 3000 ms maximum as the connect timeout.
		 */
		ConnectionThread (String lastAddress) {
			super("ConnectionThread");
			mSocket = new WiFiConnectedSocket();
			mSocket.setConnectTimeout(ConnectionThread.CONNECTTION_TIMEOUT_MAX);
			mConnectIP = lastAddress;
		}
		
		ConnectionThread (String lastAddress, int connectTimeout) {
			super("ConnectionThread");
			mSocket = new WiFiConnectedSocket();
			mSocket.setConnectTimeout(connectTimeout);
			mConnectIP = lastAddress;
		}

		@Override 
		protected void finalize() throws Throwable {
			terminate();
		}
		
		public void run() {
			try {
				BCLog.d("WiFi Find", "ConnectionThread : " + mConnectIP);
				// A failed connect is reported as message 1 and returns; the finally block still
				// closes the socket.
				if (!mSocket.connect(mConnectIP, 8019)) {
					Message message = Message.obtain();
					message.what = 1;
					message.arg1 = 0;
					mHandler.sendMessage(message);

					return;
				}
				BroadcastInfoMessage msg = ClientCommandManager.getInstance().getBroadcastInfo(mSocket);
				BroadcastData data = new BroadcastData(mConnectIP, msg.getSubject(), msg.usePassword(), msg.getCreatedDate(), msg.getCurrentUserCount());
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = 0;
				message.obj = data;
				mHandler.sendMessage(message);
				mSocket.close();

			} catch (Exception e) {
				Message message = Message.obtain();
				message.what = 1;
				message.arg1 = 0;
				mHandler.sendMessage(message);
			} finally {
				// Any failure during the info query is reported as a failed probe; the socket is still closed here.
				terminate();
			}
		}

		private void terminate() {
			if (mSocket != null) {
				mSocket.close();
				mSocket = null;
			}
		}
	}

}
