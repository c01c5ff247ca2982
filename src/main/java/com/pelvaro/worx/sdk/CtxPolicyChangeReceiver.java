/*
 * Handles a broadcast and, only when its action equals
 * SettingPreferences.getSettingsChangedAction(), copies each log setting present as an extra into
 * CtxLog. Settings whose extra is absent are left unchanged. Every setter except the clearing-time
 * one gets true as its second argument.
 */
package com.pelvaro.worx.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CtxPolicyChangeReceiver extends BroadcastReceiver {
	private static final String logTag = CtxPolicyChangeReceiver.class.getName();

	private void applyLogSettings(Context context, final Intent intent) {
		// Because of the hasExtra checks, each fallback default applies only when the key exists
		// but holds a value of another type.
		if (intent.hasExtra("CtxLogClearingTime")) {
			CtxLog.setLogClearingTime(intent.getLongExtra(
					"CtxLogClearingTime", 0L));
			Log.v(logTag, "clearlog");
		}

		if (intent.hasExtra("CtxLogEnable")) {
			Log.v(logTag, "LogEnabled");
			CtxLog.setLogEnabled(
					intent.getIntExtra("CtxLogEnable", 0) == 1,
					true);
		}
		if (intent.hasExtra("CtxLogMaxFileCount")) {
			Log.v(logTag, "file count");
			CtxLog.setMaxFileCount(
					intent.getIntExtra("CtxLogMaxFileCount",
							5), true);
		}
		if (intent.hasExtra("CtxLogMaxFileSize")) {
			Log.v(logTag, "File Size");
			CtxLog.setMaxFileSize(
					intent.getIntExtra("CtxLogMaxFileSize",
							2), true);
		}
		if (intent.hasExtra("CtxLogLevel")) {
			Log.v(logTag, "log level");
			CtxLog.setLogLevel(
					intent.getIntExtra("CtxLogLevel", 0x07
							| 0x08), true);
		}
		if (intent.hasExtra("CtxLogTarget")) {
			Log.v(logTag, "log target");
			CtxLog.setLogTarget(
					intent.getIntExtra("CtxLogTarget", 3),
					true);
		}
		if (intent.hasExtra("CtxPerfLoggerLevel")) {
			Log.v(logTag, "perf logging");
			CtxLog.setPerfLoggerLevel(intent
					.getIntExtra("CtxPerfLoggerLevel",
							0), true);
		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// An intent with no action compares unequal here and falls through to the else branch.
		if (SettingPreferences.getSettingsChangedAction()
				.equals(intent.getAction())) {
			applyLogSettings(context, intent);
		} else {
			Log.v(logTag, "Got an invalid intent for setting changes.");
		}
	}

}
