/*
 * Logging helpers that write under one tag with a common prefix. A process-wide switch, isON,
 * tells callers when to build costly debug strings. Two formatters render byte arrays together
 * with their length. logd writes at warning level, the same as logw.
 */
package com.pelvaro.sdk.ssl.androidnative;

import citrix.android.util.Log;

//LOGGING HELPERS

public class Debug {
	private static final String TAG = "SSLSDKJW";
	/**
	 * Off by default; changed only through enableExtendedTraces and read directly by callers
	 * before they call logd.
	 */
	static boolean isON = false;
	public static void enableExtendedTraces(boolean isOn) {
		isON = isOn;
	}
	    public static void logd(String msg)
	    {
	        	Log.w(TAG, "[===> " + msg);
	    }

	    public static void loge(String msg)
	    {
	        	Log.e(TAG, "[===> " + msg);
	    }

	    public static void logw(String msg)
	    {
	        	Log.w(TAG, "[===> " + msg);
	    }
	    
	    private static String hexs = "0123456789ABCDEF";

	    public static String prettyBytes(byte[] bytes) {
	        StringBuffer s = new StringBuffer(bytes.length * 2);
	        for (int i = 0; i < bytes.length; ++i) {
	            // The mask strips sign extension: byte -1 shifted right gives -1, and &0xf makes
	            // 15, 'F'. So {-1, 10} becomes "[2|FF0A]".
	            int high = (bytes[i] >> 4) & 0xf;
	            s.append(hexs.charAt(high));
	            int low = bytes[i] & 0xf;
	            s.append(hexs.charAt(low));
	        }
	        return "[" + bytes.length + "|" + s.toString() + "]";
	    }

	    public static String prettyDecBytes(byte[] bytes) {
	        StringBuffer s = new StringBuffer(bytes.length * 3);
	        for (int i = 0; i < bytes.length; ++i) {
	            // &0xff prints bytes as unsigned, so {(byte)192, (byte)168, 0, 1} becomes "[4|192
	            // 168 0 1]"; a null array throws NullPointerException.
	            s.append(bytes[i] & 0xff).append(' ');
	        }
	        return "[" + bytes.length + "|" + s.toString().trim() + "]";
	    }
}
