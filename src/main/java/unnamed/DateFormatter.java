/*
 * Turns dates and free-form presence strings into display labels. formatRelativeDate yields Today,
 * Yesterday or a month-day label. formatOnlineStatus maps status text to labels such as Online,
 * Offline or a "last active: …" phrase, and falls back to parseDate, which reads epoch numbers or
 * ISO-like timestamps. Formatters come from the ThreadLocalFactory holders, with a locally built
 * SimpleDateFormat used whenever a holder yields null. Each fetched formatter has its zone reset
 * to the device default before use.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

public final class DateFormatter {

    public static final ThreadLocalFactory TIMESTAMP_FORMATS = new ThreadLocalFactory((byte) 11);

    public static final ThreadLocalFactory TIME_FORMATS = new ThreadLocalFactory((byte) 12);

    public static final ThreadLocalFactory DATE_FORMATS = new ThreadLocalFactory((byte) 8);

    public static final ThreadLocalFactory MONTH_DAY_FORMATS = new ThreadLocalFactory((byte) 10);

    public static final ThreadLocalFactory MONTH_DAY_YEAR_FORMATS = new ThreadLocalFactory((byte) 9);

    public static final ThreadLocalFactory DAY_FORMATS = new ThreadLocalFactory((byte) 13);

    public static final ThreadLocalFactory WEEKDAY_FORMATS = new ThreadLocalFactory((byte) 14);

    public static final ThreadLocalFactory HOUR_FORMATS = new ThreadLocalFactory((byte) 15);

    public static final TimeZone INDIA_TIME_ZONE;

    static {
        // parseDate reads timestamps without a trailing Z in this zone.
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Kolkata");
        INDIA_TIME_ZONE = timeZone;
    }

    public static String formatRelativeDate(Date date) {
        SimpleDateFormat simpleDateFormat;
        TimeZone timeZoneDefault = TimeZone.getDefault();
        Calendar now = Calendar.getInstance(timeZoneDefault);
        Calendar messageDate = Calendar.getInstance(timeZoneDefault);
        messageDate.setTime(date);
        // Calendar field 1 is YEAR, and only the year decides whether the label includes it.
        boolean isCurrentYear = now.get(1) == messageDate.get(1);
        Calendar today = Calendar.getInstance(timeZoneDefault);
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, zeroed here to get
        // local midnight.
        today.set(11, 0);
        today.set(12, 0);
        today.set(13, 0);
        today.set(14, 0);
        Calendar yesterdayDate = Calendar.getInstance(timeZoneDefault);
        yesterdayDate.setTime(date);
        yesterdayDate.set(11, 0);
        yesterdayDate.set(12, 0);
        yesterdayDate.set(13, 0);
        yesterdayDate.set(14, 0);
        // Both values are midnights, so dividing by 86,400,000 ms per day gives whole days. A date
        // three days back yields 3 and reaches the month-day branch; a future date gives a
        // negative count and also falls through to formatting.
        int diffInDays = (int) ((today.getTimeInMillis() - yesterdayDate.getTimeInMillis()) / ((long) 86400000));
        if (diffInDays == 0) {
            return "Today";
        }
        if (diffInDays == 1) {
            return "Yesterday";
        }
        // Same-year dates drop the year (pattern MMMM d when the holder gives nothing); other
        // years use MMMM d, yyyy.
        if (isCurrentYear) {
            SimpleDateFormat valueOf = (SimpleDateFormat) MONTH_DAY_FORMATS.get();
            if (valueOf == null) {
                simpleDateFormat = new SimpleDateFormat("MMMM d", Locale.getDefault());
            } else {
                simpleDateFormat = valueOf;
            }
            // Setting the zone on every call keeps output in the current default zone, even if it
            // changed since the formatter was created.
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            String format = simpleDateFormat.format(date);
            return format;
        }
        SimpleDateFormat valueOf2 = (SimpleDateFormat) MONTH_DAY_YEAR_FORMATS.get();
        if (valueOf2 == null) {
            simpleDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        } else {
            simpleDateFormat = valueOf2;
        }
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        String format = simpleDateFormat.format(date);
        return format;
    }

    /**
     * Checks run in order: blank text, explicit online or offline, a bare clock time, Active or
     * last active prefixes, other relative ago text, a last seen prefix that is stripped and
     * re-run, and finally a parsed timestamp. Anything left over is Offline.
     */
    public static String formatOnlineStatus(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return "Offline";
        }
        String input = StringsKt.trim(str).toString();
        if (StringsKt.equals(input, "online", true)) {
            return "Online";
        }
        if (StringsKt.equals(input, "offline", true)) {
            return "Offline";
        }
        // A bare clock time such as "3:45 PM" becomes "last active: 3:45 pm"; the case-insensitive
        // pattern allows optional spaces before am or pm.
        if (Pattern.compile("(?i)^(\\d{1,2}:\\d{2}\\s*(?:am|pm))$").matcher(input).matches()) {
            StringBuilder message = new StringBuilder();
            message.append("last active: ");
            String lowerCase = input.toLowerCase(Locale.getDefault());
            message.append(lowerCase);
            return message.toString();
        }
        // Hour and day counts (h ago, d ago) are excluded here and by the next check. Text like
        // "Active 2h ago" therefore reaches parseDate, fails to parse and ends as Offline.
        if (StringsKt.startsWith(input, "Active ", true) || StringsKt.startsWith(input, "last active:", true)) {
            if (!StringsKt.contains(input, "h ago", true) && !StringsKt.contains(input, "d ago", true)) {
                // The prefix is dropped and the rest trimmed, so "Active 5m ago" becomes "last
                // active: 5m ago".
                String lastActiveTime = StringsKt.startsWith(input, "last active:", true) ? StringsKt.trim(StringsKt.substringAfter(input, "last active:", input)).toString() : StringsKt.trim(StringsKt.substringAfter(input, "Active ", input)).toString();
                StringBuilder message2 = new StringBuilder();
                message2.append("last active: ");
                message2.append(lastActiveTime);
                return message2.toString();
            }
        }
        // Other relative text such as "5 min ago" gets the prefix, unless it already starts with
        // last active.
        if (StringsKt.contains(input, "ago", true) && !StringsKt.contains(input, "h ago", true) && !StringsKt.contains(input, "d ago", true)) {
            if (StringsKt.startsWith(input, "last active", true)) {
                return input;
            }
            StringBuilder message3 = new StringBuilder();
            message3.append("last active: ");
            message3.append(input);
            return message3.toString();
        }
        if (StringsKt.startsWith(input, "last seen", true)) {
            // The nine characters of "last seen" are cut out. For "last seen: 5 min ago", the
            // remainder loses its colon and recurses, giving "last active: 5 min ago"; each
            // recursion removes the prefix, so it ends.
            int lastSeenStart = StringsKt.indexOf(input, "last seen", 0, true);
            if (lastSeenStart >= 0) {
                int lastSeenEnd = lastSeenStart + 9;
                if (lastSeenEnd < lastSeenStart) {
                    android.util.Log.e("DateFormatter", "End index (" + lastSeenEnd + ") is less than start index (" + lastSeenStart + ").");
                    return null;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(input, 0, lastSeenStart);
                sb.append((CharSequence) "");
                sb.append((CharSequence) input, lastSeenEnd, input.length());
                input = sb.toString();
            }
            String timePart = StringsKt.removePrefix(StringsKt.trim(input).toString(), ":");
            return formatOnlineStatus(timePart);
        }
        // Elapsed time comes from the parsed timestamp; a future timestamp clamps to zero and
        // reads as just now.
        Date timestamp = parseDate(input);
        if (timestamp != null) {
            long diffInMs = System.currentTimeMillis() - timestamp.getTime();
            long diffInSeconds = Math.max(0, diffInMs / ((long) 1000));
            if (diffInSeconds < 60) {
                return "last active: just now";
            } else if (diffInSeconds < 3600) {
                // Under an hour, minutes are whole, so 125 seconds gives "last active: 2m ago".
                long diffInMinutes = Math.max(1, diffInSeconds / 60);
                StringBuilder message4 = new StringBuilder();
                message4.append("last active: ");
                message4.append(diffInMinutes);
                message4.append("m ago");
                return message4.toString();
            } else {
                if (timestamp == null) {
                    timestamp = new Date(System.currentTimeMillis() - (diffInSeconds * ((long) 1000)));
                }
                // An hour or more shows the clock time of the timestamp, not the elapsed span,
                // lowercased (h:mm a when the holder yields null).
                String format = getTimeFormat().format(timestamp);
                String lowerCase2 = format.toLowerCase(Locale.getDefault());
                if (StringsKt.isBlank(lowerCase2)) {
                    return "Offline";
                }
                StringBuilder message5 = new StringBuilder();
                message5.append("last active: ");
                message5.append(lowerCase2);
                return message5.toString();
            }
        }
        return "Offline";
    }

    /**
     * Formats in the device default zone; the fallback pattern is yyyy-MM-dd.
     */
    public static String formatIsoDate(Date date) {
        String format = getDateFormat().format(date);
        return format;
    }

    /**
     * Returns the held formatter or a fresh h:mm a one, and either way sets its zone to the
     * current default.
     */
    public static SimpleDateFormat getTimeFormat() {
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) TIME_FORMATS.get();
        SimpleDateFormat simpleDateFormat2 = simpleDateFormat;
        if (simpleDateFormat == null) {
            simpleDateFormat2 = new SimpleDateFormat("h:mm a", Locale.getDefault());
        }
        simpleDateFormat2.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat2;
    }

    public static SimpleDateFormat getDateFormat() {
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DATE_FORMATS.get();
        SimpleDateFormat simpleDateFormat2 = simpleDateFormat;
        if (simpleDateFormat == null) {
            simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
        simpleDateFormat2.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat2;
    }

    public static Date parseDate(String str) {
        SimpleDateFormat simpleDateFormat;
        String normalized = StringsKt.trim(str).toString();
        Number millis = StringsKt.toLongOrNull(normalized);
        if (millis != null) {
            long number = millis.longValue();
            // Numbers above 100,000,000,000 are taken as milliseconds and those above
            // 1,000,000,000 as seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms. Smaller
            // numbers fall through to the patterns.
            if (number > 100000000000L) {
                return new Date(number);
            }
            if (number > 1000000000) {
                return new Date(number * ((long) 1000));
            }
        }
        // A date and time separated by a space, with no uppercase T, gets the space swapped for T
        // so the T patterns apply; this check is case-sensitive.
        if (StringsKt.contains(normalized, " ", false) && !StringsKt.contains(normalized, "T", false)) {
            normalized = normalized.replace(" ", "T");
        }
        String[] array = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
        // A trailing Z in either case means UTC; everything else is read in INDIA_TIME_ZONE.
        TimeZone utcTimeZone = StringsKt.endsWith(normalized, "Z", true) ? TimeZone.getTimeZone("UTC") : INDIA_TIME_ZONE;
        // Text from the first + on is dropped, so an offset like +05:30 is ignored rather than
        // applied.
        String cleanDateStr = StringsKt.substringBefore(normalized, "+", normalized);
        // Patterns are tried in order, the first successful parse wins, and parse exceptions are
        // swallowed. SimpleDateFormat.parse need not consume the whole string, so the final
        // yyyy-MM-dd pattern accepts any text that starts with a date.
        for (String format : (List<String>) ArraysKt.asList(array)) {
            try {
                // Locale.US keeps the reading of digits and the literal T and Z independent of the
                // device locale.
                simpleDateFormat = new SimpleDateFormat(format, Locale.US);
                simpleDateFormat.setTimeZone(utcTimeZone);
                Date parse = simpleDateFormat.parse(cleanDateStr);
                if (parse != null) {
                    return parse;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }
}
