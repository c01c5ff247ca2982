package com.pelvaro.mdx.analytics;

import android.content.Context;

import com.pelvaro.worx.sdk.CtxLog;

/**
 * Where analytics hits go. The collector host is the setting "mdx.analytics.host" (a system
 * property, e.g. a loopback address:port for tests) and defaults to www.google-analytics.com.
 * A debug build (wrapped with the development change list) also logs each setting.
 */
public class AnalyticsConfig {

    private static final String DEFAULT_HOST = "www.google-analytics.com";
    private static String host = DEFAULT_HOST;
    private static boolean debug = false;

    public static void initialize(Context context, boolean debugBuild) {
        debug = debugBuild;
        String configured = System.getProperty("mdx.analytics.host");
        host = (configured != null && configured.length() > 0) ? configured : DEFAULT_HOST;
        if (debug) {
            CtxLog.Info("MDX-analytics-API", "analytics host = " + host);
        }
    }

    static String getHost() {
        return host;
    }
}
