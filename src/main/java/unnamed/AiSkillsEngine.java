/*
 * Answers assistant chat queries with live facts. The is*Query methods are cheap keyword and regex
 * tests that pick a skill, and the fetch methods call public web services through one shared
 * OkHttpClient. They parse the JSON, RSS or HTML that comes back and format it as plain text,
 * mostly bullet lines, returning null (or, for weather, a notice) when nothing usable arrived so a
 * caller can fall through to another source. Every fetch blocks on call.execute(), so callers must
 * run them off the Android main thread. Weather reports are cached in shared static fields for ten
 * minutes per location, and fetchRssItems and searchDuckDuckGo are helpers shared by the news,
 * sports, finance, summary and definition builders.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melroza.gc365.util.AiCallHelper;
import com.melroza.gc365.util.DetectedLangProfile;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Abstract and made only of static members, so it is used through the class name and cannot be
 * instantiated directly; all of its state lives in the static fields below and is shared by every
 * caller in the process.
 */
public abstract class AiSkillsEngine {
    /**
     * Built on the first getHttpClient() call and then reused by every request in this class, so
     * all of them share one OkHttp connection pool; LazyKt.lazy uses synchronized initialization
     * by default, so concurrent first calls still produce a single instance.
     */
    public static final Lazy clientProvider = LazyKt.lazy(new SingletonProvider((byte) 1));
    /**
     * Last formatted weather report, shared by all callers; volatile makes a write from one
     * request thread visible to the next. It stays null until a forecast is parsed successfully
     * and this class never resets it, which lets getWeatherReport fall back to it after any later
     * failure.
     */
    public static volatile String cachedForecast = null;

    /**
     * Epoch milliseconds from System.currentTimeMillis() when cachedForecast was stored;
     * getWeatherReport compares it with the current time against a 600000 ms (ten minute) window.
     */
    public static volatile long cachedForecastTime = 0L;
    /**
     * The requested location the cached report belongs to (extracted place, saved city or
     * default), not the geocoded display name; it is compared ignoring case, so 'Pune' and 'pune'
     * share one cache entry. Its empty start value can never match, because a target location is
     * never blank.
     */
    public static volatile String cachedLocation = "";

    /**
     * The cast depends on the provider having been built to supply an OkHttpClient.
     */
    public static OkHttpClient getHttpClient() {
        return (OkHttpClient) clientProvider.getValue();
    }


    /**
     * Each call builds a fresh AiSkillResolver from the query text, the prepared SkillData, the
     * context and the dispatcher callback, so no resolver object is reused between queries; the
     * continuation hooks resolveQuery into the caller's coroutine.
     */
    public static Object handleAsync(final Context context, final String text,
                                     final SkillData skillData,
                                     final Function2<? super String, ? super Boolean, Unit> dispatcher,
                                     final Continuation<? super String> coroutine) {
        // The result is whatever the coroutine machinery returns for a suspending call.
        return new AiSkillResolver(text, skillData, context, dispatcher).resolveQuery(coroutine);
    }

    /**
     * Builds the skill input for a raw query when the caller has none: the lowercased text, the
     * detected language, and the query itself as regional text when it is in a non-Latin script.
     * The entity is left blank, so resolution targets the whole query.
     */
    public static SkillData extractSkill(final String query) {
        DetectedLangProfile profile = AiCallHelper.detectLanguage(query);
        // The lowercased copy uses Locale.ENGLISH so the case mapping does not depend on the
        // device locale (a Turkish locale, for example, maps 'I' to a dotless i); the original
        // query is passed unchanged in the other fields.
        return new SkillData(query.toLowerCase(Locale.ENGLISH), query, profile.isNonLatin() ? query : "", profile, "", query);
    }

    /**
     * Every test in this chain is a case-sensitive substring check against lowercase keywords
     * (ignoreCase is false), so the text must already be lowercased; 'Weather' with a capital
     * letter would not match. The terms mix English, romanized words, and words in Gujarati and
     * Devanagari script. Shorter keywords subsume longer ones: 'storm' already covers
     * 'thunderstorm', 'thand' covers 'thandi' and 'snow' covers 'snowfall'.
     */
    public static boolean isWeatherQuery(final String text) {
        // The single regex, \brain, needs a word boundary before 'rain', so 'rain', 'raining' and
        // 'rainfall' match, while 'train' and 'brain' do not because no boundary falls between the
        // letter before and the r. The chain stops at the first hit, and that Pattern is compiled
        // again on each call that reaches it.
        return StringsKt.contains(text, "weather", false) ||
                StringsKt.contains(text, "temperature", false) ||
                StringsKt.contains(text, "forecast", false) ||
                Pattern.compile("\\brain").matcher(text).find() ||
                StringsKt.contains(text, "humidity", false) ||
                StringsKt.contains(text, "degrees celsius", false) ||
                StringsKt.contains(text, "degrees fahrenheit", false) ||
                StringsKt.contains(text, "hot outside", false) ||
                StringsKt.contains(text, "cold outside", false) ||
                StringsKt.contains(text, "warm outside", false) ||
                StringsKt.contains(text, "how hot", false) ||
                StringsKt.contains(text, "how cold", false) ||
                StringsKt.contains(text, "is it cold", false) ||
                StringsKt.contains(text, "is it hot", false) ||
                StringsKt.contains(text, "is it warm", false) ||
                StringsKt.contains(text, "is it raining", false) ||
                StringsKt.contains(text, "will it rain", false) ||
                StringsKt.contains(text, "umbrella", false) ||
                StringsKt.contains(text, "sunny", false) ||
                StringsKt.contains(text, "cloudy", false) ||
                StringsKt.contains(text, "foggy", false) ||
                StringsKt.contains(text, "storm", false) ||
                StringsKt.contains(text, "thunderstorm", false) ||
                StringsKt.contains(text, "snow", false) ||
                StringsKt.contains(text, "drizzle", false) ||
                StringsKt.contains(text, "wind speed", false) ||
                StringsKt.contains(text, "climate", false) ||
                StringsKt.contains(text, "mausam", false) ||
                StringsKt.contains(text, "mosam", false) ||
                StringsKt.contains(text, "tapman", false) ||
                StringsKt.contains(text, "taapman", false) ||
                StringsKt.contains(text, "barish", false) ||
                StringsKt.contains(text, "baarish", false) ||
                StringsKt.contains(text, "barsat", false) ||
                StringsKt.contains(text, "barsaat", false) ||
                StringsKt.contains(text, "garmi", false) ||
                StringsKt.contains(text, "thand", false) ||
                StringsKt.contains(text, "thandi", false) ||
                StringsKt.contains(text, "હવામાન", false) ||
                StringsKt.contains(text, "તાપમાન", false) ||
                StringsKt.contains(text, "વરસાદ", false) ||
                StringsKt.contains(text, "ગરમી", false) ||
                StringsKt.contains(text, "ઠંડી", false) ||
                StringsKt.contains(text, "मौसम", false) ||
                StringsKt.contains(text, "तापमान", false) ||
                StringsKt.contains(text, "बारिश", false) ||
                StringsKt.contains(text, "बरसात", false) ||
                StringsKt.contains(text, "गर्मी", false) ||
                StringsKt.contains(text, "ठंडी", false);
    }

    /**
     * A weather query is never treated as a time query, whatever else it contains, because the
     * weather test runs first and short-circuits the rest. Matching is case-sensitive, like the
     * other classifiers.
     */
    public static boolean isTimeQuery(final String text) {
        // 'time' alone is not enough: it must appear with 'what', 'current', 'in' or 'now'
        // somewhere in the text, unless the phrase 'time is it' or the word 'timezone' is present.
        // For example, 'what time is it in tokyo' passes on the first branch, 'timezone of paris'
        // passes only on the last, and 'time' by itself fails because it contains none of the
        // companion words.
        return !isWeatherQuery(text) &&
                ((StringsKt.contains(text, "time", false) &&
                (StringsKt.contains(text, "what", false) || StringsKt.contains(text, "current", false) || StringsKt.contains(text, "in", false) || StringsKt.contains(text, "now", false))) ||
                StringsKt.contains(text, "time is it", false) ||
                StringsKt.contains(text, "timezone", false));
    }

    /**
     * Plain, case-sensitive substring tests with no word boundaries. Tech news has its own
     * classifier, isTechNewsQuery, but this method also accepts such a query whenever it contains
     * 'news'.
     */
    public static boolean isNewsQuery(final String text) {
        return StringsKt.contains(text, "news", false) ||
                StringsKt.contains(text, "headline", false) ||
                StringsKt.contains(text, "breaking", false) ||
                StringsKt.contains(text, "current affairs", false) ||
                StringsKt.contains(text, "what happened today", false) ||
                StringsKt.contains(text, "latest updates", false) ||
                StringsKt.contains(text, "khabar", false) ||
                StringsKt.contains(text, "samachar", false);
    }

    /**
     * Decides definition intent from both the typed text and its regional-script form. It consults
     * the local word table through LocaleHelper.lookup before any keyword test, so a known
     * regional word counts as a definition query even with no 'meaning' phrase around it.
     */
    public static boolean isDefinitionQuery(final Context context, final String text,
                                            final String regionalText) {
        // text and regionalText are joined with one space so the phrase tests see both. With an
        // empty regionalText, a text ending in 'define' still matches 'define ' because of the
        // added space.
        String combined = String.join("", text, " ", regionalText);
        List oracle = LocaleHelper.entries;
        // && binds tighter than || in this chain, so 'what does' and 'mean' must both be present,
        // as in 'what does serendipity mean'. The two regexes at the end run on text only, not on
        // regionalText or the combined string. The first needs whole Latin-script words, and the
        // second matches its script words anywhere in the text.
        return LocaleHelper.lookup(context, text) != null ||
                LocaleHelper.lookup(context, regionalText) != null ||
                StringsKt.contains(combined, "define ", false) ||
                StringsKt.contains(combined, "definition of", false) ||
                StringsKt.contains(combined, "meaning of", false) ||
                StringsKt.contains(combined, "what does ", false) && StringsKt.contains(combined, "mean", false) ||
                StringsKt.contains(combined, "synonym", false) ||
                StringsKt.contains(combined, "antonym", false) ||
                Pattern.compile("\\b(etle|arth|matlab|mhanje|porul|artham|mane|meaning)\\b").matcher(text).find() ||
                Pattern.compile("(એટલે|અર્થ|मतलब|अर्थ|म्हणजे|মানে|பொருள்|అర్థం|ਮਤਲਬ)").matcher(text).find();
    }

    /**
     * Finance intent covers metals, Indian indices and a few named stocks. Short tokens such as
     * "bse" and "nse" must stand as whole words.
     */
    public static boolean isFinanceQuery(final String text) {
        // These are case-sensitive substrings, so 'Nifty' with a capital fails. Without the word
        // boundaries, 'bse' would fire inside 'obsessed'; with them, 'bse index' still fires.
        // 'hdfc', 'infosys' and 'tata motors' fire on their own, while reliance, tcs and sbi need
        // ' share' after them.
        return StringsKt.contains(text, "gold price", false) ||
                StringsKt.contains(text, "gold rate", false) ||
                StringsKt.contains(text, "24k gold", false) ||
                StringsKt.contains(text, "22k gold", false) ||
                StringsKt.contains(text, "silver price", false) ||
                StringsKt.contains(text, "silver rate", false) ||
                StringsKt.contains(text, "crude oil price", false) ||
                StringsKt.contains(text, "nifty", false) ||
                StringsKt.contains(text, "sensex", false) ||
                StringsKt.contains(text, "share market", false) ||
                StringsKt.contains(text, "stock market", false) ||
                StringsKt.contains(text, "stock price", false) ||
                StringsKt.contains(text, "share price", false) ||
                Pattern.compile("\\bbse\\b").matcher(text).find() ||
                Pattern.compile("\\bnse\\b").matcher(text).find() ||
                StringsKt.contains(text, "reliance share", false) ||
                StringsKt.contains(text, "tcs share", false) ||
                StringsKt.contains(text, "hdfc", false) ||
                StringsKt.contains(text, "infosys", false) ||
                StringsKt.contains(text, "tata motors", false) ||
                StringsKt.contains(text, "sbi share", false);
    }

    /**
     * "eth" and "btc" are short tokens; "eth" must stand as a whole word so that words containing
     * it do not fire.
     */
    public static boolean isCryptoQuery(final String text) {
        // 'doge' is a plain substring, so it already covers 'dogecoin'. Only 'eth' is bounded:
        // 'ethereum' is caught by its own test, and 'method' and 'ethics' do not fire, because a
        // letter sits on one side of the 'eth' in each.
        return StringsKt.contains(text, "crypto", false) ||
                StringsKt.contains(text, "bitcoin", false) ||
                StringsKt.contains(text, "btc", false) ||
                StringsKt.contains(text, "ethereum", false) ||
                Pattern.compile("\\beth\\b").matcher(text).find() ||
                StringsKt.contains(text, "solana", false) ||
                StringsKt.contains(text, "dogecoin", false) ||
                StringsKt.contains(text, "doge", false) ||
                StringsKt.contains(text, "coin price", false);
    }

    /**
     * Only fixed pairs count: those converting into INR, plus 'inr to usd', and the generic
     * phrases 'exchange rate', 'currency rate' and 'dollar rate'. A query like 'inr to eur'
     * matches nothing here. getCurrencyRates later picks its base currency from the same text with
     * its own keyword order.
     */
    public static boolean isCurrencyQuery(final String text) {
        return StringsKt.contains(text, "usd to inr", false) ||
                StringsKt.contains(text, "dollar to inr", false) ||
                StringsKt.contains(text, "inr to usd", false) ||
                StringsKt.contains(text, "eur to inr", false) ||
                StringsKt.contains(text, "euro to inr", false) ||
                StringsKt.contains(text, "exchange rate", false) ||
                StringsKt.contains(text, "currency rate", false) ||
                StringsKt.contains(text, "dollar rate", false) ||
                StringsKt.contains(text, "gbp to inr", false) ||
                StringsKt.contains(text, "aed to inr", false) ||
                StringsKt.contains(text, "cad to inr", false);
    }

