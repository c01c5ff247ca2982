package com.pelvaro.mdx.analytics;

import android.content.Context;

import com.pelvaro.mdx.lib.PolicyParser;

/**
 * Entry point for the layer's own analytics: an event with a duration is recorded as a timing
 * hit at the source's tracking level (see Analytics.trackTiming).
 */
public class AnalyticsLogger {

    public static void logEvent(Context context, EventSource source, String category, String var, long time, String label, PolicyParser config) {
        Analytics.trackTiming(context, source.level, category, var, time, label, config);
    }
}
