/*
 * Parses base-10 text into an Integer or a Long and returns null instead of throwing on malformed
 * or out-of-range input. Both methods run the same algorithm at different widths. They accept an
 * optional leading '+' or '-', keep a negative running total, and check for overflow before each
 * multiply-and-subtract step.
 */
package unnamed;

public abstract class NumberParser extends ParserBase {
    /**
     * A null argument throws through getClass, while empty text, a lone sign or any non-digit
     * character gives null.
     */
    public static Integer toIntOrNull(String str) {
        str.getClass();
        ByteArrays.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        // Only a first char below '0' can be a sign; a leading letter passes through and fails
        // later as a non-digit.
        int comparison = CompareUtils.compare(firstChar, 48);
        int limit = -2147483647;
        boolean isNegative = false;
        int index = 0;
        if (comparison < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar == '+') {
                index = 1;
            } else if (firstChar == '-') {
                isNegative = true;
                index = 1;
                // A negative result may reach Integer.MIN_VALUE, but a positive one stops one
                // short of it, so that negating it still fits.
                limit = Integer.MIN_VALUE;
            } else {
                return null;
            }
        }
        // the value is accumulated as a negative number so that the minimum value fits
        int limitBeforeMultiply = -59652323;
        int result = 0;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // The preset bound is a coarse first check. The first time the total drops below it,
            // the bound is replaced by limit / 10 and the total is tested again. A second crossing
            // means overflow.
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            int scaled = result * 10;
            // Example: for "2147483648", after nine digits result is -214748364 and scaled is
            // -2147483640. limit + 8 is -2147483639, so the method returns null. For "-2147483648"
            // the limit is MIN_VALUE, and the same step gives exactly MIN_VALUE.
            if (scaled < limit + digit) {
                return null;
            }
            result = scaled - digit;
            index++;
        }
        if (isNegative) {
            return result;
        }
        // The positive case negates the total, which is safe because the limit kept it at or above
        // -Integer.MAX_VALUE.
        return -result;
    }

    /**
     * Same algorithm as toIntOrNull on long values; Character.digit also accepts non-ASCII decimal
     * digits.
     */
    public static Long toLongOrNull(String str) {
        str.getClass();
        ByteArrays.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        int comparison = CompareUtils.compare(firstChar, 48);
        long limit = -9223372036854775807L;
        boolean isNegative = false;
        int index = 0;
        if (comparison < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar == '+') {
                index = 1;
            } else if (firstChar == '-') {
                isNegative = true;
                index = 1;
                limit = Long.MIN_VALUE;
            } else {
                return null;
            }
        }
        // the value is accumulated as a negative number so that the minimum value fits
        long limitBeforeMultiply = -256204778801521550L;
        long result = 0L;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                if (limitBeforeMultiply != -256204778801521550L) {
                    return null;
                }
                limitBeforeMultiply = limit / 10L;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            long scaled = result * 10L;
            long digitValue = digit;
            if (scaled < limit + digitValue) {
                return null;
            }
            result = scaled - digitValue;
            index++;
        }
        if (isNegative) {
            return result;
        }
        return -result;
    }
}
