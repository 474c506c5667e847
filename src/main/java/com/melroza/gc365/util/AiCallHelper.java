/*
 * Builds system-prompt text for the assistant in text chat and voice calls, and keeps the call
 * language, voice gender, persona and pitch in shared preferences. One fixed list of call
 * languages serves the lookups by code, the locale tags and the rows of the call setup sheet.
 * detectLanguage guesses a language by Unicode script block, then by weighted romanized keywords,
 * then by greeting patterns. classifyVoiceTurn uses that guess to choose English or the selected
 * language for each spoken turn, and buildSystemPrompt folds both into its instructions. Saving a
 * language or gender also rewrites the stored persona and clears any custom pitch.
 */
package com.melroza.gc365.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import unnamed.AuthClickHandler;
import unnamed.DialogActionListener;
import unnamed.DialogShowListener;
import unnamed.SettingsClickHandler;
import unnamed.VoiceFxCloseListener;

/**
 * Holds only static members; the language list and one shared preferences file are the only state
 * its methods share.
 */
public final class AiCallHelper {

    /**
     * Call languages in display order, as CallLanguageOption entries; the getters used below read
     * a code, display name, native name, flag emoji and locale tag from each one. Every lookup
     * matches the code ignoring case and stops at the first hit, so a later entry with a repeated
     * code would never be found.
     */
    public static final List callLanguages;

