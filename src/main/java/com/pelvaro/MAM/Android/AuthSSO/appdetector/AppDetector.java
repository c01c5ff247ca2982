package com.pelvaro.MAM.Android.AuthSSO.appdetector;

import android.content.Context;
import android.os.Build;

import com.pelvaro.worx.sdk.CtxLog;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Locale;

public class AppDetector {
	
	private final static String TAG = "MDX-MITM-AppDetector";
	private final static String mTcp = "/proc/net/tcp";	
	private final static String mTcp6 = "/proc/net/tcp6";	
	private TcpTableScanner tcpAppDetect;
	
	public AppDetector(Context context) {
		ArrayList<String> allowedPackages = new ArrayList<String>();
		CtxLog.Info(TAG, "AppDetector adding: " + context.getPackageName());
		// Only this app's own package is allowed.
		allowedPackages.add(context.getPackageName());
		tcpAppDetect = new TcpTableScanner(new AllowedApps(allowedPackages, context));
	}
	
	public boolean process(Socket clientSocket)
	{
		// Below API 19 every connection is allowed without a lookup.
		boolean retVal = true; // Don't know if not API 19 and above, allow connection
		int allowed = 1;
		if (Build.VERSION.SDK_INT < 19) {
			allowed = 1;
		}
		else {
			// Ports are written as lowercase hex zero-padded to four digits, for example 8080 -> "1f90". The
			// scanner compares them ignoring case.
			String destHex = String.format(Locale.US, "%04x", clientSocket.getPort());
			String srcHex = String.format(Locale.US, "%04x", clientSocket.getLocalPort());
			tcpAppDetect.setPorts(destHex, srcHex);
			// tcp6 is read once, and tcp up to 5 times at 200 ms intervals, which is about 1 s at
			// worst. After an interrupt the flag stays set, so the remaining sleeps end
			// immediately.
			allowed = tcpAppDetect.findUid(mTcp6, true);
			if (0 == allowed) { // not found in tcp6, look in tcp
				for (int retry=0; retry < 5; retry++) { // retry up to 5 times, 200 ms apart
					allowed = tcpAppDetect.findUid(mTcp, false);
					if (1 == allowed) {
						break;
					}
					try {
						Thread.sleep(200);
					} catch (InterruptedException ie) {
						Thread.currentThread().interrupt();
					}
				}				
			}
		}
		// Any result other than 1 refuses the connection.
		retVal = (1 == allowed) ? true : false;
		CtxLog.Info(TAG,"AppDetector process allowed:" + retVal); 				
		return retVal;
	}
}
