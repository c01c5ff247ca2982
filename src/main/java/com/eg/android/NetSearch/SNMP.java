package com.eg.android.NetSearch;

import citrix.android.util.Log;

/**
 * Java face of the native libsnmp. All lookups except FindNetPrinter and SearchCancel take the
 * printer address as a string.
 */
public class SNMP {

	private static final String LOG_TAG = "SNMP Module";
	public static final int CUPS_TC_langPCL = 0x0001; 
	public static final int electrophotographicLED = 0x0003;
	public static final int electrophotographicLaser = 0x0004;
	public static final int electrophotographicOther = 0x0005;
	public static final int inkjetAqueous = 0x000C;
	public static final int inkjetOther = 0x000E;
	public static final int inkjetSolid = 0x000D;

	/**
	 * Printer Information Class
	 */
	public class EGPRINTERINFO
	{
		public String ip;				//IP Address
		public String sysName;			//System Name
		public String sysDescrition;	//System Descrition
		public String MakeModel;		//Make Model
		public String deviceId;			//Device ID
		public String deviceLocation;	//Device Location
		
		/**
		 * This is a non-static inner class, so its constructor takes the enclosing SNMP instance
		 * as a hidden first argument. Native code creating it must pass that instance too. The
		 * same holds for EGPRINTERSTS and EGPort9100Info.
		 */
		public EGPRINTERINFO(String s_ip, String s_sysName, String s_Description, String s_model, String s_deviceId, String s_deviceLocation)
		{
			ip = s_ip;
			sysName = s_sysName;
			sysDescrition = s_Description;
			MakeModel = s_model;
			deviceId = s_deviceId;
			deviceLocation = s_deviceLocation;
		}
	}
	
	public class EGPRINTERSTS
	{
		public int prnStatus;		//HR Print Status
		public int prnDetectedErrorState;	//HR Print Detected State
		public EGPRINTERSTS(int sts, int error)
		{
			prnStatus = sts;
			prnDetectedErrorState = error;
		}
	}
	
	public class EGPort9100Info {
		
		public int enable;
		public int port;
		
		public EGPort9100Info(int i_enable,int i_port)
		{
			enable = i_enable;
			port = i_port;
		}
	}
	
	/**
	 * Find Printers
	 */
	public native int FindNetPrinter();
	/**
	 * Cancel Find
	 */
	public native void SearchCancel();
	/**
	 * Get PrinterInfo
	 */
	public native EGPRINTERINFO GetPrinterInfo(int index);
	/**
	 * Get Printer Status
	 */
	public native EGPRINTERSTS GetPrinterStatus(String ipadd);
	/**
	 * Get Printers SystemName
	 */
	public native String GetSystemName(String ipadd);
	/**
	 * Get Printers Make and Model
	 */
	public native String GetMakeModel(String ipadd);
	/**
	 * Check Printer Duplex
	 */
	public native int isDuplexSupported(String ipadd);
	/**
	 * Check Color
	 */
	public native int isColorSupported(String ipadd); 
	/**
	 * Check PCL language
	 */
	public native int isPCLSupported(String ipadd);
	/**
	 * Get MarkerTechSupported 
	 */
	public native int GetMarkerTechSupported(String ipadd);
	/**
	 * Get Device Location
	 */
	public native String GetDeviceLocation(String ipadd);
	/**
	 * Get Device ID
	 */
	public native String GetDeviceID(String ipadd);
	/**
	 * Get System Description
	 */
	public native String GetSystemDescription(String ipadd);
	/**
	 * Get 9100 Port Info
	 */
	public native EGPort9100Info get9100PortInfo(String ipadd);
	
    static {
		// A failed load is only logged, so class initialization still succeeds. The first native
		// call then throws UnsatisfiedLinkError.
		try {
			Log.i(LOG_TAG, "Loading libsnmp.so...");
		    System.loadLibrary("snmp");
		}
		catch (UnsatisfiedLinkError le) {
			Log.d(LOG_TAG, "Failed to load libsnmp.so", le);
		}
	}
}
