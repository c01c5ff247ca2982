/*
 * Holds, in one instance for the whole process, what the host said about the joined session: save
 * permission, room title, Bluetooth and Wi-Fi use, and password use.
 */
package com.privenex.broadcast.common;

/**
 * The session an attendee joined, as the host described it.
 */
public class BroadcastInfo {

	private static BroadcastInfo mInstance = null;
	
	private boolean mAllowSave = false;
	private String mRoomTitle = "";
	/**
	 * The Bluetooth and Wi-Fi flags are set independently; nothing here keeps them exclusive.
	 */
	private boolean mUseBluetooth = false;
	private boolean mUseWiFi = false;
	private boolean mUsePassword = false;
	
	/**
	 * Created on first use under the class lock, so threads calling it at the same time for the
	 * first time get the same instance.
	 */
	public static synchronized BroadcastInfo getInstance() {
		if (mInstance == null)
			mInstance = new BroadcastInfo();
		return mInstance;
	}
	
	public boolean allowSave() { return mAllowSave; }
	public void setAllowSave(boolean allowSave) { mAllowSave = allowSave; }
	
	public String getRoomTitle() { return mRoomTitle; }
	public void setRoomTitle(String roomTitle) { mRoomTitle = roomTitle; }
	
	public boolean useBluetooth() { return mUseBluetooth; }
	public void setUseBluetooth(boolean useBluetooth) { mUseBluetooth = useBluetooth; }
	
	public boolean useWiFi() { return mUseWiFi; }
	public void setUseWiFi(boolean useWiFi) { mUseWiFi = useWiFi; }
	
	public void setUsePassword(boolean usePassword) { mUsePassword = usePassword; }
}
