/*
 * Keeps the registry of dictionary listeners: what 0 registers the message's replyTo under a
 * "name, ProcessName" key, and 1 removes that key.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import java.lang.ref.WeakReference;

final class ServiceHandler extends Handler {

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(final Message msg) {
		final Bundle data = msg.getData();
		switch (msg.what) {
		case 0:
			final String dictoinaryKey = data.getString("name") + ", " + data.getString("ProcessName");
			// A repeated key replaces the earlier Messenger. Only a weak reference is stored, so
			// the entry may later resolve to null.
			CtxAppManager.dictionaryListeners.put(dictoinaryKey, new WeakReference<Messenger>(msg.replyTo));
			break;
		case 1:
			CtxAppManager.dictionaryListeners.remove(data.getString("name") + ", " + data.getString("ProcessName"));
			break;
		}
	}
}
