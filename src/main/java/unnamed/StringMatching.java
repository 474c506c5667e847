/*
 * Static string helpers in which a flag chooses case-insensitive matching, plus a replace-all
 * routine; the prefix checks hand off to regionMatchesCase when the flag is set.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class StringMatching
        extends NumberParser {
        public static boolean endsWithCase(final String s,
                                                final String suffix, final boolean b) {
                // A null s throws NullPointerException. If suffix is longer than s the start
                // offset is negative, and regionMatches returns false.
                s.getClass();
                if (!b) {
                        return s.endsWith(suffix);
                }
                return s.regionMatches(true, s.length() - suffix.length(), suffix, 0, suffix.length());
        }

        public static boolean equalsCase(final String s, final String other, final boolean b) {
                // Two nulls are equal; a null against a non-null is not.
                if (s == null) {
                        return other == null;
                }
                if (!b) {
                        return s.equals(other);
                }
                return s.equalsIgnoreCase(other);
        }

        /**
         * n is the offset in s, n2 the offset in other and n3 the number of characters compared.
         */
        public static final boolean regionMatchesCase(final int n, final int n2, final int n3, final String s, final String other, final boolean b) {
                s.getClass();
                other.getClass();
                if (!b) {
                        return s.regionMatches(n, other, n2, n3);
                }
                return s.regionMatches(b, n, other, n2, n3);
        }

        public static String replaceAllOccurrences(final String s, final String oldValue, final String newValue) {
                s.getClass();
                int index = StringsKt.indexOf(s, oldValue, 0, false);
                if (index < 0) {
                        return s;
                }
                final int length = oldValue.length();
                int step = 1;
                // An empty oldValue still moves one character per match, so abc with new value -
                // becomes -a-b-c-.
                if (length >= 1) {
                        step = length;
                }
                final int remaining = s.length() - length;
                // Sized for one replacement, and the builder grows for more; a negative sum means
                // the int add overflowed.
                final int capacity = newValue.length() + remaining;
                if (capacity < 0) {
                        throw new OutOfMemoryError();
                }
                StringBuilder builder = new StringBuilder(capacity);
                int start = 0;
                while (true) {
                        // For aXbXc, X, --: appends a--, then b-- from start 2, then the tail c,
                        // giving a--b--c.
                        builder = builder.append(s, start, index).append(newValue);
                        start = index + length;
                        // Searching resumes after the whole match, so overlapping matches are not
                        // replaced.
                        if (index < s.length()) {
                                index = StringsKt.indexOf(s, oldValue, index + step, false);
                                if (index > 0) {
                                        continue;
                                }
                        }
                        return builder.append(s, start, s.length()).toString();
                }
        }

        public static boolean startsWithAt(final String s,
                                           final String s2, final int n, final boolean b) {
                s.getClass();
                if (!b) {
                        return s.startsWith(s2, n);
                }
                // Compares all of s2 against s from offset n, ignoring case.
                return regionMatchesCase(n, 0, s2.length(), s, s2, b);
        }

        public static boolean startsWith(String s, final String string) {
                return startsWithCase(s, string, false);
        }

        public static boolean startsWithCase(final String string, final String s, final boolean b) {
                string.getClass();
                s.getClass();
                if (!b) {
                        return string.startsWith(s);
                }
                return regionMatchesCase(0, 0, s.length(), string, s, b);
        }

}
