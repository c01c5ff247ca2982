/*
 * Forwards Android activity lifecycle events to the listeners stored in
 * ActivityCallbackRegistry.callbackList, but only for activities whose attached CtxActivityState
 * has bExecute set. ActivityCallbackRegistry registers one instance of this class with the
 * platform and fills the static list. Each callback first asks shouldDispatchCallback, which also
 * logs the decision, and then calls the same method on every listed listener.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.worx.sdk.CtxLog;

/**
 * Holds no state of its own: the listener list lives in ActivityCallbackRegistry, so one instance
 * can serve all registrations.
 */
final class ActivityCallbackDispatcher implements ActivityLifecycleCallbacks {

    // shouldDispatchCallback checks the MDX flag for this activity and returns TRUE if MDX is set to run for this activity
    private boolean shouldDispatchCallback(Activity a, String action) {
        // Activities that do not implement ObjectContext keep this false, so their events reach no
        // listener, though they are still logged.
        boolean shouldDispatch = false;
        if (a instanceof ObjectContext) {
            // Throws ClassCastException if getContext_2 does not return a CtxActivityState.
            CtxActivityState aCtxAc = (CtxActivityState) ((ObjectContext) a).getContext_2();
            shouldDispatch = aCtxAc.bExecute;
        }
        // Every event is logged whether it is passed on or not, for example
        // "ActivityLifecycleCallback.onActivityPaused skipped for " followed by the activity's
        // canonical class name.
        CtxLog.Info("MDX-Activity", "ActivityLifecycleCallback." + action + (shouldDispatch ? " called for " : " skipped for ") + a.getClass().getCanonicalName());
        
        return shouldDispatch;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // send callback to SDK clients 
        if (shouldDispatchCallback(activity, "onActivityCreated")) {
            // Listeners run in the order they were added, and registerCallbacks skips duplicates,
            // so each listener gets one call per event. An exception from one listener ends the
            // loop, and later listeners miss that event.
            for (ActivityLifecycleCallbacks cb : ActivityCallbackRegistry.callbackList) {
                cb.onActivityCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // send callback to SDK clients 
        if (shouldDispatchCallback(activity, "onActivityDestroy")) {
            for (ActivityLifecycleCallbacks cb : ActivityCallbackRegistry.callbackList) {
                cb.onActivityDestroyed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // send callback to SDK clients 
        if (shouldDispatchCallback(activity, "onActivityPaused")) {
            for (ActivityLifecycleCallbacks cb : ActivityCallbackRegistry.callbackList) {
                cb.onActivityPaused(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // send callback to SDK clients 
        if (shouldDispatchCallback(activity, "onActivityResumed")) {
            for (ActivityLifecycleCallbacks cb : ActivityCallbackRegistry.callbackList) {
                cb.onActivityResumed(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // send callback to SDK clients 
        if (shouldDispatchCallback(activity, "onActivitySaveInstanceState")) {
            // outState is the same Bundle object the platform saves, so anything a listener puts
            // into it is kept with the activity's state.
            for (ActivityLifecycleCallbacks cb : ActivityCallbackRegistry.callbackList) {
                cb.onActivitySaveInstanceState(activity, outState);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // send callback to SDK clients 
        if (shouldDispatchCallback(activity, "onActivityStarted")) {
            for (ActivityLifecycleCallbacks cb : ActivityCallbackRegistry.callbackList) {
                cb.onActivityStarted(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // send callback to SDK clients 
        if (shouldDispatchCallback(activity, "onActivityStopped")) {
            for (ActivityLifecycleCallbacks cb : ActivityCallbackRegistry.callbackList) {
                cb.onActivityStopped(activity);
            }
        }
    }
    
}