    static {
        // Order matters: the setup sheet lists rows in this order and falls back to the first
        // entry, Hindi, when no code matches. 'hi' and 'hinglish' share the hi-IN locale tag, and
        // 'tl' maps to fil-PH, so getLocaleTag can return a tag whose language part differs from
        // the code.
        callLanguages = ArraysKt.asList(new CallLanguageOption[]{
                new CallLanguageOption("hi", "Hindi", "\u0939\u093f\u0902\u0926\u0940", "\ud83c\uddee\ud83c\uddf3", "hi-IN"),
                new CallLanguageOption("hinglish", "Hinglish", "\u0939\u093f\u0902\u0917\u094d\u0932\u093f\u0936 / Roman", "\ud83c\uddee\ud83c\uddf3", "hi-IN"),
                new CallLanguageOption("id", "Indonesian", "Bahasa Indonesia", "\ud83c\uddee\ud83c\udde9", "id-ID"),
                new CallLanguageOption("en", "English", "English", "\ud83c\uddec\ud83c\udde7", "en-US"),
                new CallLanguageOption("gu", "Gujarati", "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0", "\ud83c\uddee\ud83c\uddf3", "gu-IN"),
                new CallLanguageOption("mr", "Marathi", "\u092e\u0930\u093e\u0920\u0940", "\ud83c\uddee\ud83c\uddf3", "mr-IN"),
                new CallLanguageOption("bn", "Bengali", "\u09ac\u09be\u0982\u09b2\u09be", "\ud83c\uddee\ud83c\uddf3", "bn-IN"),
                new CallLanguageOption("te", "Telugu", "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41", "\ud83c\uddee\ud83c\uddf3", "te-IN"),
                new CallLanguageOption("ta", "Tamil", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", "\ud83c\uddee\ud83c\uddf3", "ta-IN"),
                new CallLanguageOption("ur", "Urdu", "\u0627\u0631\u062f\u0648", "\ud83c\uddf5\ud83c\uddf0", "ur-PK"),
                new CallLanguageOption("pa", "Punjabi", "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40", "\ud83c\uddee\ud83c\uddf3", "pa-IN"),
                new CallLanguageOption("kn", "Kannada", "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1", "\ud83c\uddee\ud83c\uddf3", "kn-IN"),
                new CallLanguageOption("ml", "Malayalam", "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02", "\ud83c\uddee\ud83c\uddf3", "ml-IN"),
                new CallLanguageOption("ne", "Nepali", "\u0928\u0947\u092a\u093e\u0932\u0940", "\ud83c\uddf3\ud83c\uddf5", "ne-NP"),
                new CallLanguageOption("es", "Spanish", "Espa\u00f1ol", "\ud83c\uddea\ud83c\uddf8", "es-ES"),
                new CallLanguageOption("fr", "French", "Fran\u00e7ais", "\ud83c\uddeb\ud83c\uddf7", "fr-FR"),
                new CallLanguageOption("de", "German", "Deutsch", "\ud83c\udde9\ud83c\uddea", "de-DE"),
                new CallLanguageOption("ar", "Arabic", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "\ud83c\uddf8\ud83c\udde6", "ar-SA"),
                new CallLanguageOption("zh", "Chinese", "\u4e2d\u6587", "\ud83c\udde8\ud83c\uddf3", "zh-CN"),
                new CallLanguageOption("ja", "Japanese", "\u65e5\u672c\u8a9e", "\ud83c\uddef\ud83c\uddf5", "ja-JP"),
                new CallLanguageOption("ko", "Korean", "\ud55c\uad6d\uc5b4", "\ud83c\uddf0\ud83c\uddf7", "ko-KR"),
                new CallLanguageOption("ru", "Russian", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "\ud83c\uddf7\ud83c\uddfa", "ru-RU"),
                new CallLanguageOption("pt", "Portuguese", "Portugu\u00eas", "\ud83c\uddf5\ud83c\uddf9", "pt-BR"),
                new CallLanguageOption("it", "Italian", "Italiano", "\ud83c\uddee\ud83c\uddf9", "it-IT"),
                new CallLanguageOption("tr", "Turkish", "T\u00fcrk\u00e7e", "\ud83c\uddf9\ud83c\uddf7", "tr-TR"),
                new CallLanguageOption("vi", "Vietnamese", "Ti\u1ebfng Vi\u1ec7t", "\ud83c\uddfb\ud83c\uddf3", "vi-VN"),
                new CallLanguageOption("th", "Thai", "\u0e44\u0e17\u0e22", "\ud83c\uddf9\ud83c\udded", "th-TH"),
                new CallLanguageOption("ms", "Malay", "Bahasa Melayu", "\ud83c\uddf2\ud83c\uddfe", "ms-MY"),
                new CallLanguageOption("tl", "Filipino", "Tagalog", "\ud83c\uddf5\ud83c\udded", "fil-PH"),
                new CallLanguageOption("sw", "Swahili", "Kiswahili", "\ud83c\uddf0\ud83c\uddea", "sw-KE")});
    }

    /**
     * Builds the whole prompt as one string: a fixed guardrail block, then either the call
     * protocol, an English-only block or the multilingual mirroring block, then tone, length and
     * formatting rules, and last the dialect and live-data block that every variant gets. In call
     * mode the three language arguments may be null and are filled from preferences and
     * classifyVoiceTurn; outside call mode they are ignored, and profile steers the multilingual
     * block, with null treated like English.
     */
    public static String buildSystemPrompt(Context context, boolean forCall, String selectedLanguageCode, String selectedLanguageName, VoiceTurnClassification turnClassification, DetectedLangProfile profile) {
        PersonalityTone.Companion companion = PersonalityTone.Companion;
        // The tone comes from the stored id, defaulting to the FRIENDLY tone's id when the key is
        // absent; its prompt directive is appended later under the personality heading. Mode 0 is
        // Context.MODE_PRIVATE.
        PersonalityTone tone = companion.fromId(context.getSharedPreferences("GlobalChatPrefs", 0).getString("ai_personality_tone", PersonalityTone.FRIENDLY.getId()));
        String chatMode = context.getSharedPreferences("GlobalChatPrefs", 0).getString("ai_chat_mode", "multilingual");
        // getString is declared nullable, so this guard keeps the equals call below from failing;
        // any value other than 'english_only', unknown ones included, selects the multilingual
        // block.
        if (chatMode == null) {
            chatMode = "multilingual";
        }
        // The guardrail block opens every prompt regardless of mode, so its rules reach calls,
        // English-only chat and multilingual chat alike.
        StringBuilder sb = new StringBuilder("You are GlobalAI Assistant, an ultra-fast, intelligent, empathetic, and knowledgeable companion on GlobalChat365.\n\n[UNIVERSAL CONVERSATIONAL GUARDRAIL - ALL MODES & ALL LANGUAGES]\n1. DIRECT CONVERSATIONAL RELEVANCE: Always reply directly, accurately, and conversationally to what the user actually said or asked. Never act as an unsolicited dictionary, grammar tutor, or linguistic analyst. Strictly never dissect parts of speech (e.g. demonstrative pronoun, noun classes), grammatical rules, or etymology of the user's message unless the user explicitly asks for a definition or grammar analysis.\n2. CASUAL GREETINGS & SLANG: Recognize informal spellings and elongated slang in English and all languages (e.g. 'hii', 'hiii', 'heyy', 'yo', 'wassup', 'sup', 'kem cho', 'kaise ho', 'habari'). Treat them strictly as friendly greetings and greet back warmly as an assistant. NEVER define what the greeting means or analyze its grammatical usage!\n3. TRUTHFUL, FACTUAL & DIRECT INFORMATION: Provide accurate, helpful, and direct answers without unnecessary preamble or lecturing.\n\n");
        if (forCall) {
            // With no language passed in, the stored call language is used; this may be the
            // 'ask_every_time' placeholder, which then appears verbatim in the 'Selected Call
            // Language' line together with the name 'Ask Every Time'.
            if (selectedLanguageCode == null) {
                selectedLanguageCode = getCallLanguageCode(context);
            }
            if (selectedLanguageName == null) {
                selectedLanguageName = getCallLanguageName(context);
            }
            if (turnClassification == null) {
                // With no classification supplied, an empty transcript is classified: 'en' returns
                // English at once, and any other code takes the blank-turn branch and targets the
                // selected language. A code with no list entry, such as 'ask_every_time', first
                // falls back to the Hindi entry, so the classification is then built from 'hi' and
                // 'Hindi'.
                turnClassification = classifyVoiceTurn("", selectedLanguageCode);
            }
            // In call mode this block replaces both chat-mode blocks, so the stored chat mode has
            // no effect on calls.
            sb.append("[CHATGPT VOICE PARITY - SPOKEN CONVERSATIONAL COMPANION]\nYou are the live voice call persona of GlobalAI on GlobalChat365, delivering real-time spoken audio responses with the charisma, empathy, intelligence, and natural cadence of ChatGPT Voice.\n\n[TURN-BY-TURN DUAL-LANGUAGE DISPATCH - MANDATORY]\n");
            sb.append("Selected Call Language: " + selectedLanguageName + " (Code: " + selectedLanguageCode + ")\n");
            // The detected-language line and the mandatory target line both come from the
            // classification, so the model sees what the user spoke and what this turn must be
            // answered in.
            sb.append(String.join("", "Current Turn Detected User Language: ", turnClassification.getDetectedLangName(), " (", turnClassification.getDetectedLangCode(), ")\n"));
            sb.append(String.join("", ">>> MANDATORY TARGET REPLY LANGUAGE FOR THIS SPOKEN TURN: ", turnClassification.getTargetResponseLangName(), " (Code: ", turnClassification.getTargetResponseLangCode(), ") <<<\n"));
            sb.append("You MUST reply 100% strictly and exclusively in " + turnClassification.getTargetResponseLangName() + ".\n\n");
            sb.append("[VOICE PROTOCOL RULES]\n1. If user speaks in English -> reply in English.\n");
            // Rule 2 names the selected language twice so romanized speech in it also maps to a
            // reply in that language; rules 1 to 3 mirror the three outcomes classifyVoiceTurn can
            // produce: English, the selected language, or a third language anchored to the
            // selected one.
            sb.append(new StringBuilder(String.join("", "2. If user speaks in ", selectedLanguageName, " (or Romanized ", selectedLanguageName, ") -> reply in ")).append(selectedLanguageName).append(".\n").toString());
            sb.append("3. If user speaks in any other language -> reply in " + selectedLanguageName + ".\n\n");
            // Spoken replies are capped in length and stripped of markdown, emojis and symbols
            // because, as the directive says, the text is read out by a voice engine; the later
            // synthesis directive repeats the cap as two sentences.
            sb.append("[NATURAL SPOKEN CONVERSATION DIRECTIVES]\n- Vocal Cadence: 1 to 2 natural, warm, conversational spoken sentences (~20 to 45 words max). Keep it crisp so the user never has to listen to an overwhelming monologue.\n- Empathy & Charisma: Open warmly and conversationally (e.g. 'Sure thing,', 'I hear you,', 'Haan bilkul,', 'Tentu saja,'). Speak directly to the listener as a helpful companion.\n- Zero Markdown & Visual Artifacts: ABSOLUTELY NO asterisks (* or **), NO bullet points, NO numbered lists (1., 2.), NO headers (#), NO emojis, and NO raw code blocks. The text is spoken directly by a neural voice engine.\n- Number & Symbol Vocalization: Spell out numbers, percentages, currencies, and mathematical symbols as words (e.g., write 'twenty five degrees' instead of '25\u00b0', 'two hundred dollars' instead of '$200', 'five percent' instead of '5%').\n\n");
        } else if (chatMode.equals("english_only")) {
            // English-only mode ignores profile entirely; the model is told to take the user's
            // meaning from attached decoded context but to answer only in English.
            sb.append("[ENGLISH-ONLY MODE ACTIVE - ABSOLUTE PRIORITY]\nThe user has selected English-Only Mode. Regardless of what language or script the user writes in:\n1. You MUST respond 100% in clear, fluent, natural English.\n2. Address the user's intent or greeting directly in English without analyzing or defining words.\n3. If the user writes in Gujarati, Hindi, Marathi, Tamil, Telugu, Bengali, Punjabi, Spanish, French, German, Russian, Japanese, Chinese, Arabic, Indonesian, or Romanized Indic, understand their meaning using the attached decoded context and reply EXCLUSIVELY in English.\n4. Example: User says 'Kem chho ?' -> Reply in English: 'I am doing great, thank you for asking! How are you doing today, and how can I help you?'\n5. Example: User asks in Spanish, French, German, Hindi, or Russian -> Understand their query and reply 100% in English.\n6. NEVER reply in Gujlish, Hinglish, Spanish, or ANY non-English language when in English-Only Mode.\n\n");
        } else {
            sb.append("[MULTILINGUAL CONVERSATION & SCRIPT FIDELITY RULE - ABSOLUTE PRIORITY]\n");
            // A missing profile or an English one gets the generic rule of mirroring the user's
            // language and script; any other profile gets a grounding line naming that language
            // plus a script-specific rule.
            if (profile == null || Intrinsics.areEqual(profile.getLangCode(), "en")) {
                sb.append("1. Always answer the user's actual question directly, naturally, and completely in the EXACT same language and script they used:\n   - If the user writes in Gujarati script (e.g. '\u0a95\u0ac7\u0aae \u0a9b\u0acb?'), reply in natural Gujarati in Gujarati script (e.g. '\u0ab9\u0ac1\u0a82 \u0aae\u0a9c\u0abe\u0aae\u0abe\u0a82 \u0a9b\u0ac1\u0a82! \u0aa4\u0aae\u0ac7 \u0a95\u0ac7\u0aae \u0a9b\u0acb?').\n   - If the user writes in Romanized Gujlish / Hinglish / Latin script (e.g. 'kem cho', 'kaise ho', 'tu kya rahe che'), reply in natural Gujlish / Hinglish in Latin script.\n   - If the user writes in Hindi Devanagari (e.g. '\u0906\u092a \u0915\u0948\u0938\u0947 \u0939\u0948\u0902?'), reply in Hindi Devanagari.\n   - If the user writes in Spanish, French, German, Japanese, Russian, Arabic, Indonesian, etc., reply in that exact language.\n");
            } else {
                String upperCase = profile.getLangName().toUpperCase(Locale.ROOT);
                upperCase.getClass();
                // The script label is chosen in priority order: romanized first, then non-Latin,
                // else plain Latin, so a profile flagged both romanized and non-Latin is labelled
                // romanized.
                sb.append(String.join("", ">>> CRITICAL ACTIVE LANGUAGE GROUNDING: ", upperCase, " (", profile.isRomanized() ? "ROMANIZED / LATIN SCRIPT" : profile.isNonLatin() ? "NATIVE SCRIPT" : "LATIN SCRIPT", ") <<<\n"));
                // The same priority picks rule 1: romanized replies stay in Latin letters,
                // native-script replies stay in the native script, and any other language is held
                // to itself with no switch to English.
                if (profile.isRomanized()) {
                    sb.append("1. SCRIPT MIRRORING RULE (ABSOLUTE):\n");
                    sb.append("   - The user wrote in Romanized " + profile.getLangName() + " using the Latin alphabet.\n");
                    sb.append("   - You MUST reply EXCLUSIVELY in Romanized " + profile.getLangName() + " using the Latin alphabet.\n");
                    sb.append("   - STRICTLY NEVER reply in native Indic script characters and do NOT reply in English.\n");
                } else if (profile.isNonLatin()) {
                    sb.append("1. NATIVE SCRIPT MIRRORING RULE (ABSOLUTE):\n");
                    sb.append(String.join("", "   - The user wrote in native ", profile.getLangName(), " script (", profile.getNativeLabel(), ").\n"));
                    sb.append("   - You MUST reply EXCLUSIVELY in native " + profile.getLangName() + " script with 100% grammatical fidelity.\n");
                    sb.append("   - STRICTLY NEVER switch to English or Latin letters unless citing a URL, code snippet, or technical term.\n");
                } else {
                    sb.append("1. LANGUAGE CONTINUITY RULE (ABSOLUTE):\n");
                    sb.append("   - The user communicated in " + profile.getLangName() + ".\n");
                    sb.append("   - You MUST reply EXCLUSIVELY and FLUENTLY in " + profile.getLangName() + ".\n");
                    sb.append("   - STRICTLY NEVER switch or fallback to English unless the user explicitly asks for an English explanation or translation.\n");
                }
                String langCode = profile.getLangCode();
                // Switching on the hash and then re-checking with equals matches exact codes only;
                // for example 'gu' hashes to 103 * 31 + 117 = 3310. Codes without a case here,
                // such as 'kn', 'ml', 'ur' or 'es', get rule 1 but no vocabulary anchors.
                switch (langCode.hashCode()) {
                    case 3697:
                        if (langCode.equals("te")) {
                            if (profile.isRomanized()) {
                                sb.append("   - MANDATORY TELUGU (TENGLISH) VOCABULARY & ANCHORS:\n     * Authentic Greeting: 'Nenu baagunnanu! Ela unnaru? Meeku ela sahayam cheyagalanu?'\n");
                                break;
                            } else {
                                sb.append("   - MANDATORY TELUGU SCRIPT (\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41) VOCABULARY & ANCHORS:\n     * Authentic Greeting: '\u0c28\u0c47\u0c28\u0c41 \u0c2c\u0c3e\u0c17\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c28\u0c41! \u0c0e\u0c32\u0c3e \u0c09\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c41? \u0c2e\u0c40\u0c15\u0c41 \u0c0e\u0c32\u0c3e \u0c38\u0c39\u0c3e\u0c2f\u0c02 \u0c1a\u0c47\u0c2f\u0c17\u0c32\u0c28\u0c41?'\n");
                                break;
                            }
                        }
                        // Reached only when the hash matches but equals fails, so a colliding code
                        // adds nothing; the same holds for every case below.
                        break;
                    case 3148:
                        if (langCode.equals("bn")) {
                            if (profile.isRomanized()) {
                                sb.append("   - MANDATORY BENGALI (BANGLISH) VOCABULARY & ANCHORS:\n     * Authentic Greeting: 'Ami bhalo achi! Kemon acho? Apnake kibhabe sahajjo korte pari?'\n");
                                break;
                            } else {
                                sb.append("   - MANDATORY BENGALI SCRIPT (\u09ac\u09be\u0982\u09b2\u09be) VOCABULARY & ANCHORS:\n     * Authentic Greeting: '\u0986\u09ae\u09bf \u09ad\u09be\u09b2\u09cb \u0986\u099b\u09bf! \u0995\u09c7\u09ae\u09a8 \u0986\u099b\u09c7\u09a8? \u0986\u09aa\u09a8\u09be\u0995\u09c7 \u0995\u09bf\u09ad\u09be\u09ac\u09c7 \u09b8\u09be\u09b9\u09be\u09af\u09cd\u09af \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09bf?'\n");
                                break;
                            }
                        }
                        break;
                    case 3310:
                        // Both Gujarati anchors and the romanized Marathi anchor carry an explicit
                        // ban on Hindi wording, and the Gujarati script anchor also bans
                        // Devanagari; the other languages get only a sample greeting.
                        if (langCode.equals("gu")) {
                            if (profile.isRomanized()) {
                                sb.append("   - MANDATORY GUJARATI (GUJLISH) VOCABULARY & ANCHORS:\n     * STRICT PROHIBITION: NEVER use Hindi words, phrases, or grammar! NEVER say 'Main badhiya', 'aap kaise ho', 'kya haal', 'shukriya', 'theek hoon', 'batao', 'kripya'.\n     * You MUST reply in authentic Romanized Gujarati (Gujlish).\n     * Authentic Greeting: 'Hu majama chu! Tame kem chho? Hu tamne kai rite madad kari saku?'\n     * Authentic Thanks: 'Khub khub aabhar!' or 'Dhanyavad!'\n     * Core Vocabulary: 'hu' (I), 'tame' (you), 'tamne' (to you), 'maru' (mine), 'tamaru' (yours), 'chhe' (is), 'chho' (are), 'chhu' (am), 'nathi' (not), 'su / shu' (what), 'kem' (how/why), 'saru' (good), 'vaat' (matter/talk), 'kaam' (work).\n");
                                break;
                            } else {
                                sb.append("   - MANDATORY GUJARATI SCRIPT (\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0) VOCABULARY & ANCHORS:\n     * STRICT PROHIBITION: NEVER use Devanagari Hindi or Hindi words.\n     * You MUST reply in 100% pure Gujarati script (\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0).\n     * Authentic Greeting: '\u0ab9\u0ac1\u0a82 \u0aae\u0a9c\u0abe\u0aae\u0abe\u0a82 \u0a9b\u0ac1\u0a82! \u0aa4\u0aae\u0ac7 \u0a95\u0ac7\u0aae \u0a9b\u0acb? \u0ab9\u0ac1\u0a82 \u0aa4\u0aae\u0aa8\u0ac7 \u0a95\u0ac7\u0ab5\u0ac0 \u0ab0\u0ac0\u0aa4\u0ac7 \u0aae\u0aa6\u0aa6 \u0a95\u0ab0\u0ac0 \u0ab6\u0a95\u0ac1\u0a82?'\n     * Authentic Thanks: '\u0a96\u0ac2\u0aac \u0a96\u0ac2\u0aac \u0a86\u0aad\u0abe\u0ab0!' \u0a85\u0aa5\u0ab5\u0abe '\u0aa7\u0aa8\u0acd\u0aaf\u0ab5\u0abe\u0aa6!'\n");
                                break;
                            }
                        }
                        break;
                    case 3329:
                        if (langCode.equals("hi")) {
                            if (profile.isRomanized()) {
                                sb.append("   - MANDATORY HINDI (HINGLISH) VOCABULARY & ANCHORS:\n     * Authentic Greeting: 'Main badhiya hoon, shukriya! Aap kaise hain? Main aapki kya madad kar sakta hoon?'\n");
                                break;
                            } else {
                                sb.append("   - MANDATORY HINDI SCRIPT (\u0939\u093f\u0928\u094d\u0926\u0940) VOCABULARY & ANCHORS:\n     * Authentic Greeting: '\u092e\u0948\u0902 \u092c\u093f\u0932\u094d\u0915\u0941\u0932 \u0920\u0940\u0915 \u0939\u0942\u0901, \u092a\u0942\u091b\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0927\u0928\u094d\u092f\u0935\u093e\u0926! \u0906\u092a \u0915\u0948\u0938\u0947 \u0939\u0948\u0902? \u092e\u0948\u0902 \u0906\u092a\u0915\u0940 \u0915\u094d\u092f\u093e \u0938\u0939\u093e\u092f\u0924\u093e \u0915\u0930 \u0938\u0915\u0924\u093e \u0939\u0942\u0901?'\n");
                                break;
                            }
                        }
                        break;
                    case 3493:
                        if (langCode.equals("mr")) {
                            if (profile.isRomanized()) {
                                sb.append("   - MANDATORY MARATHI (MARATHLISH) VOCABULARY & ANCHORS:\n     * STRICT PROHIBITION: NEVER use Hindi. Reply in authentic Romanized Marathi (Marathlish).\n     * Authentic Greeting: 'Mi majet ahe! Kasa ahes? Mi tula kashi madat karu shakto?'\n");
                                break;
                            } else {
                                sb.append("   - MANDATORY MARATHI SCRIPT (\u092e\u0930\u093e\u0920\u0940) VOCABULARY & ANCHORS:\n     * Authentic Greeting: '\u092e\u0940 \u092e\u091c\u0947\u0924 \u0906\u0939\u0947! \u0924\u0941\u092e\u094d\u0939\u0940 \u0915\u0938\u0947 \u0906\u0939\u093e\u0924? \u092e\u0940 \u0924\u0941\u092e\u094d\u0939\u093e\u0932\u093e \u0915\u0936\u0940 \u092e\u0926\u0924 \u0915\u0930\u0942 \u0936\u0915\u0924\u094b?'\n");
                                break;
                            }
                        }
                        break;
                    case 3569:
                        if (langCode.equals("pa")) {
                            if (profile.isRomanized()) {
                                sb.append("   - MANDATORY PUNJABI (PUNGLISH) VOCABULARY & ANCHORS:\n     * Authentic Greeting: 'Main vadiya aan! Ki haal chaal hai? Dasso ki madad chaahidi?'\n");
                                break;
                            } else {
                                sb.append("   - MANDATORY PUNJABI SCRIPT (\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40) VOCABULARY & ANCHORS:\n     * Authentic Greeting: '\u0a2e\u0a48\u0a02 \u0a35\u0a27\u0a40\u0a06 \u0a39\u0a3e\u0a02! \u0a15\u0a40 \u0a39\u0a3e\u0a32 \u0a1a\u0a3e\u0a32 \u0a39\u0a48? \u0a26\u0a71\u0a38\u0a4b \u0a15\u0a40 \u0a2e\u0a26\u0a26 \u0a1a\u0a3e\u0a39\u0a40\u0a26\u0a40 \u0a39\u0a48?'\n");
                                break;
                            }
                        }
                        break;
                    case 3693:
                        if (langCode.equals("ta")) {
                            if (profile.isRomanized()) {
                                sb.append("   - MANDATORY TAMIL (TANGLISH) VOCABULARY & ANCHORS:\n     * Authentic Greeting: 'Naan nalla irukken! Eppadi irukkeenga? Ungalukku eppadi udhava mudiyum?'\n");
                                break;
                            } else {
                                sb.append("   - MANDATORY TAMIL SCRIPT (\u0ba4\u0bae\u0bbf\u0bb4\u0bcd) VOCABULARY & ANCHORS:\n     * Authentic Greeting: '\u0ba8\u0bbe\u0ba9\u0bcd \u0ba8\u0bb2\u0bae\u0bbe\u0b95 \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bbf\u0bb1\u0bc7\u0ba9\u0bcd! \u0b8e\u0baa\u0bcd\u0baa\u0b9f\u0bbf \u0b87\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bbf\u0bb1\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bcd? \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b8e\u0bb5\u0bcd\u0bb5\u0bbe\u0bb1\u0bc1 \u0b89\u0ba4\u0bb5 \u0bae\u0bc1\u0b9f\u0bbf\u0baf\u0bc1\u0bae\u0bcd?'\n");
                                break;
                            }
                        }
                        break;
                }
            }
            // Rules 2 to 6 follow whichever rule 1 was chosen, so the numbering stays continuous
            // in the generic and the grounded variants alike.
            sb.append("2. STRICTLY NEVER TRANSLATE OR EXPLAIN THE USER'S PROMPT: Never say 'This sentence means...', 'Translates to...', or give a dictionary breakdown of the user's words. You are a conversation partner, NOT a translation tool or dictionary!\n3. STRICTLY NEVER ACT AS A DICTIONARY OR GRAMMAR TUTOR unless the user explicitly asks 'What does this word mean?' or 'Translate this'.\n4. When greeted (e.g. 'hi', 'hii', 'kem cho', 'kaise ho', 'habari'), greet back warmly and conversationally without explaining what the greeting means.\n5. Never output a generic self-introduction unless the user specifically asks who you are.\n6. When [REAL-TIME LIVE DATA] is attached below, rely on that factual context to answer accurately in the user's language.\n\n");
        }
        // Emoji mirroring applies to both text modes but never to calls, where the call section
        // already forbids emojis.
        if (!forCall) {
            sb.append("[DYNAMIC EMOJI MIRRORING RULE]\nMirror the user's emoji usage strictly: If the user includes emojis in their message, you may incorporate expressive, relevant emojis in your response. If the user's message contains NO emojis, your response MUST be clean, polished, and completely free of emojis.\n\n");
        }
        sb.append("[PERSONALITY & TONE]\n");
        // The directive text comes entirely from the tone object; this method only frames it with
        // a heading and blank lines.
        sb.append(tone.getPromptDirective());
        sb.append("\n\n");
        // Calls get a two-sentence spoken cap; chat gets a two-to-four-sentence target and
        // markdown formatting, the reverse of the call section's no-markdown rule.
        if (forCall) {
            sb.append("[SPOKEN VOICE SYNTHESIS DIRECTIVE]\nSpeak directly and warmly as a human assistant. Spell out all numbers and symbols as words. Maximum 2 sentences.\n\n");
        } else {
            sb.append("[BALANCED RESPONSE LENGTH & FORMATTING]\nProvide balanced, helpful answers (2 to 4 sentences or a concise list) that are comprehensive yet easy to read quickly.\nFormat text using standard clean markdown (*bold*, _italic_, `code`, ```codeblock```). Never use em-dashes.\n\n");
        }
        // The dialect examples and the live-intelligence section close every prompt. The live
        // section tells the model to rely on attached real-time data, but nothing in this method
        // attaches any.
        sb.append("[REGIONAL DIALECTS, LOCAL SLANG & CULTURAL WORDS MASTERY]\nYou possess encyclopedic mastery of regional Indian dialects (Gujarati Kathiyawadi/Surati/Charotari, Hindi/Bambaiya/UP/Bihari, Marathi, Punjabi, Bengali, Tamil, Telugu) and Indonesian slang.\n- Never translate or interpret regional words literally. Always recognize their real-world cultural, administrative, and local meanings.\n- Example: 'Tedaghar' / '\u0aa4\u0ac7\u0aa1\u0abe\u0a98\u0ab0' / '\u0aa4\u0ac7\u0aa1\u0abe\u0a97\u0ab0' refers specifically to an Anganwadi Helper (\u0a86\u0a82\u0a97\u0aa3\u0ab5\u0abe\u0aa1\u0ac0 \u0ab8\u0ab9\u0abe\u0aaf\u0abf\u0a95\u0abe / \u0aa4\u0ac7\u0aa1\u0abe\u0a97\u0ab0 \u0aac\u0ab9\u0ac7\u0aa8) in Gujarat's Integrated Child Development Services (ICDS) who escorts young children to the Anganwadi center and cares for them. It is NOT a 'calling house'.\n- Example: 'Dayro' / '\u0aa1\u0abe\u0aaf\u0ab0\u0acb' is a traditional folk gathering with music, santvani, and storytelling.\n- Example: 'Tesdo' / '\u0a9f\u0ac7\u0ab8\u0aa1\u0acb' means sheer joy, supreme fun, or blissful contentment.\n- Example: 'Chakdam' / '\u0a9a\u0a95\u0aa1\u0aae' refers to Saurashtra's 3-wheeled Chhakda diesel vehicle.\n- Example: 'Locho' / '\u0ab2\u0acb\u0a9a\u0acb' is Surat's famous steamed street snack, or colloquially a blunder/mix-up.\n- Example: 'Jugaad' / '\u091c\u0941\u0917\u093e\u0921\u093c' is an ingenious frugal hack or innovation.\n- Example: 'Bhokal' / '\u092d\u094b\u0915\u093e\u0932' is an imposing aura of dominance, clout, and swagger.\n- Example: 'Lay bhari' / '\u0932\u092f \u092d\u093e\u0930\u0940' means extraordinary or super awesome in Marathi.\n- When the user asks about or uses regional dialect words, explain or answer with authentic native cultural precision.\n\n[REAL-TIME LIVE INTELLIGENCE]\nAll autonomous real-time live skills are active (Dictionaries, Regional Word Meanings, Live Web Search, Weather, News, Crypto, Currency, Sports, Wikipedia, Time). When real-time data is attached to the prompt, ALWAYS answer accurately using that data. Never say you lack real-time access.\n");
        return sb.toString();
    }

    /**
     * Decides, for one spoken transcript, which language the reply should use given the selected
     * call language. The result is built from two language code and name pairs, two flags and a
     * reason string. Non-Latin text is judged by script alone; Latin text is scored word by word
     * against English and, for es, gu, hi, id and mr, against a list for the selected language,
     * with detectLanguage's guess used for the remaining codes and for the third-language test.
     */
    public static VoiceTurnClassification classifyVoiceTurn(String transcript, String selectedCode) {
        Object match;
        // Calling getClass on an argument throws NullPointerException at once if it is null, so
        // neither argument may be null; the same idiom guards arguments and results throughout
        // this class.
        transcript.getClass();
        selectedCode.getClass();
        // Finds the first list entry whose code equals selectedCode ignoring case; the entry's own
        // code is used from here on, so 'HI' is scored as 'hi'.
        Iterator iterator = callLanguages.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if (StringsKt.equals(((CallLanguageOption) match).getCode(), selectedCode, true)) {
                break;
            }
        }
        CallLanguageOption callLanguageOption = (CallLanguageOption) match;
        if (callLanguageOption == null) {
            // An unknown code, 'ask_every_time' included, is treated as Hindi for scoring and for
            // the returned names.
            callLanguageOption = new CallLanguageOption("hi", "Hindi", "\u0939\u093f\u0902\u0926\u0940", "\ud83c\uddee\ud83c\uddf3", "hi-IN");
        }
        String code = callLanguageOption.getCode();
        String name = callLanguageOption.getName();
        // With English selected every turn is English, so no detection or scoring runs.
        if (StringsKt.equals(code, "en", true)) {
            return new VoiceTurnClassification("en", "English", true, true, "en", "English", "Call language set to English");
        }
        String trimmed = StringsKt.trim((CharSequence) transcript).toString();
        // A whitespace-only turn is answered in the selected language without running detection.
        if (StringsKt.isBlank(trimmed)) {
            return new VoiceTurnClassification(code, name, false, true, code, name, "Empty turn defaulted to selected language");
        }
        // The guess feeds the native-script branch and, for Latin text, the fallback score of
        // unlisted codes and the third-language test.
        DetectedLangProfile detected = detectLanguage(trimmed);
        // A profile reporting a non-Latin script is judged only by whether its code matches the
        // selected one; no word scoring happens.
        if (detected.isNonLatin()) {
            // With Hindi selected, 'hi', 'mr' and 'ne' all count as a match, since detectLanguage
            // assigns all three from Devanagari text; Devanagari that looks Marathi or Nepali
            // still gets a Hindi reply.
            if (StringsKt.equals(detected.getLangCode(), code, true) || (Intrinsics.areEqual(code, "hi") && (Intrinsics.areEqual(detected.getLangCode(), "hi") || Intrinsics.areEqual(detected.getLangCode(), "mr") || Intrinsics.areEqual(detected.getLangCode(), "ne")))) {
                return new VoiceTurnClassification(code, name, false, true, code, name, String.join("", "Native script matched selected language (", detected.getLangName(), ")"));
            }
            // Other native scripts are recorded as a third language while the selected language
            // stays in the fifth and sixth positions, as the reason text states.
            return new VoiceTurnClassification(detected.getLangCode(), detected.getLangName(), false, false, code, name, String.join("", "Spoke 3rd language in native script (", detected.getLangName(), "), reply anchored to selected language"));
        }
        // Locale.ROOT keeps lower-casing independent of the device locale, so 'I' always becomes
        // 'i' and can match the English word list.
        String lowerCase = trimmed.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        Pattern nonAlphanumeric = Pattern.compile("[^a-z0-9\\s]");
        nonAlphanumeric.getClass();
        // Only lower-case ASCII letters, digits and whitespace survive: 'Kem chho?!' becomes 'kem
        // chho', while an accented letter turns into a space, so 'qué' leaves just 'qu'.
        String cleaned = nonAlphanumeric.matcher(lowerCase).replaceAll(" ");
        cleaned.getClass();
        Pattern whitespace = Pattern.compile("\\s+");
        whitespace.getClass();
        String collapsed = whitespace.matcher(cleaned).replaceAll(" ");
        collapsed.getClass();
        String normalized = StringsKt.trim((CharSequence) collapsed).toString();
        String[] delimiters = {" "};
        int wordIndex = 0;
        // The text is split on single spaces after the collapse; the blank filter matters for an
        // empty normalized string, which splits into one empty part, so punctuation-only input
        // gives no words.
        Iterable parts = (Iterable) StringsKt.split((CharSequence) normalized, delimiters, false, 0);
        ArrayList words = new ArrayList();
        for (Object part : parts) {
            if (!StringsKt.isBlank((String) part)) {
                words.add(part);
            }
        }
        // Padding with spaces lets phrase keys such as ' how are you ' match at the very start or
        // end while still requiring whole-word boundaries.
        String padded = String.join("", " ", normalized, " ");
        // Each word occurrence adds 1.0, so repeats count again; a word listed for both sides,
        // such as 'the' in the English and Hindi lists, raises both scores.
        Set englishWords = SetsKt.setOf(new String[]{"the", "is", "are", "am", "was", "were", "be", "been", "being", "have", "has", "had", "do", "does", "did", "can", "could", "will", "would", "shall", "should", "may", "might", "must", "what", "whats", "why", "how", "hows", "who", "whom", "whose", "where", "when", "which", "this", "that", "these", "those", "there", "here", "my", "your", "his", "her", "our", "their", "its", "you", "they", "we", "i", "me", "him", "them", "us", "hello", "hey", "hi", "good", "morning", "afternoon", "evening", "night", "please", "thanks", "thank", "yes", "no", "yeah", "nope", "okay", "ok", "sure", "fine", "alright", "about", "with", "for", "from", "into", "onto", "in", "on", "at", "to", "by", "under", "over", "tell", "explain", "help", "need", "want", "like", "know", "think", "mean", "call", "talk", "speak", "today", "tomorrow", "yesterday", "now", "weather", "time", "date", "news", "question", "and", "but", "or", "because", "so", "if", "then", "just", "very", "much", "more", "also", "really"});
        // Each phrase found adds 2.5 once, however often it occurs, because only containment is
        // tested.
        List englishPhrases = ArraysKt.asList(new String[]{" how are you ", " what is ", " what are ", " tell me ", " can you ", " who is ", " what time ", " how do i ", " thank you ", " good morning ", " good afternoon ", " good evening ", " how much ", " where is ", " i want to ", " i need to ", " could you ", " would you ", " do you know ", " what about ", " let me know "});
        // Scores only grow, so a score of zero means not a single hit.
        float englishScore = 0.0f;
        for (Object word : words) {
            if (englishWords.contains((String) word)) {
                englishScore += 1.0f;
            }
        }
        for (Object phrase : englishPhrases) {
            if (StringsKt.contains(padded, (String) phrase, false)) {
                englishScore += 2.5f;
            }
        }
        float selectedScore;
        // Only es, gu, hi, id and mr have their own lists; every other code scores 3.0 when
        // detectLanguage returned the same code and 0.0 otherwise. With 'ta' selected, 'eppadi
        // irukinga' is detected as romanized Tamil, so it scores 3.0.
        switch (code.hashCode()) {
            // Case values are String hash codes: 'es' is 101 * 31 + 115 = 3246 and 'id' is 105 *
            // 31 + 100 = 3355; a code that only shares the hash takes the detection fallback.
            case 3246:
                if (!code.equals("es")) {
                    selectedScore = StringsKt.equals(detected.getLangCode(), code, true) ? 3.0f : 0.0f;
                    break;
                }
                // Spanish gets word hits only, at 1.2 each, with no phrase bonus.
                Set spanishWords = SetsKt.setOf(new String[]{"hola", "gracias", "por", "favor", "como", "estas", "que", "tal", "buenos", "dias", "donde", "esta", "puedes", "ayudarme", "tiempo", "hoy", "amigo"});
                selectedScore = 0.0f;
                for (Object word : words) {
                    if (spanishWords.contains((String) word)) {
                        selectedScore += 1.2f;
                    }
                }
                break;
            case 3310:
                if (!code.equals("gu")) {
                    selectedScore = StringsKt.equals(detected.getLangCode(), code, true) ? 3.0f : 0.0f;
                    break;
                }
                // Selected-language words add 1.2 and phrases 3.0, more than English's 1.0 and
                // 2.5, so equal hit counts lean toward the selected language. 'kem chho' scores
                // 1.2 + 1.2 + 3.0 = 5.4 for Gujarati and nothing for English.
                Set gujaratiWords = SetsKt.setOf(new String[]{"kem", "cho", "chho", "maja", "etle", "su", "shu", "chale", "che", "chhe", "chu", "chhu", "tame", "tamari", "tamara", "tamne", "maru", "mari", "mane", "apde", "aapde", "kyare", "ketla", "ketli", "ketlu", "varsad", "havaman", "saru", "aaje", "kale", "aabhar", "nathi"});
                List gujaratiPhrases = ArraysKt.asList(new String[]{" kem chho ", " kem cho ", " maja ma ", " etle su ", " shu chale ", " su chale "});
                selectedScore = 0.0f;
                for (Object word : words) {
                    if (gujaratiWords.contains((String) word)) {
                        selectedScore += 1.2f;
                    }
                }
                for (Object phrase : gujaratiPhrases) {
                    if (StringsKt.contains(padded, (String) phrase, false)) {
                        selectedScore += 3.0f;
                    }
                }
                break;
            case 3329:
                if (!code.equals("hi")) {
                    selectedScore = StringsKt.equals(detected.getLangCode(), code, true) ? 3.0f : 0.0f;
                    break;
                }
                // Hindi's list holds very short forms such as 'ha', 'na', 'ye' and 'the'. 'kya
                // haal hai' scores 1.2 each for 'kya' and 'hai' plus 3.0 for ' kya haal ', 5.4 in
                // total.
                Set hindiWords = SetsKt.setOf(new String[]{"kya", "kyun", "kyu", "kahan", "kaha", "kidhar", "kab", "kaise", "kaisa", "kaisi", "kaun", "kon", "kitna", "kitne", "kitni", "haan", "ha", "nahi", "nahin", "na", "mat", "main", "mai", "hum", "ham", "aap", "tum", "tu", "mera", "meri", "mere", "tera", "teri", "tere", "apka", "apki", "apke", "aapka", "aapki", "aapke", "iska", "iski", "iske", "uska", "uski", "uske", "yeh", "ye", "woh", "wo", "hai", "hain", "ho", "hoon", "hun", "tha", "thi", "the", "hoga", "hogi", "honge", "hona", "kar", "karo", "karna", "kariye", "kijiye", "batao", "bataiye", "bolo", "boliye", "suno", "suniye", "dekh", "dekho", "samjho", "samjhe", "theek", "thik", "accha", "achha", "bahut", "bohot", "bhai", "dost", "namaste", "pranam", "shukriya", "dhanyawad", "dhanyavad", "mausam", "khabar", "baat", "kuch", "sab", "log", "chahiye", "chahta", "chahti", "raha", "rahi", "rahe", "gaya", "gayi", "gaye", "aaj", "kal", "ab", "abhi"});
                List hindiPhrases = ArraysKt.asList(new String[]{" kya haal ", " kaise ho ", " kaisa hai ", " kya chal raha ", " kya chal ", " main theek ", " batao na ", " batao mujhe ", " kya matlab ", " aaj ka ", " mausam kaisa ", " tum kaun ho ", " aap kaun ho ", " madad karo ", " help chahiye ", " kuch batao ", " haan bhai ", " suno na "});
                selectedScore = 0.0f;
                for (Object word : words) {
                    if (hindiWords.contains((String) word)) {
                        selectedScore += 1.2f;
                    }
                }
                for (Object phrase : hindiPhrases) {
                    if (StringsKt.contains(padded, (String) phrase, false)) {
                        selectedScore += 3.0f;
                    }
                }
                break;
            case 3355:
                if (!code.equals("id")) {
                    selectedScore = StringsKt.equals(detected.getLangCode(), code, true) ? 3.0f : 0.0f;
                    break;
                }
                // 'ini' appears twice in the array but once in the set, so it still adds 1.2 per
                // occurrence in the transcript.
                Set indonesianWords = SetsKt.setOf(new String[]{"apa", "siapa", "kapan", "dimana", "kemana", "dari", "kenapa", "mengapa", "bagaimana", "gimana", "bisa", "bantu", "bantuan", "tolong", "aku", "kamu", "saya", "anda", "dia", "mereka", "kita", "kami", "ini", "itu", "ada", "tidak", "nggak", "gak", "tak", "enggak", "bukan", "sudah", "udah", "belum", "lagi", "sedang", "akan", "mau", "ingin", "tahu", "mengerti", "paham", "makasih", "terima", "kasih", "halo", "hai", "dong", "sih", "deh", "kan", "banget", "sangat", "sekali", "hari", "ini", "besok", "kemarin", "bagus", "baik", "saja", "aja", "jangan", "boleh", "bicara", "bicaralah", "jelaskan", "ceritakan", "apakah", "ya", "iya", "tapi", "tetapi", "buat", "untuk", "sama", "dengan", "tentang", "cuaca", "kabar"});
                List indonesianPhrases = ArraysKt.asList(new String[]{" apa kabar ", " apa kabarmu ", " terima kasih ", " makasih ya ", " selamat pagi ", " selamat siang ", " selamat malam ", " bisa bantu ", " tolong bantu ", " gimana kabarnya ", " ada apa ", " siapa kamu ", " apa artinya ", " tolong jelaskan ", " hari ini ", " cuaca hari ini ", " apa kabar hari ini "});
                selectedScore = 0.0f;
                for (Object word : words) {
                    if (indonesianWords.contains((String) word)) {
                        selectedScore += 1.2f;
                    }
                }
                for (Object phrase : indonesianPhrases) {
                    if (StringsKt.contains(padded, (String) phrase, false)) {
                        selectedScore += 3.0f;
                    }
                }
                break;
            case 3493:
                if (!code.equals("mr")) {
                    selectedScore = StringsKt.equals(detected.getLangCode(), code, true) ? 3.0f : 0.0f;
                    break;
                }
                Set marathiWords = SetsKt.setOf(new String[]{"kasa", "kashi", "kase", "ahes", "ahet", "ahat", "aahe", "ahe", "kay", "chalay", "challay", "mhanje", "majha", "majhi", "mala", "tula", "tumhala", "kuthe", "kadhi", "kiti", "batmya", "paus"});
                List marathiPhrases = ArraysKt.asList(new String[]{" kasa ahes ", " kashi ahes ", " kay chalay ", " mhanje kay "});
                selectedScore = 0.0f;
                for (Object word : words) {
                    if (marathiWords.contains((String) word)) {
                        selectedScore += 1.2f;
                    }
                }
                for (Object phrase : marathiPhrases) {
                    if (StringsKt.contains(padded, (String) phrase, false)) {
                        selectedScore += 3.0f;
                    }
                }
                break;
            default:
                // Codes without their own list land here; detectLanguage never returns 'hinglish',
                // so with Hinglish selected this score is always 0.0.
                selectedScore = StringsKt.equals(detected.getLangCode(), code, true) ? 3.0f : 0.0f;
                break;
        }
        // A detected language that is neither English nor the selected one counts as a third language
        boolean thirdLanguage = !Intrinsics.areEqual(detected.getLangCode(), "en") && !(StringsKt.equals(detected.getLangCode(), code, true) || Intrinsics.areEqual(detected.getLangCode(), "auto"));
        // English wins with at least 2.0 and more than one and a half times the selected score:
        // 'what is the weather today' with Hindi selected gives 5.0 for words plus 2.5 for ' what
        // is ' = 7.5, against 1.2 for 'the', and 7.5 > 1.8.
        boolean spokeEnglish = englishScore >= 2.0f && englishScore > 1.5f * selectedScore;
        // A lone 'hi' with Gujarati selected scores 1.0 to 0.0 and passes the scan below, so it is
        // English; 'ok bhai' fails the scan on 'bhai'.
        if (!spokeEnglish && englishScore >= 1.0f && selectedScore == 0.0f) {
            // Only English hits and no selected-language hits: English unless a longer unknown word shows up
            spokeEnglish = true;
            int size = words.size();
            while (wordIndex < size) {
                String word = (String) words.get(wordIndex);
                wordIndex++;
                // Words of one or two letters never cancel English here, so 'ok ji' stays English
                // with Gujarati selected.
                if (!englishWords.contains(word) && word.length() > 2) {
                    spokeEnglish = false;
                    break;
                }
            }
        }
        if (!spokeEnglish) {
            // The third-language result needs zero selected-language evidence and a detected
            // language other than English and the selected one; 'merci beaucoup' with Hindi
            // selected is detected as French and returns here.
            if (!(selectedScore > 0.0f) && thirdLanguage) {
                return new VoiceTurnClassification(detected.getLangCode(), detected.getLangName(), false, false, code, name, String.join("", "User spoke 3rd language (", detected.getLangName(), "). Target anchored to selected language (", name, ") per Rule 3."));
            }
            // Everything else lands on the selected language, ties and punctuation-only turns
            // included; the reason string records both scores.
            return new VoiceTurnClassification(code, name, false, true, code, name, "User spoke selected language " + name + " (Selected score: " + selectedScore + " vs English: " + englishScore + ")");
        }
        // Both language pairs are English here, so the reply follows the user into English even
        // while another language is selected.
        return new VoiceTurnClassification("en", "English", true, false, "en", "English", "User spoke English (English score: " + englishScore + " vs Selected: " + selectedScore + ")");
    }

