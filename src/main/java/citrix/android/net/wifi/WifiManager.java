package citrix.android.net.wifi;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;

import citrix.InterceptMethod;

/**
 * Static stand-ins for android.net.wifi.WifiManager calls; the receiver is cast and called.
 */
public class WifiManager {

	@InterceptMethod
	public static WifiInfo getConnectionInfo(Object ptr_None) {
		return ((android.net.wifi.WifiManager) ptr_None).getConnectionInfo();
	}

	@InterceptMethod
	public static DhcpInfo getDhcpInfo(Object ptr_None) {
		return ((android.net.wifi.WifiManager) ptr_None).getDhcpInfo();
	}
}
