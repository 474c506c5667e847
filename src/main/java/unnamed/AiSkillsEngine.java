package unnamed;

import android.content.Context;
import android.util.Log;

import com.melroza.gc365.util.AiAssistantConfig;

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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Static helpers behind the assistant's skills: intent checks on the user's text and fetchers that
 * turn public web APIs into plain-text replies. The weather cache fields are shared static state,
 * read and written from whatever thread runs a skill.
 */
public abstract class AiSkillsEngine {
    /**
     * One client provider is shared by every fetcher here, so all requests reuse the same client
     * instead of building one per call.
     */
    public static final AppServices clientProvider = new AppServices(new SingletonProvider((byte) 1));
    /**
     * These three fields hold the last good forecast, its location and the time it was stored.
     * They are volatile so a forecast written on an IO thread is seen by later calls. They are
     * written as three separate stores, though, so a reader may see them mid-update.
     */
    public static volatile String cachedForecast = null;

    public static volatile long cachedForecastTime = 0L;
    /**
     * Starts empty rather than null so the case-insensitive comparison in getWeatherReport always
     * has a string to compare.
     */
    public static volatile String cachedLocation = "";

    /**
     * The cast depends on the provider having been built to supply an HttpClient.
     */
    public static HttpClient getHttpClient() {
        return (HttpClient) clientProvider.get();
    }


    /**
     * Runs skill resolution on the IO dispatcher, because every fetcher below makes blocking
     * network calls. Calling them on the main thread would block the UI.
     */
    public static Object handleAsync(final Context context, final String text,
                                     final SkillData skillData,
                                     final DispatchingFunction dispatcher,
                                     final ChatReplyCoroutine coroutine) {
        // The trailing null is passed straight into AiSkillResolver. The result is whatever the
        // coroutine machinery returns for a suspending call.
        return CoroutineBuilders.withContext(CoroutineDispatchers.io, new AiSkillResolver(text, skillData, context, dispatcher, null), coroutine);
    }

    /**
     * Keyword match over English, romanised Hindi/Gujarati and native-script terms. Any single hit
     * counts as a weather query. Each check passes false as the last argument, so the match is
     * case-insensitive here just as it is everywhere else in this class.
     */
    public static boolean isWeatherQuery(final String text) {
        return StringUtils.startsWith(text, "weather", false) ||
                StringUtils.startsWith(text, "temperature", false) ||
                StringUtils.startsWith(text, "forecast", false) ||
                StringUtils.startsWith(text, "rain", false) ||
                StringUtils.startsWith(text, "humidity", false) ||
                StringUtils.startsWith(text, "degrees celsius", false) ||
                StringUtils.startsWith(text, "degrees fahrenheit", false) ||
                StringUtils.startsWith(text, "hot outside", false) ||
                StringUtils.startsWith(text, "cold outside", false) ||
                StringUtils.startsWith(text, "warm outside", false) ||
                StringUtils.startsWith(text, "how hot", false) ||
                StringUtils.startsWith(text, "how cold", false) ||
                StringUtils.startsWith(text, "is it cold", false) ||
                StringUtils.startsWith(text, "is it hot", false) ||
                StringUtils.startsWith(text, "is it warm", false) ||
                StringUtils.startsWith(text, "is it raining", false) ||
                StringUtils.startsWith(text, "will it rain", false) ||
                StringUtils.startsWith(text, "umbrella", false) ||
                StringUtils.startsWith(text, "sunny", false) ||
                StringUtils.startsWith(text, "cloudy", false) ||
                StringUtils.startsWith(text, "foggy", false) ||
                StringUtils.startsWith(text, "storm", false) ||
                StringUtils.startsWith(text, "thunderstorm", false) ||
                StringUtils.startsWith(text, "snow", false) ||
                StringUtils.startsWith(text, "drizzle", false) ||
                StringUtils.startsWith(text, "wind speed", false) ||
                StringUtils.startsWith(text, "climate", false) ||
                StringUtils.startsWith(text, "mausam", false) ||
                StringUtils.startsWith(text, "mosam", false) ||
                StringUtils.startsWith(text, "tapman", false) ||
                StringUtils.startsWith(text, "taapman", false) ||
                StringUtils.startsWith(text, "barish", false) ||
                StringUtils.startsWith(text, "baarish", false) ||
                StringUtils.startsWith(text, "barsat", false) ||
                StringUtils.startsWith(text, "barsaat", false) ||
                StringUtils.startsWith(text, "garmi", false) ||
                StringUtils.startsWith(text, "thand", false) ||
                StringUtils.startsWith(text, "thandi", false) ||
                StringUtils.startsWith(text, "હવામાન", false) ||
                StringUtils.startsWith(text, "તાપમાન", false) ||
                StringUtils.startsWith(text, "વરસાદ", false) ||
                StringUtils.startsWith(text, "ગરમી", false) ||
                StringUtils.startsWith(text, "ઠંડી", false) ||
                StringUtils.startsWith(text, "मौसम", false) ||
                StringUtils.startsWith(text, "तापमान", false) ||
                StringUtils.startsWith(text, "बारिश", false) ||
                StringUtils.startsWith(text, "बरसात", false) ||
                StringUtils.startsWith(text, "गर्मी", false) ||
                StringUtils.startsWith(text, "ठंडी", false);
    }

    /**
     * Weather is excluded first, so a question that mentions both weather and time goes to the
     * weather skill. "time" alone is not enough: it must appear together with one of "what",
     * "current", "in" or "now". The phrases "time is it" and "timezone" qualify on their own.
     */
    public static boolean isTimeQuery(final String text) {
        return !isWeatherQuery(text) &&
                ((StringUtils.startsWith(text, "time", false) &&
                (StringUtils.startsWith(text, "what", false) || StringUtils.startsWith(text, "current", false) || StringUtils.startsWith(text, "in", false) || StringUtils.startsWith(text, "now", false))) ||
                StringUtils.startsWith(text, "time is it", false) ||
                StringUtils.startsWith(text, "timezone", false));
    }

    /**
     * Only these fixed terms trigger the news skill. Regional-script news words are not in this
     * list.
     */
    public static boolean isNewsQuery(final String text) {
        return StringUtils.startsWith(text, "news", false) ||
                StringUtils.startsWith(text, "headline", false) ||
                StringUtils.startsWith(text, "breaking", false) ||
                StringUtils.startsWith(text, "current affairs", false) ||
                StringUtils.startsWith(text, "what happened today", false) ||
                StringUtils.startsWith(text, "latest updates", false) ||
                StringUtils.startsWith(text, "khabar", false) ||
                StringUtils.startsWith(text, "samachar", false);
    }

    /**
     * A definition query is either a hit in the local regional-word table or one of the English or
     * regional "meaning" phrasings. The regional-word lookup is tried on both the English text and
     * the regional-script text.
     */
    public static boolean isDefinitionQuery(final Context context, final String text,
                                            final String regionalText) {
        // The two texts are joined with a space so a phrase can match whichever one it appears in.
        String combined = StringFormatter3.concat3(text, " ", regionalText);
        // The entries list is read here but never used afterwards in this method.
        List oracle = LocaleHelper.entries;
        // Table lookups come first, so a known regional word counts as a definition even without
        // any phrasing around it.
        return LocaleHelper.lookup(context, text) != null ||
                LocaleHelper.lookup(context, regionalText) != null ||
                StringUtils.startsWith(combined, "define ", false) ||
                StringUtils.startsWith(combined, "definition of", false) ||
                StringUtils.startsWith(combined, "meaning of", false) ||
                StringUtils.startsWith(combined, "what does ", false) && StringUtils.startsWith(combined, "mean", false) ||
                StringUtils.startsWith(combined, "synonym", false) ||
                StringUtils.startsWith(combined, "antonym", false) ||
                Pattern.compile("\\b(etle|arth|matlab|mhanje|porul|artham|mane|meaning)\\b").matcher(text).find() ||
                Pattern.compile("(એટલે|અર્થ|मतलब|अर्थ|म्हणजे|মানে|பொருள்|అర్థం|ਮਤਲਬ)").matcher(text).find();
    }

    /**
     * Finance intent covers metals, Indian indices and a few named stocks. Short tokens such as
     * "bse" and "nse" are matched the same way as longer phrases.
     */
    public static boolean isFinanceQuery(final String text) {
        return StringUtils.startsWith(text, "gold price", false) ||
                StringUtils.startsWith(text, "gold rate", false) ||
                StringUtils.startsWith(text, "24k gold", false) ||
                StringUtils.startsWith(text, "22k gold", false) ||
                StringUtils.startsWith(text, "silver price", false) ||
                StringUtils.startsWith(text, "silver rate", false) ||
                StringUtils.startsWith(text, "crude oil price", false) ||
                StringUtils.startsWith(text, "nifty", false) ||
                StringUtils.startsWith(text, "sensex", false) ||
                StringUtils.startsWith(text, "share market", false) ||
                StringUtils.startsWith(text, "stock market", false) ||
                StringUtils.startsWith(text, "stock price", false) ||
                StringUtils.startsWith(text, "share price", false) ||
                StringUtils.startsWith(text, "bse", false) ||
                StringUtils.startsWith(text, "nse", false) ||
                StringUtils.startsWith(text, "reliance share", false) ||
                StringUtils.startsWith(text, "tcs share", false) ||
                StringUtils.startsWith(text, "hdfc", false) ||
                StringUtils.startsWith(text, "infosys", false) ||
                StringUtils.startsWith(text, "tata motors", false) ||
                StringUtils.startsWith(text, "sbi share", false);
    }

    /**
     * "eth" and "btc" are short tokens, so how StringUtils.startsWith matches decides how broadly
     * they fire.
     */
    public static boolean isCryptoQuery(final String text) {
        return StringUtils.startsWith(text, "crypto", false) ||
                StringUtils.startsWith(text, "bitcoin", false) ||
                StringUtils.startsWith(text, "btc", false) ||
                StringUtils.startsWith(text, "ethereum", false) ||
                StringUtils.startsWith(text, "eth", false) ||
                StringUtils.startsWith(text, "solana", false) ||
                StringUtils.startsWith(text, "dogecoin", false) ||
                StringUtils.startsWith(text, "doge", false) ||
                StringUtils.startsWith(text, "coin price", false);
    }

    /**
     * Currency intent is limited to these fixed pair phrases. getCurrencyRates then picks its base
     * currency from the same text.
     */
    public static boolean isCurrencyQuery(final String text) {
        return StringUtils.startsWith(text, "usd to inr", false) ||
                StringUtils.startsWith(text, "dollar to inr", false) ||
                StringUtils.startsWith(text, "inr to usd", false) ||
                StringUtils.startsWith(text, "eur to inr", false) ||
                StringUtils.startsWith(text, "euro to inr", false) ||
                StringUtils.startsWith(text, "exchange rate", false) ||
                StringUtils.startsWith(text, "currency rate", false) ||
                StringUtils.startsWith(text, "dollar rate", false) ||
                StringUtils.startsWith(text, "gbp to inr", false) ||
                StringUtils.startsWith(text, "aed to inr", false) ||
                StringUtils.startsWith(text, "cad to inr", false);
    }