    /**
     * 'tech' needs a companion word: 'tech news', 'latest tech' and 'tech updates' (through
     * 'update') pass, and so does 'technology news', since 'tech' is a substring of 'technology'.
     * 'tech' alone fails. The company and topic names after it fire by themselves.
     */
    public static boolean isTechNewsQuery(final String text) {
        return StringsKt.contains(text, "tech", false) && (StringsKt.contains(text, "news", false) || StringsKt.contains(text, "update", false) || StringsKt.contains(text, "latest", false)) ||
                StringsKt.contains(text, "artificial intelligence", false) ||
                StringsKt.contains(text, "ai news", false) ||
                StringsKt.contains(text, "openai", false) ||
                StringsKt.contains(text, "nvidia", false) ||
                StringsKt.contains(text, "gadgets", false) ||
                StringsKt.contains(text, "silicon valley", false) ||
                StringsKt.contains(text, "smartphone launches", false);
    }

    /**
     * Substring tests with no word boundaries. 'who won' on its own makes any who-won question a
     * sports query. getSportsScores then narrows the feed to cricket or football using its own
     * keywords.
     */
    public static boolean isSportsQuery(final String text) {
        return StringsKt.contains(text, "cricket", false) ||
                StringsKt.contains(text, "ipl", false) ||
                StringsKt.contains(text, "match score", false) ||
                StringsKt.contains(text, "who won", false) ||
                StringsKt.contains(text, "world cup", false) ||
                StringsKt.contains(text, "football", false) ||
                StringsKt.contains(text, "soccer", false) ||
                StringsKt.contains(text, "premier league", false) ||
                StringsKt.contains(text, "champions league", false) ||
                StringsKt.contains(text, "sports news", false) ||
                StringsKt.contains(text, "olympics", false);
    }

    /**
     * 'fajr' and 'maghrib' fire on their own, while 'isha' and 'dhuhr' count only with ' time'
     * after them. The generic forms are 'prayer time', 'namaz time', 'adhan time' and 'azan time'.
     */
    public static boolean isPrayerQuery(final String text) {
        return StringsKt.contains(text, "prayer time", false) ||
                StringsKt.contains(text, "namaz time", false) ||
                StringsKt.contains(text, "fajr", false) ||
                StringsKt.contains(text, "maghrib", false) ||
                StringsKt.contains(text, "adhan time", false) ||
                StringsKt.contains(text, "azan time", false) ||
                StringsKt.contains(text, "isha time", false) ||
                StringsKt.contains(text, "dhuhr time", false);
    }

    /**
     * Each phrase carries a trailing space, so it must be followed by something: 'who is ' matches
     * 'who is gandhi' but not a text that ends in 'who is'. searchWebSummary strips the same
     * openers from the start of the query to get its topic.
     */
    public static boolean isBiographyQuery(final String text) {
        return StringsKt.contains(text, "who is ", false) ||
                StringsKt.contains(text, "who was ", false) ||
                StringsKt.contains(text, "what is ", false) ||
                StringsKt.contains(text, "what are ", false) ||
                StringsKt.contains(text, "tell me about ", false) ||
                StringsKt.contains(text, "explain ", false) ||
                StringsKt.contains(text, "history of ", false) ||
                StringsKt.contains(text, "biography of ", false) ||
                StringsKt.contains(text, "where is ", false) ||
                StringsKt.contains(text, "when was ", false);
    }

    /**
     * 'convert ' and the ' in km'-style phrases need their spaces, so 'in kg' at the very start of
     * the text fails. The final regex is used with matches(), and its leading and trailing .* let
     * the phrase sit anywhere. It needs a number, a unit, 'to' or 'in', and a second unit, as in
     * '5 km to miles' or '2.5kg in lbs'. Its units include 'c' and 'f' but not the full
     * temperature names, which only the two fixed celsius/fahrenheit phrases cover.
     */
    public static boolean isUnitConversionQuery(final String text) {
        return StringsKt.contains(text, "convert ", false) ||
                StringsKt.contains(text, " in km", false) ||
                StringsKt.contains(text, " in miles", false) ||
                StringsKt.contains(text, " in kg", false) ||
                StringsKt.contains(text, " in lbs", false) ||
                StringsKt.contains(text, " in pounds", false) ||
                StringsKt.contains(text, "celsius to fahrenheit", false) ||
                StringsKt.contains(text, "fahrenheit to celsius", false) ||
                StringsKt.contains(text, "km to miles", false) ||
                StringsKt.contains(text, "miles to km", false) ||
                Pattern.compile(".*\\b\\d+(\\.\\d+)?\\s*(km|miles|kg|lbs|pounds|c|f)\\s+(to|in)\\s+(km|miles|kg|lbs|pounds|c|f)\\b.*").matcher(text).matches();
    }

    /**
     * Pulls a place name out of a weather-style query and returns it with its case as typed, or an
     * empty string when no pattern yields a usable name; getWeatherReport and getPrayerTimes both
     * fall back to a saved or default city on the empty result. Every pattern needs a weather word
     * (weather, forecast, climate, temperature or mausam) next to the place, so a place named in
     * other kinds of query is not found.
     */
    public static String extractPlaceName(final String text) {
        // Words trimmed from either end of a captured phrase: question words, pronouns,
        // prepositions, time words, weather words and romanized filler. They are compared after
        // lowercasing with Locale.ENGLISH, and a result that is itself one of them is rejected.
        Set<String> stopWords = SetsKt.setOf(new String[]{
                "what", "how", "who", "where", "when", "why", "which",
                "tell", "check", "show", "give", "can", "could", "would",
                "do", "does", "will", "is", "are", "was", "were",
                "the", "a", "an", "in", "on", "at", "for", "to", "of", "by",
                "with", "about", "around", "like", "please", "pls", "me", "my", "our", "us", "you", "your",
                "today", "tomorrow", "tonight", "yesterday", "now", "currently", "outside", "here", "local", "current",
                "this", "that", "week", "weekend", "morning", "evening", "night", "afternoon",
                "weather", "temperature", "temp", "forecast", "climate", "mausam", "mosam", "rain", "raining",
                "sunny", "report", "update", "updates", "condition", "conditions",
                "aaj", "aajka", "kaisa", "kaisi", "kaise", "hoga", "hogi", "hoge", "hai", "hain",
                "kya", "batao", "boliye", "bataiye", "barish", "baarish", "aajnu", "havaman", "kevu", "che"
        });

        // Tried in order; the first pattern whose cleaned capture passes the length and stop-word
        // checks wins, and a pattern that matches but yields nothing usable lets the next one try.
        // The first takes a weather word, a preposition, then the place ('weather in pune'). The
        // second takes a preposition, the place, then a weather word ('in pune weather'). The
        // third takes up to two words right before a weather word ('mumbai weather'). Captures
        // allow Latin letters, Gujarati and Devanagari characters, spaces, commas and hyphens, so
        // digits or '?' end one.
        for (Regex pattern : (List<Regex>) ArraysKt.asList(new Regex[]{
                new Regex("(?:weather|temperature|forecast|climate|mausam)\\s+(?:in|for|at|of|like in)\\s+([a-zA-Z\\u0A80-\\u0AFF\\u0900-\\u097F\\s,-]+)", RegexOption.IGNORE_CASE),
                new Regex("(?:in|at|for|around|of)\\s+([a-zA-Z\\u0A80-\\u0AFF\\u0900-\\u097F\\s,-]+)\\s+(?:weather|forecast|climate|temperature|mausam)", RegexOption.IGNORE_CASE),
                new Regex("\\b([a-zA-Z\\u0A80-\\u0AFF\\u0900-\\u097F]{2,25}(?:\\s+[a-zA-Z\\u0A80-\\u0AFF\\u0900-\\u097F]{2,25})?)\\s+(?:weather|forecast|climate|temperature|mausam)\\b", RegexOption.IGNORE_CASE)
        })) {
            Matcher matcher = pattern.toPattern().matcher(text);
            // find returns the leftmost match or null; only group 1, the place, is used.
            MatchResult match = pattern.find(text, 0);
            // groupValues holds the whole match at index 0 and the capture at index 1, so a size
            // above 1 confirms that group 1 exists.
            if (match != null && match.getGroupValues().size() > 1) {
                String candidate = StringsKt.trim((CharSequence) (String) match.getGroupValues().get(1)).toString();
                // Punctuation inside the capture is deleted. Commas are allowed by the capture's
                // character class, so 'pune, india' reaches this point and becomes 'pune india'.
                candidate = Pattern.compile("[?!.,'\"]").matcher(candidate).replaceAll("");
                String cleaned = StringsKt.trim((CharSequence) candidate).toString();
                // Splits on runs of whitespace into a mutable list so stop words can be removed
                // from both ends.
                List<String> words = new ArrayList<>((Collection<String>) new Regex("\\s+").split(cleaned, 0));
                // Trace for 'weather in pune for tomorrow': the first pattern captures 'pune for
                // tomorrow', this loop finds no leading stop word, and the next loop removes
                // 'tomorrow' and then 'for', leaving 'pune'. For 'is mumbai weather', the third
                // pattern captures 'is mumbai' and this loop strips 'is'.
                while (!words.isEmpty() && stopWords.contains(((String) CollectionsKt.first(words)).toLowerCase(Locale.ENGLISH))) {
                    words.remove(0);
                }
                while (!words.isEmpty() && stopWords.contains(((String) CollectionsKt.last(words)).toLowerCase(Locale.ENGLISH))) {
                    words.remove(words.size() - 1);
                }
                // Rejoins the remaining words with single spaces; an emptied list gives an empty
                // string, which then fails the length check.
                String result = StringsKt.trim((CharSequence) CollectionsKt.joinToString(words, " ", "", "", -1, "...", null)).toString();
                // Accepts 2 to 40 characters. A single letter or a long run-on capture falls
                // through to the next pattern, and after the last pattern to the empty result.
                if (result.length() >= 2 && result.length() < 41 && !stopWords.contains(result.toLowerCase(Locale.ENGLISH))) {
                    return result;
                }
            }
        }
        return "";
    }

    /**
     * Scrapes the DuckDuckGo HTML results page and returns up to maxResults lines of the form '•
     * title: snippet'. It returns null for a blank query, a failed or empty response, no usable
     * pairs, or any exception. The parse relies on the result__a and result__snippet class
     * attributes in the page; if they are absent, the result is null rather than an exception.
     */
    public static String searchDuckDuckGo(int maxResults, final String query) {
        if (!StringsKt.isBlank(query)) {
            try {
                // URL-encoding with UTF-8 keeps regional-script queries intact; URLEncoder turns
                // spaces into '+', which a query string accepts.
                String searchUrl = "https://html.duckduckgo.com/html/?q=" + URLEncoder.encode(query, "UTF-8");
                Request.Builder builder = new Request.Builder();
                builder.url(searchUrl);
                // A desktop browser User-Agent is sent with the request. The Accept-Language
                // weights rank en-IN first (implicit weight 1), then en at 0.9, then gu and hi at
                // 0.8.
                builder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/122.0.0.0 Safari/537.36");
                builder.header("Accept-Language", "en-IN,en;q=0.9,gu;q=0.8,hi;q=0.8");
                Request req = builder.build();

                OkHttpClient client = getHttpClient();
                Call call = client.newCall(req);
                // Runs synchronously on the calling thread.
                Response response = call.execute();
                ResponseBody responseBody = response.body();
                // A missing body is treated as an empty page, which fails the success check below.
                String body = responseBody != null ? responseBody.string() : null;
                if (body == null) {
                    body = "";
                }

                if (response.isSuccessful() && !StringsKt.isBlank(body)) {
                    // DOT_MATCHES_ALL lets a title span line breaks, and the lazy (.*?) stops at
                    // the first closing </a>, so each match covers one result link. The mapped
                    // values are then used as strings.
                    Regex titleRegex = new Regex("class=\"result__a\"[^>]*>(.*?)</a>", RegexOption.DOT_MATCHES_ALL);
                    List titles = SequencesKt.toList(SequencesKt.map(titleRegex.findAll(body, 0), new ResultTextMapper((byte) 0)));
                    Regex snippetRegex = new Regex("class=\"result__snippet\"[^>]*>(.*?)</a>", RegexOption.DOT_MATCHES_ALL);
                    // Snippets are matched the same way, up to their closing </a>. Titles and
                    // snippets are then paired by position, so the k-th snippet is taken to belong
                    // to the k-th title.
                    List snippets = SequencesKt.toList(SequencesKt.map(snippetRegex.findAll(body, 0), new ResultTextMapper((byte) 1)));
                    List<String> results = new ArrayList<>();
                    // Caps the loop at the shorter list and at maxResults: with 10 titles, 9
                    // snippets and maxResults 3, it looks at 3 pairs. A skipped pair still uses up
                    // a slot, so fewer than maxResults lines can come back.
                    int count = Math.min(maxResults, Math.min(titles.size(), snippets.size()));
                    for (int k = 0; k < count; ++k) {
                        String t = (String) titles.get(k);
                        String s = (String) snippets.get(k);
                        // A pair is dropped when its title or snippet is blank, or when the title
                        // mentions 'Google Translate' in any case.
                        if (!StringsKt.isBlank(t) && !StringsKt.isBlank(s) && !StringsKt.contains(t, "Google Translate", true)) {
                            results.add("• " + t + ": " + s);
                        }
                    }
                    if (!results.isEmpty()) {
                        return CollectionsKt.joinToString(results, "\n", "", "", -1, "...", null);
                    }
                }
            } catch (Exception e) {
                // Network, encoding and regex failures are logged with the message only and turned
                // into null, so callers handle an error the same way as an empty result.
                StringFormatter.logError("DDG HTML search failed: ", e.getMessage(), "AiSkillsEngine");
                return null;
            }
        }
        return null;
    }

