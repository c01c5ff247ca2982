/*
 * Holds one printer record as it is loaded from or saved to the Printers table. Public fields and
 * getter/setter pairs expose the same values. The defaults describe a record that has not been
 * stored: nId 0 and mUsbDeviceId -1. nId has a setter but no getter, so PrinterDBManager reads the
 * field directly.
 */
package com.privenex.polarisprint.print.printer;

/**
 * A saved printer: a network printer (system name, IP, Wi-Fi BSSID it was found on) or a USB
 * printer (description, device id), with what it supports, whether it is the selected printer
 * and the last status read from it.
 */
public class PrinterItem {

	/**
	 * 0 means the item was not read from the table. PrinterDBManager.updatePrinter overwrites the
	 * stored selected flag only when this is non-zero.
	 */
	public int nId = 0;
	public String strSysName = "";
	public String strIp = "";
	public int nIsColorSupported = 0;
	/** PrinterManager.EmulatorLanguage value */
	public int nIsEmulatorSupported = 0;
	public String strDescription = "";
	/**
	 * Backs getUSBEmulator and setUSBEmulator. It is saved as an int column and read back through
	 * a byte cast, so only values from -128 to 127 come back unchanged.
	 */
	public byte bEmulator = 0;
	public String strStatus = "";
	public String strErrStatus = "";

	private boolean mIsUSBPrinter = false;
	private boolean mIsSelected = false;
	private String mMac = "";
	/**
	 * -1 means no USB device. PrinterDBManager writes -1 for every non-USB printer, whatever this
	 * field holds.
	 */
	private int mUsbDeviceId = -1;
	private boolean mIsDeleted = false;

	public void setId(int id) { nId = id; }

	public String getSysName() { return strSysName; }
	public void setSysName(String sysName) { strSysName = sysName; }

	public String getIp() { return strIp; }
	public void setIp(String ip) { strIp = ip; }

	/**
	 * Returns the stored int as it is, not a boolean, so callers must compare it themselves.
	 */
	public int isColorSupported() { return nIsColorSupported; }
	public void setIsColorSupported(int isColorSupported) { nIsColorSupported = isColorSupported; }

	public int isEmulatorSupported() { return nIsEmulatorSupported; }
	public void setIsEmulatorSupported(int emulator) { nIsEmulatorSupported = emulator; }

	public String getDescription() { return strDescription; }
	public void setDescription(String description) { strDescription = description; }

	public boolean getUSBPrinter() { return mIsUSBPrinter; }
	public void setUSBPrinter(boolean isUSBPrinter) { mIsUSBPrinter = isUSBPrinter; }

	public byte getUSBEmulator() { return bEmulator; }
	public void setUSBEmulator(byte emulator) { bEmulator = emulator; }

	public boolean isSelected() { return mIsSelected; }
	public void setSelected(boolean isSelected) { mIsSelected = isSelected; }

	public String getMac() { return mMac; }
	public void setMac(String mac) { mMac = mac; }

	public int getUsbDeviceId() { return mUsbDeviceId; }
	public void setUsbDeviceId(int usbDeviceId) { mUsbDeviceId = usbDeviceId; }

	public String getStrStatus() { return strStatus; }
	public void setStrStatus(String status) { strStatus = status; }

	public String getStrErrStatus() { return strErrStatus; }
	public void setStrErrStatus(String errStatus) { strErrStatus = errStatus; }

	public boolean isDeleted() { return mIsDeleted; }
	public void setDeleted(boolean isDeleted) { mIsDeleted = isDeleted; }
}