    /**
     * "tech" alone is not enough: it also needs "news", "update" or "latest". The remaining brand
     * and topic terms qualify by themselves.
     */
    public static boolean isTechNewsQuery(final String text) {
        return StringUtils.startsWith(text, "tech", false) && (StringUtils.startsWith(text, "news", false) || StringUtils.startsWith(text, "update", false) || StringUtils.startsWith(text, "latest", false)) ||
                StringUtils.startsWith(text, "artificial intelligence", false) ||
                StringUtils.startsWith(text, "ai news", false) ||
                StringUtils.startsWith(text, "openai", false) ||
                StringUtils.startsWith(text, "nvidia", false) ||
                StringUtils.startsWith(text, "gadgets", false) ||
                StringUtils.startsWith(text, "silicon valley", false) ||
                StringUtils.startsWith(text, "smartphone launches", false);
    }

    /**
     * "who won" is a general phrase, so it sends any such question to sports.
     */
    public static boolean isSportsQuery(final String text) {
        return StringUtils.startsWith(text, "cricket", false) ||
                StringUtils.startsWith(text, "ipl", false) ||
                StringUtils.startsWith(text, "match score", false) ||
                StringUtils.startsWith(text, "who won", false) ||
                StringUtils.startsWith(text, "world cup", false) ||
                StringUtils.startsWith(text, "football", false) ||
                StringUtils.startsWith(text, "soccer", false) ||
                StringUtils.startsWith(text, "premier league", false) ||
                StringUtils.startsWith(text, "champions league", false) ||
                StringUtils.startsWith(text, "sports news", false) ||
                StringUtils.startsWith(text, "olympics", false);
    }

    /**
     * Only the listed prayer names and phrases trigger this skill. Asr is not one of the trigger
     * terms, although getPrayerTimes still reports it.
     */
    public static boolean isPrayerQuery(final String text) {
        return StringUtils.startsWith(text, "prayer time", false) ||
                StringUtils.startsWith(text, "namaz time", false) ||
                StringUtils.startsWith(text, "fajr", false) ||
                StringUtils.startsWith(text, "maghrib", false) ||
                StringUtils.startsWith(text, "adhan time", false) ||
                StringUtils.startsWith(text, "azan time", false) ||
                StringUtils.startsWith(text, "isha time", false) ||
                StringUtils.startsWith(text, "dhuhr time", false);
    }

    /**
     * These phrases end in a space so that only a phrase followed by a subject matches.
     * searchWebSummary strips the same phrases before building its Wikipedia topic.
     */
    public static boolean isBiographyQuery(final String text) {
        return StringUtils.startsWith(text, "who is ", false) ||
                StringUtils.startsWith(text, "who was ", false) ||
                StringUtils.startsWith(text, "what is ", false) ||
                StringUtils.startsWith(text, "what are ", false) ||
                StringUtils.startsWith(text, "tell me about ", false) ||
                StringUtils.startsWith(text, "explain ", false) ||
                StringUtils.startsWith(text, "history of ", false) ||
                StringUtils.startsWith(text, "biography of ", false) ||
                StringUtils.startsWith(text, "where is ", false) ||
                StringUtils.startsWith(text, "when was ", false);
    }

    /**
     * The phrases with a leading space need a unit phrase preceded by a space. The final pattern
     * uses matches(), so with its .* wrappers it covers any text that contains a number, a unit,
     * then to/in and a unit, for example "5 km to miles".
     */
    public static boolean isUnitConversionQuery(final String text) {
        return StringUtils.startsWith(text, "convert ", false) ||
                StringUtils.startsWith(text, " in km", false) ||
                StringUtils.startsWith(text, " in miles", false) ||
                StringUtils.startsWith(text, " in kg", false) ||
                StringUtils.startsWith(text, " in lbs", false) ||
                StringUtils.startsWith(text, " in pounds", false) ||
                StringUtils.startsWith(text, "celsius to fahrenheit", false) ||
                StringUtils.startsWith(text, "fahrenheit to celsius", false) ||
                StringUtils.startsWith(text, "km to miles", false) ||
                StringUtils.startsWith(text, "miles to km", false) ||
                Pattern.compile(".*\\b\\d+(\\.\\d+)?\\s*(km|miles|kg|lbs|pounds|c|f)\\s+(to|in)\\s+(km|miles|kg|lbs|pounds|c|f)\\b.*").matcher(text).matches();
    }

