/*
 * Static device and printer-support checks: isSamsungModel compares Build.BRAND with "samsung"
 * ignoring case, and a process-wide flag set through setNotSupportPrinter is read back by
 * isNotSupportPrinter. Both checks log the value they return.
 */
package com.privenex.polarisprint.print.setting;

import android.os.Build;

import com.privenex.common.util.CMLog;

public class Config {
	
	private final static String TAG = Config.class.getSimpleName();
    private final static String samsung 						= "samsung";
    private static boolean isNotSupportPrinter          		= false;

    public static boolean isSamsungModel() {

        String manufacture = Build.BRAND;
        boolean isSamsung = false;
        // A null brand counts as not Samsung.
        if (manufacture != null && manufacture.toLowerCase().equals(samsung)) {
            isSamsung = true;
        }
        
        CMLog.i(TAG, "isSamsung : " + isSamsung);
        return isSamsung;
    }
    
    public static boolean isNotSupportPrinter() {
    	
    	CMLog.i(TAG, "isNotSupportPrinter : " + isNotSupportPrinter);
        return isNotSupportPrinter;
    }

    public static void setNotSupportPrinter(boolean isNotSupportPrinterFlg) {

    	isNotSupportPrinter = isNotSupportPrinterFlg;
    }

}
