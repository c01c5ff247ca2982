/*
 * Turns app analytics calls (screen views, timings, events, client-id changes and upload requests)
 * into service intents aimed at CtxAppManager. Each intent carries an action constant from
 * GoogleAnalyticsService and, for hits, a Bundle of measurement-protocol parameters such as t, ec,
 * ea and cdNN. Every public method first checks the EnableGoogleAnalytics policy, and screen views
 * and timings must also pass the minLevel gate. The shared CustomDimensions instance supplies
 * dimension indices and remembers the last value sent, so policy-based hits only carry dimensions
 * that changed.
 */
package com.pelvaro.mdx.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvaro.MAM.Android.ManagedApp.CtxAppManager;
import com.pelvaro.MAM.Android.ManagedApp.ManagedAppHelper;
import com.pelvaro.mdx.lib.PolicyParser;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ManagementMode;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.HashMap;
import java.util.Set;

public class Analytics {
    /**
     * Null if appContext was unset at class load; initDimensions fills it before
     * addPolicyDimensions, the only path that reads it.
     */
    private static CustomDimensions dimensions;
    private static TrackingLevel minLevel = TrackingLevel.APPLICATION;

    static {
        // This runs once, at class load, so appContext must already be set when Analytics is first
        // touched. Otherwise dimensions is created later from the caller's Context.
        Context context = ManagedAppHelper.appContext;
        if (context != null) {
            dimensions = new CustomDimensions(context);
            }
        else {
            CtxLog.Error("MDX-analytics-API", "Failed to initialize due to null Context");
            }
        }

    public static void trackScreenView(final Context context, final TrackingLevel level, final String path) {
        if (PolicyManager.isPolicyEnabled("EnableGoogleAnalytics")) {
            // Enum compareTo subtracts ordinals: for an AGGRESSIVE hit, APPLICATION(1) minus
            // AGGRESSIVE(2) is -1, so the hit is dropped; MDX gives 1 and APPLICATION gives 0,
            // both kept.
            if (minLevel.compareTo(level) >= 0) {
                sendScreenView(context, path);
                }
            }
        }

    public static void trackTiming(final Context context, final TrackingLevel level, final String cat, final String var, final long time, final String label, final PolicyParser config) {
        if (PolicyManager.isPolicyEnabled("EnableGoogleAnalytics")) {
            if (minLevel.compareTo(level) >= 0) {
                saveTiming(context, cat, var, time, label, config);
                }
            }
        }

    public static void setClientId(final Context context, final String cid) {
        if (PolicyManager.isPolicyEnabled("EnableGoogleAnalytics")) {
            // Compares against the in-process copy in GoogleAnalyticsService to skip a redundant
            // intent; the receiving side also ignores empty or unchanged ids before persisting.
            if (cid != null && !cid.equals(GoogleAnalyticsService.clientId)) {
                Intent intent = new Intent(context, CtxAppManager.class);
                intent.setAction(GoogleAnalyticsService.ACTION_SET_CLIENTID);
                intent.putExtra("cid", cid);
                context.startService(intent);
                }
            }
        }

    /**
     * Unlike screen views and timings, events skip the level gate and carry no custom dimensions.
     */
    public static void trackEvent(final Context context, final String category, final String action, final int value, final String label) {
        if (PolicyManager.isPolicyEnabled("EnableGoogleAnalytics")) {
            saveEvent(context, category, action, value, label, new Bundle());
            }
        }

    /**
     * Writes into the caller's bundle, so dimensions added by trackEventWithPolicy travel in the
     * same hit; the int value becomes a decimal string and a null label leaves el out.
     */
    private static void saveEvent(final Context context, final String category, final String action, final int value, final String label, final Bundle bundle) {
        CtxLog.Detail("MDX-analytics-API", "event: cat=" + category + ", act=" + action + ", value=" + value + ", label=" + label);
        bundle.putString("t", "event");
        bundle.putString("ec", category);
        bundle.putString("ea", action);
        bundle.putString("ev", String.valueOf(value));
        if (label != null) {
            bundle.putString("el", label);
            }
        saveHit(context, bundle);
        }

    public static void trackEventWithPolicy(final Context context, final String category, final String action, final int value, final String label, final PolicyParser config) {
        if (PolicyManager.isPolicyEnabled("EnableGoogleAnalytics")) {
            Bundle bundle = new Bundle();
            if (config != null) {
                // dimensions may still be null if appContext was unset at class load, so it is
                // built before addPolicyDimensions dereferences it.
                initDimensions(context);
                addPolicyDimensions(bundle, config);
                }
            saveEvent(context, category, action, value, label, bundle);
            }
        }

