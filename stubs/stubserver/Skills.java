// Plain stand-in for the outside web services that the AI assistant's skills read (weather and
// geocoding, news feeds, crypto prices, exchange rates, stock quotes, country facts, prayer times,
// jokes and facts, dictionary, related words, translation, Wikipedia and web search). The app's
// gc365.skillsBaseUrl sends each skill request here under skills/, keeping its path and query.
// Every answer is made from the request with the fields the app's parsers read; none of it is
// real data.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.StubServer.Reply;
import static stubserver.StubServer.map;

/** The skill routes, picked by the path the outside host would have served. */
final class Skills {

    /** Units of each currency per US dollar, for the exchange-rate route. */
    private static final Map<String, Double> PER_USD = new LinkedHashMap<>();

    static {
        // These are fixed rates for only these seven codes, where a live rate service returns
        // current rates for many more. A code missing here gets no crypto price and a 404 from the
        // exchange-rate route.
        PER_USD.put("USD", 1.0);
        PER_USD.put("INR", 83.2);
        PER_USD.put("EUR", 0.92);
        PER_USD.put("GBP", 0.79);
        PER_USD.put("AED", 3.67);
        PER_USD.put("JPY", 151.0);
        PER_USD.put("CAD", 1.36);
    }

    Reply serve(Request r) {
        String path = r.path.substring("skills/".length());
        String last = path.substring(path.lastIndexOf('/') + 1).replace('_', ' ');
        if (path.equals("v1/search")) return geocode(r.str("name"));
        if (path.equals("v1/forecast")) return forecast(num(r, "latitude"), num(r, "longitude"));
        if (path.equals("v1/timingsByCity")) return prayerTimes(r.str("city"));
        if (path.equals("rss") || path.startsWith("rss/")) return rss(path.startsWith("rss/search") ? r.str("q") : path.equals("rss") ? "Top stories" : last);
        if (path.startsWith("html")) return webSearch(r.str("q"));
        // The translation is the query text itself and the source language is always en, whatever
        // target language was asked for; a real translation service returns the text in that
        // language.
        if (path.equals("translate_a/single")) return Reply.json(200, Arrays.asList(List.of(List.of(r.str("q"), r.str("q"))), null, "en"));
        if (path.startsWith("api/v2/entries/en/")) return dictionary(last);
        if (path.equals("words")) return Reply.json(200, List.of(map("word", r.str("ml") + "-like"), map("word", "near-" + r.str("ml"))));
        if (path.equals("api/v3/simple/price")) return cryptoPrices(r.str("ids"), r.str("vs_currencies"));
        if (path.startsWith("v6/latest/")) return exchangeRates(last.toUpperCase(Locale.ROOT));
        if (path.startsWith("v8/finance/chart/")) return quote(last);
        if (path.startsWith("v3.1/name/")) return country(last);
        if (path.equals("api/v2/facts/random")) return Reply.json(200, map("text", "This fact was asked for in language \"" + r.str("language") + "\" at " + now() + "."));
        if (path.equals("random_joke")) return Reply.json(200, map("setup", "Why did the joke service answer at " + now() + "?", "punchline", "Because the app asked it then."));
        if (path.equals("w/api.php")) return Reply.json(200, map("query", map("search", List.of(map("title", title(r.str("srsearch")))))));
        if (path.startsWith("api/rest_v1/page/summary/")) return Reply.json(200, map("title", last, "description", "article of the stand-in encyclopedia",
                "extract", last + " is the subject of the article that this request asked for."));
        return Reply.json(404, map("error", "Unknown skill route: " + path));
    }

    private static Reply geocode(String name) {
        return Reply.json(200, map("results", List.of(map("name", title(name), "latitude", spread(name, -60, 60),
                "longitude", spread(name + "/lon", -180, 180), "admin1", "", "country", ""))));
    }

    /** Warmer near the equator; the other values follow the coordinates. */
    private static Reply forecast(double lat, double lon) {
        double temp = round(38 - 0.6 * Math.abs(lat));
        String today = LocalDate.now().toString();
        return Reply.json(200, map(
                "current", map("temperature_2m", temp, "apparent_temperature", round(temp + 1.5),
                        "relative_humidity_2m", 30 + (int) Math.abs(lon) % 60, "precipitation", 0.0,
                        "weather_code", (int) Math.abs(lat * lon) % 4, "wind_speed_10m", round(5 + Math.abs(lat + lon) % 25)),
                "daily", map("temperature_2m_max", List.of(round(temp + 3)), "temperature_2m_min", List.of(round(temp - 6)),
                        "sunrise", List.of(today + "T06:" + minute(lat)), "sunset", List.of(today + "T18:" + minute(lon)))));
    }

