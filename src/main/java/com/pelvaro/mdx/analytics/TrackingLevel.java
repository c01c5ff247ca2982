package com.pelvaro.mdx.analytics;

// Ordered from least to most tracking; a hit is recorded when its level is at or below the configured one.
public enum TrackingLevel {
    /**
     * compareTo uses this declaration order as the tracking rank, so reordering changes which hits
     * pass.
     */
    MDX,
    APPLICATION,
    AGGRESSIVE,
}