    /**
     * Downloads an RSS feed and returns up to maxItems headlines, one '• title (source) [date]'
     * line each, or null when the response fails, is blank or holds no titled items. Unlike
     * searchDuckDuckGo it catches nothing: network and XML errors reach the caller, and
     * getNewsHeadlines, getSportsScores and getFinanceData pass them on.
     */
    public static String fetchRssItems(int maxItems, final String url) throws IOException, XmlPullParserException {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request req = builder.build();
        OkHttpClient client = getHttpClient();
        Call call = client.newCall(req);
        Response response = call.execute();
        ResponseBody responseBody = response.body();
        String xml = responseBody != null ? responseBody.string() : null;
        if (xml == null) {
            xml = "";
        }

        if (response.isSuccessful() && !StringsKt.isBlank(xml)) {
            // Namespace awareness is off, so a prefixed tag keeps its prefix in getName(); only
            // plain item, title, source and pubDate tags are recognized.
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            List<String> items = new ArrayList<>();
            // State for the item being read. inItem gates the field tags, so the channel's own
            // title, which sits outside any item, is ignored; the three strings are cleared at
            // each item start.
            boolean inItem = false;
            String curTitle = "";
            String curSource = "";
            String curDate = "";
            // Event codes follow the XmlPullParser constants: 1 is END_DOCUMENT, 2 is START_TAG
            // and 3 is END_TAG.
            int eventType = parser.getEventType();
            // The loop also stops once maxItems lines are built, so the rest of the feed is not
            // parsed. With maxItems 0 it never enters the loop and returns null.
            while (eventType != 1 && items.size() < maxItems) {
                String tagName = parser.getName();
                // getName() is null for text and document events; an empty name keeps the tag
                // comparisons below null-free.
                if (tagName == null) {
                    tagName = "";
                }
                if (eventType == 2) {
                    if (tagName.equalsIgnoreCase("item")) {
                        inItem = true;
                        curTitle = "";
                        curSource = "";
                        curDate = "";
                    } else if (inItem && tagName.equalsIgnoreCase("title")) {
                        // nextText() reads the element's text and leaves the parser on the
                        // element's end tag, so the next() at the bottom of the loop moves past it
                        // rather than landing on the title's text event.
                        curTitle = parser.nextText();
                    } else if (inItem && tagName.equalsIgnoreCase("source")) {
                        curSource = parser.nextText();
                    } else if (inItem && tagName.equalsIgnoreCase("pubDate")) {
                        curDate = parser.nextText();
                    }
                } else if (eventType == 3 && tagName.equalsIgnoreCase("item")) {
                    // An item without a title is skipped, but inItem is still reset; a missing
                    // source or date just leaves that part out. The date is cut to its first 16
                    // characters, which for an RFC 822 pubDate keeps the weekday, day, month and
                    // year and drops the clock time.
                    if (!StringsKt.isBlank(curTitle)) {
                        items.add("• " + curTitle +
                                (StringsKt.isBlank(curSource) ? "" : " (" + curSource + ")") +
                                (StringsKt.isBlank(curDate) ? "" : " [" + StringsKt.take(curDate, 16) + "]"));
                    }
                    inItem = false;
                }

                // Advances to the next event; a malformed document throws XmlPullParserException
                // here.
                eventType = parser.next();
            }

            if (!items.isEmpty()) {
                return CollectionsKt.joinToString(items, "\n", "", "", -1, "...", null);
            }
        }

        return null;
    }

    /**
     * Picks one Google News RSS feed (India edition, English) and returns its first four items
     * through fetchRssItems. text drives the choice of feed, while the search topic is cut from
     * query.
     */
    public static String getNewsHeadlines(final String query, final String text) throws IOException, XmlPullParserException {
        // World keywords are checked first, so 'india and world news' gets the WORLD feed, not
        // NATION.
        boolean isGlobal = StringsKt.contains(text, "world", false) || StringsKt.contains(text, "international", false) || StringsKt.contains(text, "global", false);
        boolean isIndia = StringsKt.contains(text, "india", false) || StringsKt.contains(text, "bharat", false) || StringsKt.contains(text, "national", false);
        String rssUrl;
        if (isGlobal) {
            rssUrl = "https://news.google.com/rss/headlines/section/topic/WORLD?hl=en-IN&gl=IN&ceid=IN:en";
        } else if (isIndia) {
            rssUrl = "https://news.google.com/rss/headlines/section/topic/NATION?hl=en-IN&gl=IN&ceid=IN:en";
        } else {
            // Without 'about' or 'regarding' the general top-stories feed is used; with either
            // one, the request becomes a search on the words that remain.
            if (!StringsKt.contains(text, "about", false) && !StringsKt.contains(text, "regarding", false)) {
                rssUrl = "https://news.google.com/rss?hl=en-IN&gl=IN&ceid=IN:en";
            } else {
                // Strips the listed words case-insensitively wherever they occur. 'News about
                // elections' becomes ' elections', then 'elections' after the trim, and leads to a
                // search URL. 'news about it' leaves 'it', which has only 2 characters, so the
                // top-stories feed is used instead.
                String topic = Pattern.compile("(?i)(news|headlines|updates|breaking|about|what's|tell me)").matcher(query).replaceAll("");
                topic = StringsKt.trim((CharSequence) topic).toString();
                if (topic.length() > 2) {
                    rssUrl = "https://news.google.com/rss/search?q=" + URLEncoder.encode(topic, "UTF-8") + "&hl=en-IN&gl=IN&ceid=IN:en";
                } else {
                    rssUrl = "https://news.google.com/rss?hl=en-IN&gl=IN&ceid=IN:en";
                }
            }
        }

        // Four items; network and parser errors propagate from fetchRssItems.
        return fetchRssItems(4, rssUrl);
    }

    /**
     * Maps the query to a Google News RSS search for cricket or football scores, or to the SPORTS
     * topic feed otherwise, and returns four headline lines; the scores come from news headlines.
     */
    public static String getSportsScores(final String text) throws IOException, XmlPullParserException {
        String query = "";
        // Unlike the classifiers, these tests ignore case, and cricket or IPL wins when both
        // sports are named.
        if (StringsKt.contains(text, "cricket", true) || StringsKt.contains(text, "ipl", true)) {
            query = "cricket live match score update";
        } else if (StringsKt.contains(text, "football", true) || StringsKt.contains(text, "soccer", true)) {
            query = "football soccer match scores";
        }

        String rssUrl;
        if (!StringsKt.isBlank(query)) {
            rssUrl = "https://news.google.com/rss/search?q=" + URLEncoder.encode(query, "UTF-8") + "&hl=en-IN&gl=IN&ceid=IN:en";
        } else {
            rssUrl = "https://news.google.com/rss/headlines/section/topic/SPORTS?hl=en-IN&gl=IN&ceid=IN:en";
        }

        return fetchRssItems(4, rssUrl);
    }

    /**
     * Formats the current date and time for the first known place named in the text, and defaults
     * to India Standard Time otherwise; it makes no network call and always returns a string.
     */
    public static String getCurrentTimeIn(final String text) {
        // Keys are lowercase and matched case-sensitively, so the text should be lowercased.
        // Several keys share one zone: 'uk' and 'london' both map to Europe/London, and four
        // Indian keys map to Asia/Kolkata.
        Pair[] zonePairs = new Pair[]{
                new Pair("new york", "America/New_York"),
                new Pair("nyc", "America/New_York"),
                new Pair("london", "Europe/London"),
                new Pair("uk", "Europe/London"),
                new Pair("paris", "Europe/Paris"),
                new Pair("france", "Europe/Paris"),
                new Pair("tokyo", "Asia/Tokyo"),
                new Pair("japan", "Asia/Tokyo"),
                new Pair("dubai", "Asia/Dubai"),
                new Pair("uae", "Asia/Dubai"),
                new Pair("singapore", "Asia/Singapore"),
                new Pair("sydney", "Australia/Sydney"),
                new Pair("australia", "Australia/Sydney"),
                new Pair("toronto", "America/Toronto"),
                new Pair("canada", "America/Toronto"),
                new Pair("berlin", "Europe/Berlin"),
                new Pair("germany", "Europe/Berlin"),
                new Pair("los angeles", "America/Los_Angeles"),
                new Pair("california", "America/Los_Angeles"),
                new Pair("india", "Asia/Kolkata"),
                new Pair("delhi", "Asia/Kolkata"),
                new Pair("mumbai", "Asia/Kolkata"),
                new Pair("gandhidham", "Asia/Kolkata")
        };
        // mapOf keeps the array order when iterating, so the loop tests keys in the order listed
        // and the first key found in the text wins: 'london or tokyo' gives London.
        Map<String, String> zoneMap = MapsKt.mapOf(zonePairs);
        String cityName = null;
        String zoneId = null;


        for (Map.Entry<String, String> entry : zoneMap.entrySet()) {
            String city = entry.getKey();
            String zone = entry.getValue();
            if (StringsKt.contains(text, city, false)) {
                cityName = city;
                zoneId = zone;
                break;
            }
        }
        String displayName = cityName;

        // Only the first letter is capitalized, so 'new york' is shown as 'New york' and 'uk' as
        // 'Uk'.
        if (cityName != null && cityName.length() > 0) {
            String firstLetter = String.valueOf(cityName.charAt(0));
            String upperFirst = firstLetter.toUpperCase(Locale.ROOT);
            displayName = upperFirst + cityName.substring(1);
        }

        // No key matched, so both the label and the zone fall back to India.
        if (displayName == null) {
            displayName = "India (IST Standard Time)";
        }

        // ZoneId.of accepts these region IDs from the tz database, so daylight saving applies
        // automatically in zones that observe it, such as Europe/London.
        ZoneId targetZone = zoneId != null ? ZoneId.of(zoneId) : ZoneId.of("Asia/Kolkata");
        ZonedDateTime now = ZonedDateTime.now(targetZone);
        // Locale.ENGLISH keeps day and month names in English. The pattern gives the full weekday
        // and month name, the day, the year, a 12-hour clock with seconds, the AM/PM marker and
        // the zone's short name.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy - hh:mm:ss a (zzz)", Locale.ENGLISH);
        String formattedTime = now.format(formatter);
        return String.join("", "Current Date & Time in ", displayName, ":\n", formattedTime);
    }

    /**
     * Finds the first 'number unit to|in unit' phrase among six fixed conversions and returns one
     * formatted line, or null when none matches. The patterns are tried in a fixed order and the
     * first match returns, so a text holding two conversions reports only the kind listed earlier.
     * Matching is case-sensitive, so 'KM' fails.
     */
    public static String convertUnits(final String text) {
        try {
            // '10 km to miles' gives '10.0 km = 6.21 miles'. The input prints as a Java double, so
            // whole numbers gain '.0', and the result is 10 × 0.621371 = 6.21371 rounded to two
            // places.
            Pattern distPattern1 = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(?:km|kilometers?)\\s+(?:to|in)\\s*(?:miles?)");
            Matcher distMatcher1 = distPattern1.matcher(text);
            final MatchResult distMatch1 = new Regex(distPattern1).find(text, 0);
            if (distMatch1 != null) {
                double kilometers = Double.parseDouble((String) distMatch1.getGroupValues().get(1));
                return kilometers + " km = " + String.format(Locale.US, "%.2f", 0.621371 * kilometers) + " miles";
            }

            // '3 miles to km' gives '3.0 miles = 4.83 km' (3 × 1.60934 = 4.82802); 'mi' is
            // accepted as a short form.
            Pattern distPattern2 = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(?:miles?|mi)\\s+(?:to|in)\\s*(?:km|kilometers?)");
            Matcher distMatcher2 = distPattern2.matcher(text);
            final MatchResult distMatch2 = new Regex(distPattern2).find(text, 0);
            if (distMatch2 != null) {
                double miles = Double.parseDouble((String) distMatch2.getGroupValues().get(1));
                return miles + " miles = " + String.format(Locale.US, "%.2f", 1.60934 * miles) + " km";
            }

            // '2 kg to lbs' gives '2.0 kg = 4.41 lbs' (2 × 2.20462 = 4.40924).
            Pattern weightPattern1 = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(?:kg|kilograms?)\\s+(?:to|in)\\s*(?:lbs|pounds?)");
            Matcher weightMatcher1 = weightPattern1.matcher(text);
            final MatchResult weightMatch1 = new Regex(weightPattern1).find(text, 0);
            if (weightMatch1 != null) {
                double kilograms = Double.parseDouble((String) weightMatch1.getGroupValues().get(1));
                return kilograms + " kg = " + String.format(Locale.US, "%.2f", 2.20462 * kilograms) + " lbs";
            }

            // '5 lbs in kg' gives '5.0 lbs = 2.27 kg' (5 × 0.453592 = 2.26796).
            Pattern weightPattern2 = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(?:lbs|pounds?)\\s+(?:to|in)\\s*(?:kg|kilograms?)");
            Matcher weightMatcher2 = weightPattern2.matcher(text);
            final MatchResult weightMatch2 = new Regex(weightPattern2).find(text, 0);
            if (weightMatch2 != null) {
                double pounds = Double.parseDouble((String) weightMatch2.getGroupValues().get(1));
                return pounds + " lbs = " + String.format(Locale.US, "%.2f", 0.453592 * pounds) + " kg";
            }

            // Only the temperature patterns accept a leading minus sign, and they print one
            // decimal. '100 c to f' gives 9 × 100 / 5 + 32 = 212.0, and '-40 c to f' gives -40.0
            // on both sides.
            Pattern tempPattern1 = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*(?:c|celsius)\\s+(?:to|in)\\s*(?:f|fahrenheit)");
            Matcher tempMatcher1 = tempPattern1.matcher(text);
            final MatchResult tempMatch1 = new Regex(tempPattern1).find(text, 0);
            if (tempMatch1 != null) {
                double celsius = Double.parseDouble((String) tempMatch1.getGroupValues().get(1));
                return celsius + "°C = " + String.format(Locale.US, "%.1f", 9.0 * celsius / 5.0 + 32.0) + "°F";
            }

            // '98.6 f to c' gives (98.6 − 32) × 5 / 9 = 37.0°C.
            Pattern tempPattern2 = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*(?:f|fahrenheit)\\s+(?:to|in)\\s*(?:c|celsius)");
            Matcher tempMatcher2 = tempPattern2.matcher(text);
            final MatchResult tempMatch2 = new Regex(tempPattern2).find(text, 0);
            if (tempMatch2 != null) {
                double fahrenheit = Double.parseDouble((String) tempMatch2.getGroupValues().get(1));
                return fahrenheit + "°F = " + String.format(Locale.US, "%.1f", (fahrenheit - 32.0) * 5.0 / 9.0) + "°C";
            }
        } catch (Exception conversionEx) {
        }

        return null;
    }