    private static Reply prayerTimes(String city) {
        String m = minute(spread(city, 0, 59));
        return Reply.json(200, map("data", map("timings", map("Fajr", "05:" + m, "Sunrise", "06:" + m, "Dhuhr", "12:" + m,
                "Asr", "15:" + m, "Maghrib", "18:" + m, "Isha", "19:" + m))));
    }

    /** An RSS feed of four items about the topic or search. */
    private static Reply rss(String topic) {
        // Every item carries the time of the request as its date and the same source name, so
        // items never differ by age the way items of a real feed do.
        String date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now());
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><rss><channel><title>News: " + escape(topic) + "</title>");
        for (int i = 1; i <= 4; i++) {
            xml.append("<item><title>").append(escape(topic)).append(": headline ").append(i)
                    .append("</title><source>Stand-in News</source><pubDate>").append(date).append("</pubDate></item>");
        }
        return new Reply(200, "application/rss+xml; charset=utf-8", xml.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A results page with the result__a and result__snippet links the app scrapes. */
    private static Reply webSearch(String q) {
        StringBuilder html = new StringBuilder("<html><body>");
        for (int i = 1; i <= 3; i++) {
            html.append("<a class=\"result__a\" href=\"#").append(i).append("\">").append(escape(q)).append(" (result ").append(i)
                    .append(")</a><a class=\"result__snippet\" href=\"#").append(i).append("\">A page that mentions ")
                    .append(escape(q)).append(".</a>");
        }
        return new Reply(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply dictionary(String word) {
        return Reply.json(200, List.of(map("word", word, "phonetic", "/" + word + "/", "meanings", List.of(
                map("partOfSpeech", "noun", "definitions", List.of(map("definition",
                        "the word \"" + word + "\", of " + word.length() + " letters, as this dictionary was asked for it")))))));
    }

    private static Reply cryptoPrices(String ids, String currencies) {
        Map<String, Object> coins = new LinkedHashMap<>();
        for (String id : ids.split(",")) {
            // A coin's price comes from the hash of its id, not from any market, so the same id
            // always gets the same price and the same 24-hour change.
            double usd = spread(id, 0.05, 70000);
            Map<String, Object> prices = new LinkedHashMap<>();
            for (String c : currencies.split(",")) {
                Double rate = PER_USD.get(c.toUpperCase(Locale.ROOT));
                if (rate != null) prices.put(c, round(usd * rate));
            }
            prices.put("usd_24h_change", spread(id + "/24h", -5, 5));
            coins.put(id, prices);
        }
        return Reply.json(200, coins);
    }

    private static Reply exchangeRates(String base) {
        Double perUsd = PER_USD.get(base);
        if (perUsd == null) return Reply.json(404, map("result", "error", "error-type", "unsupported-code"));
        Map<String, Object> rates = new LinkedHashMap<>();
        for (Map.Entry<String, Double> e : PER_USD.entrySet()) rates.put(e.getKey(), e.getValue() / perUsd);
        return Reply.json(200, map("result", "success", "base_code", base, "rates", rates));
    }

    private static Reply quote(String symbol) {
        double price = spread(symbol, 10, 50000);
        String currency = symbol.endsWith(".NS") || symbol.equals("^NSEI") || symbol.equals("^BSESN") ? "INR" : "USD";
        return Reply.json(200, map("chart", map("result", List.of(map("meta", map("symbol", symbol, "currency", currency,
                "regularMarketPrice", price, "chartPreviousClose", round(price * (1 - spread(symbol + "/prev", -0.02, 0.02)))))))));
    }

    private static Reply country(String name) {
        String common = title(name);
        return Reply.json(200, List.of(map("name", map("common", common), "capital", List.of(common + " City"),
                "population", (long) spread(common, 100_000, 100_000_000), "region", "Stand-in Region",
                "currencies", map("XSC", map("name", common + " credit", "symbol", "¤")), "languages", map("xsl", common + " language"))));
    }

    /** A value in [lo, hi) fixed by the seed, so one request always gets the same answer. */
    private static double spread(String seed, double lo, double hi) {
        double unit = (seed.toLowerCase(Locale.ROOT).hashCode() & 0x7fffffff) / (double) Integer.MAX_VALUE;
        return round(lo + unit * (hi - lo));
    }

    private static double num(Request r, String name) {
        try {
            return Double.parseDouble(r.str(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String minute(double v) {
        return String.format(Locale.US, "%02d", (int) Math.abs(v) % 60);
    }

    private static String now() {
        return DateTimeFormatter.ofPattern("HH:mm").format(ZonedDateTime.now());
    }

    private static String title(String text) {
        List<String> words = new ArrayList<>();
        for (String w : text.trim().split("\\s+")) {
            if (!w.isEmpty()) words.add(Character.toUpperCase(w.charAt(0)) + w.substring(1));
        }
        return String.join(" ", words);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