    private static void saveTiming(final Context context, final String category, final String var, final long time, final String label, final PolicyParser config) {
        CtxLog.Detail("MDX-analytics-API", "timing: cat=" + category + ", var=" + var + ", time=" + time + ", label=" + label);
        Bundle bundle = new Bundle();
        bundle.putString("t", "timing");
        bundle.putString("utc", category);
        bundle.putString("utv", var);
        bundle.putString("utt", String.valueOf(time));
        if (label != null) {
            bundle.putString("utl", label);
            }
        if (config != null) {
            initDimensions(context);
            addPolicyDimensions(bundle, config);
            }
        saveHit(context, bundle);
        }

    /**
     * Adds a cdNN entry only when a value differs from the last stored one. Example: stored
     * WifiOnly is true and config now says false, so cd87=false is added and stored; if config
     * said true, nothing is added.
     */
    private static void addPolicyDimensions(final Bundle bundle, final PolicyParser config) {
        HashMap oldCustomDimensions = dimensions.loadDimensions();
        Set set = config.getHashMap().keySet();
        for (Object aSet : set) {
            String key = (String)aSet;
            if (dimensions.containsKey(key)) {
                String oldValue = (String)oldCustomDimensions.get(key);
                String newValue = config.getString(key);
                // A missing stored value means the dimension was never sent, so it is added on
                // first use.
                if (oldValue == null || !oldValue.equals(newValue)) {
                    addCustomDimension(bundle, key, newValue);
                    }
                }
            }

        // Application type and version are checked only when ManagedAppHelper has values;
        // management mode below is checked on every call.
        if (ManagedAppHelper.compatibleAppType != null) {
            String oldValue = (String)oldCustomDimensions.get("MDX Application Type");
            String newValue = ManagedAppHelper.compatibleAppType.name();
            if (oldValue == null || !oldValue.equals(newValue)) {
                addCustomDimension(bundle, "MDX Application Type", newValue);
                }
            }

        if (!TextUtils.isEmpty(ManagedAppHelper.toolsVersion)) {
            String oldValue = (String)oldCustomDimensions.get("MDX Version");
            String newValue = ManagedAppHelper.toolsVersion;
            if (oldValue == null || !oldValue.equals(newValue)) {
                addCustomDimension(bundle, "MDX Version", newValue);
                }
            }

        ManagementMode mode = AppStateManager.getManagementState();
        String oldValue = (String)oldCustomDimensions.get("MDX Management Mode");
        String newValue = mode.name();
        if (oldValue == null || !oldValue.equals(newValue)) {
            addCustomDimension(bundle, "MDX Management Mode", newValue);
            }
        }

    /**
     * synchronized so concurrent first calls build only one instance; the application context
     * keeps the static instance from holding the calling component's context.
     */
    private static synchronized void initDimensions(final Context context) {
        if (dimensions == null) {
            dimensions = new CustomDimensions(context.getApplicationContext());
            }
        }

    /**
     * The index turns a name into a parameter key, e.g. MDX Version maps to 42, giving cd42. The
     * value is stored when the hit is built, so the next diff compares against it.
     */
    private static void addCustomDimension(final Bundle bundle, final String key, final String newValue) {
        String fullKey = "cd" + dimensions.get(key);
        CtxLog.Debug5("MDX-analytics-API", "Adding CustomDimension: " + key + ", " + fullKey + " = " + newValue);
        dimensions.setDimension(key, newValue);
        bundle.putString(fullKey, newValue);
        }

    private static void sendScreenView(final Context context, final String path) {
        CtxLog.Detail("MDX-analytics-API", "screenview: " + path);
        Bundle bundle = new Bundle();
        bundle.putString("t", "screenview");
        bundle.putString("cd", path);
        saveHit(context, bundle);
        }

    /**
     * Common sink for every hit: the bundle's entries become intent extras under ACTION_SAVE_HIT,
     * which GoogleAnalyticsService.handleIntent routes to its database save.
     */
    private static void saveHit(final Context context, final Bundle bundle) {
        Intent intent = new Intent(context, CtxAppManager.class);
        intent.setAction(GoogleAnalyticsService.ACTION_SAVE_HIT);
        intent.putExtras(bundle);
        context.startService(intent);
        }

    public static void sendCachedHits(final Context context) {
        if (PolicyManager.isPolicyEnabled("EnableGoogleAnalytics")) {
            Intent intent = new Intent(context, CtxAppManager.class);
            intent.setAction(GoogleAnalyticsService.ACTION_SEND_CACHE);
            context.startService(intent);
            }
        }
}
