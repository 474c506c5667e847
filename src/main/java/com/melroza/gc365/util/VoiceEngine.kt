/*
 * Offers a single voice engine; fromId ignores its argument and always returns PIPER_ONLY.
 */
package com.melroza.gc365.util

enum class VoiceEngine(val id: String, val label: String) {
    PIPER_ONLY("piper_only", "Piper On-Device Neural (22kHz)");

    companion object {
        fun fromId(id: String?): VoiceEngine = PIPER_ONLY
    }
}
