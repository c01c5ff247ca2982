/*
 * Clears the client certificate through ClientCert, using the application context, with the flags
 * true and false.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import com.pelvaro.MAM.Android.AuthSSO.pkop.ClientCert;

class StartupRunnable implements Runnable {
	final CtxAppManager appManager;

	StartupRunnable(final CtxAppManager appManager) {
		this.appManager = appManager;
	}

	@Override
	public void run() {
		ClientCert.getInstance(appManager.getApplicationContext()).clearCert(
			appManager.getApplicationContext(), true, false);
	}
}
