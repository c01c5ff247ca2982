package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;

import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;

/**
 * This class is used to keep a list of all instances of ActivityLifecycleCallbacks created by MDX-internal classes.
 * It registers one Activity Lifecycle Callback (with Android) on init that forwards notifications to all registered callbacks
 */
public class ActivityCallbackRegistry {
    /**
     * Set once the dispatcher has been handed to an application. It is cleared again only when the
     * last callback is removed.
     */
    private static boolean proxyCallbacksRegistered = false;
    
    /**
     * Shared with ActivityCallbackDispatcher, which iterates it on every lifecycle event.
     */
    static ArrayList<ActivityLifecycleCallbacks> callbackList = new ArrayList<ActivityLifecycleCallbacks>();
    private static ActivityLifecycleCallbacks lifecycleDispatcher = new ActivityCallbackDispatcher();

    // Registers the forwarding dispatcher with CtxProxyApp if present, otherwise with the
    // parent application, and adds the callback to the forwarding list.
    public static synchronized boolean registerCallbacks(Application parentApp, ActivityLifecycleCallbacks cb) {

        // if this is first time in, register with Application to get the callbacks
        if (!proxyCallbacksRegistered) {
            CtxProxyApp saApp = CtxProxyApp.getProxyApplication();
            
            // mark that proxy callbacks have been registered regardless of which application it comes from
            // this will avoid additional calls to retrieve proxy app obj
            proxyCallbacksRegistered = true;
            
            if (saApp != null) {
                CtxLog.Info("MDX-Activity", "registering for CtxProxyApp.ActivityLifecycleCallbacks");
                saApp.registerActivityLifecycleCallbacks(lifecycleDispatcher);
            }
            else {
                CtxLog.Info("MDX-Activity", "registering for " + parentApp.getClass().getCanonicalName() + ".ActivityLifecycleCallbacks");
                // Throws ClassCastException if parentApp is not a
                // draleVel.android.app.Application.
                draleVel.android.app.Application superApp = (draleVel.android.app.Application) parentApp;
                superApp.super_ctx_registerActivityLifecycleCallbacks(lifecycleDispatcher);
            }
        }

        // A callback added twice is stored once, so it is notified once per event.
        if (!callbackList.contains(cb)) {
            callbackList.add(cb);
        }

        // Always returns false.
        return false;
    }

    public static synchronized boolean unregisterCallbacks(Application parentApp, ActivityLifecycleCallbacks cb) {
        if (callbackList.remove(cb)) {
            CtxLog.Info("MDX-Activity", "removed callbacks from list for ActivityLifecycleCallbacks");
        }
        else {
            CtxLog.Warning("MDX-Activity", "Failed to find callbacks in list for ActivityLifecycleCallbacks");
        }
        
        // if we removed the last callback and we have registered the forwarding dispatcher w/ Application
        // then unregister it and set flag to record as such
        if (callbackList.isEmpty() && proxyCallbacksRegistered) {
            CtxLog.Info("MDX-Activity", "unregistering for ActivityLifecycleCallbacks");
            CtxProxyApp saApp = CtxProxyApp.getProxyApplication();
            if (saApp != null) {
                saApp.unregisterActivityLifecycleCallbacks(lifecycleDispatcher);
            }
            else {
                draleVel.android.app.Application superApp = (draleVel.android.app.Application) parentApp;
                superApp.super_ctx_unregisterActivityLifecycleCallbacks(lifecycleDispatcher);
            }
            proxyCallbacksRegistered = false;
        }
        return false;
    }
}
