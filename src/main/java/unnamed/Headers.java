/*
 * Header list stored as one flat array of alternating names and values, so pair i sits at indexes
 * 2i and 2i+1 and size is half the array length. get looks names up case-insensitively, and
 * iterator and toString walk the pairs through name and value. newBuilder copies every entry into
 * a HeadersBuilder, and equals and hashCode compare the arrays element by element.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class Headers implements Iterable<GradientColors>, Peekable {

    public final String[] pairs;

    public Headers(String[] pairs) {
        this.pairs = pairs;
    }

    /**
     * Scans names backwards from the last pair in steps of two, so for [A, 1, a, 2] get("A")
     * matches "a" first and returns 2; returns null when no name matches.
     */
    public final String get(String str) {
        String[] strings = this.pairs;
        int i = strings.length - 2;
        int last = BuildersKt.progressionLastElement(i, 0, -2);
        if (last <= i) {
            // search from the end so the last matching header wins
            for (; !StringsKt.equals(str, strings[i], true); i -= 2) {
                if (i == last) {
                    return null;
                }
            }
            return strings[i + 1];
        }
        return null;
    }

    public final HeadersBuilder newBuilder() {
        HeadersBuilder headersBuilder = new HeadersBuilder();
        String[] strings = this.pairs;
        MutableCollectionUtils.addAllFromArray(headersBuilder.namesAndValues, strings);

        return headersBuilder;
    }

    public final boolean equals(Object obj) {
        // Comparison is exact and order-sensitive: [a, 1] and [A, 1] are unequal, even though get
        // treats the two names alike.
        if (obj instanceof Headers) {

            if (Arrays.equals(this.pairs, ((Headers)obj).pairs)) {

                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        // Builds a snapshot array of name-value pairs and iterates over that.
        GradientColors[] gradientColorsArr = new GradientColors[size()];
        for (int i = 0; i < gradientColorsArr.length; i++) {
            String headerName = name(i);
            String headerValue = value(i);


            gradientColorsArr[i] = new GradientColors(headerName, headerValue);
        }
        return new ArrayIterator(gradientColorsArr);

    }

    public final int size() {
        return this.pairs.length / 2;

    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int size = size();
        for (int i = 0; i < size; i++) {
            String headerName = name(i);
            String headerValue = value(i);
            sb.append(headerName);
            sb.append(": ");
            // Values whose names Util2.isSensitive flags are replaced by a mask, so toString does
            // not print them.
            if (Util2.isSensitive(headerName)) {
                headerValue = "██";
            }
            sb.append(headerValue);
            sb.append("\n");
        }
        String string = sb.toString();

        return string;
    }


    public final String name(int i) {
        return this.pairs[i * 2];
    }

    public final String value(int i) {
        return this.pairs[(i * 2) + 1];
    }

    @Override
    public final int hashCode() {
        int hashCode = Arrays.hashCode(this.pairs);

        return hashCode;
    }
}
