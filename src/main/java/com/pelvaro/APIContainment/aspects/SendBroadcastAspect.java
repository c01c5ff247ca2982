/*
 * Drops media scanner scan requests sent through the intercepted broadcast methods whenever the
 * policy manager reports the gallery as blocked, and lets every other call run unchanged. Woven
 * code reaches the advice through the one static instance.
 */
package com.pelvaro.APIContainment.aspects;

import android.content.Intent;
import android.util.Log;

import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SendBroadcastAspect {
    public static SendBroadcastAspect ajc$perSingletonInstance = new SendBroadcastAspect();

    // The woven wrappers reach the advice through the single instance.
    public static SendBroadcastAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    private static String TAG = "SendBroadcastAspect";

    /**
     * Matches execution of any method under the package in the pattern whose name starts with
     * "send" and contains "Broadcast".
     */
    @Pointcut("execution(* citrix.android..send*Broadcast*(..))")
    void sendBroadcastAspect() {
    }


    /**
     * Only calls with an Intent as second argument match; the first argument is bound but unused.
     */
    @Around("(sendBroadcastAspect() && args(o, intent, ..))")
    public void aroundSendBroadcastAspect(Object o, Intent intent, ProceedingJoinPoint point) throws Throwable {

        Log.i(TAG, "Entered sendBroadcastAspect: " + intent.toString());

        // Media scanner requests are suppressed when the gallery is blocked by policy
        if(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())) {
            boolean blocked = PolicyManager.isBlocked("Gallery", true);

            if(blocked){
                // Returning without proceed skips the original method, so no broadcast is sent.
                return;
            }

        }


        point.proceed();
    }
}