    /**
     * Produces a single line of plain text, so multi-line HTML collapses into one run of words.
     */
    public static String stripHtml(final String html) {
        Pattern tagPattern = Pattern.compile("<[^>]+>");

        String text;

        // Tags are removed before entities are decoded, so an escaped "&lt;b&gt;" becomes a
        // literal "<b>" and is kept as text.
        text = tagPattern.matcher(html).replaceAll("");
        // Only these five entities are decoded; other numeric references, such as &#39;, stay as
        // written.
        text = StringsKt.replace(text, "&quot;", "\"", false);
        text = StringsKt.replace(text, "&#x27;", "'", false);
        // &amp; is decoded before &lt; and &gt;, so "&amp;lt;" ends up as "<".
        text = StringsKt.replace(text, "&amp;", "&", false);
        text = StringsKt.replace(text, "&lt;", "<", false);
        text = StringsKt.replace(text, "&gt;", ">", false);
        // En and em dashes become ', ', and the whitespace collapse below merges the doubled
        // space, so 'A — B' ends up as 'A , B'.
        text = new Regex("[\\u2014\\u2013]").replace(text, ", ");

        text = Pattern.compile("\\s+").matcher(text).replaceAll(" ");
        text = StringsKt.trim((CharSequence) text).toString();

        return text;
    }

