/*
 * Scans a kernel TCP table such as /proc/net/tcp for the connection whose ports were given to
 * setPorts, then asks AllowedApps whether the uid owning it is allowed. setPorts must run before
 * findUid. findUid returns 1 for an allowed uid. It returns 0 when no established line with a
 * nonzero uid matches, when the uid is not allowed, or when the file cannot be opened. Columns are
 * cut at fixed character offsets after the first colon of each line, with separate offsets for the
 * IPv4 and IPv6 layouts. Lines too short for those offsets are skipped.
 */
package com.pelvaro.MAM.Android.AuthSSO.appdetector;

import com.pelvaro.worx.sdk.CtxLog;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

class TcpTableScanner {
	private FileInputStream uidFile = null;
	private DataInputStream dataStream = null;
	private BufferedReader reader = null;
	private AllowedApps allowedApps = null;
	private String srcHexString;
	private String destHexString;
	
	public TcpTableScanner(AllowedApps allowedApp) {
		allowedApps = allowedApp;
	}
	public int findUid(String filename, boolean isIpV6) {
		String destAddress ="0100007F";
		String srcAddress ="0100007F";
		String destPort;
		String srcPort;
		String line;
		String uidString;
		int int_ptr,uid;
		int allowedApp = 0;
		String strbuffer = null;
		final int UID_INDEX = 72;
		int index;
		final int UID_INDEX6 = 120;
		final int READ_BUFF_SIZE = 102400;
		try {
			uidFile = new FileInputStream(filename);
			dataStream = new DataInputStream(uidFile);
		    reader = new BufferedReader(new InputStreamReader(dataStream), READ_BUFF_SIZE);
		    line = reader.readLine();	// Skip header
		    while ((line = reader.readLine()) != null) {
		    	// Traverse all entries in the /proc/net/tcp file looking for our ports
		    	try {
		    		int_ptr = line.indexOf(':', 0);
		    		if(isIpV6){
		    			srcAddress = line.substring(int_ptr + 35, int_ptr + 39);
		    			destAddress =  line.substring(int_ptr + 73, int_ptr + 77);
		    			}
		    		else{
		    			srcAddress = line.substring(int_ptr + 11, int_ptr + 15);
		    			destAddress =  line.substring(int_ptr + 25, int_ptr + 29);
		    		}
		    		// setPorts stores its arguments crosswise and this test swaps them back. So
		    		// after setPorts(a, b), a line matches when its local port column equals a and
		    		// its remote port column equals b, ignoring case.
		    		if (destAddress.equalsIgnoreCase(srcHexString) && srcAddress.equalsIgnoreCase(destHexString)) 
		    		{  	// ports match
		    		if(isIpV6){
		    			strbuffer = line.substring(int_ptr + 78, int_ptr + 80);
		    			index = UID_INDEX6;
		    		}else{
		    			strbuffer =  line.substring(int_ptr + 30, int_ptr + 32);
		    			index = UID_INDEX;
		    		}
		    				if (strbuffer.equals("01")) 
		    				{  	// state established
		    			
		    					// A non-space at the uid offset means a five-character uid
		    					// starting there. Otherwise the field starts with padding, so it
		    					// is read one place on and trimmed, ending at absolute index 129
		    					// for IPv6.
		    					if(' ' != line.charAt(int_ptr + index))
		    						uidString = line.substring(int_ptr + index, int_ptr + (index + 5));
		    					else if(isIpV6)
		    						uidString = line.substring(int_ptr + (index + 1), 129).trim();
		    					else
		    						uidString = line.substring(int_ptr + (index + 1), int_ptr + (index + 5)).trim();
		    					if (uidString != null && !uidString.equals("0")) {
		    						// UID Exists
		    						uid = Integer.parseInt(uidString);
		    						allowedApp = allowedApps.isAllowedUid(uid);
		    						break;
		    					}
		    				}
		    			}
		    	}
		    	catch (StringIndexOutOfBoundsException e)
		    	{
		    		// line too short for the expected columns, skip it
		    	}

		    }
		    reader.close();
		    dataStream.close();
		    uidFile.close();
		}
		catch (FileNotFoundException e) {
			 CtxLog.Error("MDX-MITM-TcpDetector", "Error getting UID for App Detection", e);
		}
		catch (IOException e){
			 CtxLog.Error("MDX-MITM-TcpDetector", "Error getting UID for App Detection", e);
		}
		CtxLog.Info("MDX-MITM-TcpDetector", "appDetectTcp allowed:" + allowedApp);
		return allowedApp;
	}
	public void setPorts(String srcHex, String destHex)
	{
		destHexString = srcHex;
		srcHexString = destHex;
	}
}
