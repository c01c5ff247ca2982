/*
 * Polls broadcast state on a background thread every five seconds until the activity is finishing,
 * and reports changes to activity.mMasterHandler. Message 0 carries a changed attendee count in
 * arg1. Message 1 carries Bluetooth discoverability as 1 or 0 on every pass while Bluetooth is
 * used. Message 2 means no Wi-Fi IP address was found, and message 3 means the address changed and
 * was stored in BCConfig.
 */
package com.privenex.polarisoffice5.ppt;

import android.content.Context;
import android.net.wifi.WifiManager;

import citrix.android.app.Activity;

import com.privenex.broadcast.bluetooth.BluetoothManager;
import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.common.BroadcastInfo;
import com.privenex.broadcast.define.BCConfig;
import com.privenex.broadcast.util.BCUtils;

class SlideShowAttendeeCheckThread extends Thread
{
	final SlideShowActivity activity; 
	
	/**
	 * isFinishing is only checked between sleeps, so the loop can run for up to this long after
	 * the activity starts finishing.
	 */
	private final int CHECK_CYCLE = 5000;	// millisecond
	/**
	 * Starts at 0, so no count message is sent while nobody is connected; a first count of 3 sends
	 * message 0 with arg1 3.
	 */
	private int mAttendeeCount = 0; 
	
	SlideShowAttendeeCheckThread(SlideShowActivity slideShowActivity)
	{
		activity = slideShowActivity;
	}
	
	@Override
	public void run()
	{
		while (!activity.isFinishing())
		{
			short nAttendeeCount = ServerCommandManager.getInstance().getCurrentClientCount();
			boolean bServiceDiscoverable;
			
			if (mAttendeeCount != nAttendeeCount) {
				mAttendeeCount = nAttendeeCount;
				activity.mMasterHandler.sendMessage(activity.mMasterHandler.obtainMessage(0, nAttendeeCount, 0));
			}
			
			// bluetooth service discoverable
			if (BroadcastInfo.getInstance().useBluetooth())
			{
				bServiceDiscoverable = BluetoothManager.isDiscoverable();
				activity.mMasterHandler.sendMessage(activity.mMasterHandler.obtainMessage(1, bServiceDiscoverable ? 1 : 0, 0));
			}
			
			// wifi
			if (BroadcastInfo.getInstance().useWiFi())
			{
				// 네트워크 상태에 따라 메시지 보내기 
				WifiManager manager = (WifiManager)Activity.getSystemService(activity, Context.WIFI_SERVICE);
				String strIPaddr = BCUtils.getIPAddress(manager);
				if (strIPaddr == null)
				{
					activity.mMasterHandler.sendMessage(activity.mMasterHandler.obtainMessage(2));
				}
				else if (!strIPaddr.equals(BCConfig.getIPAddress()))
				{
					// The new address is stored before message 3 is sent, so the next pass
					// compares against it and does not report the same change again.
					BCConfig.setIPAddress(strIPaddr);
					activity.mMasterHandler.sendMessage(activity.mMasterHandler.obtainMessage(3));
				}
			}
			
			try {
				Thread.sleep(CHECK_CYCLE);
			} catch (InterruptedException e) {
				// An interrupt is only printed; the loop carries on and still exits only through
				// isFinishing.
				e.printStackTrace();
			}
		}
	}
};
