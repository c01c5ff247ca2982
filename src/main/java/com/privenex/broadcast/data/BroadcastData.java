package com.privenex.broadcast.data;

/**
 * One broadcast found by a client: a Wi-Fi host (its IP and session info) or a Bluetooth device
 * (its address, device type 0 unknown, 1 phone, 2 tablet, and name).
 */
public class BroadcastData {

	private String mAccessInfo = "";
	private String mRoomTitle = "";
	private boolean mUsePassword = false;
	private String mDate = "";
	private short mAttendeeCount = 0;
	private int mDeviceType = 0;
	private String mDeviceName = "";
	
	public BroadcastData(String ip, String subject, boolean usePassword, String createdDate, short userCount) {
		mAccessInfo = ip;
		mRoomTitle = subject;
		mUsePassword = usePassword;
		mDate = createdDate;
		mAttendeeCount = userCount;
	}
	
	public BroadcastData(String address, int deviceType, String deviceName) {
		mAccessInfo = address;
		mDeviceType = deviceType;
		mDeviceName = deviceName;
	}
	
	public String getAccessInfo() { return mAccessInfo; }
	public String getRoomTitle() { return mRoomTitle; }
	public boolean usePassword() { return mUsePassword; }
	public String getDate() { return mDate; }
	public short getAttendeeCount() { return mAttendeeCount; }
	public int getDeviceType() { return mDeviceType; }
	public String getDeviceName() { return mDeviceName; }
}
