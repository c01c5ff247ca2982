/*
 * Captures a context and a message at construction, and each time it runs shows that message as a
 * short toast in that context.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {
	final ManagedAppInfoProvider provider;
	Context context = null;
	String m = null;

	ToastRunnable(ManagedAppInfoProvider provider, Context cxt, String msg) {
		this.provider = provider;
		context = cxt;
		m = msg;
	}
	
	public void run() {
		Toast.makeText(context,  m,  Toast.LENGTH_SHORT).show();
	}
}
