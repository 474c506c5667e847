/*
 * Stateless static helpers in three families. The first is hashCode steps that add a field's hash
 * and then multiply. The second is string assembly of prefix, value and suffix through
 * StringBuilder. The third is a Glide request that circle-crops. Many methods only forward to
 * another, so differently named pairs always give the same result, and changing the target changes
 * both. Methods that return a StringBuilder leave it open, so the caller can append more before
 * calling toString.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;

/**
 * Small shared helpers that the shrunk build had pulled out of many callers: string building
 * (prefix + value + suffix), the running hash steps of generated hashCode methods, and the Glide
 * options used for round avatars.
 */
public final class StringFormatter3 {
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private StringFormatter3() {
    }

    /** One hashCode step: (hash + the string's hash) times the multiplier. */
    public static int addHash(int hash, int multiplier, String value) {
        // Overflow wraps silently, as hashCode arithmetic allows, and a null value throws
        // NullPointerException. For example, hash 1, multiplier 31 and "a" (hash 97) give (1 + 97)
        // * 31 = 3038.
        return (hash + value.hashCode()) * multiplier;
    }

    /** Same step as {@link #addHash}. */
    public static int hashString(int hash, int multiplier, String value) {
        return addHash(hash, multiplier, value);
    }

    /** One hashCode step for a float field: (hash + Float.hashCode(value)) times the multiplier. */
    public static int mixFloat(float value, int hash, int multiplier) {
        // Float.hashCode works on the float's bits, so 0.0f and -0.0f hash differently while every
        // NaN hashes alike.
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** prefix + value + suffix, left open in a builder. */
    public static StringBuilder joinToBuilder(Object value, String prefix, String suffix) {
        // A null prefix throws in the StringBuilder constructor, while a null value or suffix is
        // appended as the text "null". For example, join(5, "id=", ";") gives "id=5;".
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    /** prefix + value + suffix. */
    public static String join(Object value, String prefix, String suffix) {
        return joinToBuilder(value, prefix, suffix).toString();
    }

    /** prefix + value + suffix, left open in a builder. */
    public static StringBuilder concatToBuilder(Object value, String prefix, String suffix) {
        return joinToBuilder(value, prefix, suffix);
    }

    /** prefix + value + suffix. */
    public static String concat(Object value, String prefix, String suffix) {
        return join(value, prefix, suffix);
    }

    /** The UPDATE statement: head + the number + tail. */
    public static String buildUpdateSql(Object value, String head, String tail) {
        // The value's toString is placed between head and tail unchanged, so 7 with a head ending
        // "id=" and a tail ";" ends "id=7;".
        return join(value, head, tail);
    }

    /** Appends first then second to the builder and returns the text. */
    public static String appendBoth(String first, String second, StringBuilder sb) {
        // The builder is changed in place and stays usable, so a later append follows this
        // returned text.
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** Appends value then suffix to the builder and returns the text. */
    public static String appendAndBuild(Object value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Appends first, label, second, nextLabel in that order. */
    public static void appendInts(StringBuilder sb, int first, String label, int second, String nextLabel) {
        // append(int) writes the decimal form, so 3, "x", 4 and "," add "3x4,". Nothing is
        // returned, and the caller keeps using the builder.
        sb.append(first);
        sb.append(label);
        sb.append(second);
        sb.append(nextLabel);
    }

    /** Appends the number and the closing text and returns the text. */
    public static String appendIntAndFinish(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Round avatar: crops the image to a circle. */
    public static RequestBuilder withAvatarOptions(RequestBuilder builder) {
        // With the raw type, circleCrop's result is seen as Glide's base options type, so the cast
        // restores RequestBuilder for further chaining.
        return (RequestBuilder) builder.circleCrop();
    }

    /** Round avatar: crops the image to a circle. */
    public static RequestBuilder applyRequestOptions(RequestBuilder builder) {
        return withAvatarOptions(builder);
    }

    /** One hashCode step for an int field: (hash + value) times the multiplier. */
    public static int mixInt(int value, int hash, int multiplier) {
        // For example, value 2, hash 31 and multiplier 31 give (31 + 2) * 31 = 1023. Overflow
        // wraps as in addHash.
        return (hash + value) * multiplier;
    }

    /** Same step as {@link #mixInt}. */
    public static int hashInt(int value, int hash, int multiplier) {
        return mixInt(value, hash, multiplier);
    }

    /** Same step as {@link #addHash}. */
    public static int combine(int hash, int multiplier, String value) {
        return addHash(hash, multiplier, value);
    }

    /** The start of a generated toString: the five parts appended in order, left open. */
    public static StringBuilder stringBuilderOf(String a, Object b, String c, Object d, String e) {
        // For example, "Item(id=", 4, ", name=", "x" and ", " build "Item(id=4, name=x, ", which
        // stays open for the remaining fields.
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }

    /** Same as {@link #stringBuilderOf}. */
    public static StringBuilder newBuilder(String a, Object b, String c, Object d, String e) {
        return stringBuilderOf(a, b, c, d, e);
    }

    /** Same as {@link #stringBuilderOf}. */
    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return stringBuilderOf(a, b, c, d, e);
    }

    /** The start of a generated toString with a long first field: prefix + value + label + text. */
    public static StringBuilder buildLogMessage(long value, String prefix, String label, String text) {
        // append(long) writes the full decimal value. For example, 12345678901 with prefix
        // "Msg(id=", label ", text=" and text "hi" gives "Msg(id=12345678901, text=hi".
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(label);
        sb.append(text);
        return sb;
    }
}
