package com.privenex.filemanager.webstorage.define;

/**
 * Web storage constants shared with the storage plug-in apps.
 */
public class WSDefine {

	/**
	 * Broadcast actions on which the plug-ins answer this app. A request names the one to use in
	 * its FM_ACTION extra; MyApplication listens on all of them. 0 connection (a plug-in
	 * announcing itself), 1 login, logout and account registration, 2 file operations, 3 account
	 * and sync settings.
	 */
	public static class Action {
		public static final String[] NAME = {
			"com.privenex.filemanager.webstorage.enterprise.ACTION_CONNECTION",
			"com.privenex.filemanager.webstorage.enterprise.ACTION_LOGIN",
			"com.privenex.filemanager.webstorage.enterprise.ACTION_FILE",
			"com.privenex.filemanager.webstorage.enterprise.ACTION_ACCOUNT"
		};
	}
}
