/*
 * Releases any orientation lock on the activity when run, by setting its requested orientation
 * back to unspecified.
 */
package com.privenex.polarisoffice5;

import android.content.pm.ActivityInfo;

class OrientationResetRunnable implements Runnable {
		final OfficeFileBaseActivity activity;

		OrientationResetRunnable(OfficeFileBaseActivity activity) {
			this.activity = activity;
		}
		
		public void run() {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
	}
