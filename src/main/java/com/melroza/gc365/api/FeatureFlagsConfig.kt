/*
 * Holds on/off switches for seven features, each read from the snake_case key its property
 * repeats.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to true, so a flag left unset stays enabled.
 */
data class FeatureFlagsConfig(
    @SerializedName("voice_notes")   val voice_notes: Boolean = true,
    @SerializedName("video_sharing")   val video_sharing: Boolean = true,
    @SerializedName("pulses")   val pulses: Boolean = true,
    @SerializedName("community")   val community: Boolean = true,
    @SerializedName("ai_bot")   val ai_bot: Boolean = true,
    @SerializedName("meet_new")   val meet_new: Boolean = true,
    @SerializedName("view_once")   val view_once: Boolean = true
)
