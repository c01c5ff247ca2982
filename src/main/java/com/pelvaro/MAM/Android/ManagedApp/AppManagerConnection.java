/*
 * Holds one pending notify request. When the service binds, it stores the service messenger in
 * MamProviderClient's shared static field and sends that request. On disconnect it clears the
 * field, so later calls bind again.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

class AppManagerConnection implements ServiceConnection {

    final AppManagerBinder appManagerServiceBinder;
    final String packageName;
    final String dictionaryName;
    final int code;
    final Messenger replyMessenger;

    AppManagerConnection(AppManagerBinder appManagerServiceBinder,
                         String packageName, String dictionaryName, int code,
                         Messenger replyMessenger) {
        this.appManagerServiceBinder = appManagerServiceBinder;
        this.packageName = packageName;
        this.dictionaryName = dictionaryName;
        this.code = code;
        this.replyMessenger = replyMessenger;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Later start and stop calls reuse this shared messenger instead of binding anew.
        MamProviderClient.serviceMessenger = new Messenger(service);
        MamProviderClient.sendNotifyMessage(packageName, dictionaryName, code, replyMessenger);

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // While this is null, the next start or stop request creates a new binding.
        MamProviderClient.serviceMessenger = null;
    }

}
