package com.privenex.polarisprint.print.printer;

/**
 * A printer model (device id) that cannot print with the given emulator.
 */
public class PrinterNotSupportItem {

	private String mDeviceId = "";
	private String mEmulator = "";

	public String getDevice_id() {
		return mDeviceId;
	}

	public void setDevice_id(String deviceId) {
		mDeviceId = deviceId;
	}

	public String getEmulator() {
		return mEmulator;
	}

	public void setEmulator(String emulator) {
		mEmulator = emulator;
	}
}
