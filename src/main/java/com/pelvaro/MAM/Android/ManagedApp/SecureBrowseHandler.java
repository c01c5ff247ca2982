/*
 * Receives the MITM proxy service's start result for a SecureBrowseTask: message 1 means the start
 * failed and message 0 means it initialized. The failure path disables network access and asks the
 * task for the network-access prompt with a required or optional session error, chosen by the
 * OnlineSessionRequired policy. Both paths then open the shared initGate, which releases every
 * thread blocked waiting for the proxy.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.os.Handler;
import android.os.Message;

import com.pelvaro.mdx.lib.MDXNetwork;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.worx.sdk.CtxLog;

class SecureBrowseHandler extends Handler {
    private static final String LOG_TAG = "MDX-SecureBrowse";

    final SecureBrowseTask task;
    
    SecureBrowseHandler(SecureBrowseTask task) {
        this.task = task;
    }
    
    @Override
    public void handleMessage(Message msg) {
        boolean initialized = false;
        // Drops any queued failure messages so a stale one is not handled after this message.
        removeMessages(1);
        switch (msg.what) {
        case 1: {
            CtxLog.Detail(LOG_TAG,"Securebrowse failed to start");
            ManagedAppInfoProvider.disableNetworkAccess();
            int reason = PolicyManager.isPolicyEnabled("OnlineSessionRequired") == true ? PolicyManager.getSessionErrors().required 
                    : PolicyManager.getSessionErrors().optional;
            SecureBrowseTask.requestNetworkAccess(task, reason);
            // Marks that the failure branch ran, so after falling into case 0 the success flags
            // are skipped but the gate still opens.
            initialized = true;
        }
        // falls through
        case 0: {
            CtxLog.Detail(LOG_TAG,"Got Initialized message = " + msg.what);
            if (!initialized) {
                ManagedAppHelper.initialized = initialized;
                AppStateManager.setBooleanValue(SessionFlag.SecureBrowseStarted, true);
            }
            if (task.modeSwitching)
                MDXNetwork.setMITMProxyServerIp(0x7F000001);

            // transition gate to tell others that the reverse proxy has been initiated
            SecureBrowseTask.initGate.open();
            break;
        }
        // Unknown message types still notify the task's listener that startup is complete.
        default: {
            CtxLog.Detail(LOG_TAG,"Got unknown message = " + msg.what);
            task.listener.onComplete();
            super.handleMessage(msg);
        }
        }
    }
}
