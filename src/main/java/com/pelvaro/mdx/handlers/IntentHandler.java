package com.pelvaro.mdx.handlers;

import android.content.Context;
import android.content.Intent;

import com.pelvaro.worx.sdk.CtxLog;

/**
 * Last stop for intents the app manager service received but has no action for: they are
 * recorded in the log and dropped.
 */
public class IntentHandler {

	public static void handle(Context context, Intent intent) {
		CtxLog.Warning("MDX-Service", context.getPackageName() + " ignored unknown action " + (intent != null ? intent.getAction() : null));
	}
}