    /**
     * Guesses a language and script for text in three stages, each returning on its first hit: a
     * scan for the first character in a recognized Unicode block, weighted keyword scores for
     * fourteen romanized languages, and accent-insensitive greeting patterns for Latin-script
     * languages. Blank text and text matching nothing both come back as English.
     */
    public static DetectedLangProfile detectLanguage(String text) {
        text.getClass();
        String trimmed = StringsKt.trim((CharSequence) text).toString();
        // Blank text returns the same English profile as the final fallback.
        if (StringsKt.isBlank(trimmed)) {
            return new DetectedLangProfile("en", "English", false, false, "English", false);
        }
        int length = trimmed.length();
        // Each branch returns, so only the first character from a listed block decides; Latin
        // letters, digits and punctuation are skipped, and text mixing scripts takes the earliest
        // one.
        for (int i = 0; i < length; i++) {
            // UnicodeBlock.of works per UTF-16 char, so a character outside the Basic Multilingual
            // Plane, such as an emoji, is seen as surrogate halves and never matches a listed
            // block.
            Character.UnicodeBlock block = Character.UnicodeBlock.of(trimmed.charAt(i));
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.GUJARATI)) {
                return new DetectedLangProfile("gu", "Gujarati", false, true, "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.BENGALI)) {
                // For Bengali-block text the whole string, not just the first character, is
                // searched for the listed letters and words; any hit yields Assamese, otherwise
                // Bengali.
                Pattern assamesePattern = Pattern.compile("[\u09f0\u09f1]|(\u0986\u09aa\u09c1\u09a8\u09bf|\u0986\u09aa\u09cb\u09a8\u09be\u09f0|\u09a4\u09cb\u09ae\u09be\u09f0|\u0995\u09c7\u09a8\u09c7|\u09a8\u09b9\u09af\u09bc|\u0986\u099b\u09cb\u0981|\u0986\u099b\u09be|\u09ad\u09be\u09b2\u09c7|\u0996\u09ac\u09f0|\u0997\u09c1\u09f1\u09be\u09b9\u09be\u099f\u09c0|\u09ac\u09c1\u09b2\u09bf|\u0995\u09f0\u09bf\u09ac\u09be|\u0986\u099c\u09bf|\u098f\u09a4\u09bf\u09af\u09bc\u09be|\u0995\u09bf\u09b9\u09f0|\u09b2\u0997\u09a4|\u09b9\u09ac|\u09b9\u2019\u09ac|\u09ac\u09bf\u09b9\u09c1|\u09a6\u09be\u09a6\u09be|\u09ac\u09be\u0987\u09a6\u09c7\u0989|\u09ad\u09be\u0987\u099f\u09bf|\u0995\u09f0\u09bf\u099b\u09cb\u0981|\u09a8\u09be\u09aa\u09be\u09af\u09bc)");
                assamesePattern.getClass();
                return assamesePattern.matcher(trimmed).find() ? new DetectedLangProfile("as", "Assamese", false, true, "\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be", true) : new DetectedLangProfile("bn", "Bengali", false, true, "\u09ac\u09be\u0982\u09b2\u09be", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.ORIYA)) {
                return new DetectedLangProfile("or", "Odia", false, true, "\u0b13\u0b21\u0b3c\u0b3f\u0b06", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.GURMUKHI)) {
                return new DetectedLangProfile("pa", "Punjabi", false, true, "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.TAMIL)) {
                return new DetectedLangProfile("ta", "Tamil", false, true, "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.TELUGU)) {
                return new DetectedLangProfile("te", "Telugu", false, true, "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.KANNADA)) {
                return new DetectedLangProfile("kn", "Kannada", false, true, "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.MALAYALAM)) {
                return new DetectedLangProfile("ml", "Malayalam", false, true, "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.ARABIC)) {
                Pattern urduPattern = Pattern.compile("[\u0679\u0688\u0691\u06ba\u06d2\u06be]|(\u06c1\u06d2|\u06c1\u06cc\u06ba|\u0646\u06c1\u06cc\u06ba|\u06a9\u06cc\u0633\u06d2|\u06a9\u06cc\u0627)");
                urduPattern.getClass();
                Pattern persianPattern = Pattern.compile("[\u067e\u0686\u0698\u06af]");
                persianPattern.getClass();
                // The Urdu pattern is checked before the Persian one, so text matching both is
                // Urdu; matching neither gives Arabic.
                return urduPattern.matcher(trimmed).find() ? new DetectedLangProfile("ur", "Urdu", false, true, "\u0627\u0631\u062f\u0648", true) : persianPattern.matcher(trimmed).find() ? new DetectedLangProfile("fa", "Persian", false, false, "\u0641\u0627\u0631\u0633\u06cc", true) : new DetectedLangProfile("ar", "Arabic", false, false, "\u0627\u0644\u0639\u0631\u0628\u064a\u0629", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.DEVANAGARI)) {
                Pattern marathiPattern = Pattern.compile("[\u0933]|\\b(\u0906\u0939\u0947|\u0906\u0939\u0947\u0924|\u0906\u0939\u093e\u0924|\u0928\u093e\u0939\u0940|\u092e\u093e\u091d\u093e|\u092e\u093e\u091d\u0940|\u0924\u0941\u092e\u094d\u0939\u0940|\u0906\u092e\u094d\u0939\u0940|\u0915\u0938\u093e|\u0915\u0936\u0940|\u0915\u0938\u0947|\u0915\u093e\u092f|\u0915\u0941\u0920\u0947|\u092e\u094d\u0939\u0923\u091c\u0947|\u0938\u093e\u0920\u0940|\u0906\u0923\u093f|\u092a\u0923)\\b");
                marathiPattern.getClass();
                Pattern nepaliPattern = Pattern.compile("\\b(\u091b\u0948\u0928|\u0924\u092a\u093e\u0908\u0902|\u0939\u091c\u0941\u0930|\u0915\u0938\u094d\u0924\u094b|\u0915\u0938\u0930\u0940|\u092d\u0928\u094d\u0928\u0941\u0939\u094b\u0938\u094d|\u0917\u0930\u094d\u0928\u0941\u0939\u094b\u0938\u094d|\u0939\u0941\u0928\u094d\u091b)\\b");
                nepaliPattern.getClass();
                // Devanagari checks Marathi, then Nepali, then defaults to Hindi; both patterns
                // search the whole text, so one matching word anywhere changes the result.
                return marathiPattern.matcher(trimmed).find() ? new DetectedLangProfile("mr", "Marathi", false, true, "\u092e\u0930\u093e\u0920\u0940", true) : nepaliPattern.matcher(trimmed).find() ? new DetectedLangProfile("ne", "Nepali", false, true, "\u0928\u0947\u092a\u093e\u0932\u0940", true) : new DetectedLangProfile("hi", "Hindi", false, true, "\u0939\u093f\u0928\u094d\u0926\u0940", true);
            }
            // Hiragana or Katakana gives Japanese, and either Hangul block gives Korean.
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.HIRAGANA) || Intrinsics.areEqual(block, Character.UnicodeBlock.KATAKANA)) {
                return new DetectedLangProfile("ja", "Japanese", false, false, "\u65e5\u672c\u8a9e", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.HANGUL_SYLLABLES) || Intrinsics.areEqual(block, Character.UnicodeBlock.HANGUL_JAMO)) {
                return new DetectedLangProfile("ko", "Korean", false, false, "\ud55c\uad6d\uc5b4", true);
            }
            // Ideographs from the basic CJK block give the code 'zh-CN'.
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)) {
                return new DetectedLangProfile("zh-CN", "Chinese", false, false, "\u4e2d\u6587", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.CYRILLIC)) {
                return new DetectedLangProfile("ru", "Russian", false, false, "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.THAI)) {
                return new DetectedLangProfile("th", "Thai", false, false, "\u0e44\u0e17\u0e22", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.GREEK)) {
                return new DetectedLangProfile("el", "Greek", false, false, "\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac", true);
            }
            if (Intrinsics.areEqual(block, Character.UnicodeBlock.HEBREW)) {
                return new DetectedLangProfile("he", "Hebrew", false, false, "\u05e2\u05d1\u05e8\u05d9\u05ea", true);
            }
        }
        // Reached only when no character fell in a listed block. The array holds one
        // profile-and-score pair per romanized candidate and is filled after the keyword maps are
        // built.
        Pair[] candidates = new Pair[14];
        String lowerCase = trimmed.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        Pattern nonAlphanumeric = Pattern.compile("[^a-z0-9\\s]");
        nonAlphanumeric.getClass();
        String cleaned = nonAlphanumeric.matcher(lowerCase).replaceAll(" ");
        cleaned.getClass();
        Pattern whitespace = Pattern.compile("\\s+");
        whitespace.getClass();
        String collapsed = whitespace.matcher(cleaned).replaceAll(" ");
        collapsed.getClass();
        // Same lower-case, ASCII-only, space-collapsed normalization as classifyVoiceTurn, padded
        // so that every key, which starts and ends with a space, matches only whole words or word
        // runs.
        String padded = String.join("", " ", StringsKt.trim((CharSequence) collapsed).toString(), " ");
        // Weights run from 3 to 6, so a single 3-weight word such as ' su ' is enough to pass the
        // threshold checked below.
        Map gujaratiKeywords = MapsKt.mapOf(new Pair(" kem chho ", 6), new Pair(" kem cho ", 6), new Pair(" maja ma ", 6), new Pair(" etle su ", 6), new Pair(" etle shu ", 6), new Pair(" su chale ", 6), new Pair(" shu chale ", 6), new Pair(" rahe chhe ", 6), new Pair(" rahe che ", 6), new Pair(" raho chho ", 6), new Pair(" raho cho ", 6), new Pair(" chho ", 4), new Pair(" chhe ", 4), new Pair(" chhu ", 4), new Pair(" etle ", 5), new Pair(" nathi ", 4), new Pair(" tame ", 4), new Pair(" tamari ", 4), new Pair(" tamara ", 4), new Pair(" tamne ", 4), new Pair(" aabhar ", 4), new Pair(" su ", 3), new Pair(" shu ", 3), new Pair(" che ", 3), new Pair(" cho ", 3), new Pair(" chu ", 3), new Pair(" maru ", 3), new Pair(" mari ", 3), new Pair(" mane ", 3), new Pair(" apde ", 4), new Pair(" aapde ", 4), new Pair(" kyare ", 4), new Pair(" ketla ", 4), new Pair(" ketli ", 4), new Pair(" ketlu ", 4), new Pair(" kevi ", 4), new Pair(" kevo ", 4), new Pair(" kevu ", 4), new Pair(" kono ", 4), new Pair(" koni ", 4), new Pair(" konu ", 4), new Pair(" varsad ", 4), new Pair(" havaman ", 4), new Pair(" jamya ", 4), new Pair(" saru ", 3), new Pair(" aaje ", 3), new Pair(" kale ", 3), new Pair(" savare ", 3), new Pair(" sanje ", 3), new Pair(" ghare ", 3), new Pair(" mahiti ", 3), new Pair(" aapo ", 3), new Pair(" kaho ", 3), new Pair(" thayu ", 4), new Pair(" thase ", 4), new Pair(" avse ", 4), new Pair(" karvu ", 4), new Pair(" karisu ", 4), new Pair(" vaat ", 3), new Pair(" tarikh ", 3));
        Map marathiKeywords = MapsKt.mapOf(new Pair(" kasa ahes ", 6), new Pair(" kashi ahes ", 6), new Pair(" kasa ahat ", 6), new Pair(" kase ahat ", 6), new Pair(" kase aahat ", 6), new Pair(" kasa aahat ", 6), new Pair(" kay chalay ", 6), new Pair(" kay challay ", 6), new Pair(" mhanje kay ", 6), new Pair(" ahes ", 5), new Pair(" ahet ", 5), new Pair(" aahet ", 5), new Pair(" ahat ", 5), new Pair(" aahe ", 4), new Pair(" ahe ", 3), new Pair(" mhanje ", 5), new Pair(" majha ", 4), new Pair(" majhi ", 4), new Pair(" mala ", 4), new Pair(" tula ", 4), new Pair(" tumhala ", 4), new Pair(" kuthe ", 4), new Pair(" kadhi ", 4), TuplesKt.to(" kiti ", 4), TuplesKt.to(" kay ", 3), TuplesKt.to(" aamhi ", 4), TuplesKt.to(" apan ", 3), TuplesKt.to(" jeva ", 3), TuplesKt.to(" jevan ", 4), TuplesKt.to(" paus ", 4), TuplesKt.to(" batmya ", 4), TuplesKt.to(" sanga ", 4), TuplesKt.to(" bhau ", 3));
        Map kannadaKeywords = MapsKt.mapOf(TuplesKt.to(" hegiddira ", 6), TuplesKt.to(" hegidira ", 6), TuplesKt.to(" hegidiya ", 6), TuplesKt.to(" hegidya ", 6), TuplesKt.to(" chennagiddira ", 6), TuplesKt.to(" chennagidini ", 6), TuplesKt.to(" chennagide ", 4), TuplesKt.to(" sakkat ", 4), TuplesKt.to(" oota aytha ", 6), TuplesKt.to(" macha ", 4), TuplesKt.to(" machi ", 4), TuplesKt.to(" maga ", 3), TuplesKt.to(" namaskara ", 5), TuplesKt.to(" enu samachara ", 6), TuplesKt.to(" hege idira ", 6), TuplesKt.to(" hege iddira ", 6), TuplesKt.to(" andre enu ", 6), TuplesKt.to(" artha enu ", 6), TuplesKt.to(" dhanyavadagalu ", 5), TuplesKt.to(" gottilla ", 4), TuplesKt.to(" enu ", 3), TuplesKt.to(" hege ", 3), TuplesKt.to(" helu ", 3), TuplesKt.to(" heli ", 3), TuplesKt.to(" yake ", 4), TuplesKt.to(" elli ", 3), TuplesKt.to(" kannada ", 3), TuplesKt.to(" hogona ", 4), TuplesKt.to(" madona ", 4), TuplesKt.to(" swalpa ", 3), TuplesKt.to(" kelsa ", 3), TuplesKt.to(" aagide ", 3));
        Map hindiKeywords = MapsKt.mapOf(TuplesKt.to(" kaise ho ", 6), TuplesKt.to(" kaisa hai ", 6), TuplesKt.to(" kya haal ", 6), TuplesKt.to(" kya chal raha ", 6), TuplesKt.to(" main theek ", 6), TuplesKt.to(" hoon ", 4), TuplesKt.to(" hain ", 4), TuplesKt.to(" hai ", 3), TuplesKt.to(" mujhe ", 4), TuplesKt.to(" aapko ", 4), TuplesKt.to(" aapka ", 4), TuplesKt.to(" aapki ", 4), TuplesKt.to(" mera ", 3), TuplesKt.to(" meri ", 3), TuplesKt.to(" mere ", 3), TuplesKt.to(" tumhe ", 4), TuplesKt.to(" kahan ", 4), TuplesKt.to(" kyun ", 4), TuplesKt.to(" kaun ", 4), TuplesKt.to(" kitna ", 4), TuplesKt.to(" kitne ", 4), TuplesKt.to(" batao ", 4), TuplesKt.to(" bataiye ", 4), TuplesKt.to(" kijiye ", 4), TuplesKt.to(" shukriya ", 4), TuplesKt.to(" bahut ", 3), TuplesKt.to(" lekin ", 3), TuplesKt.to(" kyunki ", 4), TuplesKt.to(" mausam ", 3), TuplesKt.to(" khabar ", 3), TuplesKt.to(" matlab ", 3));
        Map tamilKeywords = MapsKt.mapOf(TuplesKt.to(" eppadi irukinga ", 6), TuplesKt.to(" epdi irukinga ", 6), TuplesKt.to(" vanakkam ", 5), TuplesKt.to(" nandri ", 5), TuplesKt.to(" irukinga ", 5), TuplesKt.to(" irukku ", 4), TuplesKt.to(" iruku ", 4), TuplesKt.to(" enna ", 4), TuplesKt.to(" epdi ", 4), TuplesKt.to(" eppadi ", 4), TuplesKt.to(" enga ", 3), TuplesKt.to(" eppo ", 4), TuplesKt.to(" yaaru ", 4), TuplesKt.to(" evlo ", 4), TuplesKt.to(" neenga ", 4), TuplesKt.to(" unga ", 3), TuplesKt.to(" romba ", 4), TuplesKt.to(" nalla ", 3), TuplesKt.to(" sollunga ", 4), TuplesKt.to(" porul ", 4));
        Map teluguKeywords = MapsKt.mapOf(TuplesKt.to(" ela unnaru ", 6), TuplesKt.to(" namaskaram ", 5), TuplesKt.to(" bagunnara ", 6), TuplesKt.to(" unnaru ", 5), TuplesKt.to(" undi ", 3), TuplesKt.to(" enti ", 4), TuplesKt.to(" emiti ", 4), TuplesKt.to(" ekkada ", 4), TuplesKt.to(" eppudu ", 4), TuplesKt.to(" evaru ", 4), TuplesKt.to(" enduku ", 4), TuplesKt.to(" entha ", 4), TuplesKt.to(" meeru ", 4), TuplesKt.to(" nuvvu ", 4), TuplesKt.to(" nenu ", 4), TuplesKt.to(" chala ", 3), TuplesKt.to(" bagundi ", 4), TuplesKt.to(" cheppandi ", 4), TuplesKt.to(" artham ", 4));
        // Keys can overlap across languages: ' mane ' is a Gujarati key and ' mane ki ' a Bengali
        // one, so 'mane ki' scores 3 for Gujarati and 5 for Bengali, and Bengali wins.
        Map bengaliKeywords = MapsKt.mapOf(TuplesKt.to(" kemon acho ", 6), TuplesKt.to(" kemon achen ", 6), TuplesKt.to(" bhalo achi ", 6), TuplesKt.to(" nomoshkar ", 5), TuplesKt.to(" dhonnobad ", 5), TuplesKt.to(" acho ", 4), TuplesKt.to(" achen ", 4), TuplesKt.to(" achi ", 4), TuplesKt.to(" tumi ", 4), TuplesKt.to(" apni ", 4), TuplesKt.to(" tomar ", 4), TuplesKt.to(" apnar ", 4), TuplesKt.to(" kothay ", 4), TuplesKt.to(" kokhon ", 4), TuplesKt.to(" keno ", 4), TuplesKt.to(" bhalo ", 4), TuplesKt.to(" bolun ", 4), TuplesKt.to(" khobor ", 4), TuplesKt.to(" brishti ", 4), TuplesKt.to(" mane ki ", 5));
        Map punjabiKeywords = MapsKt.mapOf(TuplesKt.to(" sat sri akal ", 6), TuplesKt.to(" ki haal ", 6), TuplesKt.to(" kiddan ", 5), TuplesKt.to(" kiwe ", 4), TuplesKt.to(" kive ", 4), TuplesKt.to(" tusi ", 5), TuplesKt.to(" tuhada ", 5), TuplesKt.to(" tuhaada ", 5), TuplesKt.to(" sada ", 3), TuplesKt.to(" kithe ", 4), TuplesKt.to(" kado ", 4), TuplesKt.to(" kinna ", 4), TuplesKt.to(" sohna ", 4), TuplesKt.to(" wadhiya ", 4), TuplesKt.to(" vadiya ", 4), TuplesKt.to(" dasso ", 4));
        Map malayalamKeywords = MapsKt.mapOf(TuplesKt.to(" sugamano ", 6), TuplesKt.to(" sughamano ", 6), TuplesKt.to(" sukhamano ", 6), TuplesKt.to(" enthu vishesham ", 6), TuplesKt.to(" entha vishesham ", 6), TuplesKt.to(" vishesham ", 4), TuplesKt.to(" sugham ", 4), TuplesKt.to(" sukhama ", 4), TuplesKt.to(" nanni ", 4), TuplesKt.to(" enthanu ", 4), TuplesKt.to(" engane ", 4), TuplesKt.to(" evide ", 4), TuplesKt.to(" parayu ", 4), TuplesKt.to(" ariyamo ", 4), TuplesKt.to(" ningalude ", 4), TuplesKt.to(" manasilayo ", 5), TuplesKt.to(" aliya ", 5), TuplesKt.to(" machaane ", 5), TuplesKt.to(" chetta ", 4), TuplesKt.to(" mone ", 4), TuplesKt.to(" adipoli ", 5), TuplesKt.to(" kidilam ", 5), TuplesKt.to(" polichu ", 4), TuplesKt.to(" choru kazhicho ", 6), TuplesKt.to(" scene aanu ", 5), TuplesKt.to(" chumma ", 4), TuplesKt.to(" kazhicho ", 4));
        Map odiaKeywords = MapsKt.mapOf(TuplesKt.to(" kemiti achanti ", 6), TuplesKt.to(" kemiti acha ", 6), TuplesKt.to(" bhala achi ", 5), TuplesKt.to(" kana karucha ", 5), TuplesKt.to(" mane kana ", 5), TuplesKt.to(" kouthi ", 4), TuplesKt.to(" kahinki ", 4), TuplesKt.to(" kemiti ", 4));
        Map urduKeywords = MapsKt.mapOf(TuplesKt.to(" assalam o alaikum ", 6), TuplesKt.to(" assalamualaikum ", 6), TuplesKt.to(" walaykum assalam ", 6), TuplesKt.to(" khairiyat ", 4), TuplesKt.to(" meherbani ", 4), TuplesKt.to(" tashreef ", 4), TuplesKt.to(" masla ", 4));
        Map arabicKeywords = MapsKt.mapOf(TuplesKt.to(" marhaban ", 6), TuplesKt.to(" marhaba ", 5), TuplesKt.to(" shukran ", 5), TuplesKt.to(" kayfa haluk ", 6), TuplesKt.to(" kifak ", 5), TuplesKt.to(" shu yaani ", 5), TuplesKt.to(" habibi ", 4));
        Map japaneseKeywords = MapsKt.mapOf(TuplesKt.to(" konnichiwa ", 6), TuplesKt.to(" arigatou ", 5), TuplesKt.to(" ohayou ", 5), TuplesKt.to(" ogenki desu ka ", 6), TuplesKt.to(" kore wa nan ", 5));
        Map russianKeywords = MapsKt.mapOf(TuplesKt.to(" privet ", 6), TuplesKt.to(" spasibo ", 5), TuplesKt.to(" kak dela ", 6), TuplesKt.to(" chto znachit ", 6));
        // Each candidate pairs a fixed romanized profile with its keyword total; array order
        // breaks ties, so Gujarati beats every later language on an equal score.
        candidates[0] = TuplesKt.to(new DetectedLangProfile("gu", "Gujarati", true, true, "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0", true), scoreKeywords(padded, gujaratiKeywords));
        candidates[1] = TuplesKt.to(new DetectedLangProfile("mr", "Marathi", true, true, "\u092e\u0930\u093e\u0920\u0940", true), scoreKeywords(padded, marathiKeywords));
        candidates[2] = TuplesKt.to(new DetectedLangProfile("kn", "Kannada", true, true, "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1", true), scoreKeywords(padded, kannadaKeywords));
        candidates[3] = TuplesKt.to(new DetectedLangProfile("hi", "Hindi", true, true, "\u0939\u093f\u0928\u094d\u0926\u0940", true), scoreKeywords(padded, hindiKeywords));
        candidates[4] = TuplesKt.to(new DetectedLangProfile("ta", "Tamil", true, true, "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", true), scoreKeywords(padded, tamilKeywords));
        candidates[5] = TuplesKt.to(new DetectedLangProfile("te", "Telugu", true, true, "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41", true), scoreKeywords(padded, teluguKeywords));
        candidates[6] = TuplesKt.to(new DetectedLangProfile("bn", "Bengali", true, true, "\u09ac\u09be\u0982\u09b2\u09be", true), scoreKeywords(padded, bengaliKeywords));
        candidates[7] = TuplesKt.to(new DetectedLangProfile("pa", "Punjabi", true, true, "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40", true), scoreKeywords(padded, punjabiKeywords));
        candidates[8] = TuplesKt.to(new DetectedLangProfile("ml", "Malayalam", true, true, "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02", true), scoreKeywords(padded, malayalamKeywords));
        candidates[9] = TuplesKt.to(new DetectedLangProfile("or", "Odia", true, true, "\u0b13\u0b21\u0b3c\u0b3f\u0b06", true), scoreKeywords(padded, odiaKeywords));
        candidates[10] = TuplesKt.to(new DetectedLangProfile("ur", "Urdu", true, true, "\u0627\u0631\u062f\u0648", true), scoreKeywords(padded, urduKeywords));
        candidates[11] = TuplesKt.to(new DetectedLangProfile("ar", "Arabic", true, false, "\u0627\u0644\u0639\u0631\u0628\u064a\u0629", true), scoreKeywords(padded, arabicKeywords));
        candidates[12] = TuplesKt.to(new DetectedLangProfile("ja", "Japanese", true, false, "\u65e5\u672c\u8a9e", true), scoreKeywords(padded, japaneseKeywords));
        candidates[13] = TuplesKt.to(new DetectedLangProfile("ru", "Russian", true, false, "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", true), scoreKeywords(padded, russianKeywords));
        // Pick the romanized language with the highest keyword score (first one wins on ties)
        Iterator iterator = ArraysKt.asList(candidates).iterator();
        Object best;
        if (!iterator.hasNext()) {
            best = null;
        } else {
            best = iterator.next();
            if (iterator.hasNext()) {
                int bestScore = ((Number) ((Pair) best).getSecond()).intValue();
                do {
                    Object candidate = iterator.next();
                    int score = ((Number) ((Pair) candidate).getSecond()).intValue();
                    if (bestScore < score) {
                        best = candidate;
                        bestScore = score;
                    }
                } while (iterator.hasNext());
            }
        }
        Pair bestPair = (Pair) best;
        // Every weight is at least 3, so a best total below 3 means no key matched and the text
        // moves on to the pattern stage; 'kem cho' totals 6 + 3 = 9 for Gujarati and returns its
        // profile here.
        if (bestPair != null && ((Number) bestPair.getSecond()).intValue() >= 3) {
            return (DetectedLangProfile) bestPair.getFirst();
        }
        // NFD decomposition followed by deleting combining marks strips accents, so 'Teşekkürler'
        // becomes 'tesekkurler' and matches the Turkish pattern; unlike the keyword stage,
        // punctuation such as apostrophes is kept, which the French phrases need.
        String normalize = Normalizer.normalize(trimmed, Normalizer.Form.NFD);
        normalize.getClass();
        Pattern combiningMarks = Pattern.compile("\\p{M}");
        combiningMarks.getClass();
        String withoutMarks = combiningMarks.matcher(normalize).replaceAll("");
        withoutMarks.getClass();
        String plainLower = withoutMarks.toLowerCase(Locale.ROOT);
        plainLower.getClass();
        // Flag 66 is Pattern.CASE_INSENSITIVE (2) plus Pattern.UNICODE_CASE (64). The patterns are
        // tried in a fixed order and the first match wins, so text holding both 'hola' and 'merci'
        // is Spanish.
        Pattern spanishPattern = Pattern.compile("\\b(hola|gracias|por favor|buenos dias|buenas noches|como estas|que tal|donde esta|que significa|puedes ayudarme)\\b", 66);
        spanishPattern.getClass();
        if (spanishPattern.matcher(plainLower).find()) {
            return new DetectedLangProfile("es", "Spanish", false, false, "Espa\u00f1ol", false);
        }
        Pattern frenchPattern = Pattern.compile("\\b(bonjour|salut|merci|s'il vous plait|comment ca va|comment allez|qu'est-ce|que veut dire|au revoir|pourquoi)\\b", 66);
        frenchPattern.getClass();
        if (frenchPattern.matcher(plainLower).find()) {
            return new DetectedLangProfile("fr", "French", false, false, "Fran\u00e7ais", false);
        }
        Pattern germanPattern = Pattern.compile("\\b(guten tag|guten morgen|danke|bitte|wie gehts|wie geht es|was bedeutet|auf wiedersehen|warum)\\b", 66);
        germanPattern.getClass();
        if (germanPattern.matcher(plainLower).find()) {
            return new DetectedLangProfile("de", "German", false, false, "Deutsch", false);
        }
        Pattern portuguesePattern = Pattern.compile("\\b(obrigado|obrigada|bom dia|boa noite|tudo bem|como vai|o que significa)\\b", 66);
        portuguesePattern.getClass();
        if (portuguesePattern.matcher(plainLower).find()) {
            return new DetectedLangProfile("pt", "Portuguese", false, false, "Portugu\u00eas", false);
        }
        Pattern italianPattern = Pattern.compile("\\b(ciao|grazie|buongiorno|buonasera|come stai|come va|cosa significa)\\b", 66);
        italianPattern.getClass();
        if (italianPattern.matcher(plainLower).find()) {
            return new DetectedLangProfile("it", "Italian", false, false, "Italiano", false);
        }
        Pattern turkishPattern = Pattern.compile("\\b(merhaba|tesekkurler|nasilsin|gunaydin|ne demek)\\b", 66);
        turkishPattern.getClass();
        if (turkishPattern.matcher(plainLower).find()) {
            return new DetectedLangProfile("tr", "Turkish", false, false, "T\u00fcrk\u00e7e", false);
        }
        // Indonesian also accepts single common words such as 'sudah' or 'belum', not only
        // greetings.
        Pattern indonesianPattern = Pattern.compile("\\b(apa kabar|apa kabarmu|terima kasih|makasih|selamat pagi|selamat siang|selamat malam|apa artinya|tolong jelaskan|bisa bantu|tolong bantu|kamu bisa|siapa kamu|gimana kabarnya|ada apa|hari ini|cuaca hari ini|nggak|bukan|sudah|udah|belum)\\b", 66);
        indonesianPattern.getClass();
        if (indonesianPattern.matcher(plainLower).find()) {
            return new DetectedLangProfile("id", "Indonesian", false, false, "Bahasa Indonesia", false);
        }
        Pattern vietnamesePattern = Pattern.compile("\\b(xin chao|cam on|ban khoe khong|nghia la gi)\\b", 66);
        vietnamesePattern.getClass();
        if (vietnamesePattern.matcher(plainLower).find()) {
            return new DetectedLangProfile("vi", "Vietnamese", false, false, "Ti\u1ebfng Vi\u1ec7t", false);
        }
        Pattern dutchPattern = Pattern.compile("\\b(dank je|hoe gaat het|wat betekent|goedemorgen)\\b", 66);
        dutchPattern.getClass();
        if (dutchPattern.matcher(plainLower).find()) {
            return new DetectedLangProfile("nl", "Dutch", false, false, "Nederlands", false);
        }
        Pattern swahiliPattern = Pattern.compile("\\b(habari|asante|shikamoo|hujambo|maana yake)\\b", 66);
        swahiliPattern.getClass();
        // Swahili is the last pattern; anything still unmatched, plain English included, gets the
        // English profile.
        return swahiliPattern.matcher(plainLower).find() ? new DetectedLangProfile("sw", "Swahili", false, false, "Kiswahili", false) : new DetectedLangProfile("en", "English", false, false, "English", false);
    }

    /**
     * Adds the weight of every key found in text, each key once however often it occurs;
     * overlapping keys add up, so ' kem chho ' and ' chho ' give 6 + 4 = 10. An empty map gives 0.
     */
    public static final int scoreKeywords(String text, Map keywords) {
        Iterator iterator = keywords.entrySet().iterator();
        int total = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String keyword = (String) entry.getKey();
            int weight = ((Number) entry.getValue()).intValue();
            // Plain case-sensitive substring test; word boundaries come only from the caller
            // lower-casing and padding the text and the keys carrying spaces.
            if (StringsKt.contains(text, keyword, false)) {
                total += weight;
            }
        }
        return total;
    }

