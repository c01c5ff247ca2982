/*
 * Reloads the shared process state for the lock-screen activity through the helper whenever an
 * observed content change is reported as coming from outside this observer.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

class LockedContentObserver extends ContentObserver {

	final CtxAppLocked locked;
	
	LockedContentObserver(CtxAppLocked outer, Handler handler) {
		super(handler);
		this.locked = outer;
	}
	
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Changes flagged as self changes are ignored.
        if (!selfChange) {
            // external change
            CtxManagedApplication.helper.restoreProcessState(this.locked);
        }
    }
}
