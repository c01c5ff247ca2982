package com.pelvaro.mdx.analytics;

/**
 * Who reports an analytics event; each source maps to the tracking level its hits carry.
 */
public enum EventSource {
    MDX(TrackingLevel.MDX);

    final TrackingLevel level;

    EventSource(TrackingLevel level) {
        this.level = level;
    }
}
