package com.pelvaro.mdx.lib;

import com.pelvaro.worx.sdk.CtxLog;

/**
 * Network hooks of the management layer. On a device these patch the process's socket and DNS
 * calls natively (DNS through the VPN's server, connections through the MITM proxy). No native
 * hooks exist here: the calls keep the values so that the rest of the layer sees them.
 */
public class MDXNetwork {

	private static boolean installed = false;
	private static boolean enabled = false;
	private static String dnsServerIp = null;
	private static int mitmProxyServerIp = 0;

	public static void installNetworkHooks() {
		installed = true;
		CtxLog.Detail("MDX-Network", "network hooks installed");
	}

	public static void enableNetworkHooks() {
		enabled = installed;
		CtxLog.Detail("MDX-Network", "network hooks enabled = " + enabled);
	}

	/** The address as an int in network order, e.g. 0x7F000001 for 127.0.0.1. */
	public static void setDnsServerIp(int ip) {
		dnsServerIp = ((ip >>> 24) & 0xff) + "." + ((ip >>> 16) & 0xff) + "." + ((ip >>> 8) & 0xff) + "." + (ip & 0xff);
		CtxLog.Detail("MDX-Network", "DNS server = " + dnsServerIp);
	}

	public static void setMITMProxyServerIp(int ip) {
		mitmProxyServerIp = ip;
		CtxLog.Detail("MDX-Network", "MITM proxy server = " + Integer.toHexString(ip));
	}
}
