package com.melroza.gc365.webrtc;

/**
 * Network quality tiers.
 */
public enum NetworkTier {
    /**
     * Ordered from best to worst network quality.
     */
    GOOD,
    MODERATE,
    SLOW
}