    /**
     * The reply in English for the english_only chat mode, through the public Google Translate
     * endpoint; a reply already in English (by the turn's profile) or a failed call keeps the text.
     */
    public static String translateToEnglish(final String text, final SkillData turn) {
        // With a null turn the language check is skipped and the call is always attempted; blank
        // text comes back unchanged without a request.
        if (StringsKt.isBlank(text) || (turn != null && "en".equalsIgnoreCase(turn.langProfile.getLangCode()))) {
            return text;
        }
        try {
            // sl=auto lets the service detect the source language, and dt=t requests the sentence
            // translations that the parser below reads.
            String url = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=auto&tl=en&dt=t&q="
                    + URLEncoder.encode(text, "UTF-8");
            Request request = new Request.Builder().url(url).header("Accept", "*/*").build();
            // try-with-resources closes the response on every path, including the early return.
            try (Response response = getHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return text;
                }
                // The reply is a nested JSON array: element 0 lists sentence segments, and element
                // 0 of each segment is its translated text. The segments are concatenated in
                // order.
                JsonArray sentences = JsonParser.parseString(body.string()).getAsJsonArray().get(0).getAsJsonArray();
                StringBuilder out = new StringBuilder();
                for (JsonElement sentence : sentences) {
                    JsonElement part = sentence.getAsJsonArray().get(0);
                    // A JSON null part is skipped rather than appended as text.
                    if (part != null && !part.isJsonNull()) {
                        out.append(part.getAsString());
                    }
                }
                String translated = out.toString().trim();
                // An all-blank translation falls back to the original text.
                return translated.isEmpty() ? text : translated;
            }
        } catch (Exception e) {
            // Any failure, including a reply with a different shape, logs a warning and returns
            // the text unchanged.
            Log.w("AiSkillsEngine", "English translation failed: " + e.getMessage());
            return text;
        }
    }

    /**
     * Builds a multi-line weather report through the Open-Meteo geocoding and forecast APIs. The
     * place comes from the text, else the saved city, else a fixed default. Reports are cached in
     * the static fields for ten minutes per location, and a failed fetch falls back to the last
     * cached report or a notice, so the method returns text rather than null.
     */
    public static String getWeatherReport(final Context context, final String text) {
        String userCity = "";

        // The saved city is optional: a repository error or a blank value leaves the default in
        // place.
        try {
            ChatRepository repo = new ChatRepository(context);
            userCity = StringsKt.trim((CharSequence) repo.getCity()).toString();
        } catch (Exception cityEx) {
        }

        // Precedence: a place extracted from the text beats the saved city, which beats the
        // default.
        String targetLocation = !StringsKt.isBlank(userCity) ? userCity : "Gandhidham, Gujarat";
        String extractedPlace = extractPlaceName(text);
        if (!StringsKt.isBlank(extractedPlace)) {
            targetLocation = extractedPlace;
        }

        long now = System.currentTimeMillis();
        // Example: a second 'weather in pune' within 600000 ms (ten minutes) of the first returns
        // the cached text with no network call. After that window, or for another location, a new
        // fetch runs. Only a successful forecast refreshes the stored time.
        if (cachedForecast != null && now - cachedForecastTime < 600000L && StringsKt.equals(cachedLocation, targetLocation, true)) {
            return cachedForecast;
        } else {
            // The default coordinates and locName are used when the place is the default or a
            // place that geocoding cannot resolve.
            double lat = 23.08333;
            double lon = 70.13333;
            String locName = "Gandhidham, Gujarat, India";
            // Geocoding is skipped for the default location, which is forecast at these fixed
            // coordinates.
            if (!targetLocation.equalsIgnoreCase("Gandhidham") && !targetLocation.equalsIgnoreCase("Gandhidham, Gujarat")) {
                try {
                    String encodedPlace = URLEncoder.encode(targetLocation, "UTF-8");
                    String geoUrl = "https://geocoding-api.open-meteo.com/v1/search?name=" + encodedPlace + "&count=1&language=en&format=json";
                    Request.Builder geoBuilder = new Request.Builder();
                    geoBuilder.url(geoUrl);
                    Request geoReq = geoBuilder.build();
                    OkHttpClient client = getHttpClient();

                    Call call1 = client.newCall(geoReq);
                    Response resp1 = call1.execute();
                    ResponseBody geoBody = resp1.body();
                    String geoJson = null;
                    if (geoBody != null) {
                        geoJson = geoBody.string();
                    }

                    geoJson = geoJson != null ? geoJson : "";
                    if (resp1.isSuccessful() && !StringsKt.isBlank(geoJson)) {
                        // Only the first geocoding match is used, so an ambiguous name resolves to
                        // the service's top result.
                        JsonObject geoObj = JsonParser.parseString(geoJson).getAsJsonObject();
                        JsonArray results = geoObj.getAsJsonArray("results");

                        if (results != null && results.size() > 0) {
                            JsonObject first = results.get(0).getAsJsonObject();
                            lat = first.get("latitude").getAsDouble();
                            lon = first.get("longitude").getAsDouble();
                            String name = first.get("name").getAsString();
                            JsonElement adminValue = first.get("admin1");
                            String admin;
                            // admin1 and country may be absent; an absent one is left out of
                            // locName instead of leaving an empty gap.
                            if (adminValue == null || (admin = adminValue.getAsString()) == null) {
                                admin = "";
                            }

                            JsonElement countryValue = first.get("country");
                            String country;
                            if (countryValue == null || (country = countryValue.getAsString()) == null) {
                                country = "";
                            }

                            Iterable parts = (Iterable) ArraysKt.asList(new String[]{name, admin, country});
                            List<String> nonBlankParts = new ArrayList<>();
                            for (Object part : parts) {
                                String partText = (String) part;
                                if (!StringsKt.isBlank(partText)) {
                                    nonBlankParts.add(partText);
                                }
                            }

                            // Example: name 'Pune', admin1 'Maharashtra' and country 'India' give
                            // 'Pune, Maharashtra, India'; with no admin1 the result is 'Pune,
                            // India'.
                            locName = CollectionsKt.joinToString(nonBlankParts, ", ", "", "", -1, "...", null);
                        }
                    }
                } catch (Exception geoEx) {
                    // A geocoding failure is logged and the forecast still runs, using the default
                    // coordinates and name set above.
                    Log.w("AiSkillsEngine", "Geocoding failed for '" + targetLocation + "': " + geoEx.getMessage());
                }
            }

            try {
                // timezone=auto makes the daily sunrise and sunset come back in the location's
                // local time; the current= and daily= lists name exactly the fields read below.
                String forecastUrl = "https://api.open-meteo.com/v1/forecast?latitude=" + lat + "&longitude=" + lon +
                        "&current=temperature_2m,relative_humidity_2m,apparent_temperature,precipitation,weather_code,wind_speed_10m" +
                        "&daily=weather_code,temperature_2m_max,temperature_2m_min,sunrise,sunset&timezone=auto";
                Request.Builder forecastBuilder = new Request.Builder();
                forecastBuilder.url(forecastUrl);
                Request forecastReq = forecastBuilder.build();
                OkHttpClient client = getHttpClient();

                Call call2 = client.newCall(forecastReq);
                Response resp2 = call2.execute();
                ResponseBody forecastBody = resp2.body();
                String forecastJson = null;
                if (forecastBody != null) {
                    forecastJson = forecastBody.string();
                }

                forecastJson = forecastJson != null ? forecastJson : "";
                if (resp2.isSuccessful() && !StringsKt.isBlank(forecastJson)) {
                    JsonObject root = JsonParser.parseString(forecastJson).getAsJsonObject();
                    JsonObject current = root.getAsJsonObject("current");
                    if (current != null) {
                        // These current fields are read without a null check, so a missing one
                        // throws into the catch below, which then leads to the cached fallback.
                        double currTemp = current.get("temperature_2m").getAsDouble();
                        double feelsLike = current.get("apparent_temperature").getAsDouble();
                        int humidity = current.get("relative_humidity_2m").getAsInt();
                        double windSpd = current.get("wind_speed_10m").getAsDouble();
                        JsonElement precipitationValue = current.get("precipitation");
                        // Precipitation is optional and reads as 0.0 mm when it is absent.
                        double precipitation = precipitationValue != null ? precipitationValue.getAsDouble() : 0.0;
                        int wCode = current.get("weather_code").getAsInt();
                        // A code without a case of its own keeps this default. That covers the
                        // long run of labels that only break and any value not listed at all.
                        String condition = "Partly cloudy \u26c5";
                        // Only the codes with their own case change the text; the fallthrough
                        // labels from 4 to 98 have the same effect as no match.
                        switch (wCode) {
                            case 0:
                                condition = "Clear sky \u2600\ufe0f";
                                break;
                            case 1:
                                condition = "Mainly clear \ud83c\udf24\ufe0f";
                                break;
                            case 2:
                                condition = "Partly cloudy \u26c5";
                                break;
                            case 3:
                                condition = "Overcast \u2601\ufe0f";
                                break;
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 46:
                            case 47:
                            case 49:
                            case 50:
                            case 52:
                            case 54:
                            case 56:
                            case 57:
                            case 58:
                            case 59:
                            case 60:
                            case 62:
                            case 64:
                            case 66:
                            case 67:
                            case 68:
                            case 69:
                            case 70:
                            case 72:
                            case 74:
                            case 76:
                            case 78:
                            case 79:
                            case 83:
                            case 84:
                            case 87:
                            case 88:
                            case 89:
                            case 90:
                            case 91:
                            case 92:
                            case 93:
                            case 94:
                            case 97:
                            case 98:
                                break;
                            case 45:
                            case 48:
                                condition = "Foggy \ud83c\udf2b\ufe0f";
                                break;
                            case 51:
                            case 53:
                            case 55:
                                condition = "Drizzle \ud83c\udf26\ufe0f";
                                break;
                            case 61:
                            case 63:
                            case 65:
                                condition = "Rain \ud83c\udf27\ufe0f";
                                break;
                            case 71:
                            case 73:
                            case 75:
                                condition = "Snowfall \u2744\ufe0f";
                                break;
                            case 77:
                                condition = "Snow grains \ud83c\udf28\ufe0f";
                                break;
                            case 80:
                            case 81:
                            case 82:
                                condition = "Rain showers \ud83c\udf27\ufe0f";
                                break;
                            case 85:
                            case 86:
                                condition = "Snow showers \ud83c\udf28\ufe0f";
                                break;
                            case 95:
                                condition = "Thunderstorm \u26c8\ufe0f";
                                break;
                            case 96:
                            case 99:
                                condition = "Thunderstorm with hail \u26c8\ufe0f\u26a1";
                        }

                        // Each daily array holds one value per day starting with today, so index 0
                        // gives today's low, high, sunrise and sunset. A missing array leaves '--'
                        // for the temperatures and blank times.
                        JsonObject daily = root.getAsJsonObject("daily");
                        Double maxT = null;
                        Double minT = null;
                        String sunriseTime = "";
                        String sunsetTime = "";
                        if (daily != null) {
                            JsonArray dailyArr = daily.getAsJsonArray("temperature_2m_max");
                            JsonElement dailyCell;
                            if (dailyArr != null) {
                                dailyCell = dailyArr.get(0);
                                if (dailyCell != null) {
                                    maxT = dailyCell.getAsDouble();
                                }
                            }

                            dailyArr = daily.getAsJsonArray("temperature_2m_min");
                            if (dailyArr != null) {
                                dailyCell = dailyArr.get(0);
                                if (dailyCell != null) {
                                    minT = dailyCell.getAsDouble();
                                }
                            }

                            dailyArr = daily.getAsJsonArray("sunrise");
                            if (dailyArr != null) {
                                dailyCell = dailyArr.get(0);
                                if (dailyCell != null) {
                                    String sunriseRaw = dailyCell.getAsString();
                                    if (sunriseRaw != null) {
                                        // The daily times arrive as local ISO date-times, and
                                        // substringAfter keeps only the clock part after 'T', so a
                                        // value ending in 'T06:12' gives '06:12'. A value without
                                        // 'T' is kept whole.
                                        sunriseTime = StringsKt.substringAfter(sunriseRaw, "T", sunriseRaw);
                                    }
                                }
                            }

                            dailyArr = daily.getAsJsonArray("sunset");
                            if (dailyArr != null) {
                                dailyCell = dailyArr.get(0);
                                if (dailyCell != null) {
                                    String sunsetRaw = dailyCell.getAsString();
                                    if (sunsetRaw != null) {
                                        sunsetTime = StringsKt.substringAfter(sunsetRaw, "T", sunsetRaw);
                                    }
                                }
                            }
                        }

                        // Double.toString prints the value as returned, so 31.4 stays '31.4'; a
                        // missing value prints '--'.
                        String minStr = minT != null ? minT.toString() : "--";
                        String maxStr = maxT != null ? maxT.toString() : "--";
                        // The text starts and ends with a newline, which the trim below removes.
                        // The lines give location, condition, current and feels-like temperature,
                        // today's range, precipitation, humidity, wind and sun times.
                        String forecastText = "\nLocation: " + locName + "\nCondition: " + condition + "\nCurrent Temperature: "
                                + currTemp + "°C (Feels like " + feelsLike + "°C)\nToday's Forecast Range: Low "
                                + minStr + "°C / High " + maxStr
                                + "°C\nPrecipitation: " + precipitation + " mm\nHumidity: " + humidity + "%\nWind Speed: " + windSpd
                                + " km/h\nSunrise: " + sunriseTime + " | Sunset: " + sunsetTime + "\n";
                        forecastText = StringsKt.trim((CharSequence) forecastText).toString();
                        // The three cache fields are written only here, after a complete parse.
                        // The key is the requested location rather than locName.
                        cachedForecast = forecastText;
                        cachedLocation = targetLocation;
                        cachedForecastTime = now;
                        return forecastText;
                    }
                }
            } catch (Exception forecastEx) {
                StringFormatter.logError("Forecast fetch failed: ", forecastEx.getMessage(), "AiSkillsEngine");
            }

            // On failure the last cached forecast is returned, even if it is for another place or
            // older than 10 minutes. With no cache, a notice with locName says live data is
            // unavailable.
            String lastForecast = cachedForecast;
            return lastForecast != null ? lastForecast : "Location: " + locName + "\nLive weather data is currently unavailable.";
        }
    }

    /**
     * Collects live quotes from the Yahoo Finance chart API for four fixed benchmarks plus any
     * stocks named in the text, then adds up to three Google News headlines on the most relevant
     * market topic. A failing quote is skipped one symbol at a time, while an error from the
     * headline fetch is thrown to the caller. Returns the two sections joined, or null when both
     * are empty.
     */
    public static String getFinanceData(final String text) throws IOException, XmlPullParserException {
        // This method lowercases its own copy, so mixed-case input still matches the keywords
        // below.
        String queryText = text.toLowerCase(Locale.ENGLISH);
        StringBuilder financeInfo = new StringBuilder();

        // Nifty, Sensex, gold futures and silver futures are always fetched. Each keyword below
        // appends one more symbol, so a query naming several companies adds one request per
        // company.
        List<Pair> symbolMap = ArraysKt.toMutableList(new Pair[]{new Pair("^NSEI", "Nifty 50 Index (NSE)"), new Pair("^BSESN", "BSE Sensex Index"), new Pair("GC=F", "Gold Futures (USD/oz)"), new Pair("SI=F", "Silver Futures (USD/oz)")});

        if (StringsKt.contains(queryText, "reliance", false)) symbolMap.add(new Pair("RELIANCE.NS", "Reliance Industries (NSE)"));
        if (StringsKt.contains(queryText, "tcs", false) || StringsKt.contains(queryText, "tata consultancy", false)) symbolMap.add(new Pair("TCS.NS", "TCS (NSE)"));
        if (StringsKt.contains(queryText, "infosys", false) || StringsKt.contains(queryText, "infy", false)) symbolMap.add(new Pair("INFY.NS", "Infosys (NSE)"));
        if (StringsKt.contains(queryText, "hdfc", false)) symbolMap.add(new Pair("HDFCBANK.NS", "HDFC Bank (NSE)"));
        if (StringsKt.contains(queryText, "tata motors", false)) symbolMap.add(new Pair("TATAMOTORS.NS", "Tata Motors (NSE)"));
        if (StringsKt.contains(queryText, "sbi", false) || StringsKt.contains(queryText, "state bank", false)) symbolMap.add(new Pair("SBIN.NS", "State Bank of India (NSE)"));
        if (StringsKt.contains(queryText, "apple", false) || StringsKt.contains(queryText, "aapl", false)) symbolMap.add(new Pair("AAPL", "Apple Inc. (NASDAQ)"));
        if (StringsKt.contains(queryText, "tesla", false) || StringsKt.contains(queryText, "tsla", false)) symbolMap.add(new Pair("TSLA", "Tesla Inc. (NASDAQ)"));
        if (StringsKt.contains(queryText, "nvidia", false) || StringsKt.contains(queryText, "nvda", false)) symbolMap.add(new Pair("NVDA", "NVIDIA Corp. (NASDAQ)"));

        List<String> marketData = new ArrayList<>();

        // One blocking request per symbol, made one after another, so the total wait grows with
        // the number of symbols.
        for (Pair pair : symbolMap) {
            String symbol = (String) pair.getFirst();
            String label = (String) pair.getSecond();

            try {
                String encodedSymbol = URLEncoder.encode(symbol, "UTF-8");
                String yahooUrl = "https://query1.finance.yahoo.com/v8/finance/chart/" + encodedSymbol + "?interval=1d&range=1d";
                Request.Builder builder = new Request.Builder();
                builder.url(yahooUrl);
                builder.header("User-Agent", "Mozilla/5.0");
                Request req = builder.build();
                OkHttpClient client = getHttpClient();
                Call call = client.newCall(req);
                Response resp = call.execute();
                ResponseBody responseBody = resp.body();
                String rawBody = null;
                if (responseBody != null) {
                    rawBody = responseBody.string();
                }

                String body = rawBody != null ? rawBody : "";
                if (resp.isSuccessful() && !StringsKt.isBlank(body)) {
                    JsonObject root = JsonParser.parseString(body).getAsJsonObject();
                    JsonObject chart = root.getAsJsonObject("chart");
                    JsonObject meta = null;
                    if (chart != null) {
                        JsonArray resultArr = chart.getAsJsonArray("result");
                        if (resultArr != null) {
                            JsonElement firstResult = resultArr.get(0);
                            if (firstResult != null) {
                                JsonObject firstRes = firstResult.getAsJsonObject();
                                meta = firstRes.getAsJsonObject("meta");
                            }
                        }
                    }

                    Double price = null;
                    if (meta != null) {
                        JsonElement priceValue = meta.get("regularMarketPrice");
                        if (priceValue != null) {
                            price = priceValue.getAsDouble();
                        }
                    }

                    // prevClose starts as the price, so a missing chartPreviousClose gives a
                    // change of 0.00 instead of dropping the symbol.
                    Double prevClose = price;
                    if (meta != null) {
                        JsonElement prevCloseValue = meta.get("chartPreviousClose");
                        if (prevCloseValue != null) {
                            prevClose = prevCloseValue.getAsDouble();
                        }
                    }

                    String currency = "";
                    if (meta != null) {
                        JsonElement currencyValue = meta.get("currency");
                        if (currencyValue != null) {
                            currency = currencyValue.getAsString();
                            if (currency == null) {
                                currency = "";
                            }
                        }
                    }

                    // Example: price 22100 and previous close 22000 give a change of 100.00 and
                    // 100 / 22000 × 100 = 0.45%, printed as '22,100.00 INR (+100.00 / +0.45%)'. A
                    // negative change prints its own minus sign, so the direction is only '+' or
                    // empty. A zero or missing previous close drops the symbol.
                    if (price != null && prevClose != null && prevClose > 0.0) {
                        double change = price - prevClose;
                        double changePercent = change / prevClose * 100.0;
                        String direction = change >= 0.0 ? "+" : "";
                        String formatData = "• " + label + ": " + String.format(Locale.US, "%,.2f", price) + " " + currency
                                + " (" + direction + String.format(Locale.US, "%.2f", change)
                                + " / " + direction + String.format(Locale.US, "%.2f", changePercent) + "%)";
                        marketData.add(formatData);
                    }
                }
            } catch (Exception ignored) {
            }
        }

        if (!marketData.isEmpty()) {
            financeInfo.append("Live Market & Commodity Index Data (Yahoo Finance):\n");
            financeInfo.append(CollectionsKt.joinToString(marketData, "\n", "", "", -1, "...", null));
            financeInfo.append("\n\n");
        }

        String search;
        // Topic for the headlines, first match wins: silver, then crude, then gold unless the text
        // mentions nifty, sensex, share or stock, in which case it is Indian stock-market news.
        if (StringsKt.contains(queryText, "silver", false)) {
            search = "silver price rate today India";
        } else if (StringsKt.contains(queryText, "crude", false)) {
            search = "crude oil barrel price today";
        } else if (!StringsKt.contains(queryText, "nifty", false) && !StringsKt.contains(queryText, "sensex", false) && !StringsKt.contains(queryText, "share", false) && !StringsKt.contains(queryText, "stock", false)) {
            search = "gold price 24k 22k rate today India";
        } else {
            search = "Indian stock market Nifty Sensex today";
        }

        String rssUrl = "https://news.google.com/rss/search?q=" + URLEncoder.encode(search, "UTF-8") + "&hl=en-IN&gl=IN&ceid=IN:en";
        String news = fetchRssItems(3, rssUrl);
        if (news != null && !StringsKt.isBlank(news)) {
            financeInfo.append("Latest Financial Headlines:\n" + news);
            financeInfo.append('\n');
        }

        // The trim removes the trailing blank line after the quotes when no headlines follow.
        return financeInfo.length() > 0 ? StringsKt.trim((CharSequence) financeInfo.toString()).toString() : null;
    }

    /**
     * Answers capital, population, currency and language questions through the REST Countries v3.1
     * name endpoint. Returns a bullet list for the first matching country, or null; network errors
     * are thrown to the caller.
     */
    public static String getCountryInfo(final String text) throws IOException {
        // The greedy .* removes everything up to and including the last trigger phrase and the
        // whitespace after it, so 'What is the capital of France?' becomes 'France?'. With no
        // trigger phrase, the whole text is kept as the name.
        String stripped = Pattern.compile("(?i).*(capital of|population of|currency of|languages in|languages of)\\s+").matcher(text).replaceAll("");
        // Question marks and periods are removed wherever they occur, and the result must still
        // have at least 2 characters.
        String countryName = StringsKt.trim((CharSequence) StringsKt.replace(StringsKt.replace(stripped, "?", "", false), ".", "", false)).toString();
        if (countryName.length() >= 2) {
            // fields= limits the reply to the keys read below; an unsuccessful status returns
            // null.
            String url = String.join("", "https://restcountries.com/v3.1/name/", URLEncoder.encode(countryName, "UTF-8"),
                    "?fields=name,capital,population,currencies,region,languages");
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request req = builder.build();
            OkHttpClient client = getHttpClient();
            Call call = client.newCall(req);
            Response resp = call.execute();
            ResponseBody responseBody = resp.body();
            String body = responseBody != null ? responseBody.string() : null;
            if (body == null) {
                body = "";
            }

            if (resp.isSuccessful() && !StringsKt.isBlank(body)) {
                JsonArray countries = JsonParser.parseString(body).getAsJsonArray();
                if (countries.size() != 0) {
                    // The name search can match several countries, and only the first in the reply
                    // is used; its common name then replaces the typed one in the output.
                    JsonObject country = countries.get(0).getAsJsonObject();
                    JsonObject nameObj = country.getAsJsonObject("name");
                    if (nameObj != null) {
                        JsonElement commonValue = nameObj.get("common");
                        if (commonValue != null) {
                            String commonName = commonValue.getAsString();
                            if (commonName != null) {
                                countryName = commonName;
                            }
                        }
                    }

                    JsonArray capitalArr = country.getAsJsonArray("capital");
                    String region = "N/A";
                    String capital;
                    // Some countries list several capitals, which are joined with commas; none
                    // gives 'N/A'.
                    if (capitalArr != null && capitalArr.size() > 0) {
                        List<String> capitals = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(capitalArr, 10));
                        for (Object element : capitalArr) {
                            capitals.add(((JsonElement) element).getAsString());
                        }
                        capital = CollectionsKt.joinToString(capitals, ", ", "", "", -1, "...", null);
                    } else {
                        capital = "N/A";
                    }

                    JsonElement populationValue = country.get("population");
                    // A missing population prints as 0. '%,d' with Locale.US adds thousands
                    // separators, so 1428627663 becomes '1,428,627,663'.
                    long population = populationValue != null ? populationValue.getAsLong() : 0L;
                    JsonElement regionValue = country.get("region");
                    if (regionValue != null) {
                        String regionName = regionValue.getAsString();
                        if (regionName != null) {
                            region = regionName;
                        }
                    }

                    JsonObject currencies = country.getAsJsonObject("currencies");
                    List<String> currencyList = new ArrayList<>();
                    if (currencies != null) {
                        // currencies is keyed by currency code, and each entry has a name and a
                        // symbol. {'EUR': {'name': 'Euro', 'symbol': '€'}} gives 'Euro (€ EUR)',
                        // and a missing name falls back to the code.
                        for (String code : (Iterable<String>) currencies.keySet()) {
                            JsonObject currencyObj = currencies.getAsJsonObject(code);
                            JsonElement currencyNameValue = currencyObj.get("name");
                            String currencyName;
                            if (currencyNameValue == null || (currencyName = currencyNameValue.getAsString()) == null) {
                                currencyName = code;
                            }
                            JsonElement symbolValue = currencyObj.get("symbol");
                            String symbol;
                            if (symbolValue == null || (symbol = symbolValue.getAsString()) == null) {
                                symbol = "";
                            }
                            currencyList.add(currencyName + " (" + symbol + " " + code + ")");
                        }
                    }

                    JsonObject languages = country.getAsJsonObject("languages");
                    List<String> languageList = new ArrayList<>();
                    if (languages != null) {
                        // languages maps language codes to names; only the names are shown.
                        for (String code : (Iterable<String>) languages.keySet()) {
                            languageList.add(languages.get(code).getAsString());
                        }
                    }

                    String populationStr = String.format(Locale.US, "%,d", population);
                    String currencyStr = CollectionsKt.joinToString(currencyList, ", ", "", "", -1, "...", null);
                    String languageStr = CollectionsKt.joinToString(languageList, ", ", "", "", -1, "...", null);
                    return StringsKt.trim((CharSequence) "\nCountry: " + countryName + "\n• Capital: " + capital + "\n• Population: "
                            + populationStr + "\n• Region: " + region + "\n• Official Currency: " + currencyStr
                            + "\n• Languages: " + languageStr + "\n").toString();
                }
            }
        }
        return null;
    }

    /**
     * Fetches USD and INR prices with the 24-hour change for six coins in a single CoinGecko
     * simple-price request and returns one line per coin, or null when the reply is unusable;
     * network errors propagate. It takes no query text, so every crypto question gets the same six
     * coins.
     */
    public static String getCryptoPrices() throws IOException {
        Request.Builder builder = new Request.Builder();
        builder.url("https://api.coingecko.com/api/v3/simple/price?ids=bitcoin,ethereum,solana,binancecoin,ripple,dogecoin&vs_currencies=usd,inr&include_24hr_change=true");
        Request req = builder.build();
        OkHttpClient client = getHttpClient();
        Call call = client.newCall(req);
        Response resp = call.execute();
        ResponseBody responseBody = resp.body();
        String rawBody = null;
        if (responseBody != null) {
            rawBody = responseBody.string();
        }

        String body = rawBody != null ? rawBody : "";
        if (resp.isSuccessful() && !StringsKt.isBlank(body)) {
            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            StringBuilder cryptoData = new StringBuilder();
            // Output follows this list's order, not the order of keys in the reply. A coin missing
            // from the reply, or missing either price, is left out.
            List<Pair> coins = (List<Pair>) ArraysKt.asList(new Pair[]{new Pair("bitcoin", "Bitcoin (BTC)"), new Pair("ethereum", "Ethereum (ETH)"), new Pair("solana", "Solana (SOL)"), new Pair("binancecoin", "BNB"), new Pair("dogecoin", "Dogecoin (DOGE)"), new Pair("ripple", "XRP")});

            for (Pair pair : coins) {
                String id = (String) pair.getFirst();
                String label = (String) pair.getSecond();
                JsonObject coinObj = root.getAsJsonObject(id);
                if (coinObj == null) {
                    continue;
                }

                JsonElement usdValue = coinObj.get("usd");
                if (usdValue != null) {
                    double usd = usdValue.getAsDouble();
                    JsonElement inrValue = coinObj.get("inr");
                    if (inrValue != null) {
                        double inr = inrValue.getAsDouble();
                        JsonElement changeValue = coinObj.get("usd_24h_change");
                        // The change is the 24-hour USD percentage, and a missing value shows as
                        // '+0.00%'. Example: usd 64250.5, inr 5360000 and change -1.234 give '•
                        // Bitcoin (BTC): $64,250.50 / ₹5,360,000.00 (-1.23% 24h)'.
                        double changePercent = changeValue != null ? changeValue.getAsDouble() : 0.0;
                        String directionSym = changePercent >= 0.0 ? "+" : "";
                        String usdStr = String.format(Locale.US, "%,.2f", usd);
                        String inrStr = String.format(Locale.US, "%,.2f", inr);
                        String changeStr = String.format(Locale.US, "%.2f", changePercent);
                        cryptoData.append("• " + label + ": $" + usdStr + " / ₹" + inrStr + " (" + directionSym + changeStr + "% 24h)");
                        cryptoData.append('\n');
                    }
                }
            }

            if (cryptoData.length() > 0) {
                return StringsKt.trim((CharSequence) cryptoData.toString()).toString();
            }
        }
        return null;
    }

    /**
     * Reads the latest rates for one base currency from open.er-api.com and lists INR, USD, EUR,
     * GBP, AED and JPY against it. Returns null on an unusable reply and throws on network errors.
     */
    public static String getCurrencyRates(final String text) throws IOException {
        String base = "USD";
        // The first keyword found sets the base: 'eur' (which also matches inside 'euro'), then
        // 'gbp', 'aed', 'cad', then 'inr to'. Anything else, including 'usd to inr', keeps USD.
        // The tests are case-sensitive.
        if (StringsKt.contains(text, "eur", false)) {
            base = "EUR";
        } else if (StringsKt.contains(text, "gbp", false)) {
            base = "GBP";
        } else if (StringsKt.contains(text, "aed", false)) {
            base = "AED";
        } else if (StringsKt.contains(text, "cad", false)) {
            base = "CAD";
        } else if (StringsKt.contains(text, "inr to", false)) {
            base = "INR";
        }

        // The base is one of the fixed codes above, so it goes into the path without encoding.
        String url = "https://open.er-api.com/v6/latest/" + base;
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request req = builder.build();
        OkHttpClient client = getHttpClient();
        Call call = client.newCall(req);
        Response resp = call.execute();
        ResponseBody responseBody = resp.body();
        String rawBody = null;
        if (responseBody != null) {
            rawBody = responseBody.string();
        }

        String body = rawBody != null ? rawBody : "";
        if (resp.isSuccessful() && !StringsKt.isBlank(body)) {
            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            JsonObject rates = root.getAsJsonObject("rates");
            if (rates != null) {
                JsonElement rateValue = rates.get("INR");
                // Each rate is the number of units of that currency per 1 unit of the base. An
                // absent rate prints 'N/A', except USD, which keeps '1.00'.
                Double inr = rateValue != null ? rateValue.getAsDouble() : null;
                rateValue = rates.get("EUR");
                Double eur = rateValue != null ? rateValue.getAsDouble() : null;
                rateValue = rates.get("GBP");
                Double gbp = rateValue != null ? rateValue.getAsDouble() : null;
                rateValue = rates.get("AED");
                Double aed = rateValue != null ? rateValue.getAsDouble() : null;
                rateValue = rates.get("JPY");
                Double jpy = rateValue != null ? rateValue.getAsDouble() : null;
                rateValue = rates.get("USD");
                Double usd = rateValue != null ? rateValue.getAsDouble() : null;
                String inrStr = "N/A";
                String usdStr = "1.00";
                String eurStr = "N/A";
                String gbpStr = "N/A";
                String aedStr = "N/A";
                String jpyStr = "N/A";
                // Rates per rupee are small, so an INR base shows more decimal places.
                String rateFormat = "INR".equals(base) ? "%.4f" : "%.2f";
                // Example with an INR base: a USD rate of 0.01197 prints as '0.0120' rather than
                // '0.01'.
                if (inr != null) {
                    inrStr = String.format(Locale.US, rateFormat, inr);
                }

                if (usd != null) {
                    usdStr = String.format(Locale.US, rateFormat, usd);
                }

                if (eur != null) {
                    eurStr = String.format(Locale.US, rateFormat, eur);
                }

                if (gbp != null) {
                    gbpStr = String.format(Locale.US, rateFormat, gbp);
                }

                if (aed != null) {
                    aedStr = String.format(Locale.US, rateFormat, aed);
                }

                if (jpy != null) {
                    jpyStr = String.format(Locale.US, rateFormat, jpy);
                }

                StringBuilder cryptoData = new StringBuilder();

                // CAD can be the base but has no line of its own in this list.
                cryptoData.append("\nBase Currency: 1 " + base + "\n• Indian Rupee (INR): ₹" + inrStr + "\n• US Dollar (USD): $" + usdStr + "\n• Euro (EUR): €" + eurStr + "\n• British Pound (GBP): £" + gbpStr + "\n• UAE Dirham (AED): " + aedStr + " AED\n• Japanese Yen (JPY): ¥" + jpyStr + "\n");


                return StringsKt.trim((CharSequence) cryptoData.toString()).toString();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns a random fact when the text mentions 'fact' or 'did you know', otherwise a random
     * joke, each from its own public API. Returns null when the reply lacks the needed fields;
     * network errors reach the caller.
     */
    public static String getJokeOrFact(final String text) throws IOException {
        boolean isFact = StringsKt.contains(text, "fact", false) || StringsKt.contains(text, "did you know", false);
        Request.Builder builder;
        Request req;
        Response resp;
        ResponseBody responseBody;
        String body;
        String json;
        JsonObject root;
        JsonElement field;
        if (isFact) {
            builder = new Request.Builder();
            builder.url("https://uselessfacts.jsph.pl/api/v2/facts/random?language=en");
            req = builder.build();
            OkHttpClient client = getHttpClient();

            Call call = client.newCall(req);
            resp = call.execute();
            responseBody = resp.body();
            body = null;
            if (responseBody != null) {
                body = responseBody.string();
            }

            json = body != null ? body : "";
            if (resp.isSuccessful() && !StringsKt.isBlank(json)) {
                root = JsonParser.parseString(json).getAsJsonObject();
                field = root.get("text");
                String factText = null;
                if (field != null) {
                    factText = field.getAsString();
                }

                if (factText != null && !StringsKt.isBlank(factText)) {
                    return "Random Fact: " + factText;
                }
            }
        } else {
            builder = new Request.Builder();
            builder.url("https://official-joke-api.appspot.com/random_joke");
            req = builder.build();
            OkHttpClient client = getHttpClient();

            Call call = client.newCall(req);
            resp = call.execute();
            responseBody = resp.body();
            body = null;
            if (responseBody != null) {
                body = responseBody.string();
            }

            json = body != null ? body : "";
            if (resp.isSuccessful() && !StringsKt.isBlank(json)) {
                root = JsonParser.parseString(json).getAsJsonObject();
                field = root.get("setup");
                String setup = null;
                if (field != null) {
                    setup = field.getAsString();
                }

                field = root.get("punchline");
                String punchline = null;
                if (field != null) {
                    punchline = field.getAsString();
                }

                // Both setup and punchline must be non-blank; a joke missing either one returns
                // null instead of half a joke.
                if (setup != null && !StringsKt.isBlank(setup) && punchline != null && !StringsKt.isBlank(punchline)) {
                    return String.join("", "Joke Setup: ", setup,
                            "\nPunchline: ", punchline);
                }
            }
        }

        return null;
    }

    /**
     * Looks up the day's prayer times for a city through the Aladhan timingsByCity endpoint and
     * lists Fajr, Sunrise, Dhuhr, Asr, Maghrib and Isha. Returns null on an unusable reply;
     * network errors reach the caller.
     */
    public static String getPrayerTimes(Context context, String text) throws IOException {
        // extractPlaceName only finds a place beside a weather word, so unless the text also
        // contains one, this is empty and the saved city is used.
        String cityName = extractPlaceName(text);
        String savedCity = "";

        try {
            ChatRepository repo = new ChatRepository(context);
            savedCity = StringsKt.trim((CharSequence) repo.getCity()).toString();
        } catch (Exception cityEx) {
        }

        // Precedence: the extracted place, then the saved city, then 'Gandhidham'.
        if (StringsKt.isBlank(cityName)) {
            cityName = !StringsKt.isBlank(savedCity) ? savedCity : "Gandhidham";
        }

        // The country parameter is fixed to India for every city.
        String url = "https://api.aladhan.com/v1/timingsByCity?city=" +
                URLEncoder.encode(cityName, "UTF-8") +
                "&country=India&method=2";

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request req = builder.build();
        OkHttpClient client = getHttpClient();

        Call call = client.newCall(req);
        Response resp = call.execute();

        ResponseBody responseBody = resp.body();
        String rawBody = null;
        if (responseBody != null) {
            rawBody = responseBody.string();
        }

        String body = rawBody != null ? rawBody : "";

        if (resp.isSuccessful() && !StringsKt.isBlank(body)) {
            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            JsonObject data = root.getAsJsonObject("data");

            if (data != null) {
                JsonObject timings = data.getAsJsonObject("timings");
                if (timings != null) {
                    JsonElement fajrValue = timings.get("Fajr");
                    String fajr;
                    // A missing timing prints as empty after its label rather than failing the
                    // whole list.
                    if (fajrValue == null || (fajr = fajrValue.getAsString()) == null) {
                        fajr = "";
                    }
                    JsonElement sunriseValue = timings.get("Sunrise");
                    String sunrise;
                    if (sunriseValue == null || (sunrise = sunriseValue.getAsString()) == null) {
                        sunrise = "";
                    }
                    JsonElement dhuhrValue = timings.get("Dhuhr");
                    String dhuhr;
                    if (dhuhrValue == null || (dhuhr = dhuhrValue.getAsString()) == null) {
                        dhuhr = "";
                    }
                    JsonElement asrValue = timings.get("Asr");
                    String asr;
                    if (asrValue == null || (asr = asrValue.getAsString()) == null) {
                        asr = "";
                    }
                    JsonElement maghribValue = timings.get("Maghrib");
                    String maghrib;
                    if (maghribValue == null || (maghrib = maghribValue.getAsString()) == null) {
                        maghrib = "";
                    }
                    JsonElement ishaValue = timings.get("Isha");
                    String isha = "";
                    if (ishaValue != null) {
                        String ishaStr = ishaValue.getAsString();
                        if (ishaStr != null) {
                            isha = ishaStr;
                        }
                    }

                    StringBuilder info = new StringBuilder();
                    info.append("\nPrayer / Namaz Timings for " + cityName + ":\n");
                    info.append("• Fajr: " + fajr + "\n");
                    info.append("• Sunrise: " + sunrise + "\n");
                    info.append("• Dhuhr: " + dhuhr + "\n");
                    info.append("• Asr: " + asr + "\n");
                    info.append("• Maghrib: " + maghrib + "\n");
                    info.append("• Isha: " + isha + "\n");

                    return StringsKt.trim((CharSequence) info.toString()).toString();
                }
            }
        }
        return null;
    }

    /**
     * Gathers background text from up to four sources, in this order: Wikipedia in the query's
     * Indic language, English Wikipedia, a DuckDuckGo search on the regional text, and a
     * DuckDuckGo search on the full query. Each source handles its own failure, so one failing
     * does not stop the rest. Non-empty sections are joined with blank lines, and null is returned
     * when none produced text.
     */
    public static String searchWebSummary(final SkillData skill) {
        StringBuilder summaryParts = new StringBuilder();
        String text = skill.query;
        String regionalText = skill.regionalText;
        DetectedLangProfile langProfile = skill.langProfile;

        // Only a leading question phrase is removed, since the pattern is anchored with ^,
        // followed by trailing punctuation: 'Who is Sachin Tendulkar?' becomes 'Sachin Tendulkar'.
        // A phrase in the middle of the text stays.
        String topic = Pattern.compile("(?i)^(who is|who was|what is|what are|tell me about|explain|history of|biography of|where is|when was|search for|look up|google)\\s+").matcher(text).replaceAll("");
        topic = Pattern.compile("[?.,!]+$").matcher(topic).replaceAll("");
        topic = StringsKt.trim((CharSequence) topic).toString();

        // A topic shorter than 2 characters skips both Wikipedia lookups, but the web searches
        // below still run.
        if (topic.length() >= 2) {
            JsonArray sr;
            String searchUrl;
            Request.Builder builder;
            Request req;
            OkHttpClient client;
            Call call;
            Response resp;
            ResponseBody responseBody;
            String searchJson;
            JsonObject searchObj;
            JsonObject query;

            // The native-language lookup runs only for Indic profiles whose code is not 'en'.
            if (langProfile.isIndic() && !Intrinsics.areEqual(langProfile.getLangCode(), "en")) {
                try {
                    // The wiki subdomain is the part of the language code before any '-', so a
                    // code like 'gu-IN' selects gu.wikipedia.org and a plain 'hi' stays 'hi'.
                    String langPrefix = StringsKt.substringBefore(langProfile.getLangCode(), "-", langProfile.getLangCode());
                    // Prefers the regional-script text over the stripped topic as the search term.
                    String searchTerm = StringsKt.isBlank(regionalText) ? topic : regionalText;
                    String encodedSearch = URLEncoder.encode(searchTerm, "UTF-8");
                    // Two steps: list=search with srlimit=1 finds the best-matching article title,
                    // then the REST summary endpoint returns that article's plain-text extract.
                    searchUrl = "https://" + langPrefix + ".wikipedia.org/w/api.php?action=query&list=search&srsearch=" + encodedSearch + "&srlimit=1&format=json&utf8=1";
                    builder = new Request.Builder();
                    builder.url(searchUrl);
                    builder.header("User-Agent", "GlobalChat365/2.0");
                    req = builder.build();
                    client = getHttpClient();

                    call = client.newCall(req);
                    resp = call.execute();
                    responseBody = resp.body();
                    searchJson = null;
                    if (responseBody != null) {
                        searchJson = responseBody.string();
                    }

                    searchJson = searchJson != null ? searchJson : "";
                    if (resp.isSuccessful() && !StringsKt.isBlank(searchJson)) {
                        searchObj = JsonParser.parseString(searchJson).getAsJsonObject();
                        query = searchObj.getAsJsonObject("query");
                        sr = null;
                        if (query != null) {
                            sr = query.getAsJsonArray("search");
                        }

                        if (sr != null && sr.size() > 0) {
                            JsonElement titleValue = sr.get(0).getAsJsonObject().get("title");
                            String actualTitle = null;
                            if (titleValue != null) {
                                actualTitle = titleValue.getAsString();
                            }

                            if (actualTitle != null && !StringsKt.isBlank(actualTitle)) {
                                // Spaces in the title become underscores for the page path, and
                                // then the whole title is URL-encoded.
                                String encodedTitle = URLEncoder.encode(StringsKt.replace(actualTitle, " ", "_", false), "UTF-8");
                                searchUrl = "https://" + langPrefix + ".wikipedia.org/api/rest_v1/page/summary/" + encodedTitle;
                                OkHttpClient summaryClient = getHttpClient();
                                builder = new Request.Builder();
                                builder.url(searchUrl);
                                builder.header("User-Agent", "GlobalChat365/2.0");
                                req = builder.build();
                                client = summaryClient;
                                call = client.newCall(req);
                                resp = call.execute();
                                responseBody = resp.body();
                                searchJson = null;
                                if (responseBody != null) {
                                    searchJson = responseBody.string();
                                }

                                searchJson = searchJson != null ? searchJson : "";
                                if (resp.isSuccessful() && !StringsKt.isBlank(searchJson)) {
                                    searchObj = JsonParser.parseString(searchJson).getAsJsonObject();
                                    JsonElement extractValue = searchObj.get("extract");
                                    String extract = null;
                                    if (extractValue != null) {
                                        extract = extractValue.getAsString();
                                    }

                                    if (extract != null && !StringsKt.isBlank(extract)) {
                                        String langName = langProfile.getLangName();
                                        // Appended first, so the native section comes before the
                                        // English one in the reply.
                                        summaryParts.append(langName + " Wikipedia (" + actualTitle + "):\n" + extract + "\n");
                                        summaryParts.append('\n');
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception nativeWikiEx) {
                }
            }

            try {
                searchUrl = "https://en.wikipedia.org/w/api.php?action=query&list=search&srsearch=" +
                        URLEncoder.encode(topic, "UTF-8") + "&srlimit=1&format=json&utf8=1";
                builder = new Request.Builder();
                builder.url(searchUrl);
                builder.header("User-Agent", "GlobalChat365/2.0");
                req = builder.build();
                client = getHttpClient();

                call = client.newCall(req);
                resp = call.execute();
                responseBody = resp.body();
                searchJson = null;
                if (responseBody != null) {
                    searchJson = responseBody.string();
                }

                searchJson = searchJson != null ? searchJson : "";
                // If the search finds nothing, the topic itself is tried as the English title; the
                // summary request then succeeds only if a page has that exact title.
                String enTitle = topic;
                if (resp.isSuccessful() && !StringsKt.isBlank(searchJson)) {
                    searchObj = JsonParser.parseString(searchJson).getAsJsonObject();
                    query = searchObj.getAsJsonObject("query");
                    sr = null;
                    if (query != null) {
                        sr = query.getAsJsonArray("search");
                    }

                    if (sr != null && sr.size() > 0) {
                        JsonElement titleValue = sr.get(0).getAsJsonObject().get("title");
                        if (titleValue != null) {
                            String foundTitle = titleValue.getAsString();
                            if (foundTitle != null) {
                                enTitle = foundTitle;
                            }
                        }
                    }
                }

                String encodedEnTitle = URLEncoder.encode(StringsKt.replace(enTitle, " ", "_", false), "UTF-8");
                String enSumUrl = "https://en.wikipedia.org/api/rest_v1/page/summary/" + encodedEnTitle;
                Request.Builder enBuilder = new Request.Builder();
                enBuilder.url(enSumUrl);
                enBuilder.header("User-Agent", "GlobalChat365/2.0");
                Request enReq = enBuilder.build();
                OkHttpClient enClient = getHttpClient();
                Call enCall = enClient.newCall(enReq);
                Response enResp = enCall.execute();
                ResponseBody enBody = enResp.body();
                String enRaw = null;
                if (enBody != null) {
                    enRaw = enBody.string();
                }

                String enJson = enRaw != null ? enRaw : "";
                if (enResp.isSuccessful() && !StringsKt.isBlank(enJson)) {
                    JsonObject enSum = JsonParser.parseString(enJson).getAsJsonObject();
                    JsonElement summaryField = enSum.get("title");
                    if (summaryField != null) {
                        String summaryTitle = summaryField.getAsString();
                        if (summaryTitle != null) {
                            // The summary's own title, when present, is the one shown in the
                            // section header.
                            enTitle = summaryTitle;
                        }
                    }

                    summaryField = enSum.get("description");
                    String description = null;
                    if (summaryField != null) {
                        description = summaryField.getAsString();
                    }

                    summaryField = enSum.get("extract");
                    String extract = null;
                    if (summaryField != null) {
                        extract = summaryField.getAsString();
                    }

                    if (extract != null && !StringsKt.isBlank(extract)) {
                        // A short description, when present, goes in parentheses after the title
                        // inside the header, for example 'English Wikipedia (Mars (Fourth planet
                        // from the Sun)):'.
                        String descriptionPart = description != null && !StringsKt.isBlank(description) ? " (" + description + ")" : "";
                        summaryParts.append("English Wikipedia (" + enTitle + descriptionPart + "):\n" + extract + "\n");
                        summaryParts.append('\n');
                    }
                }
            } catch (Exception englishWikiEx) {
            }
        }

        // Regional web results need both an Indic profile and regional text, and they run even
        // when the topic was too short for Wikipedia.
        if (langProfile.isIndic() && !StringsKt.isBlank(regionalText)) {
            String regionalResults = searchDuckDuckGo(3, regionalText);
            if (regionalResults != null && !StringsKt.isBlank(regionalResults)) {
                summaryParts.append(StringFormatter.concatFive("Live Regional Web Results (", regionalText, "):\n", regionalResults, "\n"));
                summaryParts.append('\n');
            }
        }

        // The full original query is searched, not the stripped topic.
        String searchResults = searchDuckDuckGo(3, text);
        if (searchResults != null && !StringsKt.isBlank(searchResults)) {
            summaryParts.append("Live Web Results (" + text + "):\n" + searchResults);
            summaryParts.append('\n');
        }

        return summaryParts.length() > 0 ? StringsKt.trim((CharSequence) summaryParts.toString()).toString() : null;
    }

    /**
     * Explains a word. A hit in the local regional-word table through LocaleHelper.lookup is
     * returned on its own, with no network use. Otherwise it combines a Google Translate lookup,
     * an English dictionary entry and related words for an English first word, and DuckDuckGo
     * context in the regional and English forms. Each network source is optional, and the result
     * is null only when all of them produced nothing.
     */
    public static String buildDefinitionReply(final SkillData skill, final Context context) {
        StringBuilder combined = new StringBuilder();
        String text = skill.text;
        DetectedLangProfile langProfile = skill.langProfile;
        // Removes question and filler words from the Latin-script text, whole words only and in
        // any case. 'what does ephemeral mean?' becomes ' ephemeral  ?' and, after the punctuation
        // and spacing steps below, 'ephemeral'. Longer alternatives such as 'meaning of' are
        // listed before 'mean', so they win at the same position.
        String cleanedEng = Pattern.compile("(?i)\\b(define|definition of|meaning of|what does|what is|mean|means|synonym of|synonyms for|etle|su|shu|chhe|che|arth|matlab|kya|hai|mhanje|kay|ahe|porul|enna|artham|enti|mane|ki)\\b").matcher(text).replaceAll(" ");
        cleanedEng = new Regex("[?.,!\"'()]").replace(cleanedEng, " ");
        cleanedEng = Pattern.compile("\\s+").matcher(cleanedEng).replaceAll(" ");
        cleanedEng = StringsKt.trim((CharSequence) cleanedEng).toString();
        String regionalText = skill.regionalText;
        // The regional-script text gets the same treatment, but without word boundaries, and '?',
        // '.' and ',' are removed in the same pass.
        String cleanedNative = Pattern.compile("(એટલે|શું|શુ|છે|અર્થ|मतलब|क्या|है|अर्थ|म्हणजे|काय|आहे|মানে|কী|কি|பொருள்|என்ன|అర్థం|ఏమిటి|ਮਤਲਬ|ਕੀ|\\?|\\.|,)").matcher(regionalText).replaceAll(" ");
        cleanedNative = Pattern.compile("\\s+").matcher(cleanedNative).replaceAll(" ");
        cleanedNative = StringsKt.trim((CharSequence) cleanedNative).toString();
        List oracle = LocaleHelper.entries;
        // Four lookups in order, and the first hit wins: cleaned English, cleaned native, raw
        // text, raw regional text. Because the cleaned forms come first, the filler words play no
        // part in the first two lookups.
        RegionalWordEntry localHit = LocaleHelper.lookup(context, cleanedEng);
        if (localHit == null) {
            localHit = LocaleHelper.lookup(context, cleanedNative);
            if (localHit == null) {
                localHit = LocaleHelper.lookup(context, text);
                if (localHit == null) {
                    localHit = LocaleHelper.lookup(context, regionalText);
                }
            }
        }

        if (localHit != null) {
            String culturalNote = localHit.culturalNote;
            combined.append("• Regional Word Definition (" + localHit.canonical + "):");
            combined.append('\n');
            combined.append("  - English Meaning: " + localHit.meaningEn);
            combined.append('\n');
            combined.append("  - Native Definition: " + localHit.meaningNative);
            combined.append('\n');
            // The cultural-context line is added only when the entry has a non-blank note.
            if (culturalNote != null && !StringsKt.isBlank(culturalNote)) {
                String noteStr = "  - Cultural Context: " + culturalNote;
                combined.append(noteStr);
                combined.append('\n');
            }

            return StringsKt.trim((CharSequence) combined.toString()).toString();
        } else {
            // The native form is preferred for translation; the English form is used when no
            // regional text survives cleaning.
            String searchTerm = !StringsKt.isBlank(cleanedNative) ? cleanedNative : cleanedEng;

            if (!StringsKt.isBlank(searchTerm)) {
                try {
                    // sl is the profile's language code for Indic profiles and auto otherwise.
                    // Besides dt=t for the translation, the extra dt values request dictionary
                    // data, which is read below from root[1].
                    String translateUrl = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=" + (langProfile.isIndic() ? langProfile.getLangCode() : "auto") + "&tl=en&dt=t&dt=bd&dt=md&dt=ss&q=" + URLEncoder.encode(searchTerm, "UTF-8");
                    Request.Builder translateBuilder = new Request.Builder();
                    translateBuilder.url(translateUrl);
                    translateBuilder.header("User-Agent", "GoogleTranslate/6.29.59279 (Linux; U; Android 13; Pixel 7)");
                    Request translateReq = translateBuilder.build();
                    OkHttpClient client = getHttpClient();
                    Call call = client.newCall(translateReq);
                    Response resp = call.execute();
                    ResponseBody responseBody = resp.body();
                    String translateBody = null;
                    if (responseBody != null) {
                        translateBody = responseBody.string();
                    }

                    translateBody = translateBody != null ? translateBody : "";
                    if (resp.isSuccessful() && !StringsKt.isBlank(translateBody)) {
                        JsonArray root = JsonParser.parseString(translateBody).getAsJsonArray();
                        JsonArray sentences = root.get(0).getAsJsonArray();
                        if (sentences.size() > 0) {
                            JsonElement translationCell = sentences.get(0).getAsJsonArray().get(0);
                            String engTrans;
                            if (translationCell == null || (engTrans = translationCell.getAsString()) == null) {
                                engTrans = "";
                            }

                            // The translation is shown only if it differs from the input ignoring
                            // case, so an English word translated to itself adds no line.
                            if (!StringsKt.isBlank(engTrans) && !engTrans.equalsIgnoreCase(searchTerm)) {
                                combined.append("• Direct Translation (" + searchTerm + "): " + engTrans);
                                combined.append('\n');
                            }
                        }

                        // root[1] holds per-part-of-speech dictionary entries, or JSON null when absent
                        if (root.size() > 1 && !(root.get(1) instanceof JsonNull)) {
                            JsonArray dictArr = root.get(1).getAsJsonArray();
                            // At most two part-of-speech groups, each showing up to five terms
                            // from its list at index 1, for example '• Dictionary (noun): ...'.
                            int limit = Math.min(2, dictArr.size());

                            for (int k = 0; k < limit; ++k) {
                                JsonArray entry = dictArr.get(k).getAsJsonArray();
                                JsonElement posCell = entry.get(0);
                                String posName;
                                if (posCell == null || (posName = posCell.getAsString()) == null) {
                                    posName = "";
                                }

                                JsonElement synsCell = entry.get(1);
                                JsonArray synsArr = null;
                                if (synsCell != null) {
                                    synsArr = synsCell.getAsJsonArray();
                                }

                                if (synsArr != null && synsArr.size() > 0) {
                                    IntRange synRange = RangesKt.until(0, Math.min(5, synsArr.size()));
                                    List<String> synList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(synRange, 10));

                                    Iterator synIterator = synRange.iterator();

                                    while (synIterator.hasNext()) {
                                        synList.add(synsArr.get(((IntIterator) synIterator).nextInt()).getAsString());
                                    }

                                    combined.append("• Dictionary (" + posName + "): " + CollectionsKt.joinToString(synList, ", ", "", "", -1, "...", null));
                                    combined.append('\n');
                                }
                            }
                        }
                    }
                } catch (Exception translateEx) {
                }
            }

            // Only the first word of the cleaned English text goes to the English dictionary, so
            // 'ephemeral beauty' looks up 'ephemeral'.
            String firstWord = (String) CollectionsKt.firstOrNull(StringsKt.split((CharSequence) cleanedEng, new String[]{" "}, false, 0));
            if (firstWord != null) {
                firstWord = firstWord.toLowerCase(Locale.ENGLISH);
            } else {
                firstWord = "";
            }

            String englishWord = firstWord;
            boolean isEnglishWord = false;
            // The word must have at least 2 characters, all ASCII a to z after lowercasing, so
            // digits, hyphens, accents and regional scripts skip the dictionary and Datamuse
            // calls. With only those letters, the word can go into the URL path without encoding.
            if (englishWord.length() >= 2) {
                isEnglishWord = true;

                for (int i = 0; i < englishWord.length(); ++i) {
                    char c = englishWord.charAt(i);
                    if (c < 'a' || c > 'z') {
                        isEnglishWord = false;
                        break;
                    }
                }
            }

            if (isEnglishWord) {
                try {
                    String mUrl = "https://api.dictionaryapi.dev/api/v2/entries/en/" + englishWord;
                    Request.Builder mBuilder = new Request.Builder();
                    mBuilder.url(mUrl);
                    Request mReq = mBuilder.build();
                    OkHttpClient mClient = getHttpClient();
                    Call mCall = mClient.newCall(mReq);
                    Response mResp = mCall.execute();
                    ResponseBody mBody = mResp.body();
                    String mJson = null;
                    if (mBody != null) {
                        mJson = mBody.string();
                    }

                    mJson = mJson != null ? mJson : "";
                    if (mResp.isSuccessful() && !StringsKt.isBlank(mJson)) {
                        JsonArray mArr = JsonParser.parseString(mJson).getAsJsonArray();
                        if (mArr.size() > 0) {
                            JsonObject firstMeaningObj = mArr.get(0).getAsJsonObject();
                            JsonElement phoneticValue = firstMeaningObj.get("phonetic");
                            String phonetic;
                            if (phoneticValue == null || (phonetic = phoneticValue.getAsString()) == null) {
                                phonetic = "";
                            }

                            JsonArray meanings = firstMeaningObj.getAsJsonArray("meanings");

                            // The header is written as soon as the reply has an entry, even if no
                            // definitions follow; the phonetic goes in brackets when present.
                            combined.append("English Dictionary (" + englishWord + " " + (StringsKt.isBlank(phonetic) ? "" : "[" + phonetic + "]") + "):");
                            combined.append('\n');
                            if (meanings != null) {
                                // Up to two meanings, each showing only its first definition, in
                                // the form '  - (adjective) lasting for a very short time'.
                                int limit = Math.min(2, meanings.size());

                                for (int k = 0; k < limit; ++k) {
                                    JsonObject m = meanings.get(k).getAsJsonObject();
                                    JsonElement posValue = m.get("partOfSpeech");
                                    String pos;
                                    if (posValue == null || (pos = posValue.getAsString()) == null) {
                                        pos = "";
                                    }

                                    JsonArray defsArr = m.getAsJsonArray("definitions");
                                    if (defsArr != null && defsArr.size() > 0) {
                                        JsonElement definitionValue = defsArr.get(0).getAsJsonObject().get("definition");
                                        String definition;
                                        if (definitionValue == null || (definition = definitionValue.getAsString()) == null) {
                                            definition = "";
                                        }

                                        combined.append("  - (" + pos + ") " + definition);
                                        combined.append('\n');
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception dictionaryEx) {
                }

                try {
                    // ml= asks Datamuse for words with a similar meaning; max=5 caps the reply at
                    // five, and the loop caps it again.
                    String dmUrl = "https://api.datamuse.com/words?ml=" + URLEncoder.encode(englishWord, "UTF-8") + "&max=5";
                    OkHttpClient dmClient = getHttpClient();
                    Request.Builder dmBuilder = new Request.Builder();
                    dmBuilder.url(dmUrl);
                    Request dmReq = dmBuilder.build();
                    Call dmCall = dmClient.newCall(dmReq);
                    Response dmResp = dmCall.execute();
                    ResponseBody dmBody = dmResp.body();
                    String dmJson = null;
                    if (dmBody != null) {
                        dmJson = dmBody.string();
                    }

                    dmJson = dmJson != null ? dmJson : "";
                    if (dmResp.isSuccessful() && !StringsKt.isBlank(dmJson)) {
                        JsonArray words = JsonParser.parseString(dmJson).getAsJsonArray();
                        if (words.size() > 0) {
                            IntRange wordRange = RangesKt.until(0, Math.min(5, words.size()));
                            List<String> synonymList = new ArrayList<>();
                            Iterator wordIterator = wordRange.iterator();

                            while (wordIterator.hasNext()) {
                                JsonElement wordValue = words.get(((IntIterator) wordIterator).nextInt()).getAsJsonObject().get("word");
                                String word = null;
                                if (wordValue != null) {
                                    word = wordValue.getAsString();
                                }

                                if (word != null) {
                                    synonymList.add(word);
                                }
                            }

                            String synonyms = CollectionsKt.joinToString(synonymList, ", ", "", "", -1, "...", null);
                            if (!StringsKt.isBlank(synonyms)) {
                                combined.append("• Related / Synonyms (Datamuse): " + synonyms);
                                combined.append('\n');
                            }
                        }
                    }
                } catch (Exception datamuseEx) {
                }
            }

            if (!StringsKt.isBlank(regionalText)) {
                // Uses the part of the language code before any '-', as searchWebSummary does.
                String langKey = StringsKt.substringBefore(langProfile.getLangCode(), "-", langProfile.getLangCode());
                String suffix;
                // Matching the hashCode and then confirming with equals picks a fixed
                // native-script phrase for each listed language key. A key with the same hash but
                // different text, or any other key, gets 'meaning in ' plus the profile's language
                // name.
                switch (langKey.hashCode()) {
                    case 3148:
                        if (langKey.equals("bn")) {
                            suffix = "\u09ae\u09be\u09a8\u09c7 \u0995\u09c0";
                            break;
                        }
                        suffix = StringFormatter.concat("meaning in ", langProfile.getLangName());
                        break;
                    case 3310:
                        if (langKey.equals("gu")) {
                            suffix = "\u0a8f\u0a9f\u0ab2\u0ac7 \u0ab6\u0ac1\u0a82";
                            break;
                        }
                        suffix = StringFormatter.concat("meaning in ", langProfile.getLangName());
                        break;
                    case 3329:
                        if (langKey.equals("hi")) {
                            suffix = "\u0915\u093e \u092e\u0924\u0932\u092c \u0915\u094d\u092f\u093e \u0939\u0948";
                            break;
                        }
                        suffix = StringFormatter.concat("meaning in ", langProfile.getLangName());
                        break;
                    case 3427:
                        if (langKey.equals("kn")) {
                            suffix = "\u0c85\u0cb0\u0ccd\u0ca5\u0cb5\u0cc7\u0ca8\u0cc1";
                            break;
                        }
                        suffix = StringFormatter.concat("meaning in ", langProfile.getLangName());
                        break;
                    case 3487:
                        if (langKey.equals("ml")) {
                            suffix = "\u0d05\u0d7c\u0d24\u0d4d\u0d25\u0d02 \u0d0e\u0d28\u0d4d\u0d24\u0d3e\u0d23\u0d4d";
                            break;
                        }
                        suffix = StringFormatter.concat("meaning in ", langProfile.getLangName());
                        break;
                    case 3493:
                        if (langKey.equals("mr")) {
                            suffix = "\u092e\u094d\u0939\u0923\u091c\u0947 \u0915\u093e\u092f";
                            break;
                        }
                        suffix = StringFormatter.concat("meaning in ", langProfile.getLangName());
                        break;
                    case 3569:
                        if (langKey.equals("pa")) {
                            suffix = "\u0a26\u0a3e \u0a15\u0a40 \u0a2e\u0a24\u0a32\u0a2c \u0a39\u0a48";
                            break;
                        }
                        suffix = StringFormatter.concat("meaning in ", langProfile.getLangName());
                        break;
                    case 3693:
                        if (langKey.equals("ta")) {
                            suffix = "\u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bcd \u0b8e\u0ba9\u0bcd\u0ba9";
                            break;
                        }
                        suffix = StringFormatter.concat("meaning in ", langProfile.getLangName());
                        break;
                    case 3697:
                        if (langKey.equals("te")) {
                            suffix = "\u0c05\u0c30\u0c4d\u0c25\u0c02 \u0c0f\u0c2e\u0c3f\u0c1f\u0c3f";
                            break;
                        }
                        suffix = StringFormatter.concat("meaning in ", langProfile.getLangName());
                        break;
                    default:
                        suffix = StringFormatter.concat("meaning in ", langProfile.getLangName());
                }

                // With cleaned native text W and a listed key, the query is W followed by that
                // key's phrase; if cleaning left nothing, the raw regional text is searched
                // instead.
                String regionalWebQuery = !StringsKt.isBlank(cleanedNative) ? String.join("", cleanedNative, " ", suffix) : regionalText;
                String regWebRes = searchDuckDuckGo(4, regionalWebQuery);
                if (regWebRes != null && !StringsKt.isBlank(regWebRes)) {
                    combined.append("Live Regional Web Context (" + regionalWebQuery + "):\n" + regWebRes);
                    combined.append('\n');
                }
            }

            if (!StringsKt.isBlank(cleanedEng)) {
                // For an Indic profile the language name is appended, as in 'ephemeral meaning '
                // plus that name; otherwise the trim drops the trailing space, giving 'ephemeral
                // meaning'.
                String webQuery = cleanedEng + " meaning " + (langProfile.isIndic() ? langProfile.getLangName() : "");
                webQuery = StringsKt.trim((CharSequence) webQuery).toString();
                String webRes = searchDuckDuckGo(3, webQuery);
                if (webRes != null && !StringsKt.isBlank(webRes)) {
                    combined.append("Live Web Context (" + cleanedEng + "):\n" + webRes);
                    combined.append('\n');
                }
            }

            // Returns null only when the translation, dictionary, Datamuse and both web searches
            // all added nothing.
            return combined.length() > 0 ? StringsKt.trim((CharSequence) combined.toString()).toString() : null;
        }
    }
}
