package com.pelvaro.worx.sdk;

/**
 * Names shared by the log settings broadcast: its sender puts the CtxLog* extras on an intent
 * with this action, and CtxPolicyChangeReceiver applies them.
 */
public class SettingPreferences {

	private static final String SETTINGS_CHANGED_ACTION = "com.pelvaro.worx.sdk.action.SETTINGS_CHANGED";

	public static String getSettingsChangedAction() {
		return SETTINGS_CHANGED_ACTION;
	}
}
