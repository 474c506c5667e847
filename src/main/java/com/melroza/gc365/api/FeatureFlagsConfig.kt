package com.melroza.gc365.api

import unnamed.ic2

/**
 * Every flag defaults to true, so building this without a value leaves that feature on. Only an
 * explicit false turns a feature off.
 */
data class FeatureFlagsConfig(
    @ic2("voice_notes")   val voice_notes: Boolean = true,
    @ic2("video_sharing")   val video_sharing: Boolean = true,
    @ic2("pulses")   val pulses: Boolean = true,
    @ic2("community")   val community: Boolean = true,
    @ic2("ai_bot")   val ai_bot: Boolean = true,
    @ic2("meet_new")   val meet_new: Boolean = true,
    @ic2("view_once")   val view_once: Boolean = true
)
