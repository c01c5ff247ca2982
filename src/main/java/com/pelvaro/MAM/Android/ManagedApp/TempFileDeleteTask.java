/*
 * Deletes one temporary media file on a background thread ten seconds after the task starts; the
 * path is the first argument to execute, and the outcome is only logged.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.os.AsyncTask;

import com.pelvaro.worx.sdk.CtxLog;

import java.io.File;

class TempFileDeleteTask extends AsyncTask<String, Void, Void> {
	final CtxAppLocked locked;

	TempFileDeleteTask( CtxAppLocked outer) {
		locked = outer;
	}
	
	@Override
	protected Void doInBackground(String... params) {
		try {
			// If the sleep is interrupted, the file is not deleted.
			Thread.sleep(10000);
			String tmpFileName = params[0];
			File mediaFile = new File(tmpFileName);
			boolean success = mediaFile.delete();
			CtxLog.Info("MDX-Locked", "Attempting to delete temp file + " + tmpFileName + " Success:" + success);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

}
