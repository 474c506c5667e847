/*
 * Holds one voice turn's detected language, the language picked for the reply, and a text
 * explanation.
 */
package com.melroza.gc365.util

data class VoiceTurnClassification(
    val detectedLangCode: String,
    val detectedLangName: String,
    val isEnglish: Boolean,
    val isSelectedLanguage: Boolean,
    val targetResponseLangCode: String,
    val targetResponseLangName: String,
    val explanation: String
)
