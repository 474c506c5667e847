/*
 * Wrapper around a compiled java.util.regex Pattern that offers splitting with a limit and lazy
 * match iteration.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern pattern;

    public Regex(String str) {
        Pattern compile = Pattern.compile(str);
        compile.getClass();
        this.pattern = compile;
    }

    @Override
    public final String toString() {
        String pattern = this.pattern.toString();
        pattern.getClass();
        return pattern;
    }

    public Regex(String str, RegexOption regexOption) {
        // An option value of 2 is compiled with flags 66; values without bit 2 pass through
        // unchanged.
        int i = regexOption.value;
        // Case-insensitive matching also gets the Unicode-case flag
        Pattern compile = Pattern.compile(str, (i & 2) != 0 ? i | 64 : i);
        compile.getClass();
        this.pattern = compile;
    }

    public final List split(int i, String str) {
        str.getClass();
        StringUtils.requireNonNegativeLimit(i);
        Matcher matcher = this.pattern.matcher(str);
        if (i != 1 && matcher.find()) {
            ArrayList arrayList = new ArrayList(i > 0 && i <= 10 ? i : 10);
            // i2 is the number of pieces cut before the tail, and a limit of 0 makes it -1, so
            // splitting never stops early. With limit 2, "a,b,c" split on "," gives "a" and then
            // stops, and the tail adds "b,c".
            int i2 = i - 1;
            int i3 = 0;
            do {
                arrayList.add(str.subSequence(i3, matcher.start()).toString());
                i3 = matcher.end();
                if (i2 >= 0 && arrayList.size() == i2) {
                    break;
                }
            } while (matcher.find());
            // The remainder is always added, even when empty, so "a," split on "," yields "a" and
            // an empty string.
            arrayList.add(str.subSequence(i3, str.length()).toString());
            return arrayList;
        }
        // A limit of 1, or input with no match, returns the whole input as one element.
        return StdlibFunctions.listOf(str.toString());
    }

    public static final WrappedIterable findAll(Regex regex, String str) {
        if (str.length() >= 0) {
            Callback2 callback2 = new Callback2(regex, str, (byte) 15);
            NextMatchFunction nextMatch = NextMatchFunction.INSTANCE;
            return new WrappedIterable(callback2);
        }
        throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + str.length());
    }
}