    /**
     * Pulls a place name out of a weather or prayer question, for example "weather in New Delhi
     * today" gives "New Delhi". Returns "" when no pattern yields a usable name.
     */
    public static String extractPlaceName(final String text) {
        // Filler words that are trimmed from both ends of a candidate, and a candidate made only
        // of one such word is rejected. The list mixes English, romanised Hindi/Gujarati and
        // weather vocabulary, so "aaj mausam" style phrasing does not survive as a place.
        Set<String> stopWords = CoreUtils.setOf(new String[]{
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

        // Patterns are tried in this order and the first acceptable result wins. The order is
        // "weather in X", then "in X weather", then the looser "X weather". The character class
        // allows Latin, Gujarati (U+0A80–U+0AFF) and Devanagari (U+0900–U+097F) letters, spaces,
        // commas and hyphens.
        for (TextRegex pattern : (List<TextRegex>) ArrayUtil.asList(new TextRegex[]{
                new TextRegex("(?:weather|temperature|forecast|climate|mausam)\\s+(?:in|for|at|of|like in)\\s+([a-zA-Z\\u0A80-\\u0AFF\\u0900-\\u097F\\s,-]+)", RegexFlag.IGNORE_CASE),
                new TextRegex("(?:in|at|for|around|of)\\s+([a-zA-Z\\u0A80-\\u0AFF\\u0900-\\u097F\\s,-]+)\\s+(?:weather|forecast|climate|temperature|mausam)", RegexFlag.IGNORE_CASE),
                new TextRegex("\\b([a-zA-Z\\u0A80-\\u0AFF\\u0900-\\u097F]{2,25}(?:\\s+[a-zA-Z\\u0A80-\\u0AFF\\u0900-\\u097F]{2,25})?)\\s+(?:weather|forecast|climate|temperature|mausam)\\b", RegexFlag.IGNORE_CASE)
        })) {
            Matcher matcher = pattern.nativePattern.matcher(text);
            RegexMatch match = CoreUtils.findMatch(matcher, 0, text);
            // A size above 1 means group 1 exists. Group 0 is the whole match.
            if (match != null && ((CountedCollection) match.getGroupValues()).getSize() > 1) {
                String candidate = StringUtils.trim((String) ((GroupValueList) match.getGroupValues()).get(1)).toString();
                // Punctuation is removed after the trim, so the text is trimmed a second time
                // below.
                candidate = Pattern.compile("[?!.,'\"]").matcher(candidate).replaceAll("");
                String cleaned = StringUtils.trim(candidate).toString();
                List<String> words = new ArrayList<>((Collection<String>) new TextRegex("\\s+").split(0, cleaned));
                // Leading filler is dropped word by word, for example "the" in "the Mumbai". The
                // comparison uses Locale.ENGLISH so that case folding does not change with the
                // device locale.
                while (!words.isEmpty() && stopWords.contains(((String) CollectionUtils.first(words)).toLowerCase(Locale.ENGLISH))) {
                    words.remove(0);
                }
                // Trailing filler such as "today" or "now" is dropped the same way.
                while (!words.isEmpty() && stopWords.contains(((String) CollectionUtils.last(words)).toLowerCase(Locale.ENGLISH))) {
                    words.remove(words.size() - 1);
                }
                String result = StringUtils.trim(CollectionUtils.joinToString(words, " ", null, 62)).toString();
                // The accepted length is 2 to 40 characters. A leftover that is itself a filler
                // word is rejected so that the next pattern gets a chance.
                if (result.length() >= 2 && result.length() < 41 && !stopWords.contains(result.toLowerCase(Locale.ENGLISH))) {
                    return result;
                }
            }
        }
        return "";
    }

    /**
     * Scrapes DuckDuckGo's HTML results page. Returns up to maxResults lines of the form "• title:
     * snippet". Returns null for a blank query, a failed request, no usable pairs or any
     * exception.
     */
    public static String searchDuckDuckGo(int maxResults, final String query) {
        if (!StringUtils.isBlank(query)) {
            try {
                // The query is URL-encoded as UTF-8 so native-script text survives in the query
                // string.
                String searchUrl = "https://html.duckduckgo.com/html/?q=" + URLEncoder.encode(query, "UTF-8");
                RequestBuilder2 builder = new RequestBuilder2();
                builder.url(searchUrl);
                // A desktop browser User-Agent and an Indian English/Gujarati/Hindi
                // Accept-Language are sent with the request, so the result markup depends on these
                // headers.
                builder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/122.0.0.0 Safari/537.36");
                builder.header("Accept-Language", "en-IN,en;q=0.9,gu;q=0.8,hi;q=0.8");
                HttpRequest req = builder.build();

                HttpClient client = getHttpClient();
                HttpCall call = new HttpCall(client, req, false);
                HttpResponse response = call.execute();
                HttpResponseBody responseBody = response.body;
                // A missing body becomes "", which the blank check then treats as no result.
                String body = responseBody != null ? responseBody.string() : null;
                if (body == null) {
                    body = "";
                }

                if (response.isSuccessful() && !StringUtils.isBlank(body)) {
                    // These patterns depend on the page's result__a and result__snippet class
                    // names. DOT_MATCHES_ALL lets the lazy group span line breaks inside a result.
                    TextRegex titleRegex = new TextRegex("class=\"result__a\"[^>]*>(.*?)</a>", RegexFlag.DOT_MATCHES_ALL);
                    List titles = SequenceUtil.toList(new MappedSequence(TextRegex.findAll(titleRegex, body), new ResultTextMapper((byte) 0), (byte) 2));
                    TextRegex snippetRegex = new TextRegex("class=\"result__snippet\"[^>]*>(.*?)</a>", RegexFlag.DOT_MATCHES_ALL);
                    List snippets = SequenceUtil.toList(new MappedSequence(TextRegex.findAll(snippetRegex, body), new ResultTextMapper((byte) 1), (byte) 2));
                    List<String> results = new ArrayList<>();
                    // Titles and snippets are paired by index, so the count is capped by the
                    // shorter list as well as by maxResults. For example, 5 titles, 4 snippets and
                    // maxResults 3 give 3 pairs.
                    int count = Math.min(maxResults, Math.min(titles.size(), snippets.size()));
                    for (int k = 0; k < count; ++k) {
                        String t = (String) titles.get(k);
                        String s = (String) snippets.get(k);
                        // Pairs with a blank side are skipped, as are titles about Google
                        // Translate, so fewer than count lines can come back.
                        if (!StringUtils.isBlank(t) && !StringUtils.isBlank(s) && !StringUtils.startsWith(t, "Google Translate", true)) {
                            results.add("• " + t + ": " + s);
                        }
                    }
                    if (!results.isEmpty()) {
                        return CollectionUtils.joinToString(results, "\n", null, 62);
                    }
                }
            } catch (Exception e) {
                StringFormatter.logError("DDG HTML search failed: ", e.getMessage(), "AiSkillsEngine");
                return null;
            }
        }
        return null;
    }

    /**
     * Reads an RSS feed and returns up to maxItems lines of the form "• title (source) [date]".
     * Returns null on a non-success status, a blank body or no titled items. Network and parse
     * errors are not caught here and reach the caller.
     */
    public static String fetchRssItems(int maxItems, final String url) throws IOException, XmlPullParserException {
        RequestBuilder2 builder = new RequestBuilder2();
        builder.url(url);
        HttpRequest req = builder.build();
        HttpClient client = getHttpClient();
        HttpCall call = new HttpCall(client, req, false);
        HttpResponse response = call.execute();
        HttpResponseBody responseBody = response.body;
        String xml = responseBody != null ? responseBody.string() : null;
        if (xml == null) {
            xml = "";
        }

        if (response.isSuccessful() && !StringUtils.isBlank(xml)) {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // Namespace handling is off, so tag names are compared as written, including any
            // prefix.
            factory.setNamespaceAware(false);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            List<String> items = new ArrayList<>();
            boolean inItem = false;
            String curTitle = "";
            String curSource = "";
            String curDate = "";
            int eventType = parser.getEventType();
            // Event 1 is END_DOCUMENT. The loop also stops once maxItems lines are collected,
            // leaving the rest of the feed unread.
            while (eventType != 1 && items.size() < maxItems) {
                String tagName = parser.getName();
                // getName() is null for text and document events, so "" keeps the comparisons
                // below from failing on null.
                if (tagName == null) {
                    tagName = "";
                }
                // Event 2 is START_TAG. Opening an item resets the fields so that nothing carries
                // over from the previous item.
                if (eventType == 2) {
                    if (tagName.equalsIgnoreCase("item")) {
                        inItem = true;
                        curTitle = "";
                        curSource = "";
                        curDate = "";
                    } else if (inItem && tagName.equalsIgnoreCase("title")) {
                        // Title, source and pubDate are read only inside an item, so the channel's
                        // own title is never taken as a headline.
                        curTitle = parser.nextText();
                    } else if (inItem && tagName.equalsIgnoreCase("source")) {
                        curSource = parser.nextText();
                    } else if (inItem && tagName.equalsIgnoreCase("pubDate")) {
                        curDate = parser.nextText();
                    }
                } else if (eventType == 3 && tagName.equalsIgnoreCase("item")) {
                    if (!StringUtils.isBlank(curTitle)) {
                        items.add("• " + curTitle +
                                (StringUtils.isBlank(curSource) ? "" : " (" + curSource + ")") +
                                (StringUtils.isBlank(curDate) ? "" : " [" + StringUtils.take(16, curDate) + "]"));
                    }
                    inItem = false;
                }

                eventType = parser.next();
            }

            if (!items.isEmpty()) {
                return CollectionUtils.joinToString(items, "\n", null, 62);
            }
        }

        return null;
    }

    /**
     * Chooses a Google News feed: world, India, a topic search or top stories. Always asks for
     * four items. query is the raw user query and is used only to build the topic, while text
     * drives the routing.
     */
    public static String getNewsHeadlines(final String query, final String text) throws IOException, XmlPullParserException {
        boolean isGlobal = StringUtils.startsWith(text, "world", false) || StringUtils.startsWith(text, "international", false) || StringUtils.startsWith(text, "global", false);
        boolean isIndia = StringUtils.startsWith(text, "india", false) || StringUtils.startsWith(text, "bharat", false) || StringUtils.startsWith(text, "national", false);
        String rssUrl;
        // World is checked before India, so a query that names both gets the world feed.
        if (isGlobal) {
            rssUrl = "https://news.google.com/rss/headlines/section/topic/WORLD?hl=en-IN&gl=IN&ceid=IN:en";
        } else if (isIndia) {
            rssUrl = "https://news.google.com/rss/headlines/section/topic/NATION?hl=en-IN&gl=IN&ceid=IN:en";
        } else {
            // A topic search is built only when the text says "about" or "regarding". Otherwise
            // the general top-stories feed is used.
            if (!StringUtils.startsWith(text, "about", false) && !StringUtils.startsWith(text, "regarding", false)) {
                rssUrl = "https://news.google.com/rss?hl=en-IN&gl=IN&ceid=IN:en";
            } else {
                // Filler words are removed to leave the topic, for example "tell me news about
                // ISRO" gives "ISRO" once trimmed.
                String topic = Pattern.compile("(?i)(news|headlines|updates|breaking|about|what's|tell me)").matcher(query).replaceAll("");
                topic = StringUtils.trim(topic).toString();
                // A topic of two characters or fewer falls back to top stories instead of making a
                // near-empty search.
                if (topic.length() > 2) {
                    rssUrl = "https://news.google.com/rss/search?q=" + URLEncoder.encode(topic, "UTF-8") + "&hl=en-IN&gl=IN&ceid=IN:en";
                } else {
                    rssUrl = "https://news.google.com/rss?hl=en-IN&gl=IN&ceid=IN:en";
                }
            }
        }

        return fetchRssItems(4, rssUrl);
    }

    /**
     * Cricket/IPL or football/soccer text becomes a fixed search phrase. Anything else goes to the
     * sports section feed.
     */
    public static String getSportsScores(final String text) throws IOException, XmlPullParserException {
        String query = "";
        if (StringUtils.startsWith(text, "cricket", true) || StringUtils.startsWith(text, "ipl", true)) {
            query = "cricket live match score update";
        } else if (StringUtils.startsWith(text, "football", true) || StringUtils.startsWith(text, "soccer", true)) {
            query = "football soccer match scores";
        }

        String rssUrl;
        if (!StringUtils.isBlank(query)) {
            rssUrl = "https://news.google.com/rss/search?q=" + URLEncoder.encode(query, "UTF-8") + "&hl=en-IN&gl=IN&ceid=IN:en";
        } else {
            rssUrl = "https://news.google.com/rss/headlines/section/topic/SPORTS?hl=en-IN&gl=IN&ceid=IN:en";
        }

        return fetchRssItems(4, rssUrl);
    }

    /**
     * Answers "what time is it in X" from a small fixed city/country table. Names not in the table
     * fall back to Asia/Kolkata with an IST label.
     */
    public static String getCurrentTimeIn(final String text) {
        GradientColors[] zonePairs = new GradientColors[]{
                new GradientColors("new york", "America/New_York"),
                new GradientColors("nyc", "America/New_York"),
                new GradientColors("london", "Europe/London"),
                new GradientColors("uk", "Europe/London"),
                new GradientColors("paris", "Europe/Paris"),
                new GradientColors("france", "Europe/Paris"),
                new GradientColors("tokyo", "Asia/Tokyo"),
                new GradientColors("japan", "Asia/Tokyo"),
                new GradientColors("dubai", "Asia/Dubai"),
                new GradientColors("uae", "Asia/Dubai"),
                new GradientColors("singapore", "Asia/Singapore"),
                new GradientColors("sydney", "Australia/Sydney"),
                new GradientColors("australia", "Australia/Sydney"),
                new GradientColors("toronto", "America/Toronto"),
                new GradientColors("canada", "America/Toronto"),
                new GradientColors("berlin", "Europe/Berlin"),
                new GradientColors("germany", "Europe/Berlin"),
                new GradientColors("los angeles", "America/Los_Angeles"),
                new GradientColors("california", "America/Los_Angeles"),
                new GradientColors("india", "Asia/Kolkata"),
                new GradientColors("delhi", "Asia/Kolkata"),
                new GradientColors("mumbai", "Asia/Kolkata"),
                new GradientColors("gandhidham", "Asia/Kolkata")
        };
        // The first entry in iteration order whose key appears in the text wins. Because of that,
        // how MapUtil.mapOf orders entries decides between overlapping keys.
        Map<String, String> zoneMap = MapUtil.mapOf(zonePairs);
        String cityName = null;
        String zoneId = null;


        for (Map.Entry<String, String> entry : zoneMap.entrySet()) {
            String city = entry.getKey();
            String zone = entry.getValue();
            if (StringUtils.startsWith(text, city, false)) {
                cityName = city;
                zoneId = zone;
                break;
            }
        }
        String displayName = cityName;

        // Only the first letter is capitalised, so "new york" is shown as "New york" and "uk" as
        // "Uk".
        if (cityName != null && cityName.length() > 0) {
            String firstLetter = String.valueOf(cityName.charAt(0));
            String upperFirst = firstLetter.toUpperCase(Locale.ROOT);
            displayName = upperFirst + cityName.substring(1);
        }

        if (displayName == null) {
            displayName = "India (IST Standard Time)";
        }

        // Every zone id in the table is a valid IANA id, so ZoneId.of does not throw for any key
        // that can match.
        ZoneId targetZone = zoneId != null ? ZoneId.of(zoneId) : ZoneId.of("Asia/Kolkata");
        ZonedDateTime now = ZonedDateTime.now(targetZone);
        // Locale.ENGLISH keeps day and month names in English whatever the device locale, for
        // example "Monday, March 3, 2025 - 04:05:06 PM (IST)".
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy - hh:mm:ss a (zzz)", Locale.ENGLISH);
        String formattedTime = now.format(formatter);
        return StringFormatter3.concat("Current Date & Time in ", displayName, ":\n", formattedTime);
    }

    /**
     * Handles six fixed conversions, one pattern per direction. The first pattern that matches
     * gives the answer. Returns null when none match or parsing fails.
     */
    public static String convertUnits(final String text) {
        try {
            // The pattern is case-sensitive, so "5 KM to miles" does not match here.
            Pattern distPattern1 = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(?:km|kilometers?)\\s+(?:to|in)\\s*(?:miles?)");
            Matcher distMatcher1 = distPattern1.matcher(text);
            final RegexMatch distMatch1 = CoreUtils.findMatch(distMatcher1, 0, text);
            if (distMatch1 != null) {
                double kilometers = Double.parseDouble((String) ((GroupValueList) distMatch1.getGroupValues()).get(1));
                // For example, 10 km gives 6.21 miles. The input is echoed as a double, so "10"
                // shows as "10.0".
                return kilometers + " km = " + String.format(Locale.US, "%.2f", 0.621371 * kilometers) + " miles";
            }

            Pattern distPattern2 = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(?:miles?|mi)\\s+(?:to|in)\\s*(?:km|kilometers?)");
            Matcher distMatcher2 = distPattern2.matcher(text);
            final RegexMatch distMatch2 = CoreUtils.findMatch(distMatcher2, 0, text);
            if (distMatch2 != null) {
                double miles = Double.parseDouble((String) ((GroupValueList) distMatch2.getGroupValues()).get(1));
                // For example, 10 miles gives 16.09 km.
                return miles + " miles = " + String.format(Locale.US, "%.2f", 1.60934 * miles) + " km";
            }

            Pattern weightPattern1 = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(?:kg|kilograms?)\\s+(?:to|in)\\s*(?:lbs|pounds?)");
            Matcher weightMatcher1 = weightPattern1.matcher(text);
            final RegexMatch weightMatch1 = CoreUtils.findMatch(weightMatcher1, 0, text);
            if (weightMatch1 != null) {
                double kilograms = Double.parseDouble((String) ((GroupValueList) weightMatch1.getGroupValues()).get(1));
                // For example, 5 kg gives 11.02 lbs.
                return kilograms + " kg = " + String.format(Locale.US, "%.2f", 2.20462 * kilograms) + " lbs";
            }

            Pattern weightPattern2 = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(?:lbs|pounds?)\\s+(?:to|in)\\s*(?:kg|kilograms?)");
            Matcher weightMatcher2 = weightPattern2.matcher(text);
            final RegexMatch weightMatch2 = CoreUtils.findMatch(weightMatcher2, 0, text);
            if (weightMatch2 != null) {
                double pounds = Double.parseDouble((String) ((GroupValueList) weightMatch2.getGroupValues()).get(1));
                // For example, 10 lbs gives 4.54 kg.
                return pounds + " lbs = " + String.format(Locale.US, "%.2f", 0.453592 * pounds) + " kg";
            }

            // Only the temperature patterns accept a leading minus, so "-40 c to f" works while
            // negative distances do not match.
            Pattern tempPattern1 = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*(?:c|celsius)\\s+(?:to|in)\\s*(?:f|fahrenheit)");
            Matcher tempMatcher1 = tempPattern1.matcher(text);
            final RegexMatch tempMatch1 = CoreUtils.findMatch(tempMatcher1, 0, text);
            if (tempMatch1 != null) {
                double celsius = Double.parseDouble((String) ((GroupValueList) tempMatch1.getGroupValues()).get(1));
                // For example, 100°C gives 9×100/5+32 = 212.0°F, rounded to one decimal place.
                return celsius + "°C = " + String.format(Locale.US, "%.1f", 9.0 * celsius / 5.0 + 32.0) + "°F";
            }

            Pattern tempPattern2 = Pattern.compile("(-?\\d+(?:\\.\\d+)?)\\s*(?:f|fahrenheit)\\s+(?:to|in)\\s*(?:c|celsius)");
            Matcher tempMatcher2 = tempPattern2.matcher(text);
            final RegexMatch tempMatch2 = CoreUtils.findMatch(tempMatcher2, 0, text);
            if (tempMatch2 != null) {
                double fahrenheit = Double.parseDouble((String) ((GroupValueList) tempMatch2.getGroupValues()).get(1));
                // For example, 98.6°F gives (98.6−32)×5/9 = 37.0°C.
                return fahrenheit + "°F = " + String.format(Locale.US, "%.1f", (fahrenheit - 32.0) * 5.0 / 9.0) + "°C";
            }
        } catch (Exception conversionEx) {
        }

        return null;
    }

    /**
     * Turns HTML fragments into one line of plain text: tags are removed, a few entities are
     * decoded, dashes become commas and whitespace runs collapse.
     */
    public static String stripHtml(final String html) {
        Pattern tagPattern = Pattern.compile("<[^>]+>");

        String text;

        // Tags are removed before entities are decoded, so an escaped "&lt;b&gt;" becomes a
        // literal "<b>" and is kept as text.
        text = tagPattern.matcher(html).replaceAll("");
        text = StringCompat.replace(text, "&quot;", "\"");
        text = StringCompat.replace(text, "&#x27;", "'");
        // &amp; is decoded before &lt; and &gt;, so "&amp;lt;" ends up as "<".
        text = StringCompat.replace(text, "&amp;", "&");
        text = StringCompat.replace(text, "&lt;", "<");
        text = StringCompat.replace(text, "&gt;", ">");
        // Em and en dashes become ", ", which can leave doubled spaces that the next step
        // collapses.
        text = FipsMode.replaceRegex("[\\u2014\\u2013]", text, ", ");

        text = Pattern.compile("\\s+").matcher(text).replaceAll(" ");
        text = StringUtils.trim(text).toString();

        return text;
    }

    /**
     * Builds the weather reply. The location comes first from a place named in the text, then from
     * the saved city, then a fixed default. A cached result is reused for the same place within 10
     * minutes.
     */
    public static String getWeatherReport(final Context context, final String text) {
        String userCity = "";

        try {
            ChatRepository repo = new ChatRepository(context);
            // A failure to read the saved city is ignored and leaves userCity blank, which falls
            // back to the default location.
            userCity = StringUtils.trim(repo.getCity()).toString();
        } catch (Exception cityEx) {
        }

        String targetLocation = !StringUtils.isBlank(userCity) ? userCity : "Gandhidham, Gujarat";
        String extractedPlace = extractPlaceName(text);
        if (!StringUtils.isBlank(extractedPlace)) {
            targetLocation = extractedPlace;
        }

        long now = System.currentTimeMillis();
        // 600000 ms is 10 minutes. The location check ignores case, so "mumbai" and "Mumbai" share
        // one cache entry.
        if (cachedForecast != null && now - cachedForecastTime < 600000L && StringCompat.equals(cachedLocation, targetLocation, true)) {
            return cachedForecast;
        } else {
            // The default coordinates and locName are used when the place is the default, the
            // saved city, or a place that geocoding cannot resolve.
            double lat = 23.08333;
            double lon = 70.13333;
            String locName = "Gandhidham, Gujarat, India";
            // Geocoding is skipped for the default location and for the saved city, so both are
            // forecast at these fixed coordinates.
            if (!targetLocation.equalsIgnoreCase("Gandhidham") && !targetLocation.equalsIgnoreCase("Gandhidham, Gujarat") && !targetLocation.equalsIgnoreCase(userCity)) {
                try {
                    String encodedPlace = URLEncoder.encode(targetLocation, "UTF-8");
                    // count=1 asks for the single best match only.
                    String geoUrl = "https://geocoding-api.open-meteo.com/v1/search?name=" + encodedPlace + "&count=1&language=en&format=json";
                    RequestBuilder2 geoBuilder = new RequestBuilder2();
                    geoBuilder.url(geoUrl);
                    HttpRequest geoReq = geoBuilder.build();
                    HttpClient client = getHttpClient();

                    HttpCall call1 = new HttpCall(client, geoReq, false);
                    HttpResponse resp1 = call1.execute();
                    HttpResponseBody geoBody = resp1.body;
                    String geoJson = null;
                    if (geoBody != null) {
                        geoJson = geoBody.string();
                    }

                    geoJson = geoJson != null ? geoJson : "";
                    if (resp1.isSuccessful() && !StringUtils.isBlank(geoJson)) {
                        ChatMessageJson geoObj = JsonParsing.parse(geoJson).asObject();
                        JsonArrayValue results = geoObj.getArray("results");

                        if (results != null && results.values.size() > 0) {
                            ChatMessageJson first = results.get(0).asObject();
                            lat = first.getElement("latitude").asDouble();
                            lon = first.getElement("longitude").asDouble();
                            String name = first.getElement("name").asString();
                            JsonValue adminValue = first.getElement("admin1");
                            String admin;
                            // admin1 and country may be absent, and blank parts are dropped when
                            // the name is joined below.
                            if (adminValue == null || (admin = adminValue.asString()) == null) {
                                admin = "";
                            }

                            JsonValue countryValue = first.getElement("country");
                            String country;
                            if (countryValue == null || (country = countryValue.asString()) == null) {
                                country = "";
                            }

                            Iterable parts = (Iterable) ArrayUtil.asList(new String[]{name, admin, country});
                            List<String> nonBlankParts = new ArrayList<>();
                            for (Object part : parts) {
                                String partText = (String) part;
                                if (!StringUtils.isBlank(partText)) {
                                    nonBlankParts.add(partText);
                                }
                            }

                            // For example, "Pune", "Maharashtra", "India" gives "Pune,
                            // Maharashtra, India".
                            locName = CollectionUtils.joinToString(nonBlankParts, ", ", null, 62);
                        }
                    }
                } catch (Exception geoEx) {
                    // A geocoding failure is only logged. The forecast still runs with the default
                    // coordinates.
                    Log.w("AiSkillsEngine", "Geocoding failed for '" + targetLocation + "': " + geoEx.getMessage());
                }
            }

            try {
                // timezone=auto makes the sunrise and sunset strings use the location's local
                // time.
                String forecastUrl = "https://api.open-meteo.com/v1/forecast?latitude=" + lat + "&longitude=" + lon +
                        "&current=temperature_2m,relative_humidity_2m,apparent_temperature,precipitation,weather_code,wind_speed_10m" +
                        "&daily=weather_code,temperature_2m_max,temperature_2m_min,sunrise,sunset&timezone=auto";
                RequestBuilder2 forecastBuilder = new RequestBuilder2();
                forecastBuilder.url(forecastUrl);
                HttpRequest forecastReq = forecastBuilder.build();
                HttpClient client = getHttpClient();

                HttpCall call2 = new HttpCall(client, forecastReq, false);
                HttpResponse resp2 = call2.execute();
                HttpResponseBody forecastBody = resp2.body;
                String forecastJson = null;
                if (forecastBody != null) {
                    forecastJson = forecastBody.string();
                }

                forecastJson = forecastJson != null ? forecastJson : "";
                if (resp2.isSuccessful() && !StringUtils.isBlank(forecastJson)) {
                    ChatMessageJson root = JsonParsing.parse(forecastJson).asObject();
                    ChatMessageJson current = root.getObject("current");
                    if (current != null) {
                        // These fields are read without null checks, so a response missing any of
                        // them throws and is handled by the catch below.
                        double currTemp = current.getElement("temperature_2m").asDouble();
                        double feelsLike = current.getElement("apparent_temperature").asDouble();
                        int humidity = current.getElement("relative_humidity_2m").asInt();
                        double windSpd = current.getElement("wind_speed_10m").asDouble();
                        JsonValue precipitationValue = current.getElement("precipitation");
                        // Precipitation is the only current field that is allowed to be missing,
                        // and it defaults to 0.0.
                        double precipitation = precipitationValue != null ? precipitationValue.asDouble() : 0.0;
                        int wCode = current.getElement("weather_code").asInt();
                        // Codes follow the WMO weather-code scheme that Open-Meteo uses. Codes not
                        // mapped below keep this default.
                        String condition = "Partly cloudy \u26c5";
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

                        // Index 0 of each daily array is today. Missing arrays leave "--" for the
                        // temperatures and an empty string for the sunrise and sunset times.
                        ChatMessageJson daily = root.getObject("daily");
                        Double maxT = null;
                        Double minT = null;
                        String sunriseTime = "";
                        String sunsetTime = "";
                        if (daily != null) {
                            JsonArrayValue dailyArr = daily.getArray("temperature_2m_max");
                            JsonValue dailyCell;
                            if (dailyArr != null) {
                                dailyCell = dailyArr.get(0);
                                if (dailyCell != null) {
                                    maxT = dailyCell.asDouble();
                                }
                            }

                            dailyArr = daily.getArray("temperature_2m_min");
                            if (dailyArr != null) {
                                dailyCell = dailyArr.get(0);
                                if (dailyCell != null) {
                                    minT = dailyCell.asDouble();
                                }
                            }

                            dailyArr = daily.getArray("sunrise");
                            if (dailyArr != null) {
                                dailyCell = dailyArr.get(0);
                                if (dailyCell != null) {
                                    String sunriseRaw = dailyCell.asString();
                                    if (sunriseRaw != null) {
                                        // Keeps only the part after "T", so "2025-03-03T06:58"
                                        // gives "06:58".
                                        sunriseTime = StringUtils.substringAfter(sunriseRaw, "T");
                                    }
                                }
                            }

                            dailyArr = daily.getArray("sunset");
                            if (dailyArr != null) {
                                dailyCell = dailyArr.get(0);
                                if (dailyCell != null) {
                                    String sunsetRaw = dailyCell.asString();
                                    if (sunsetRaw != null) {
                                        sunsetTime = StringUtils.substringAfter(sunsetRaw, "T");
                                    }
                                }
                            }
                        }

                        String minStr = minT != null ? minT.toString() : "--";
                        String maxStr = maxT != null ? maxT.toString() : "--";
                        String forecastText = "\nLocation: " + locName + "\nCondition: " + condition + "\nCurrent Temperature: "
                                + currTemp + "°C (Feels like " + feelsLike + "°C)\nToday's Forecast Range: Low "
                                + minStr + "°C / High " + maxStr
                                + "°C\nPrecipitation: " + precipitation + " mm\nHumidity: " + humidity + "%\nWind Speed: " + windSpd
                                + " km/h\nSunrise: " + sunriseTime + " | Sunset: " + sunsetTime + "\n";
                        forecastText = StringUtils.trim(forecastText).toString();
                        // The cache is filled only after a successful parse, so failures never
                        // overwrite a good forecast.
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
            // older than 10 minutes. With no cache, a fixed text with locName is returned.
            String lastForecast = cachedForecast;
            return lastForecast != null ? lastForecast : StringUtils.trim("\nLocation: " + locName + "\nCondition: Partly cloudy \u26c5\nCurrent Temperature: 32°C (Feels like 34°C)\nToday's Forecast Range: Low 26°C / High 34°C\nHumidity: 55%\nWind Speed: 20 km/h\n").toString();
        }
    }

    /**
     * Combines Yahoo Finance quotes with Google News headlines. Returns null only when both are
     * empty. Network errors from the headline fetch reach the caller.
     */
    public static String getFinanceData(final String text) throws IOException, XmlPullParserException {
        String queryText = text.toLowerCase(Locale.ENGLISH);
        StringBuilder financeInfo = new StringBuilder();

        // Nifty, Sensex, gold and silver are always requested. Named stocks mentioned in the text
        // are added after them, one request per symbol.
        List<GradientColors> symbolMap = ArrayUtil.toMutableList(new GradientColors[]{new GradientColors("^NSEI", "Nifty 50 Index (NSE)"), new GradientColors("^BSESN", "BSE Sensex Index"), new GradientColors("GC=F", "Gold Futures (USD/oz)"), new GradientColors("SI=F", "Silver Futures (USD/oz)")});

        if (StringUtils.startsWith(queryText, "reliance", false)) symbolMap.add(new GradientColors("RELIANCE.NS", "Reliance Industries (NSE)"));
        if (StringUtils.startsWith(queryText, "tcs", false) || StringUtils.startsWith(queryText, "tata consultancy", false)) symbolMap.add(new GradientColors("TCS.NS", "TCS (NSE)"));
        if (StringUtils.startsWith(queryText, "infosys", false) || StringUtils.startsWith(queryText, "infy", false)) symbolMap.add(new GradientColors("INFY.NS", "Infosys (NSE)"));
        if (StringUtils.startsWith(queryText, "hdfc", false)) symbolMap.add(new GradientColors("HDFCBANK.NS", "HDFC Bank (NSE)"));
        if (StringUtils.startsWith(queryText, "tata motors", false)) symbolMap.add(new GradientColors("TATAMOTORS.NS", "Tata Motors (NSE)"));
        if (StringUtils.startsWith(queryText, "sbi", false) || StringUtils.startsWith(queryText, "state bank", false)) symbolMap.add(new GradientColors("SBIN.NS", "State Bank of India (NSE)"));
        if (StringUtils.startsWith(queryText, "apple", false) || StringUtils.startsWith(queryText, "aapl", false)) symbolMap.add(new GradientColors("AAPL", "Apple Inc. (NASDAQ)"));
        if (StringUtils.startsWith(queryText, "tesla", false) || StringUtils.startsWith(queryText, "tsla", false)) symbolMap.add(new GradientColors("TSLA", "Tesla Inc. (NASDAQ)"));
        if (StringUtils.startsWith(queryText, "nvidia", false) || StringUtils.startsWith(queryText, "nvda", false)) symbolMap.add(new GradientColors("NVDA", "NVIDIA Corp. (NASDAQ)"));

        List<String> marketData = new ArrayList<>();

        for (GradientColors pair : symbolMap) {
            String symbol = (String) pair.key;
            String label = (String) pair.label;

            try {
                // Symbols such as "^NSEI" and "GC=F" must be encoded to be used in the path.
                String encodedSymbol = URLEncoder.encode(symbol, "UTF-8");
                String yahooUrl = "https://query1.finance.yahoo.com/v8/finance/chart/" + encodedSymbol + "?interval=1d&range=1d";
                RequestBuilder2 builder = new RequestBuilder2();
                builder.url(yahooUrl);
                builder.header("User-Agent", "Mozilla/5.0");
                HttpRequest req = builder.build();
                HttpClient client = getHttpClient();
                HttpCall call = new HttpCall(client, req, false);
                HttpResponse resp = call.execute();
                HttpResponseBody responseBody = resp.body;
                String rawBody = null;
                if (responseBody != null) {
                    rawBody = responseBody.string();
                }

                String body = rawBody != null ? rawBody : "";
                if (resp.isSuccessful() && !StringUtils.isBlank(body)) {
                    ChatMessageJson root = JsonParsing.parse(body).asObject();
                    ChatMessageJson chart = root.getObject("chart");
                    ChatMessageJson meta = null;
                    if (chart != null) {
                        JsonArrayValue resultArr = chart.getArray("result");
                        if (resultArr != null) {
                            JsonValue firstResult = resultArr.get(0);
                            if (firstResult != null) {
                                ChatMessageJson firstRes = firstResult.asObject();
                                meta = firstRes.getObject("meta");
                            }
                        }
                    }

                    Double price = null;
                    if (meta != null) {
                        JsonValue priceValue = meta.getElement("regularMarketPrice");
                        if (priceValue != null) {
                            price = priceValue.asDouble();
                        }
                    }

                    // prevClose starts as the price itself, so a missing previous close gives a
                    // change of 0.00.
                    Double prevClose = price;
                    if (meta != null) {
                        JsonValue prevCloseValue = meta.getElement("chartPreviousClose");
                        if (prevCloseValue != null) {
                            prevClose = prevCloseValue.asDouble();
                        }
                    }

                    String currency = "";
                    if (meta != null) {
                        JsonValue currencyValue = meta.getElement("currency");
                        if (currencyValue != null) {
                            currency = currencyValue.asString();
                            if (currency == null) {
                                currency = "";
                            }
                        }
                    }

                    // For example, a price of 110 and a previous close of 100 give "+10.00 /
                    // +10.00%". A previous close of 0 or less is skipped to avoid dividing by
                    // zero.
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
            financeInfo.append(CollectionUtils.joinToString(marketData, "\n", null, 62));
            financeInfo.append("\n\n");
        }

        String search;
        // Chooses a headline search. Silver comes first, then crude. Gold is the default when no
        // index or stock word is present.
        if (StringUtils.startsWith(queryText, "silver", false)) {
            search = "silver price rate today India";
        } else if (StringUtils.startsWith(queryText, "crude", false)) {
            search = "crude oil barrel price today";
        } else if (!StringUtils.startsWith(queryText, "nifty", false) && !StringUtils.startsWith(queryText, "sensex", false) && !StringUtils.startsWith(queryText, "share", false) && !StringUtils.startsWith(queryText, "stock", false)) {
            search = "gold price 24k 22k rate today India";
        } else {
            search = "Indian stock market Nifty Sensex today";
        }

        String rssUrl = "https://news.google.com/rss/search?q=" + URLEncoder.encode(search, "UTF-8") + "&hl=en-IN&gl=IN&ceid=IN:en";
        String news = fetchRssItems(3, rssUrl);
        if (news != null && !StringUtils.isBlank(news)) {
            financeInfo.append("Latest Financial Headlines:\n" + news);
            financeInfo.append('\n');
        }

        return financeInfo.length() > 0 ? StringUtils.trim(financeInfo.toString()).toString() : null;
    }

    /**
     * Looks up a country from "capital of X"-style text on restcountries. Returns null for names
     * shorter than two characters or when there is no match. Network errors reach the caller.
     */
    public static String getCountryInfo(final String text) throws UnsupportedEncodingException {
        // The leading .* is greedy, so the text up to the last cue phrase is removed, for example
        // "what is the capital of Japan?" gives "Japan?".
        String stripped = Pattern.compile("(?i).*(capital of|population of|currency of|languages in|languages of)\\s+").matcher(text).replaceAll("");
        String countryName = StringUtils.trim(StringCompat.replace(StringCompat.replace(stripped, "?", ""), ".", "")).toString();
        if (countryName.length() >= 2) {
            String url = StringFormatter3.concat3("https://restcountries.com/v3.1/name/", URLEncoder.encode(countryName, "UTF-8"),
                    "?fields=name,capital,population,currencies,region,languages");
            RequestBuilder2 builder = new RequestBuilder2();
            builder.url(url);
            HttpRequest req = builder.build();
            HttpClient client = getHttpClient();
            HttpCall call = new HttpCall(client, req, false);
            HttpResponse resp = call.execute();
            HttpResponseBody responseBody = resp.body;
            String body = responseBody != null ? responseBody.string() : null;
            if (body == null) {
                body = "";
            }

            if (resp.isSuccessful() && !StringUtils.isBlank(body)) {
                JsonArrayValue countries = JsonParsing.parse(body).asArray();
                // The first match is used. A name search can return several countries.
                if (countries.values.size() != 0) {
                    ChatMessageJson country = countries.get(0).asObject();
                    ChatMessageJson nameObj = country.getObject("name");
                    if (nameObj != null) {
                        JsonValue commonValue = nameObj.getElement("common");
                        if (commonValue != null) {
                            String commonName = commonValue.asString();
                            if (commonName != null) {
                                countryName = commonName;
                            }
                        }
                    }

                    JsonArrayValue capitalArr = country.getArray("capital");
                    String region = "N/A";
                    String capital;
                    if (capitalArr != null && capitalArr.values.size() > 0) {
                        List<String> capitals = new ArrayList<>(CollectionSizes.sizeOrDefault(capitalArr));
                        for (Object element : capitalArr.values) {
                            capitals.add(((JsonValue) element).asString());
                        }
                        capital = CollectionUtils.joinToString(capitals, ", ", null, 62);
                    } else {
                        capital = "N/A";
                    }

                    JsonValue populationValue = country.getElement("population");
                    long population = populationValue != null ? populationValue.asLong() : 0L;
                    JsonValue regionValue = country.getElement("region");
                    if (regionValue != null) {
                        String regionName = regionValue.asString();
                        if (regionName != null) {
                            region = regionName;
                        }
                    }

                    ChatMessageJson currencies = country.getObject("currencies");
                    List<String> currencyList = new ArrayList<>();
                    if (currencies != null) {
                        // Currencies are keyed by code, and each entry shows its name, symbol and
                        // code. A missing name falls back to the code.
                        for (String code : (Iterable<String>) currencies.members.keySet()) {
                            ChatMessageJson currencyObj = currencies.getObject(code);
                            JsonValue currencyNameValue = currencyObj.getElement("name");
                            String currencyName;
                            if (currencyNameValue == null || (currencyName = currencyNameValue.asString()) == null) {
                                currencyName = code;
                            }
                            JsonValue symbolValue = currencyObj.getElement("symbol");
                            String symbol;
                            if (symbolValue == null || (symbol = symbolValue.asString()) == null) {
                                symbol = "";
                            }
                            currencyList.add(currencyName + " (" + symbol + " " + code + ")");
                        }
                    }

                    ChatMessageJson languages = country.getObject("languages");
                    List<String> languageList = new ArrayList<>();
                    if (languages != null) {
                        for (String code : (Iterable<String>) languages.members.keySet()) {
                            languageList.add(languages.getElement(code).asString());
                        }
                    }

                    // For example, 1400000000 is shown as "1,400,000,000". A missing population
                    // shows as 0.
                    String populationStr = String.format(Locale.US, "%,d", population);
                    String currencyStr = CollectionUtils.joinToString(currencyList, ", ", null, 62);
                    String languageStr = CollectionUtils.joinToString(languageList, ", ", null, 62);
                    return StringUtils.trim("\nCountry: " + countryName + "\n• Capital: " + capital + "\n• Population: "
                            + populationStr + "\n• Region: " + region + "\n• Official Currency: " + currencyStr
                            + "\n• Languages: " + languageStr + "\n").toString();
                }
            }
        }
        return null;
    }

    /**
     * Fetches six fixed coins in USD and INR with their 24h change. Coins absent from the response
     * are skipped. Returns null when no coin is reported.
     */
    public static String getCryptoPrices() {
        RequestBuilder2 builder = new RequestBuilder2();
        builder.url("https://api.coingecko.com/api/v3/simple/price?ids=bitcoin,ethereum,solana,binancecoin,ripple,dogecoin&vs_currencies=usd,inr&include_24hr_change=true");
        HttpRequest req = builder.build();
        HttpClient client = getHttpClient();
        HttpCall call = new HttpCall(client, req, false);
        HttpResponse resp = call.execute();
        HttpResponseBody responseBody = resp.body;
        String rawBody = null;
        if (responseBody != null) {
            rawBody = responseBody.string();
        }

        String body = rawBody != null ? rawBody : "";
        if (resp.isSuccessful() && !StringUtils.isBlank(body)) {
            ChatMessageJson root = JsonParsing.parse(body).asObject();
            StringBuilder cryptoData = new StringBuilder();
            List<GradientColors> coins = (List<GradientColors>) ArrayUtil.asList(new GradientColors[]{new GradientColors("bitcoin", "Bitcoin (BTC)"), new GradientColors("ethereum", "Ethereum (ETH)"), new GradientColors("solana", "Solana (SOL)"), new GradientColors("binancecoin", "BNB"), new GradientColors("dogecoin", "Dogecoin (DOGE)"), new GradientColors("ripple", "XRP")});

            for (GradientColors pair : coins) {
                String id = (String) pair.key;
                String label = (String) pair.label;
                ChatMessageJson coinObj = root.getObject(id);
                if (coinObj == null) {
                    continue;
                }

                JsonValue usdValue = coinObj.getElement("usd");
                if (usdValue != null) {
                    double usd = usdValue.asDouble();
                    JsonValue inrValue = coinObj.getElement("inr");
                    if (inrValue != null) {
                        double inr = inrValue.asDouble();
                        JsonValue changeValue = coinObj.getElement("usd_24h_change");
                        double changePercent = changeValue != null ? changeValue.asDouble() : 0.0;
                        String directionSym = changePercent >= 0.0 ? "+" : "";
                        String usdStr = String.format(Locale.US, "%,.2f", usd);
                        String inrStr = String.format(Locale.US, "%,.2f", inr);
                        String changeStr = String.format(Locale.US, "%.2f", changePercent);
                        // The 24h change is the USD figure. A missing change shows as +0.00%.
                        cryptoData.append("• " + label + ": $" + usdStr + " / ₹" + inrStr + " (" + directionSym + changeStr + "% 24h)");
                        cryptoData.append('\n');
                    }
                }
            }

            if (cryptoData.length() > 0) {
                return StringUtils.trim(cryptoData.toString()).toString();
            }
        }
        return null;
    }

    /**
     * Chooses the base currency from the first code the text mentions. USD is the default, and INR
     * is used only for "inr to".
     */
    public static String getCurrencyRates(final String text) {
        String base = "USD";
        if (StringUtils.startsWith(text, "eur", false)) {
            base = "EUR";
        } else if (StringUtils.startsWith(text, "gbp", false)) {
            base = "GBP";
        } else if (StringUtils.startsWith(text, "aed", false)) {
            base = "AED";
        } else if (StringUtils.startsWith(text, "cad", false)) {
            base = "CAD";
        } else if (StringUtils.startsWith(text, "inr to", false)) {
            base = "INR";
        }

        String url = "https://open.er-api.com/v6/latest/" + base;
        RequestBuilder2 builder = new RequestBuilder2();
        builder.url(url);
        HttpRequest req = builder.build();
        HttpClient client = getHttpClient();
        HttpCall call = new HttpCall(client, req, false);
        HttpResponse resp = call.execute();
        HttpResponseBody responseBody = resp.body;
        String rawBody = null;
        if (responseBody != null) {
            rawBody = responseBody.string();
        }

        String body = rawBody != null ? rawBody : "";
        if (resp.isSuccessful() && !StringUtils.isBlank(body)) {
            ChatMessageJson root = JsonParsing.parse(body).asObject();
            ChatMessageJson rates = root.getObject("rates");
            if (rates != null) {
                JsonValue rateValue = rates.getElement("INR");
                Double inr = rateValue != null ? rateValue.asDouble() : null;
                rateValue = rates.getElement("EUR");
                Double eur = rateValue != null ? rateValue.asDouble() : null;
                rateValue = rates.getElement("GBP");
                Double gbp = rateValue != null ? rateValue.asDouble() : null;
                rateValue = rates.getElement("AED");
                Double aed = rateValue != null ? rateValue.asDouble() : null;
                rateValue = rates.getElement("JPY");
                Double jpy = rateValue != null ? rateValue.asDouble() : null;
                rateValue = rates.getElement("USD");
                Double usd = rateValue != null ? rateValue.asDouble() : null;
                String inrStr = "N/A";
                // USD defaults to "1.00" rather than N/A, because for a USD base the rate is 1 by
                // definition.
                String usdStr = "1.00";
                String eurStr = "N/A";
                String gbpStr = "N/A";
                String aedStr = "N/A";
                String jpyStr = "N/A";
                if (inr != null) {
                    inrStr = String.format(Locale.US, "%.2f", inr);
                }

                if (usd != null) {
                    usdStr = String.format(Locale.US, "%.2f", usd);
                }

                if (eur != null) {
                    eurStr = String.format(Locale.US, "%.2f", eur);
                }

                if (gbp != null) {
                    gbpStr = String.format(Locale.US, "%.2f", gbp);
                }

                if (aed != null) {
                    aedStr = String.format(Locale.US, "%.2f", aed);
                }

                if (jpy != null) {
                    jpyStr = String.format(Locale.US, "%.2f", jpy);
                }

                StringBuilder cryptoData = new StringBuilder();

                cryptoData.append("\nBase Currency: 1 " + base + "\n• Indian Rupee (INR): ₹" + inrStr + "\n• US Dollar (USD): $" + usdStr + "\n• Euro (EUR): €" + eurStr + "\n• British Pound (GBP): £" + gbpStr + "\n• UAE Dirham (AED): " + aedStr + " AED\n• Japanese Yen (JPY): ¥" + jpyStr + "\n");


                return StringUtils.trim(cryptoData.toString()).toString();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * "fact" or "did you know" selects a random fact. Anything else gets a random joke. Returns
     * null when the API gives nothing usable.
     */
    public static String getJokeOrFact(final String text) {
        boolean isFact = StringUtils.startsWith(text, "fact", false) || StringUtils.startsWith(text, "did you know", false);
        RequestBuilder2 builder;
        HttpRequest req;
        HttpResponse resp;
        HttpResponseBody responseBody;
        String body;
        String json;
        ChatMessageJson root;
        JsonValue field;
        if (isFact) {
            builder = new RequestBuilder2();
            builder.url("https://uselessfacts.jsph.pl/api/v2/facts/random?language=en");
            req = builder.build();
            HttpClient client = getHttpClient();

            HttpCall call = new HttpCall(client, req, false);
            resp = call.execute();
            responseBody = resp.body;
            body = null;
            if (responseBody != null) {
                body = responseBody.string();
            }

            json = body != null ? body : "";
            if (resp.isSuccessful() && !StringUtils.isBlank(json)) {
                root = JsonParsing.parse(json).asObject();
                field = root.getElement("text");
                String factText = null;
                if (field != null) {
                    factText = field.asString();
                }

                if (factText != null && !StringUtils.isBlank(factText)) {
                    return "Random Fact: " + factText;
                }
            }
        } else {
            builder = new RequestBuilder2();
            builder.url("https://official-joke-api.appspot.com/random_joke");
            req = builder.build();
            HttpClient client = getHttpClient();

            HttpCall call = new HttpCall(client, req, false);
            resp = call.execute();
            responseBody = resp.body;
            body = null;
            if (responseBody != null) {
                body = responseBody.string();
            }

            json = body != null ? body : "";
            if (resp.isSuccessful() && !StringUtils.isBlank(json)) {
                root = JsonParsing.parse(json).asObject();
                field = root.getElement("setup");
                String setup = null;
                if (field != null) {
                    setup = field.asString();
                }

                field = root.getElement("punchline");
                String punchline = null;
                if (field != null) {
                    punchline = field.asString();
                }

                // A joke is returned only when both the setup and the punchline are present.
                if (setup != null && !StringUtils.isBlank(setup) && punchline != null && !StringUtils.isBlank(punchline)) {
                    return StringFormatter3.concat("Joke Setup: ", setup,
                            "\nPunchline: ", punchline);
                }
            }
        }

        return null;
    }

    /**
     * Fetches daily prayer timings by city, with India fixed as the country. Uses a place named in
     * the text, then the saved city, then the default city.
     */
    public static String getPrayerTimes(Context context, String text) throws UnsupportedEncodingException {
        String cityName = extractPlaceName(text);
        String savedCity = "";

        try {
            ChatRepository repo = new ChatRepository(context);
            savedCity = StringUtils.trim(repo.getCity()).toString();
        } catch (Exception cityEx) {
        }

        if (StringUtils.isBlank(cityName)) {
            cityName = !StringUtils.isBlank(savedCity) ? savedCity : "Gandhidham";
        }

        String url = "https://api.aladhan.com/v1/timingsByCity?city=" +
                URLEncoder.encode(cityName, "UTF-8") +
                "&country=India&method=2";

        RequestBuilder2 builder = new RequestBuilder2();
        builder.url(url);
        HttpRequest req = builder.build();
        HttpClient client = getHttpClient();

        HttpCall call = new HttpCall(client, req, false);
        HttpResponse resp = call.execute();

        HttpResponseBody responseBody = resp.body;
        String rawBody = null;
        if (responseBody != null) {
            rawBody = responseBody.string();
        }

        String body = rawBody != null ? rawBody : "";

        if (resp.isSuccessful() && !StringUtils.isBlank(body)) {
            ChatMessageJson root = JsonParsing.parse(body).asObject();
            ChatMessageJson data = root.getObject("data");

            if (data != null) {
                ChatMessageJson timings = data.getObject("timings");
                if (timings != null) {
                    JsonValue fajrValue = timings.getElement("Fajr");
                    String fajr;
                    // Missing timings are shown as empty values rather than failing the reply.
                    if (fajrValue == null || (fajr = fajrValue.asString()) == null) {
                        fajr = "";
                    }
                    JsonValue sunriseValue = timings.getElement("Sunrise");
                    String sunrise;
                    if (sunriseValue == null || (sunrise = sunriseValue.asString()) == null) {
                        sunrise = "";
                    }
                    JsonValue dhuhrValue = timings.getElement("Dhuhr");
                    String dhuhr;
                    if (dhuhrValue == null || (dhuhr = dhuhrValue.asString()) == null) {
                        dhuhr = "";
                    }
                    JsonValue asrValue = timings.getElement("Asr");
                    String asr;
                    if (asrValue == null || (asr = asrValue.asString()) == null) {
                        asr = "";
                    }
                    JsonValue maghribValue = timings.getElement("Maghrib");
                    String maghrib;
                    if (maghribValue == null || (maghrib = maghribValue.asString()) == null) {
                        maghrib = "";
                    }
                    JsonValue ishaValue = timings.getElement("Isha");
                    String isha = "";
                    if (ishaValue != null) {
                        String ishaStr = ishaValue.asString();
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

                    return StringUtils.trim(info.toString()).toString();
                }
            }
        }
        return null;
    }

    /**
     * Builds a background summary in this order: native-language Wikipedia, English Wikipedia,
     * regional web results, then English web results. Each source that fails is left out, and null
     * means every source came back empty.
     */
    public static String searchWebSummary(final SkillData skill) {
        StringBuilder summaryParts = new StringBuilder();
        String text = skill.query;
        String regionalText = skill.regionalText;
        AiAssistantConfig.DetectedLangProfile langProfile = skill.langProfile;

        // Leading question phrases are stripped, for example "who is Sachin Tendulkar?" gives
        // "Sachin Tendulkar" after the next line removes the trailing "?".
        String topic = Pattern.compile("(?i)^(who is|who was|what is|what are|tell me about|explain|history of|biography of|where is|when was|search for|look up|google)\\s+").matcher(text).replaceAll("");
        topic = Pattern.compile("[?.,!]+$").matcher(topic).replaceAll("");
        topic = StringUtils.trim(topic).toString();

        // Topics under two characters skip both Wikipedia lookups. The web searches below still
        // run on the full text.
        if (topic.length() >= 2) {
            JsonArrayValue sr;
            String searchUrl;
            RequestBuilder2 builder;
            HttpRequest req;
            HttpClient client;
            HttpCall call;
            HttpResponse resp;
            HttpResponseBody responseBody;
            String searchJson;
            ChatMessageJson searchObj;
            ChatMessageJson query;

            // Native Wikipedia is tried only for Indic profiles with a non-English code. The
            // subdomain is the language part before any "-", for example "hi-IN" gives "hi".
            if (langProfile.isIndic() && !CoreUtils.areEqual(langProfile.getLangCode(), "en")) {
                try {
                    String langPrefix = StringUtils.substringBefore(langProfile.getLangCode(), "-");
                    // The regional-script text is preferred because it matches native article
                    // titles better. The topic is the fallback.
                    String searchTerm = StringUtils.isBlank(regionalText) ? topic : regionalText;
                    String encodedSearch = URLEncoder.encode(searchTerm, "UTF-8");
                    // srlimit=1 returns only the top hit, and its title is then used to fetch the
                    // summary.
                    searchUrl = "https://" + langPrefix + ".wikipedia.org/w/api.php?action=query&list=search&srsearch=" + encodedSearch + "&srlimit=1&format=json&utf8=1";
                    builder = new RequestBuilder2();
                    builder.url(searchUrl);
                    builder.header("User-Agent", "GlobalChat365/2.0");
                    req = builder.build();
                    client = getHttpClient();

                    call = new HttpCall(client, req, false);
                    resp = call.execute();
                    responseBody = resp.body;
                    searchJson = null;
                    if (responseBody != null) {
                        searchJson = responseBody.string();
                    }

                    searchJson = searchJson != null ? searchJson : "";
                    if (resp.isSuccessful() && !StringUtils.isBlank(searchJson)) {
                        searchObj = JsonParsing.parse(searchJson).asObject();
                        query = searchObj.getObject("query");
                        sr = null;
                        if (query != null) {
                            sr = query.getArray("search");
                        }

                        if (sr != null && sr.values.size() > 0) {
                            JsonValue titleValue = sr.get(0).asObject().getElement("title");
                            String actualTitle = null;
                            if (titleValue != null) {
                                actualTitle = titleValue.asString();
                            }

                            if (actualTitle != null && !StringUtils.isBlank(actualTitle)) {
                                // Article paths use underscores for spaces before the title is
                                // encoded.
                                String encodedTitle = URLEncoder.encode(StringCompat.replace(actualTitle, " ", "_"), "UTF-8");
                                searchUrl = "https://" + langPrefix + ".wikipedia.org/api/rest_v1/page/summary/" + encodedTitle;
                                HttpClient summaryClient = getHttpClient();
                                builder = new RequestBuilder2();
                                builder.url(searchUrl);
                                builder.header("User-Agent", "GlobalChat365/2.0");
                                req = builder.build();
                                client = summaryClient;
                                call = new HttpCall(client, req, false);
                                resp = call.execute();
                                responseBody = resp.body;
                                searchJson = null;
                                if (responseBody != null) {
                                    searchJson = responseBody.string();
                                }

                                searchJson = searchJson != null ? searchJson : "";
                                if (resp.isSuccessful() && !StringUtils.isBlank(searchJson)) {
                                    searchObj = JsonParsing.parse(searchJson).asObject();
                                    JsonValue extractValue = searchObj.getElement("extract");
                                    String extract = null;
                                    if (extractValue != null) {
                                        extract = extractValue.asString();
                                    }

                                    if (extract != null && !StringUtils.isBlank(extract)) {
                                        String langName = langProfile.getLangName();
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
                builder = new RequestBuilder2();
                builder.url(searchUrl);
                builder.header("User-Agent", "GlobalChat365/2.0");
                req = builder.build();
                client = getHttpClient();

                call = new HttpCall(client, req, false);
                resp = call.execute();
                responseBody = resp.body;
                searchJson = null;
                if (responseBody != null) {
                    searchJson = responseBody.string();
                }

                searchJson = searchJson != null ? searchJson : "";
                // If the search finds nothing, the raw topic is used as the title, so an exact
                // article name still resolves.
                String enTitle = topic;
                if (resp.isSuccessful() && !StringUtils.isBlank(searchJson)) {
                    searchObj = JsonParsing.parse(searchJson).asObject();
                    query = searchObj.getObject("query");
                    sr = null;
                    if (query != null) {
                        sr = query.getArray("search");
                    }

                    if (sr != null && sr.values.size() > 0) {
                        JsonValue titleValue = sr.get(0).asObject().getElement("title");
                        if (titleValue != null) {
                            String foundTitle = titleValue.asString();
                            if (foundTitle != null) {
                                enTitle = foundTitle;
                            }
                        }
                    }
                }

                String encodedEnTitle = URLEncoder.encode(StringCompat.replace(enTitle, " ", "_"), "UTF-8");
                String enSumUrl = "https://en.wikipedia.org/api/rest_v1/page/summary/" + encodedEnTitle;
                RequestBuilder2 enBuilder = new RequestBuilder2();
                enBuilder.url(enSumUrl);
                enBuilder.header("User-Agent", "GlobalChat365/2.0");
                HttpRequest enReq = enBuilder.build();
                HttpClient enClient = getHttpClient();
                HttpCall enCall = new HttpCall(enClient, enReq, false);
                HttpResponse enResp = enCall.execute();
                HttpResponseBody enBody = enResp.body;
                String enRaw = null;
                if (enBody != null) {
                    enRaw = enBody.string();
                }

                String enJson = enRaw != null ? enRaw : "";
                if (enResp.isSuccessful() && !StringUtils.isBlank(enJson)) {
                    ChatMessageJson enSum = JsonParsing.parse(enJson).asObject();
                    // The summary's own title replaces the search title, so the header shows the
                    // canonical article name.
                    JsonValue summaryField = enSum.getElement("title");
                    if (summaryField != null) {
                        String summaryTitle = summaryField.asString();
                        if (summaryTitle != null) {
                            enTitle = summaryTitle;
                        }
                    }

                    summaryField = enSum.getElement("description");
                    String description = null;
                    if (summaryField != null) {
                        description = summaryField.asString();
                    }

                    summaryField = enSum.getElement("extract");
                    String extract = null;
                    if (summaryField != null) {
                        extract = summaryField.asString();
                    }

                    if (extract != null && !StringUtils.isBlank(extract)) {
                        String descriptionPart = description != null && !StringUtils.isBlank(description) ? " (" + description + ")" : "";
                        summaryParts.append("English Wikipedia (" + enTitle + descriptionPart + "):\n" + extract + "\n");
                        summaryParts.append('\n');
                    }
                }
            } catch (Exception englishWikiEx) {
            }
        }

        // Regional web results are added only for Indic profiles that have regional text.
        if (langProfile.isIndic() && !StringUtils.isBlank(regionalText)) {
            String regionalResults = searchDuckDuckGo(3, regionalText);
            if (regionalResults != null && !StringUtils.isBlank(regionalResults)) {
                summaryParts.append(StringFormatter.concatAll("Live Regional Web Results (", regionalText, "):\n", regionalResults, "\n"));
                summaryParts.append('\n');
            }
        }

        String searchResults = searchDuckDuckGo(3, text);
        if (searchResults != null && !StringUtils.isBlank(searchResults)) {
            summaryParts.append("Live Web Results (" + text + "):\n" + searchResults);
            summaryParts.append('\n');
        }

        return summaryParts.length() > 0 ? StringUtils.trim(summaryParts.toString()).toString() : null;
    }

    /**
     * Builds a definition reply. A hit in the local regional-word table returns immediately.
     * Otherwise results from translation, dictionary, Datamuse and web search are combined.
     */
    public static String buildDefinitionReply(final SkillData skill, final Context context) {
        StringBuilder combined = new StringBuilder();
        String text = skill.text;
        AiAssistantConfig.DetectedLangProfile langProfile = skill.langProfile;
        // Question and "meaning" words in English and romanised Indian languages are replaced with
        // spaces. For example, "what does serendipity mean" becomes "serendipity" after the
        // cleanup below.
        String cleanedEng = Pattern.compile("(?i)\\b(define|definition of|meaning of|what does|what is|mean|means|synonym of|synonyms for|etle|su|shu|chhe|che|arth|matlab|kya|hai|mhanje|kay|ahe|porul|enna|artham|enti|mane|ki)\\b").matcher(text).replaceAll(" ");
        cleanedEng = FipsMode.replaceRegex("[?.,!\"'()]", cleanedEng, " ");
        cleanedEng = Pattern.compile("\\s+").matcher(cleanedEng).replaceAll(" ");
        cleanedEng = StringUtils.trim(cleanedEng).toString();
        String regionalText = skill.regionalText;
        // The same is done for native-script cue words and punctuation, without \b for the same
        // script reasons as in isDefinitionQuery.
        String cleanedNative = Pattern.compile("(એટલે|શું|શુ|છે|અર્થ|मतलब|क्या|है|अर्थ|म्हणजे|काय|आहे|মানে|কী|কি|பொருள்|என்ன|అర్థం|ఏమిటి|ਮਤਲਬ|ਕੀ|\\?|\\.|,)").matcher(regionalText).replaceAll(" ");
        cleanedNative = Pattern.compile("\\s+").matcher(cleanedNative).replaceAll(" ");
        cleanedNative = StringUtils.trim(cleanedNative).toString();
        List oracle = LocaleHelper.entries;
        // Lookups go from the most cleaned to the raw texts, and the first hit wins.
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
            if (culturalNote != null && !StringUtils.isBlank(culturalNote)) {
                String noteStr = "  - Cultural Context: " + culturalNote;
                combined.append(noteStr);
                combined.append('\n');
            }

            return StringUtils.trim(combined.toString()).toString();
        } else {
            // Native text is preferred for translation. The English text is used only when no
            // native text is left.
            String searchTerm = !StringUtils.isBlank(cleanedNative) ? cleanedNative : cleanedEng;

            if (!StringUtils.isBlank(searchTerm)) {
                try {
                    // Indic profiles send their language code as the source. Others use
                    // auto-detection. The dt flags request the sentence translation along with
                    // dictionary data.
                    String translateUrl = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=" + (langProfile.isIndic() ? langProfile.getLangCode() : "auto") + "&tl=en&dt=t&dt=bd&dt=md&dt=ss&q=" + URLEncoder.encode(searchTerm, "UTF-8");
                    RequestBuilder2 translateBuilder = new RequestBuilder2();
                    translateBuilder.url(translateUrl);
                    translateBuilder.header("User-Agent", "GoogleTranslate/6.29.59279 (Linux; U; Android 13; Pixel 7)");
                    HttpRequest translateReq = translateBuilder.build();
                    HttpClient client = getHttpClient();
                    HttpCall call = new HttpCall(client, translateReq, false);
                    HttpResponse resp = call.execute();
                    HttpResponseBody responseBody = resp.body;
                    String translateBody = null;
                    if (responseBody != null) {
                        translateBody = responseBody.string();
                    }

                    translateBody = translateBody != null ? translateBody : "";
                    if (resp.isSuccessful() && !StringUtils.isBlank(translateBody)) {
                        JsonArrayValue root = JsonParsing.parse(translateBody).asArray();
                        // root[0] holds the translated sentence segments, and the first cell of
                        // the first segment is the translation.
                        JsonArrayValue sentences = root.get(0).asArray();
                        if (sentences.values.size() > 0) {
                            JsonValue translationCell = sentences.get(0).asArray().get(0);
                            String engTrans;
                            if (translationCell == null || (engTrans = translationCell.asString()) == null) {
                                engTrans = "";
                            }

                            // A translation that equals the input, ignoring case, adds nothing and
                            // is skipped.
                            if (!StringUtils.isBlank(engTrans) && !engTrans.equalsIgnoreCase(searchTerm)) {
                                combined.append("• Direct Translation (" + searchTerm + "): " + engTrans);
                                combined.append('\n');
                            }
                        }

                        // root[1] holds per-part-of-speech dictionary entries, or JSON null when absent
                        if (root.values.size() > 1 && !(root.get(1) instanceof EmptyMarker)) {
                            JsonArrayValue dictArr = root.get(1).asArray();
                            // At most two parts of speech are shown, each with at most five
                            // entries.
                            int limit = Math.min(2, dictArr.values.size());

                            for (int k = 0; k < limit; ++k) {
                                JsonArrayValue entry = dictArr.get(k).asArray();
                                JsonValue posCell = entry.get(0);
                                String posName;
                                if (posCell == null || (posName = posCell.asString()) == null) {
                                    posName = "";
                                }

                                JsonValue synsCell = entry.get(1);
                                JsonArrayValue synsArr = null;
                                if (synsCell != null) {
                                    synsArr = synsCell.asArray();
                                }

                                if (synsArr != null && synsArr.values.size() > 0) {
                                    IntSpan synRange = IntRanges.until(0, Math.min(5, synsArr.values.size()));
                                    List<String> synList = new ArrayList<>(CollectionSizes.sizeOrDefault(synRange));

                                    Iterator synIterator = synRange.iterator();

                                    while (((IntSpanIterator) synIterator).hasMore) {
                                        synList.add(synsArr.get(((IntSpanIterator) synIterator).nextInt()).asString());
                                    }

                                    combined.append("• Dictionary (" + posName + "): " + CollectionUtils.joinToString(synList, ", ", null, 62));
                                    combined.append('\n');
                                }
                            }
                        }
                    }
                } catch (Exception translateEx) {
                }
            }

            // Only the first word of the cleaned English text goes to the English dictionaries.
            String firstWord = (String) CollectionUtils.firstOrNull(StringUtils.split(cleanedEng, new String[]{" "}, 0, 6));
            if (firstWord != null) {
                firstWord = firstWord.toLowerCase(Locale.ENGLISH);
            } else {
                firstWord = "";
            }

            String englishWord = firstWord;
            boolean isEnglishWord = false;
            // Only words of two or more letters a–z are looked up, which keeps transliterated or
            // native text away from the English dictionary APIs.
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
                    // The word is placed in the path unencoded, which relies on the a–z check
                    // above.
                    String mUrl = "https://api.dictionaryapi.dev/api/v2/entries/en/" + englishWord;
                    RequestBuilder2 mBuilder = new RequestBuilder2();
                    mBuilder.url(mUrl);
                    HttpRequest mReq = mBuilder.build();
                    HttpClient mClient = getHttpClient();
                    HttpCall mCall = new HttpCall(mClient, mReq, false);
                    HttpResponse mResp = mCall.execute();
                    HttpResponseBody mBody = mResp.body;
                    String mJson = null;
                    if (mBody != null) {
                        mJson = mBody.string();
                    }

                    mJson = mJson != null ? mJson : "";
                    if (mResp.isSuccessful() && !StringUtils.isBlank(mJson)) {
                        JsonArrayValue mArr = JsonParsing.parse(mJson).asArray();
                        if (mArr.values.size() > 0) {
                            ChatMessageJson firstMeaningObj = mArr.get(0).asObject();
                            JsonValue phoneticValue = firstMeaningObj.getElement("phonetic");
                            String phonetic;
                            if (phoneticValue == null || (phonetic = phoneticValue.asString()) == null) {
                                phonetic = "";
                            }

                            JsonArrayValue meanings = firstMeaningObj.getArray("meanings");

                            combined.append("English Dictionary (" + englishWord + " " + (StringUtils.isBlank(phonetic) ? "" : "[" + phonetic + "]") + "):");
                            combined.append('\n');
                            if (meanings != null) {
                                // At most two meanings are listed, each with its first definition.
                                int limit = Math.min(2, meanings.values.size());

                                for (int k = 0; k < limit; ++k) {
                                    ChatMessageJson m = meanings.get(k).asObject();
                                    JsonValue posValue = m.getElement("partOfSpeech");
                                    String pos;
                                    if (posValue == null || (pos = posValue.asString()) == null) {
                                        pos = "";
                                    }

                                    JsonArrayValue defsArr = m.getArray("definitions");
                                    if (defsArr != null && defsArr.values.size() > 0) {
                                        JsonValue definitionValue = defsArr.get(0).asObject().getElement("definition");
                                        String definition;
                                        if (definitionValue == null || (definition = definitionValue.asString()) == null) {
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
                    // ml= asks Datamuse for words with a similar meaning, and max=5 caps the list.
                    String dmUrl = "https://api.datamuse.com/words?ml=" + URLEncoder.encode(englishWord, "UTF-8") + "&max=5";
                    HttpClient dmClient = getHttpClient();
                    RequestBuilder2 dmBuilder = new RequestBuilder2();
                    dmBuilder.url(dmUrl);
                    HttpRequest dmReq = dmBuilder.build();
                    HttpCall dmCall = new HttpCall(dmClient, dmReq, false);
                    HttpResponse dmResp = dmCall.execute();
                    HttpResponseBody dmBody = dmResp.body;
                    String dmJson = null;
                    if (dmBody != null) {
                        dmJson = dmBody.string();
                    }

                    dmJson = dmJson != null ? dmJson : "";
                    if (dmResp.isSuccessful() && !StringUtils.isBlank(dmJson)) {
                        JsonArrayValue words = JsonParsing.parse(dmJson).asArray();
                        if (words.values.size() > 0) {
                            IntSpan wordRange = IntRanges.until(0, Math.min(5, words.values.size()));
                            List<String> synonymList = new ArrayList<>();
                            Iterator wordIterator = wordRange.iterator();

                            while (((IntSpanIterator) wordIterator).hasMore) {
                                JsonValue wordValue = words.get(((IntSpanIterator) wordIterator).nextInt()).asObject().getElement("word");
                                String word = null;
                                if (wordValue != null) {
                                    word = wordValue.asString();
                                }

                                if (word != null) {
                                    synonymList.add(word);
                                }
                            }

                            String synonyms = CollectionUtils.joinToString(synonymList, ", ", null, 62);
                            if (!StringUtils.isBlank(synonyms)) {
                                combined.append("• Related / Synonyms (Datamuse): " + synonyms);
                                combined.append('\n');
                            }
                        }
                    }
                } catch (Exception datamuseEx) {
                }
            }

            // Adds a native "meaning" phrase for the regional web search. The case values are
            // String.hashCode of the two-letter keys, and the equals check guards against hash
            // collisions. Languages not listed use an English "meaning in <language>" suffix.
            if (!StringUtils.isBlank(regionalText)) {
                String langKey = StringUtils.substringBefore(langProfile.getLangCode(), "-");
                String suffix;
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

                // With no cleaned native text left, the raw regional text is searched without a
                // suffix.
                String regionalWebQuery = !StringUtils.isBlank(cleanedNative) ? StringFormatter3.concat3(cleanedNative, " ", suffix) : regionalText;
                String regWebRes = searchDuckDuckGo(4, regionalWebQuery);
                if (regWebRes != null && !StringUtils.isBlank(regWebRes)) {
                    combined.append("Live Regional Web Context (" + regionalWebQuery + "):\n" + regWebRes);
                    combined.append('\n');
                }
            }

            if (!StringUtils.isBlank(cleanedEng)) {
                // For Indic profiles the language name is added, so the search leans toward pages
                // that explain the word in that language.
                String webQuery = cleanedEng + " meaning " + (langProfile.isIndic() ? langProfile.getLangName() : "");
                webQuery = StringUtils.trim(webQuery).toString();
                String webRes = searchDuckDuckGo(3, webQuery);
                if (webRes != null && !StringUtils.isBlank(webRes)) {
                    combined.append("Live Web Context (" + cleanedEng + "):\n" + webRes);
                    combined.append('\n');
                }
            }

            return combined.length() > 0 ? StringUtils.trim(combined.toString()).toString() : null;
        }
    }
}