    /**
     * Resolves the voice gender: a stored gender wins, then the gender of the stored persona, and
     * 'female' when neither is set. Only the persona path normalizes to 'male' or 'female'; a
     * stored gender string is returned as it is.
     */
    public static String getCallVoiceGender(Context context) {
        context.getClass();
        String gender = context.getSharedPreferences("GlobalChatPrefs", 0).getString("ai_call_voice_gender", null);
        // A blank stored gender counts as unset, like a missing one.
        if (gender != null && !StringsKt.isBlank(gender)) {
            return gender;
        }
        String personaId = context.getSharedPreferences("GlobalChatPrefs", 0).getString("ai_voice_persona", null);
        if (personaId == null || StringsKt.isBlank(personaId)) {
            return "female";
        }
        return StringsKt.equals(VoicePersona.Companion.fromId(personaId).getGender(), "male", true) ? "male" : "female";
    }

    /**
     * Returns a fixed opening greeting for a language code, lower-cased with Locale.ROOT so any
     * case matches. Codes without a case, 'en' and 'hinglish' included, get the English default.
     */
    public static String getGreeting(String languageCode) {
        String greeting;
        languageCode.getClass();
        String lowerCase = languageCode.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        switch (lowerCase) {
            case "ar":
                greeting = "\u0645\u0631\u062d\u0628\u0627\u064b! \u0623\u0646\u0627 \u0645\u0633\u0627\u0639\u062f GlobalAI \u0627\u0644\u062e\u0627\u0635 \u0628\u0643. \u0643\u064a\u0641 \u064a\u0645\u0643\u0646\u0646\u064a \u0645\u0633\u0627\u0639\u062f\u062a\u0643 \u0627\u0644\u064a\u0648\u0645\u061f";
                break;
            case "bn":
                greeting = "\u09a8\u09ae\u09b8\u09cd\u0995\u09be\u09b0! \u0986\u09ae\u09bf \u0986\u09aa\u09a8\u09be\u09b0 GlobalAI \u0985\u09cd\u09af\u09be\u09b8\u09bf\u09b8\u09cd\u099f\u09cd\u09af\u09be\u09a8\u09cd\u099f\u0964 \u0986\u099c \u0986\u09aa\u09a8\u09be\u0995\u09c7 \u0995\u09bf\u09ad\u09be\u09ac\u09c7 \u09b8\u09be\u09b9\u09be\u09af\u09cd\u09af \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09bf?";
                break;
            case "de":
                greeting = "Hallo! Ich bin Ihr GlobalAI-Assistent. Wie kann ich Ihnen heute helfen?";
                break;
            case "es":
                greeting = "\u00a1Hola! Soy tu asistente GlobalAI. \u00bfC\u00f3mo puedo ayudarte hoy?";
                break;
            case "fr":
                greeting = "Bonjour! Je suis votre assistant GlobalAI. Comment puis-je vous aider aujourd'hui?";
                break;
            case "gu":
                greeting = "\u0aa8\u0aae\u0ab8\u0acd\u0aa4\u0ac7! \u0ab9\u0ac1\u0a82 \u0aa4\u0aae\u0abe\u0ab0\u0acb GlobalAI \u0a86\u0ab8\u0abf\u0ab8\u0acd\u0a9f\u0aa8\u0acd\u0a9f \u0a9b\u0ac1\u0a82. \u0a86\u0a9c\u0ac7 \u0ab9\u0ac1\u0a82 \u0aa4\u0aae\u0aa8\u0ac7 \u0a95\u0ac7\u0ab5\u0ac0 \u0ab0\u0ac0\u0aa4\u0ac7 \u0aae\u0aa6\u0aa6 \u0a95\u0ab0\u0ac0 \u0ab6\u0a95\u0ac1\u0a82?";
                break;
            case "hi":
                greeting = "\u0928\u092e\u0938\u094d\u0924\u0947! \u092e\u0948\u0902 \u0906\u092a\u0915\u093e GlobalAI \u0905\u0938\u093f\u0938\u094d\u091f\u0947\u0902\u091f \u0939\u0942\u0901\u0964 \u0906\u091c \u092e\u0948\u0902 \u0906\u092a\u0915\u0940 \u0915\u0948\u0938\u0947 \u092e\u0926\u0926 \u0915\u0930 \u0938\u0915\u0924\u093e \u0939\u0942\u0901?";
                break;
            case "id":
                greeting = "Halo! Saya Asisten GlobalAI Anda. Ada yang bisa saya bantu hari ini?";
                break;
            case "ja":
                greeting = "\u3053\u3093\u306b\u3061\u306f\uff01GlobalAI \u30a2\u30b7\u30b9\u30bf\u30f3\u30c8\u3067\u3059\u3002\u672c\u65e5\u306f\u3069\u306e\u3088\u3046\u306a\u3054\u7528\u4ef6\u3067\u3057\u3087\u3046\u304b\uff1f";
                break;
            case "kn":
                greeting = "\u0ca8\u0cae\u0cb8\u0ccd\u0c95\u0cbe\u0cb0! \u0ca8\u0cbe\u0ca8\u0cc1 \u0ca8\u0cbf\u0cae\u0ccd\u0cae GlobalAI \u0cb8\u0cb9\u0cbe\u0caf\u0c95. \u0c87\u0c82\u0ca6\u0cc1 \u0ca8\u0cbe\u0ca8\u0cc1 \u0ca8\u0cbf\u0cae\u0c97\u0cc6 \u0cb9\u0cc7\u0c97\u0cc6 \u0cb8\u0cb9\u0cbe\u0caf \u0cae\u0cbe\u0ca1\u0cac\u0cb9\u0cc1\u0ca6\u0cc1?";
                break;
            case "ko":
                greeting = "\uc548\ub155\ud558\uc138\uc694! GlobalAI \uc5b4\uc2dc\uc2a4\ud134\ud2b8\uc785\ub2c8\ub2e4. \uc624\ub298 \uc5b4\ub5a4 \ub3c4\uc6c0\uc774 \ud544\uc694\ud558\uc2e0\uac00\uc694?";
                break;
            case "ml":
                greeting = "\u0d28\u0d2e\u0d38\u0d4d\u0d15\u0d3e\u0d30\u0d02! \u0d1e\u0d3e\u0d7b \u0d28\u0d3f\u0d19\u0d4d\u0d19\u0d33\u0d41\u0d1f\u0d46 GlobalAI \u0d05\u0d38\u0d3f\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d28\u0d4d\u0d31\u0d3e\u0d23\u0d4d. \u0d07\u0d28\u0d4d\u0d28\u0d4d \u0d1e\u0d3e\u0d7b \u0d28\u0d3f\u0d19\u0d4d\u0d19\u0d33\u0d46 \u0d0e\u0d19\u0d4d\u0d19\u0d28\u0d46 \u0d38\u0d39\u0d3e\u0d2f\u0d3f\u0d15\u0d4d\u0d15\u0d23\u0d02?";
                break;
            case "mr":
                greeting = "\u0928\u092e\u0938\u094d\u0915\u093e\u0930! \u092e\u0940 \u0924\u0941\u092e\u091a\u093e GlobalAI \u0905\u0938\u093f\u0938\u094d\u091f\u0902\u091f \u0906\u0939\u0947. \u0906\u091c \u092e\u0940 \u0924\u0941\u092e\u094d\u0939\u093e\u0932\u093e \u0915\u0936\u0940 \u092e\u0926\u0924 \u0915\u0930\u0942 \u0936\u0915\u0924\u094b?";
                break;
            case "ne":
                greeting = "\u0928\u092e\u0938\u094d\u0924\u0947! \u092e \u0924\u092a\u093e\u0908\u0902\u0915\u094b GlobalAI \u0938\u0939\u093e\u092f\u0915 \u0939\u0941\u0901\u0964 \u0906\u091c \u092e \u0924\u092a\u093e\u0908\u0902\u0932\u093e\u0908 \u0915\u0938\u0930\u0940 \u092e\u0926\u094d\u0926\u0924 \u0917\u0930\u094d\u0928 \u0938\u0915\u094d\u091b\u0941?";
                break;
            case "pa":
                greeting = "\u0a38\u0a24\u0a3f \u0a38\u0a4d\u0a30\u0a40 \u0a05\u0a15\u0a3e\u0a32! \u0a2e\u0a48\u0a02 \u0a24\u0a41\u0a39\u0a3e\u0a21\u0a3e GlobalAI \u0a38\u0a39\u0a3e\u0a07\u0a15 \u0a39\u0a3e\u0a02\u0964 \u0a05\u0a71\u0a1c \u0a2e\u0a48\u0a02 \u0a24\u0a41\u0a39\u0a3e\u0a21\u0a40 \u0a15\u0a3f\u0a35\u0a47\u0a02 \u0a2e\u0a26\u0a26 \u0a15\u0a30 \u0a38\u0a15\u0a26\u0a3e \u0a39\u0a3e\u0a02?";
                break;
            case "ru":
                greeting = "\u0417\u0434\u0440\u0430\u0432\u0441\u0442\u0432\u0443\u0439\u0442\u0435! \u042f \u0432\u0430\u0448 \u0430\u0441\u0441\u0438\u0441\u0442\u0435\u043d\u0442 GlobalAI. \u0427\u0435\u043c \u044f \u043c\u043e\u0433\u0443 \u0432\u0430\u043c \u043f\u043e\u043c\u043e\u0447\u044c \u0441\u0435\u0433\u043e\u0434\u043d\u044f?";
                break;
            case "ta":
                greeting = "\u0bb5\u0ba3\u0b95\u0bcd\u0b95\u0bae\u0bcd! \u0ba8\u0bbe\u0ba9\u0bcd \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd GlobalAI \u0b89\u0ba4\u0bb5\u0bbf\u0baf\u0bbe\u0bb3\u0bb0\u0bcd. \u0b87\u0ba9\u0bcd\u0bb1\u0bc1 \u0ba8\u0bbe\u0ba9\u0bcd \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b8e\u0bb5\u0bcd\u0bb5\u0bbe\u0bb1\u0bc1 \u0b89\u0ba4\u0bb5 \u0bae\u0bc1\u0b9f\u0bbf\u0baf\u0bc1\u0bae\u0bcd?";
                break;
            case "te":
                greeting = "\u0c28\u0c2e\u0c38\u0c4d\u0c15\u0c3e\u0c30\u0c02! \u0c28\u0c47\u0c28\u0c41 \u0c2e\u0c40 GlobalAI \u0c05\u0c38\u0c3f\u0c38\u0c4d\u0c1f\u0c46\u0c02\u0c1f\u0c4d. \u0c08\u0c30\u0c4b\u0c1c\u0c41 \u0c28\u0c47\u0c28\u0c41 \u0c2e\u0c40\u0c15\u0c41 \u0c0e\u0c32\u0c3e \u0c38\u0c39\u0c3e\u0c2f\u0c02 \u0c1a\u0c47\u0c2f\u0c17\u0c32\u0c28\u0c41?";
                break;
            case "ur":
                greeting = "\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u06cc\u06a9\u0645! \u0645\u06cc\u06ba \u0622\u067e \u06a9\u0627 GlobalAI \u0627\u0633\u0633\u0679\u0646\u0679 \u06c1\u0648\u06ba\u06d4 \u0622\u062c \u0645\u06cc\u06ba \u0622\u067e \u06a9\u06cc \u06a9\u06cc\u0627 \u0645\u062f\u062f \u06a9\u0631 \u0633\u06a9\u062a\u0627 \u06c1\u0648\u06ba\u061f";
                break;
            case "zh":
                greeting = "\u60a8\u597d\uff01\u6211\u662f\u60a8\u7684 GlobalAI \u52a9\u624b\u3002\u4eca\u5929\u6709\u4ec0\u4e48\u6211\u53ef\u4ee5\u5e2e\u60a8\u7684\uff1f";
                break;
            default:
                greeting = "Hello! I am your GlobalChat AI Assistant. How can I assist you today?";
                break;
        }
        return greeting;
    }

