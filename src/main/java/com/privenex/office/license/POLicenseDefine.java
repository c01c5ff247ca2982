package com.privenex.office.license;

/**
 * Addresses of the licence server that OfficeLicenseManager asks in its three steps (base code,
 * auth, regist). The server is a setting: the system property "office.license.server" gives its
 * base address; unset, it is this machine.
 */
public class POLicenseDefine {

	public static final String SERVER_PROPERTY = "office.license.server";
	public static final String DEFAULT_SERVER = "http://127.0.0.1:18080";

	private static String getServer() {
		String server = System.getProperty(SERVER_PROPERTY);
		if (server == null || server.length() == 0)
			server = DEFAULT_SERVER;
		if (server.endsWith("/"))
			server = server.substring(0, server.length() - 1);
		return server;
	}

	public static String getBasecodeURL() {
		return getServer() + "/license/basecode";
	}

	public static String getAuthURL() {
		return getServer() + "/license/auth";
	}

	public static String getRegistURL() {
		return getServer() + "/license/regist";
	}
}
