/*
 * Gates location-listener registration on policy. Each around advice asks PolicyManager whether
 * Location is blocked. If it is, the advice returns null without running the real request;
 * otherwise it runs the request through the closure with the same arguments. The policy check runs
 * with ClipboardAspect's control-flow counter raised, and one shared helper turns checked failures
 * from the closure into RuntimeException.
 */
package com.pelvaro.APIContainment.aspects;

import android.location.LocationListener;
import android.os.Looper;
import android.util.Log;

import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Singleton aspect behind the feature-gated wrappers (location, camera, microphone, SMS, gallery).
 * Most wrappers inline its advice; the location listener requests hand it a closure instead.
 */
@Aspect
public class APIAspect {
    private static String TAG = "MDX-APIAspect";

    /**
     * Created eagerly at class load; aspectOf always returns this single instance.
     */
    public static APIAspect ajc$perSingletonInstance = new APIAspect();

    public static APIAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static String ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG() {
        return TAG;
    }

    /**
     * requestLocationUpdates with a listener: registered only while "Location" is not blocked.
     */
    public Object ajc$around$com_pelvaro_APIContainment_aspects_APIAspect$4$9e34a089(LocationListener listener, AroundClosure ajc$aroundClosure) {
        // When blocked, the closure never runs, so the listener is not registered and the caller
        // gets null.
        if (isLocationBlocked()) {
            return null;
        }
        return proceed(ajc$aroundClosure, new Object[] {listener});
    }

    /**
     * requestLocationUpdates with a listener and a looper: same gate.
     */
    public Object ajc$around$com_pelvaro_APIContainment_aspects_APIAspect$5$b859381f(LocationListener listener, Looper looper, AroundClosure ajc$aroundClosure) {
        if (isLocationBlocked()) {
            return null;
        }
        return proceed(ajc$aroundClosure, new Object[] {listener, looper});
    }

    private static boolean isLocationBlocked() {
        Log.d(TAG, "Entering aspect: location");
        boolean blocked;
        // The counter is raised only around the policy lookup; finally lowers it again even when
        // isBlocked throws, keeping the count balanced.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            blocked = PolicyManager.isBlocked("Location", true);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (blocked) {
            Log.d("blocked feature", "Location requestLocationUpdates");
        }
        return blocked;
    }

    private static Object proceed(AroundClosure closure, Object[] args) {
        try {
            // Unchecked failures pass through; others are wrapped because the advice methods
            // declare no checked exceptions.
            return closure.run(args);
        } catch (RuntimeException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
