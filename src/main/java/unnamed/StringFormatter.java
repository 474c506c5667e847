/*
 * Static helpers that build strings and log lines by appending parts in order. There are also
 * small text and number utilities: locale-aware lower-casing, first-letter capitalization,
 * camel-case splitting, JSON token names, and integer and float scaling formulas. The methods
 * share no state, and several of them produce the same result for different argument types.
 * logWarningWithCode and logMessage log through the media3 Log class imported here, while logError
 * and logWarningMessage call android.util.Log directly.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.animation.ValueAnimator;

import androidx.media3.common.util.Log;

import java.util.Locale;

public abstract class StringFormatter {
    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static String concatWithInts(String first, int firstValue, String middle, int secondValue, String last) {
        return new StringBuilder(first).append(firstValue).append(middle).append(secondValue).append(last).toString();
    }

    public static String concatPair(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String toLowerTrimmed(String text, Locale locale) {
        // Lower-cases with the given locale, then trims, so " ABC " becomes "abc".
        String lower = text.toLowerCase(locale);
        lower.getClass();
        return StringsKt.trim(lower).toString();
    }

    /**
     * The prefix comes first in the result even though it is the second parameter: (5, "id=")
     * gives "id=5".
     */
    public static String concatWithLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static void logError(String prefix, String message, String tag) {
        android.util.Log.e(tag, new StringBuilder(prefix).append(message).toString());
    }

    /**
     * The result is prefix, value, suffix in that order, whatever the parameter order.
     */
    public static String concatWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Upper-cases only the first letter, skipping any leading non-letters, so "1abc" becomes
     * "1Abc". If that letter is already upper case, or the text has no letter, the text is
     * returned unchanged.
     */
    public static String capitalizeFirst(String text) {
        int length = text.length();
        int index = 0;
        while (index < length) {
            char ch = text.charAt(index);
            if (!Character.isLetter(ch)) {
                ++index;
                continue;
            }

            if (!Character.isUpperCase(ch)) {
                char upper = Character.toUpperCase(ch);
                // At index 0 there is no prefix to keep. Here char plus String is string
                // concatenation, not arithmetic.
                if (index == 0) {
                    return upper + text.substring(1);
                }

                return new StringBuilder(text.substring(0, index)).append(upper).append(text.substring(index + 1)).toString();
            }

            // An upper-case first letter ends the scan, so later letters are never changed.
            break;
        }

        return text;
    }

    public static String appendStringAndChar(StringBuilder builder, String text, char ch) {
        builder.append(text);
        builder.append(ch);
        return builder.toString();
    }

    public static String characterToString(Character ch) {
        String text = String.valueOf(ch.charValue());
        text.getClass();
        return text;
    }

    public static String concatWithFragment(String prefix, androidx.fragment.app.Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Returns the unfinished builder so callers can keep appending, as the renderer log does with
     * the rotation.
     */
    public static StringBuilder newBuilderWithInts(String first, int firstValue, String middle, int secondValue, String last) {
        return new StringBuilder(first).append(firstValue).append(middle).append(secondValue).append(last);
    }

    /**
     * Only checks each argument for null with getClass(), in order; the first null throws
     * NullPointerException.
     */
    public static void requireNonNullStrings(String first, String second, String third, String fourth, String fifth) {
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        fifth.getClass();
    }

    public static String appendLongAndString(StringBuilder builder, long value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static void logWarningWithCode(int code, String prefix, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(code).toString());
    }

    public static int hashAndSum3(int value, int second, int third) {
        // Integer.hashCode returns the value itself, so this is a plain int sum that wraps on
        // overflow.
        return Integer.hashCode(value) + second + third;
    }

    /**
     * Maps token codes 1 to 10 to their names. Any other code, 0 included, gives the four-letter
     * string "null", not a null reference.
     */
    public static String jsonTokenName(int token) {
        switch (token) {
            case 1: {
                return "BEGIN_ARRAY";
            }
            case 2: {
                return "END_ARRAY";
            }
            case 3: {
                return "BEGIN_OBJECT";
            }
            case 4: {
                return "END_OBJECT";
            }
            case 5: {
                return "NAME";
            }
            case 6: {
                return "STRING";
            }
            case 7: {
                return "NUMBER";
            }
            case 8: {
                return "BOOLEAN";
            }
            case 9: {
                return "NULL";
            }
            case 10: {
                return "END_DOCUMENT";
            }
            default: {
                return "null";
            }
        }
    }

    public static void logWarningMessage(String prefix, String message, String tag) {
        android.util.Log.w(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void appendStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static int hashAndSum4(int value, int second, int third, int fourth) {
        // The int is widened to long before hashing, so a non-negative value hashes to itself,
        // while -1 hashes to 0.
        return Long.hashCode(value) + second + third + fourth;
    }

    public static void appendIntegers(StringBuilder builder, Integer first, String middle, Integer second, String last) {
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(last);
    }

    /**
     * Inserts c before each upper-case letter unless nothing has been written yet, keeping case:
     * "myFieldName" with '_' gives "my_Field_Name", and a leading capital gets no separator.
     */
    public static String splitCamelCase(String text, char c) {
        StringBuilder builder = new StringBuilder();
        int length = text.length();
        int index = 0;
        while (index < length) {
            char ch = text.charAt(index);
            if (Character.isUpperCase(ch) && builder.length() != 0) {
                builder.append(c);
            }

            builder.append(ch);
            ++index;
        }

        return builder.toString();
    }

    public static void releaseIfNotNull(Object value) {
        if (value == null) {
            return;
        }

        BindingErrorReporter.throwClassCastException();
    }

    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        // The multiplication happens first and the int division truncates the product: 7 * 3 / 2 +
        // 1 gives 11. A large product can overflow before the division.
        return value * multiplier / divisor + offset;
    }

    public static Object getAnimatedValueNonNull(ValueAnimator animator) {
        // getClass() checks both the animator and its current value, so a missing animated value
        // throws instead of returning null.
        animator.getClass();
        Object animatedValue = animator.getAnimatedValue();
        animatedValue.getClass();
        return animatedValue;
    }

    /** The character as a one-letter string. */
    public static String fromChar(Character c) {
        return String.valueOf(c);
    }

    /** first followed by second. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The text in lower case for the given locale. */
    public static String lowerCase(String text, java.util.Locale locale) {
        return text.toLowerCase(locale);
    }

    /** The character as a one-letter string. */
    public static String charToString(Character c) {
        return String.valueOf(c);
    }

    /** prefix + count + suffix. */
    public static String formatCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    /** text followed by suffix. */
    public static String concatWith(String text, String suffix) {
        return text + suffix;
    }

    /** Logs prefix + message as an error under tag. */
    public static void logMessage(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    /** Appends the four parts in order. */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /** Same as {@link #appendAll}. */
    public static void appendFields(StringBuilder builder, String first, String second, String third, String fourth) {
        appendAll(builder, first, second, third, fourth);
    }

    /** The five parts joined. */
    public static String concatParts(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Pan offset after scaling by factor about the focus point: (focus - pan) * (1 - factor) + base. */
    public static float scaleOffset(float focus, float pan, float factor, float base) {
        // Example: focus 100, pan 20, factor 2 and base 5 give 80 * (1 - 2) + 5 = -75.
        return (focus - pan) * (1.0f - factor) + base;
    }
}
