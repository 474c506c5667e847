/*
 * Defines five fixed video call presets. Each one pairs display strings (title, subtitle, usage
 * hint, badge text and badge colour) with a width, height, frame rate and bitrate ceiling in kbps.
 * Code that stores a preset by its id can recover it with Companion.fromId, which matches
 * case-insensitively and returns AUTO when nothing matches.
 */
package com.melroza.gc365.webrtc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Supported video quality presets for video calls.
 */
public enum VideoQualityPreset {

    /**
     * AUTO is declared first, so fromId checks it before every other preset. Its 1280x720 at 30
     * fps with a 2000 kbps ceiling is also the configuration returned for any id that matches
     * nothing.
     */
    AUTO(
            "auto",
            "Auto (Adaptive Quality)",
            "Dynamic 360p–1080p • AI Tuned",
            "💡 Best for travel & unstable signals • AI auto-adjusts quality (~200MB–1.2GB/hr)",
            "Auto Quality",
            "",
            1280, 720, 30, 2000 // max bitrate for default fallback ceiling
    ),

    /**
     * Constructor arguments come in this order: id, title, subtitle, usage hint, badge text, badge
     * colour, width, height, fps, and max bitrate in kbps.
     */
    P480_30FPS(
            "",
            "Data Saver (480p Eco Data)",
            "",
            "💡 Uses ~450 MB/hr • Crisp 480p clarity with zero macroblock grain",
            "",
            "",
            854, 480, 30, 1000 // 1.0 Mbps max ceiling
    ),
    P720_30FPS(
            "",
            "HD (720p Recommended)",
            "",
            "💡 Uses ~1.35 GB/hr • Crisp HD details, low heat & vibrant 30fps",
            "",
            "",
            1280, 720, 30, 3000 // 3.0 Mbps max ceiling
    ),
    P1080_30FPS(
            "",
            "Full HD (1080p Studio HD)",
            "",
            "💡 Uses ~2.25 GB/hr • Studio sharp clarity • Best for fast 5G & Wi-Fi",
            "Studio HD",
            "",
            1920, 1080, 30, 5000 // 5.0 Mbps max ceiling
    ),
    /**
     * Only this preset runs at 60 fps. At 6000 kbps it has the highest bitrate ceiling of the
     * five.
     */
    P1080_60FPS(
            "",
            "Ultra Smooth (1080p @ 60 FPS)",
            "",
            "💡 Uses ~2.7 GB/hr • Hyper-fluid 60fps motion • Requires strong 5G/Wi-Fi",
            "",
            "",
            1920, 1080, 60, 6000 // 6.0 Mbps hyper-fluid ceiling
    );

    /**
     * The entries list is built once from values() during class initialisation, and getEntries
     * hands out that same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The Companion singleton carries fromId, so callers reach it as
     * VideoQualityPreset.Companion.fromId(...).
     */
    public static final Companion Companion = new Companion(null);

    private final String id;
    private final String title;
    private final String subtitle;
    private final String usageHint;
    private final String badgeText;
    private final String badgeColor;
    private final int width;
    private final int height;
    private final int fps;
    /**
     * Bitrate ceiling in kilobits per second. For example, 3000 for P720_30FPS means 3 Mbps.
     */
    private final int maxBitrateKbps;

    VideoQualityPreset(
            String id,
            String title,
            String subtitle,
            String usageHint,
            String badgeText,
            String badgeColor,
            int width,
            int height,
            int fps,
            int maxBitrateKbps
    ) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.usageHint = usageHint;
        this.badgeText = badgeText;
        this.badgeColor = badgeColor;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.maxBitrateKbps = maxBitrateKbps;
    }

    public static EnumEntries getEntries() { return $ENTRIES; }

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }

    public String getUsageHint() { return usageHint; }

    public String getBadgeText() { return badgeText; }

    public String getBadgeColor() { return badgeColor; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getFps() { return fps; }

    public int getMaxBitrateKbps() { return maxBitrateKbps; }

    public static final class Companion {
        /**
         * The marker argument is ignored. This constructor only delegates to the private one and
         * is used for the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Walks values() in declaration order and returns the first preset whose id equals the
         * argument ignoring case, so "AUTO" resolves to AUTO. String.equalsIgnoreCase returns
         * false for a null argument, so a null id also ends at the AUTO fallback.
         */
        public final VideoQualityPreset fromId(String id) {
            for (VideoQualityPreset preset : values()) {
                if (preset.id.equalsIgnoreCase(id)) {
                    return preset;
                }
            }
            // Unknown ids fall back to AUTO
            return AUTO;
        }
    }
}
