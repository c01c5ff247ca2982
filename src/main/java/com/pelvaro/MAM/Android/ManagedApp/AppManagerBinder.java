/*
 * Binds the application context to the CtxAppManager service with auto-create, giving the
 * connection what it needs to send one notify message once the binding completes.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Messenger;

class AppManagerBinder {

    public AppManagerBinder(Context ctx, String packageName, String dictionaryName, int code,
                            Messenger replyMessenger) {

       final ServiceConnection sc = new AppManagerConnection(this, packageName, dictionaryName, code,
                replyMessenger);
        Intent i = new Intent();
        i.setClass(ctx, CtxAppManager.class);
        ctx.getApplicationContext().bindService(i, sc, Context.BIND_AUTO_CREATE);
    }

}
