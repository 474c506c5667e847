/*
 * Lists eight voice effects. Each effect carries a title, an emoji, a subtitle and a float pitch
 * ratio, exposed through getters and a cached entries list. The ratios range from 0.52 (MONSTER)
 * to 1.55 (HELIUM), and NORMAL, ECHO and MEGAPHONE all use 1.0.
 */
package com.melroza.gc365.webrtc;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * VoiceEffect ──────────────────────────────────────────────────────────────────
 * Defines available audio voice morphing effects.
 * Each effect carries a display title, emoji, subtitle and pitch ratio.
 */
public enum VoiceEffect {
    /**
     * Constructor arguments come in this order: title, emoji, subtitle, pitch ratio.
     */
    NORMAL     ("Normal",        "", "Natural original voice", 1.0f),
    HELIUM     ("Helium",        "", "High pitch chipmunk effect", 1.55f),
    DEEP       ("Deep Voice",    "", "Low bass resonant pitch", 0.68f),
    ROBOT      ("Robot",         "", "Futuristic ring-modulated voice", 0.85f),
    ECHO        ("Echo Hall",     "", "Spacious stadium acoustic reverb", 1.0f),
    ALIEN      ("Alien",         "", "Cosmic tremolo & vibrato", 1.2f),
    MONSTER    ("Monster",       "", "Deep overdrive demonic rumble", 0.52f),
    MEGAPHONE  ("Megaphone",     "", "Walkie-talkie radio filter", 1.0f);

    /**
     * Built once from values() at class initialisation. getEntries returns this same list every
     * time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String title;
    private final String emoji;
    private final String subtitle;
    /**
     * Stored as given per constant. Values below 1.0, such as DEEP at 0.68, sit under NORMAL's
     * 1.0, and values above it, such as ALIEN at 1.2, sit over it.
     */
    private final float pitchRatio;

    VoiceEffect(String title, String emoji, String subtitle, float pitchRatio) {
        this.title = title;
        this.emoji = emoji;
        this.subtitle = subtitle;
        this.pitchRatio = pitchRatio;
    }

    public static EnumEntries getEntries() { return $ENTRIES; }

    public String getEmoji() { return emoji; }

    public float getPitchRatio() { return pitchRatio; }

    public String getSubtitle() { return subtitle; }

    public String getTitle() { return title; }

}
