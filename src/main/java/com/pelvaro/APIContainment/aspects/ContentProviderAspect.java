package com.pelvaro.APIContainment.aspects;

import android.content.Context;
import android.util.Log;

import com.pelvaro.APIContainment.openin.CtxApplicationChooser;
import com.pelvaro.APIContainment.policies.PolicyManager;
import com.pelvaro.APIContainment.policies.PolicyProviderConstants;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.annotation.Aspect;

/**
 * Singleton aspect behind the woven ContentProvider: a caller from another app may read or write
 * the provider only when the open-in policy lets documents go to it. The answer per package set
 * is kept until a package is removed.
 */
@Aspect
public class ContentProviderAspect {
    private static final String TAG = "MDX-ContentProviderAspect";

    public static ContentProviderAspect ajc$perSingletonInstance = new ContentProviderAspect();

    private static final Map<Integer, Boolean> allowedUids = new HashMap<Integer, Boolean>();

    public static ContentProviderAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    public static boolean ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ContentProviderAspect$com_pelvaro_APIContainment_aspects_ContentProviderAspect$isClientAllowed(ContentProviderAspect aspect, int callingUid, Context context) {
        return aspect.isClientAllowed(callingUid, context);
    }

    public static void invalidateAllowedList() {
        synchronized (allowedUids) {
            allowedUids.clear();
        }
    }

    /**
     * Unrestricted open-in lets every caller in. Otherwise the caller's uid must hold the agent
     * package or an app of the same security group.
     */
    boolean isClientAllowed(int callingUid, Context context) {
        if (PolicyManager.getOpenInPolicy(false) == PolicyProviderConstants.OpenInPolicyValues.UNRESTRICTED) {
            return true;
        }
        synchronized (allowedUids) {
            Boolean known = allowedUids.get(callingUid);
            if (known != null) {
                return known;
            }
        }
        String[] packageNames = context.getPackageManager().getPackagesForUid(callingUid);
        boolean allowed = packageNames != null && CtxApplicationChooser.isExemptedUID(context, callingUid);
        if (!allowed && packageNames != null) {
            for (String packageName : packageNames) {
                if (CtxApplicationChooser.isAppInSameSecurityGroup(packageName)) {
                    allowed = true;
                    break;
                }
            }
        }
        Log.d(TAG, "Client uid " + callingUid + (allowed ? " allowed" : " refused"));
        synchronized (allowedUids) {
            allowedUids.put(callingUid, allowed);
        }
        return allowed;
    }
}