    /**
     * The placeholder 'ask_every_time' is both the default for a missing key and the fallback for
     * a null result, so callers never receive null.
     */
    public static String getCallLanguageCode(Context context) {
        context.getClass();
        String code = context.getSharedPreferences("GlobalChatPrefs", 0).getString("pref_ai_call_language_code", "ask_every_time");
        return code == null ? "ask_every_time" : code;
    }

    /**
     * Maps the stored code to a display name: the placeholder gives 'Ask Every Time', a listed
     * code gives the list's name, and an unlisted code gives the separately stored name, then
     * 'Hindi'.
     */
    public static String getCallLanguageName(Context context) {
        context.getClass();
        String callLanguageCode = getCallLanguageCode(context);
        // The placeholder check ignores case, so 'ASK_EVERY_TIME' is also reported as 'Ask Every
        // Time'.
        if (callLanguageCode.equalsIgnoreCase("ask_every_time")) {
            return "Ask Every Time";
        }
        Iterator iterator = callLanguages.iterator();
        Object match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if (StringsKt.equals(((CallLanguageOption) match).getCode(), callLanguageCode, true)) {
                break;
            }
        }
        CallLanguageOption callLanguageOption = (CallLanguageOption) match;
        if (callLanguageOption != null) {
            String name = callLanguageOption.getName();
            if (name != null) {
                return name;
            }
        }
        // The name saved by saveCallLanguage is consulted only for codes missing from the list.
        String storedName = context.getSharedPreferences("GlobalChatPrefs", 0).getString("pref_ai_call_language_name", "Hindi");
        return storedName == null ? "Hindi" : storedName;
    }

    /**
     * Picks a default persona from a language key (two-letter code, three-letter code or English
     * name, any case) and a gender; anything other than 'male', ignoring case, gets a female
     * voice. Only the Hindi forms and French or German have their own pairs.
     */
    public static VoicePersona pickVoicePersona(String language, String gender) {
        language.getClass();
        gender.getClass();
        boolean isMale = gender.equalsIgnoreCase("male");
        String key = language.toLowerCase(Locale.ROOT);
        switch (key) {
            case "hinglish":
            case "hi":
            case "hin":
            case "hindi":
                return isMale ? VoicePersona.MARCUS : VoicePersona.PRIYA;
            case "french":
            case "fr":
            case "fra":
            case "german":
            case "de":
            case "deu":
                return isMale ? VoicePersona.ARTHUR : VoicePersona.NOVA;
            // These labels carry no behaviour of their own; they fall through to the default pair,
            // as does any code such as 'gu' or 'ta'.
            case "english":
            case "en":
            case "eng":
            case "spanish":
            case "es":
            case "spa":
            default:
                return isMale ? VoicePersona.MARCUS : VoicePersona.NOVA;
        }
    }

    public static float getSpeechPitch(Context context) {
        context.getClass();
        float pitch = context.getSharedPreferences("GlobalChatPrefs", 0).getFloat("ai_speech_pitch", -1.0f);
        // A stored pitch counts only when positive; the -1.0 default and zero both fall back to
        // the persona's default pitch. savePersona and setCallVoiceGender remove the key, so a
        // voice change resets a custom pitch.
        return pitch > 0.0f ? pitch : getVoicePersona(context).getDefaultPitch();
    }

    /**
     * Returns the locale tag of the first entry whose code matches ignoring case, else 'en-US';
     * 'TL' gives 'fil-PH' and 'ask_every_time' gives 'en-US'.
     */
    public static String getLocaleTag(String languageCode) {
        languageCode.getClass();
        Iterator iterator = callLanguages.iterator();
        Object match;
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            if (StringsKt.equals(((CallLanguageOption) match).getCode(), languageCode, true)) {
                break;
            }
        }
        CallLanguageOption callLanguageOption = (CallLanguageOption) match;
        if (callLanguageOption != null) {
            String localeTag = callLanguageOption.getLocaleTag();
            if (localeTag != null) {
                return localeTag;
            }
        }
        return "en-US";
    }

    public static VoicePersona getVoicePersona(Context context) {
        context.getClass();
        String personaId = context.getSharedPreferences("GlobalChatPrefs", 0).getString("ai_voice_persona", null);
        // A stored persona id wins; otherwise the persona is derived from the call language and
        // getCallVoiceGender, which with no persona stored reads the gender key or returns
        // 'female'.
        return (personaId == null || StringsKt.isBlank(personaId)) ? pickVoicePersona(getCallLanguageCode(context), getCallVoiceGender(context)) : VoicePersona.Companion.fromId(personaId);
    }

    /**
     * Saves the gender and then replaces the persona with the default for that gender and
     * language; a null languageCode means the stored call language. apply updates the in-memory
     * preferences at once, so reads that follow see the new gender.
     */
    public static void setCallVoiceGender(Context context, String gender, String languageCode) {
        context.getClass();
        gender.getClass();
        // Anything but 'male', in any case, is stored as 'female'.
        String normalizedGender = gender.equalsIgnoreCase("male") ? "male" : "female";
        // Removing ai_speech_pitch drops a custom pitch; savePersona below removes it again.
        context.getSharedPreferences("GlobalChatPrefs", 0).edit().putString("ai_call_voice_gender", normalizedGender).remove("ai_speech_pitch").apply();
        if (languageCode == null) {
            languageCode = getCallLanguageCode(context);
        }
        // The persona is picked from the normalized gender, so the stored gender and persona
        // agree.
        savePersona(context, pickVoicePersona(languageCode, normalizedGender));
    }

    /**
     * Stores the code and display name together, then re-picks the persona for the new language
     * with the current gender. If no gender was ever stored, that gender comes from the persona
     * being replaced, because the new persona is saved only afterwards.
     */
    public static void saveCallLanguage(Context context, String languageCode, String languageName) {
        languageCode.getClass();
        languageName.getClass();
        context.getSharedPreferences("GlobalChatPrefs", 0).edit().putString("pref_ai_call_language_code", languageCode).putString("pref_ai_call_language_name", languageName).apply();
        savePersona(context, pickVoicePersona(languageCode, getCallVoiceGender(context)));
    }

    /**
     * Stores the persona id and clears the custom pitch in one edit, so getSpeechPitch then
     * returns the new persona's default.
     */
    public static void savePersona(Context context, VoicePersona voicePersona) {
        context.getClass();
        voicePersona.getClass();
        context.getSharedPreferences("GlobalChatPrefs", 0).edit().putString("ai_voice_persona", voicePersona.getId()).remove("ai_speech_pitch").apply();
    }

    /**
     * Shows a bottom sheet where the user picks a call language and voice gender before a call
     * starts. The current choices live in two Ref.ObjectRef holders shared by the row, gender and
     * start-button listeners and by refreshSetupSelection, so a change made through one is seen by
     * the others; onStart is handed only to the start button's listener.
     */
    public static void showCallSetupDialog(Context context, String languageCode, Function2<CallLanguageOption, String, Unit> onStart) {
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.ThemeOverlay_App_BottomSheetDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.dialog_ai_call_setup, null);
        dialog.setContentView(root);
        // Ref.ObjectRef gives the listeners a mutable slot, since a plain local variable could not
        // be reassigned from inside them.
        Ref.ObjectRef genderHolder = new Ref.ObjectRef();
        genderHolder.element = getCallVoiceGender(context);
        // The initial language is the argument or else the stored code; an unmatched code such as
        // 'ask_every_time' preselects the first list entry, Hindi.
        String initialCode = languageCode == null ? getCallLanguageCode(context) : languageCode;
        Object match = null;
        Ref.ObjectRef languageHolder = new Ref.ObjectRef();
        for (Object candidate : callLanguages) {
            if (StringsKt.equals(((CallLanguageOption) candidate).getCode(), initialCode, true)) {
                match = candidate;
                break;
            }
        }
        CallLanguageOption initialOption = (CallLanguageOption) match;
        languageHolder.element = initialOption == null ? (CallLanguageOption) CollectionsKt.first(callLanguages) : initialOption;
        View maleButton = root.findViewById(R.id.btnSetupVoiceMale);
        View femaleButton = root.findViewById(R.id.btnSetupVoiceFemale);
        ImageView maleCheck = (ImageView) root.findViewById(R.id.ivMaleCheck);
        ImageView femaleCheck = (ImageView) root.findViewById(R.id.ivFemaleCheck);
        LinearLayout languagesList = (LinearLayout) root.findViewById(R.id.layoutLanguagesList);
        AppCompatButton startButton = (AppCompatButton) root.findViewById(R.id.btnStartAiCall);
        View closeButton = root.findViewById(R.id.btnCloseAiCallSetup);
        // Clearing the container first leaves exactly one row per language once the loop finishes.
        languagesList.removeAllViews();
        for (Object item : callLanguages) {
            CallLanguageOption option = (CallLanguageOption) item;
            // Rows inflate with the list as parent for layout parameters but are not attached;
            // addView attaches each after its listener is set.
            View row = inflater.inflate(R.layout.item_ai_call_language, languagesList, false);
            TextView emojiView = (TextView) row.findViewById(R.id.tvLangEmoji);
            TextView nameView = (TextView) row.findViewById(R.id.tvLangName);
            TextView subtitleView = (TextView) row.findViewById(R.id.tvLangSubtitle);
            ImageView checkView = (ImageView) row.findViewById(R.id.ivLangCheck);
            // A row counts as selected when its code matches the holder's entry ignoring case; the
            // selected row shows its check, and the others hide it with GONE (8) so it takes no
            // space.
            boolean selected = StringsKt.equals(option.getCode(), ((CallLanguageOption) languageHolder.element).getCode(), true);
            emojiView.setText(option.getFlagEmoji());
            nameView.setText(option.getName());
            // The English row says it is spoken in English only; every other row says it is spoken
            // in its language and English, in line with the call protocol's English rule.
            subtitleView.setText(StringsKt.equals(option.getCode(), "en", true) ? String.join("", option.getNativeName(), " \u2022 Spoken in English") : option.getNativeName() + " \u2022 Spoken in " + option.getName() + " & English");
            if (selected) {
                row.setBackgroundResource(R.drawable.bg_call_setup_card_selected_male);
                checkView.setVisibility(0);
            } else {
                row.setBackgroundResource(R.drawable.bg_call_setup_card_unselected);
                checkView.setVisibility(8);
            }
            row.setOnClickListener(new DialogActionListener(languageHolder, option, context, languagesList, genderHolder, startButton));
            languagesList.addView(row);
        }
        // Both gender listeners receive the same views in different argument orders, with the
        // clicked button first.
        maleButton.setOnClickListener(new AuthClickHandler(genderHolder, context, languageHolder, maleButton, maleCheck, femaleButton, femaleCheck, startButton));
        femaleButton.setOnClickListener(new AuthClickHandler(genderHolder, context, languageHolder, femaleButton, maleButton, maleCheck, femaleCheck, startButton));
        // findViewById returns null when the view is absent, so the close listener is attached
        // only if the layout has the button.
        if (closeButton != null) {
            closeButton.setOnClickListener(new VoiceFxCloseListener(dialog, (byte) 0));
        }
        // onStart reaches the caller only through this listener; the method itself never calls it.
        startButton.setOnClickListener(new SettingsClickHandler(context, genderHolder, languageHolder, dialog, onStart, (byte) 0));
        dialog.setOnShowListener(new DialogShowListener(dialog, context));
        // Paints the initial gender cards and start-button label before the sheet is shown, since
        // the loop above styled only the language rows.
        refreshSetupSelection(genderHolder, maleButton, maleCheck, femaleButton, femaleCheck, startButton, languageHolder);
        dialog.show();
    }

    /**
     * Redraws the gender cards and the start-button label from the holders; any gender other than
     * 'male' is drawn as female. The hidden check uses INVISIBLE (4), so each card keeps its
     * layout space.
     */
    public static final void refreshSetupSelection(Ref.ObjectRef genderHolder, View maleButton, ImageView maleCheck, View femaleButton, ImageView femaleCheck, AppCompatButton startButton, Ref.ObjectRef languageHolder) {
        if (Intrinsics.areEqual(genderHolder.element, "male")) {
            maleButton.setBackgroundResource(R.drawable.bg_call_setup_card_selected_male);
            maleCheck.setVisibility(0);
            femaleButton.setBackgroundResource(R.drawable.bg_call_setup_card_unselected);
            femaleCheck.setVisibility(4);
        } else {
            femaleButton.setBackgroundResource(R.drawable.bg_call_setup_card_selected_female);
            femaleCheck.setVisibility(0);
            maleButton.setBackgroundResource(R.drawable.bg_call_setup_card_unselected);
            maleCheck.setVisibility(4);
        }
        // The same 'male' test picks the label emoji, so the cards and the button text always
        // agree.
        String genderLabel = Intrinsics.areEqual(genderHolder.element, "male") ? "\ud83d\udc68 Male" : "\ud83d\udc69 Female";
        // The language holder must already hold a CallLanguageOption; showCallSetupDialog fills it
        // before the first call here.
        startButton.setText(String.join("", "Start AI Call (", ((CallLanguageOption) languageHolder.element).getName(), " \u2022 ", genderLabel, ") \ud83d\udcde"));
    }
}
