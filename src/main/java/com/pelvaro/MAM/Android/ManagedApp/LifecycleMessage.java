/*
 * Message types for lifecycle warnings; fromValue maps 0 to 3 to the constants in declaration
 * order and any other number to null.
 */
package com.pelvaro.MAM.Android.ManagedApp;

enum LifecycleMessage {
	MSG_LOGON_WARNING,
	MSG_UPGRADE_WARNING,
	MSG_UPGRADE_AVAILABLE_WARNING,
	MSG_MAX_OFFLINE;

	public static LifecycleMessage fromValue(final int type) {
		LifecycleMessage val = null;
		switch (type) {
		case 0:
			val = MSG_LOGON_WARNING;
			break;
		case 1:
			val = MSG_UPGRADE_WARNING;
			break;
		case 2:
			val = MSG_UPGRADE_AVAILABLE_WARNING;
			break;
		case 3:
			val = MSG_MAX_OFFLINE;
			break;
		}
		return val;
	}
}
