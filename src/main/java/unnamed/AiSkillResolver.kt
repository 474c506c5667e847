/*
 * Turns a user's query into extra context text for a language model: an optional language hint
 * plus at most one block of live data, fetched by the first skill that matches. resolveQuery trims
 * and guards the input and bounds the whole lookup with a timeout. resolve builds a lowercased
 * search string from the query and the skill's entity, then walks a fixed chain of keyword checks,
 * where each later check runs only while no earlier one has produced data. Web-backed steps report
 * a status line through the callback before fetching. Any exception, or finding nothing, yields
 * null.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.net.URLEncoder
import java.util.Locale

/**
 * skill may be null, and then one is extracted from the query text; every callback call in this
 * class passes a status message with the flag true.
 */
class AiSkillResolver(
    private val query: String,
    private val skill: SkillData?,
    private val context: Context,
    private val callback: (String, Boolean) -> Unit
) {
    suspend fun resolveQuery(): String? = withContext(Dispatchers.IO) {
        val trimmedQuery = query.trim()
        // Queries shorter than two characters after trimming return null without any lookup.
        if (trimmedQuery.length < 2) {
            return@withContext null
        }
        // Live skills are abandoned if they take longer than 8 seconds
        withTimeoutOrNull(8000L) { resolve(trimmedQuery) }
    }

    private suspend fun resolve(trimmedQuery: String): String? {
        try {
            // A skill passed by the caller is used as is; extraction runs only when none was
            // given.
            val resolvedSkill = skill ?: withContext(Dispatchers.IO) {
                AiSkillsEngine.extractSkill(trimmedQuery)
            }
            // A blank entity falls back to the whole trimmed query, so target-based lookups always
            // receive some text.
            val sanitizedTarget = resolvedSkill.entity.takeIf { !it.isBlank() } ?: trimmedQuery
            // Locale.ENGLISH keeps case mapping independent of the device locale, so keyword
            // matches such as "capital of " behave the same on every device.
            val sanitizedQuery = trimmedQuery.lowercase(Locale.ENGLISH)
            val lowerTarget = sanitizedTarget.lowercase(Locale.ENGLISH)
            // Joining query and target lets keyword checks see both; for query "Weather" with
            // entity "Delhi", the checks test "weather delhi".
            val smarterUserQuery = "$sanitizedQuery $lowerTarget"

            // Holds at most two parts, the language hint and then one live-data block, joined in
            // that order.
            val combined = ArrayList<String>()

            // 1. Language hint for the query, falling back to the skill's term
            val langAns = SpeechBiasProvider.getLanguageHint(
                context,
                trimmedQuery
            ) ?: SpeechBiasProvider.getLanguageHint(
                context,
                resolvedSkill.term
            )
            if (langAns != null) {
                combined.add(langAns)
            }

            // 2. Unit Conversion Calculator
            var liveData: Pair<String, String>? = null
            // The steps below are tried in order, and each is guarded by liveData == null, so the
            // first step that returns usable data wins and later steps, including their network
            // calls, are skipped.
            if (AiSkillsEngine.isUnitConversionQuery(smarterUserQuery)) {
                val unitConversionRes = AiSkillsEngine.convertUnits(smarterUserQuery)
                if (unitConversionRes != null) {
                    liveData = Pair("Unit & Math Calculator", unitConversionRes)
                }
            }

            // 3. Weather Query
            if (liveData == null && AiSkillsEngine.isWeatherQuery(smarterUserQuery)) {
                val weatherInfo = AiSkillsEngine.getWeatherReport(
                    context,
                    sanitizedTarget
                )
                // A blank report counts as no result, so later steps still get a chance.
                if (!weatherInfo.isBlank()) {
                    liveData = Pair("Live Weather", weatherInfo)
                }
            }

            // 4. Time Timezone Query
            if (liveData == null && AiSkillsEngine.isTimeQuery(smarterUserQuery)) {
                val timeInfo = AiSkillsEngine.getCurrentTimeIn(smarterUserQuery)
                // Unlike the other steps, the time result is stored without a null or blank check,
                // so a matching time query always ends the chain here.
                liveData = Pair("World Clock", timeInfo)
            }

            // 5. Prayer Times Query
            if (liveData == null && AiSkillsEngine.isPrayerQuery(smarterUserQuery)) {
                val prayerInfo = AiSkillsEngine.getPrayerTimes(
                    context,
                    sanitizedTarget
                )
                if (prayerInfo != null) {
                    liveData = Pair("Prayer / Namaz Timings", prayerInfo)
                }
            }

            // 6. Finance Query
            if (liveData == null && AiSkillsEngine.isFinanceQuery(smarterUserQuery)) {
                val financeInfo = AiSkillsEngine.getFinanceData(sanitizedTarget)
                if (financeInfo != null) {
                    liveData = Pair("Gold, Silver & Commodity Rates", financeInfo)
                }
            }

            // 7. Crypto Prices Query
            if (liveData == null && AiSkillsEngine.isCryptoQuery(smarterUserQuery)) {
                val cryptoInfo = AiSkillsEngine.getCryptoPrices()
                if (cryptoInfo != null) {
                    liveData = Pair("Live Crypto Market", cryptoInfo)
                }
            }

            // 8. Currency Exchange Rates Query
            if (liveData == null && AiSkillsEngine.isCurrencyQuery(smarterUserQuery)) {
                val currencyInfo = AiSkillsEngine.getCurrencyRates(smarterUserQuery)
                if (currencyInfo != null) {
                    liveData = Pair("Live Currency Exchange", currencyInfo)
                }
            }

            // 9. Country & Geography Knowledge
            if (liveData == null && (smarterUserQuery.contains("capital of ") ||
                        smarterUserQuery.contains("population of ") ||
                        smarterUserQuery.contains("currency of ") ||
                        smarterUserQuery.contains("languages in ") ||
                        smarterUserQuery.contains("languages of ")) &&
                !smarterUserQuery.contains("weather")
            ) {
                // The "weather" exclusion matters because a weather query whose report came back
                // blank would otherwise fall through to this step when it also contains "capital
                // of " or a similar phrase.
                val countryInfo = AiSkillsEngine.getCountryInfo(sanitizedTarget)
                if (countryInfo != null) {
                    liveData = Pair("Country & Geography Knowledge", countryInfo)
                }
            }

            // 10. Tech & AI News Query
            if (liveData == null && AiSkillsEngine.isTechNewsQuery(smarterUserQuery)) {
                // The topic search URL is used when the target mentions AI, ignoring case;
                // otherwise the general technology headlines feed is fetched.
                val topic =
                    if (sanitizedTarget.contains("ai", ignoreCase = true) ||
                        sanitizedTarget.contains("artificial intelligence", ignoreCase = true)
                    )
                        "Artificial Intelligence AI technology" else ""
                val techNewsInfo = AiSkillsEngine.searchDuckDuckGo(
                    4,
                    if (!topic.isBlank()) {
                        "https://news.google.com/rss/search?q=" + URLEncoder.encode(
                            topic,
                            "UTF-8"
                        ) + "&hl=en-IN&gl=IN&ceid=IN:en"
                    } else {
                        "https://news.google.com/rss/headlines/section/topic/TECHNOLOGY?hl=en-IN&gl=IN&ceid=IN:en"
                    }
                )
                if (techNewsInfo != null) {
                    liveData = Pair("Tech & AI News", techNewsInfo)
                }
            }

            // 11. Sports Scores & News Engine
            if (liveData == null && AiSkillsEngine.isSportsQuery(smarterUserQuery)) {
                val sportsInfo = AiSkillsEngine.getSportsScores(sanitizedTarget)
                if (sportsInfo != null) {
                    liveData = Pair("Sports & Cricket Updates", sportsInfo)
                }
            }

            // 12. Real-time News Headlines
            if (liveData == null && AiSkillsEngine.isNewsQuery(smarterUserQuery)) {
                // The status message is sent before the fetch so the user sees activity during the
                // slower web lookups; steps 13, 15 and 16 do the same.
                callback(
                    "🌐 Deep Thinking & Searching Web...",
                    true
                )
                val newsInfo = AiSkillsEngine.getNewsHeadlines(sanitizedTarget, lowerTarget)
                if (newsInfo != null) {
                    liveData = Pair("Breaking News & Current Affairs", newsInfo)
                }
            }

            // 13. Dictionary & Web Definitions Query
            if (liveData == null && AiSkillsEngine.isDefinitionQuery(
                    context,
                    sanitizedQuery,
                    lowerTarget
                )
            ) {
                callback(
                    "🌐 Deep Thinking & Searching Web...",
                    true
                )
                // Unlike most steps, this one passes the whole resolved skill rather than the
                // sanitized target.
                val defInfo = AiSkillsEngine.buildDefinitionReply(resolvedSkill, context)
                if (defInfo != null) {
                    liveData = Pair("Dictionary, Regional Lexicon & Live Web Meaning", defInfo)
                }
            }

            // 14. Entertainment / Trivia Facts Query
            if (liveData == null && (smarterUserQuery.contains("joke") ||
                        smarterUserQuery.contains("make me laugh") ||
                        smarterUserQuery.contains("funny") ||
                        smarterUserQuery.contains("random fact") ||
                        smarterUserQuery.contains("tell me a fact") ||
                        smarterUserQuery.contains("did you know"))
            ) {
                val trivia = AiSkillsEngine.getJokeOrFact(smarterUserQuery)
                if (trivia != null) {
                    liveData = Pair("Entertainment & Trivia", trivia)
                }
            }

            // 15. Biographies and general knowledge
            if (liveData == null && AiSkillsEngine.isBiographyQuery(smarterUserQuery)) {
                callback(
                    "🌐 Deep Thinking & Searching Web...",
                    true
                )
                // Steps 15 and 16 call the same web summary lookup and differ only in the keywords
                // that trigger them and the title attached.
                val personInfo = AiSkillsEngine.searchWebSummary(resolvedSkill)
                if (personInfo != null) {
                    liveData = Pair("Wikipedia & Live Web Knowledge", personInfo)
                }
            }

            // 16. Explicit web searches and questions
            if (liveData == null && (smarterUserQuery.startsWith("search for ") ||
                        smarterUserQuery.startsWith("look up ") ||
                        smarterUserQuery.startsWith("google ") ||
                        smarterUserQuery.contains("search online") ||
                        smarterUserQuery.contains("?"))
            ) {
                // Any query containing "?" reaches this step, so a question not caught earlier
                // ends in a general web search.
                callback(
                    "🌐 Deep Thinking & Searching Web...",
                    true
                )
                val searchInfo = AiSkillsEngine.searchWebSummary(resolvedSkill)
                if (searchInfo != null) {
                    liveData = Pair("Live Web Search", searchInfo)
                }
            }

            if (liveData != null) {
                val (title, data) = liveData
                // Locale.ROOT makes the title's uppercasing independent of the device locale.
                val upperTitle = title.uppercase(Locale.ROOT)
                // trimIndent drops the blank first and last lines, so the block begins at "[" and
                // ends at "]" with no surrounding newlines.
                val finalAns = (
                        "\n[REAL-TIME LIVE DATA ($upperTitle - Verified from Live Web Sources):\n$data" + "\n\nCRITICAL INSTRUCTION: You have direct access to the verified real-time live data provided above. Use this live data to answer the user accurately, concisely, and naturally. NEVER state that you don't have access to real-time data or dictionary meanings, because you ALREADY have the verified data right here.]\n"
                    ).trimIndent()
                combined.add(finalAns)
            }

            // With neither a hint nor live data, null tells the caller there is nothing to add.
            return if (combined.isNotEmpty()) {
                combined.joinToString("\n\n")
            } else null
        } catch (e: Exception) {
            // A failure in any step is logged and turned into null, so one broken source ends the
            // whole resolution instead of falling through to later steps.
            StringFormatter.logError(
                "Skill resolution error: ",
                e.message,
                "AiSkillsEngine"
            )
            return null
        }
    }
}
