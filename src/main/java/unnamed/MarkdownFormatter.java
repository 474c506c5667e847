/*
 * Turns chat markdown into a styled SpannableStringBuilder in fixed passes over one builder. First
 * the markup passes strip markers and attach style spans, then spoilers and word-list matches are
 * wrapped in hide/reveal spans, and last @mentions are coloured in place. The hide passes read
 * revealedKeys, which is keyed by message id plus lowercased text, so a part that was revealed
 * before renders revealed on the next format call. Each pass works on text already changed by the
 * passes before it, so the order of calls in format matters.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MarkdownFormatter {
    public static final Pattern blockquotePattern;

    // Revealed message keys (in-memory caching)
    public static final Set<String> revealedKeys;

    public static final List<String> profanityWords;

    public static final Pattern headingPattern;

    public static final Pattern boldItalicPattern;

    public static final Pattern boldPattern;

    public static final Pattern spoilerPattern;

    static {
        // Collections.synchronizedSet makes single add and contains calls synchronized; iterating
        // it would still need a manual lock on the set.
        Set<String> synchronizedSet = Collections.synchronizedSet(new HashSet());
        revealedKeys = synchronizedSet;
        // Arrays.asList gives a fixed-size list backed by this array, so add or remove on it
        // throws.
        List<String> words = Arrays.asList(new String[]{
                "motherfucker", "motherfucking", "motherfuckers", "motherfuckin",
                "fuck", "fucking", "fucked", "fucker", "fuckers", "fuckin", "fck", "fudge",
                "bullshit", "horseshit", "dipshit", "shithead", "shitting", "shitted", "shitty", "shits", "shit",
                "bitching", "bitches", "bitchy", "bitch", "sonofabitch",
                "cunts", "cunt", "niggers", "nigger", "niggas", "nigga",
                "faggots", "faggot", "fags", "fag", "assholes", "asshole", "dumbass", "jackass", "fatass", "asses", "ass",
                "bastards", "bastard", "whores", "whore", "sluts", "slutty", "slut",
                "dickhead", "dickheads", "dicks", "dick", "cocksucker", "cocks", "cock",
                "pussies", "pussy", "vagina", "vaginas", "penis", "penises", "clit", "clitoris",
                "damned", "dammit", "damn", "crappy", "crap", "pissed", "pissing", "piss",
                "arsehole", "arseholes", "arse", "bloody", "wanker", "twat", "prick", "bollocks", "bugger", "retard",
                "retarded", "sex", "sexy", "sexo", "sexe", "freak", "freaks", "freaky", "freakin", "freaking",
                "porn", "porno", "pornography", "xxx", "horny", "nude", "nudes", "naked", "nudity",
                "boobs", "boob", "tits", "titties", "tit", "breasts", "breast", "nipple", "nipples",
                "blowjob", "blowjobs", "handjob", "handjobs", "footjob", "rimjob", "deepthroat",
                "cum", "cums", "cumming", "cumshot", "orgasm", "orgasms", "ejaculate", "ejaculation",
                "masturbate", "masturbating", "masturbation", "dildo", "vibrator",
                "anal", "anus", "rectum", "milf", "dilf", "bdsm", "kinky", "fetish",
                "erotic", "erotica", "incest", "rape", "rapist",

                // --- HINGLISH/HINDI PROFANITY ---
                "choot", "chut", "chutiya", "chutiye", "chutiyo", "chutiyapa", "chootmarike", "chutmarani",
                "chudai", "chodna", "chodne", "chodo", "choda", "chodi", "chodenge", "chuda",
                "lund", "lauda", "loda", "lawda", "lodu", "lodupana", "lundfakeer", "lann",
                "gand", "gaand", "gandu", "gaandu", "gandfat", "gandmasti", "gandmarike", "gandwa",
                "bhosdi", "bhosdike", "bhosdiwale", "bhosada", "bhosde", "bhosadike", "bhosadchod",
                "madarchod", "behenchod", "bhenchod", "behnchod", "bhenchodh", "penchod",
                "randi", "raand", "randibaaz", "randirona", "randwa",
                "kamine", "kameena", "kameeni", "kaminey",
                "kutta", "kutti", "kutto",
                "harami", "haramkhor", "haramzada", "haramzade", "haraami",
                "saala", "saali", "saale", "suar", "bhadwe", "bhadwa", "bhadwi",
                "chamar", "bhangi", "hijra", "chhakka", "chhakke",
                "jhant", "jhaant", "jhatue", "jhatu", "jhaatu",
                "mutth", "muth", "muthal", "hilana", "tatte", "tatta",
                "chuchi", "chuchiyan", "kanjar", "fuddi", "fudi", "phudi"
        });
        profanityWords = words;
        // Built lazily on the first getValue in format; format casts the value to a List whose
        // items are each cast to Pattern.
        formatRules = LazyKt.lazy(new SingletonProvider((byte) 19));
        // Allows an optional language tag and newline after the opening fence, then lazily
        // captures the body as group 1 up to the next fence.
        Pattern compile = Pattern.compile("```(?:[a-zA-Z0-9_-]*\\n?)?([\\s\\S]*?)```");
        codeBlockPattern = compile;
        Pattern compile2 = Pattern.compile("`([^`\\n]+)`");
        inlineCodePattern = compile2;
        // (?m) makes ^ and $ match at each line, so every line starting with one to six hashes and
        // whitespace is a heading.
        Pattern compile3 = Pattern.compile("(?m)^#{1,6}\\s+(.+)$");
        headingPattern = compile3;
        Pattern compile4 = Pattern.compile("(?m)^>+\\s*(.+)$");
        blockquotePattern = compile4;
        Pattern compile5 = Pattern.compile("\\*\\*\\*([^\\*\\n]+)\\*\\*\\*");
        boldItalicPattern = compile5;
        Pattern compile6 = Pattern.compile("\\*\\*([^\\*\\n]+)\\*\\*");
        boldPattern = compile6;
        // The lookarounds require start of text, whitespace, a quote or an opening paren before
        // the marker, and whitespace, punctuation or end after it, so "a_b_c" is not italicised
        // because 'a' precedes the first underscore.
        Pattern compile7 = Pattern.compile("(?<=^|[\\s\"'(])__([^\\_\\n]+)__(?=[\\s\"')!?,.:;]|$)");
        underlinePattern = compile7;
        Pattern compile8 = Pattern.compile("(?<=^|[\\s\"'(])\\*([^\\*\\n]+)\\*(?=[\\s\"')!?,.:;]|$)");
        italicStarPattern = compile8;
        Pattern compile9 = Pattern.compile("(?<=^|[\\s\"'(])_([^\\_\\n]+)_(?=[\\s\"')!?,.:;]|$)");
        italicUnderscorePattern = compile9;
        Pattern compile10 = Pattern.compile("~~([^~\\n]+)~~");
        strikethroughPattern = compile10;
        Pattern compile11 = Pattern.compile("(?<=^|[\\s\"'(])~([^~\\n]+)~(?=[\\s\"')!?,.:;]|$)");
        singleTildePattern = compile11;
        // Lazy and without DOTALL, so a spoiler ends at the first closing pair and cannot span a
        // line break; "||a||" yields group 1 "a".
        Pattern compile12 = Pattern.compile("\\|\\|(.*?)\\|\\|");
        spoilerPattern = compile12;
        // Group 1 is the name without the at sign; the lookbehind rules match those of the
        // emphasis patterns.
        Pattern compile13 = Pattern.compile("(?<=^|[\\s\"'(])@([a-zA-Z0-9_]+|all)\\b");
        mentionPattern = compile13;
    }

    public static final Pattern codeBlockPattern;

    public static final Pattern inlineCodePattern;

    public static final Pattern italicStarPattern;

    public static final Pattern italicUnderscorePattern;

    public static final Pattern underlinePattern;

    public static final Pattern singleTildePattern;

    public static final Pattern strikethroughPattern;

    public static final Pattern mentionPattern;

    public static final Lazy formatRules;

    /**
     * Each match is replaced by its group 1, which removes the markers, and the spans from the
     * provider go over the shortened range with flag 33, SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public static final void replaceWithSpans(SpannableStringBuilder spannableStringBuilder, Pattern pattern, Function0 callback3) {
        Matcher matcher = pattern.matcher(spannableStringBuilder);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String group = matcher.group(1);
            // A group that took part in no match falls back to empty text, which deletes the whole
            // match.
            if (group == null) {
                group = "";
            }
            String str = group;
            spannableStringBuilder.replace(start, end, str);
            // For "**hi**" at 0..6 the text becomes "hi" and the spans cover 0..2.
            int end2 = start + str.length();
            // The provider is called once per match, since a span object set again on the same
            // builder is moved rather than copied.
            Iterator it = ((List) callback3.invoke()).iterator();
            while (it.hasNext()) {
                spannableStringBuilder.setSpan(it.next(), start, end2, 33);
            }
            // The builder's length has changed, so a new matcher is made and the search starts
            // again from the beginning of the text.
            matcher = pattern.matcher(spannableStringBuilder);
        }
    }

    /**
     * Text that is empty or only whitespace returns an empty builder without running any pass.
     */
    public static final SpannableStringBuilder format(Context context, long messageId, String markdown, boolean isSender, Function0 onReveal) {
        if (StringsKt.isBlank(markdown)) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(markdown);
        // Markers are stripped in this order: triple stars before double, double before single,
        // and double tilde before single, so the longer marker is consumed before a shorter
        // pattern could match part of it.
        replaceWithSpans(spannableStringBuilder, codeBlockPattern, new SingletonProvider((byte) 24));
        replaceWithSpans(spannableStringBuilder, inlineCodePattern, new SingletonProvider((byte) 26));
        replaceWithSpans(spannableStringBuilder, headingPattern, new SingletonProvider((byte) 27));
        replaceWithSpans(spannableStringBuilder, blockquotePattern, new SingletonProvider((byte) 28));
        replaceWithSpans(spannableStringBuilder, boldItalicPattern, new SingletonProvider((byte) 29));
        replaceWithSpans(spannableStringBuilder, boldPattern, new StyleLambda((byte) 0));
        replaceWithSpans(spannableStringBuilder, underlinePattern, new SingletonProvider((byte) 20));
        replaceWithSpans(spannableStringBuilder, italicStarPattern, new SingletonProvider((byte) 21));
        replaceWithSpans(spannableStringBuilder, italicUnderscorePattern, new SingletonProvider((byte) 22));
        replaceWithSpans(spannableStringBuilder, strikethroughPattern, new SingletonProvider((byte) 23));
        replaceWithSpans(spannableStringBuilder, singleTildePattern, new SingletonProvider((byte) 25));


        // Spoiler markers are stripped here and each spoiler's range and text are kept, so that
        // later word matches inside a spoiler can be skipped.
        ArrayList<MatchRange> hiddenSpans = new ArrayList<>();
        Matcher spoilerMatcher = spoilerPattern.matcher(spannableStringBuilder);
        while (spoilerMatcher.find()) {
            int spStart = spoilerMatcher.start();
            int spEnd = spoilerMatcher.end();

            String spText = spoilerMatcher.group(1);
            spannableStringBuilder.replace(spStart, spEnd, spText != null ? spText : "");
            hiddenSpans.add(new MatchRange(spStart, spStart + (spText != null ? spText : "").length(), spText != null ? spText : ""));
            spoilerMatcher = spoilerPattern.matcher(spannableStringBuilder);
        }

        for (MatchRange hs : hiddenSpans) {
            // Spoiler "Secret" in message 42 gives key "42_secret"; equal texts in one message
            // share a key and therefore share revealed state.
            String messageKey = String.valueOf(messageId) + "_" + hs.text.toLowerCase(Locale.ROOT);
            boolean isRevealed = revealedKeys.contains(messageKey);
            TagSpan hiddenSpan = new TagSpan(context, hs.text, isRevealed, isSender);
            KeyedSpan revealSpan = new KeyedSpan(messageKey, new SpanCallback(onReveal, (byte) 0));

            // Exceptions from setSpan are swallowed so that one bad range does not stop the
            // remaining spans from being set.
            try {
                spannableStringBuilder.setSpan(hiddenSpan, hs.start, hs.end, 33);
                spannableStringBuilder.setSpan(revealSpan, hs.start, hs.end, 33);
            } catch (Exception ignored) {
            }
        }

        // Start and end pairs of word matches already hidden; rules run in list order, so when two
        // matches overlap the earlier rule wins.
        ArrayList<Pair> markedRanges = new ArrayList<>();
        List rules = (List) formatRules.getValue();
        Iterator patternIterator = rules.iterator();
        Matcher hideMatcher;
        while (patternIterator.hasNext()) {
            hideMatcher = ((Pattern) patternIterator.next()).matcher(spannableStringBuilder);
            while (hideMatcher.find()) {
                int startHide = hideMatcher.start();
                int endHide = hideMatcher.end();

                // Skip matches that overlap a spoiler or an already hidden word
                boolean overlaps = false;
                for (MatchRange matchRange : hiddenSpans) {
                    // Half-open overlap test: a spoiler at 5..10 and a match at 10..14 do not
                    // overlap, because 10 > 10 is false.
                    if (matchRange.start < endHide && matchRange.end > startHide) {
                        overlaps = true;
                        break;
                    }
                }
                if (!overlaps) {
                    for (Pair gradientColors : markedRanges) {
                        if (startHide < ((Number) gradientColors.getSecond()).intValue() && endHide > ((Number) gradientColors.getFirst()).intValue()) {
                            overlaps = true;
                            break;
                        }
                    }
                }
                if (overlaps) {
                    continue;
                }

                String hiddenText = hideMatcher.group();

                // The range is recorded before setSpan, so it still blocks later overlapping
                // matches even when setSpan throws.
                markedRanges.add(new Pair(Integer.valueOf(startHide), Integer.valueOf(endHide)));
                String key = String.valueOf(messageId) + "_" + hiddenText.toLowerCase(Locale.ROOT);
                boolean hiddenSpanSparseBooleanArray = revealedKeys.contains(key);
                TagSpan hiddenSpan = new TagSpan(context, hiddenText, hiddenSpanSparseBooleanArray, isSender);
                // Unlike the spoiler spans, which get callback mode 0, word spans get mode 1; both
                // wrap the same onReveal.
                KeyedSpan revealSpan = new KeyedSpan(key, new SpanCallback(onReveal, (byte) 1));

                try {
                    spannableStringBuilder.setSpan(hiddenSpan, startHide, endHide, 33);
                    spannableStringBuilder.setSpan(revealSpan, startHide, endHide, 33);
                } catch (Exception ignored) {
                }
            }
        }

        // Mentions keep their text, and the spans cover the whole match including the at sign;
        // this pass runs after hiding, so a mention may sit over a hidden word.
        Matcher mentionMatcher = mentionPattern.matcher(spannableStringBuilder);
        while (mentionMatcher.find()) {
            int mStart = mentionMatcher.start();
            int mEnd = mentionMatcher.end();
            String mName = mentionMatcher.group(1);
            if (mName == null) mName = "";
            // The name pattern also matches "ALL", and equalsIgnoreCase treats "@All" as the all
            // mention too.
            boolean isAll = mName.equalsIgnoreCase("all");

            // Mentions of all get one text and background colour pair, and every other name gets a
            // second pair.
            int textColor = isAll ? -2525434 : -14326805;

            int bgColor = isAll ? 620076555 : 438658027;
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), mStart, mEnd, 33);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), mStart, mEnd, 33);
            spannableStringBuilder.setSpan(new BackgroundColorSpan(bgColor), mStart, mEnd, 33);
            spannableStringBuilder.setSpan(new MentionSpan(isAll, mName), mStart, mEnd, 33);
        }

        // Hide/reveal and mention spans are only attached here; the click behaviour lives in those
        // span types.
        return spannableStringBuilder;
    }
}
