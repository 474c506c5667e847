/*
 * UTF-8 helpers. encodedLength counts the bytes a string takes in UTF-8, throws
 * InvalidSurrogateException for an unpaired surrogate and passes a total that overflows int to
 * SplashExitConfig.throwUtf8TooLong. The decodeUtf8 methods pack the one to three last bytes of a
 * buffer into one int, or return -1 when a byte fails its range test. processor is chosen once, at
 * class load.
 */
package unnamed;

public abstract class Utf8Processors {

    public static int encodedLength(String sequence) {
        int strLen = sequence.length();

        int index;

        // The leading run of chars below 128 costs one byte each, which the starting value strLen
        // already counts.
        for(index = 0; index < strLen && sequence.charAt(index) < 128; ++index) {
        }

        int utf8Length = strLen;

        while(true) {
            while(index < strLen) {
                char c = sequence.charAt(index);
                if (c < 2048) {
                    // (127 - c) >>> 31 is 1 when c is above 127 and 0 otherwise. For "é" (233),
                    // 127 - 233 is negative, so 1 is added and the total for that char is 2 bytes.
                    utf8Length += 127 - c >>> 31;
                    ++index;
                } else {
                    int impliedUtf8Length = utf8Length;
                    int seqLength = sequence.length();

                    // From the first char of 2048 or above, this loop handles the rest of the
                    // string. Such chars add 2 on top of their base byte, making 3. A valid
                    // surrogate pair adds 2 at the high half and then skips the low half, giving 4
                    // bytes for the two chars.
                    for(int j = index; j < seqLength; ++j) {
                        char nextChar = sequence.charAt(j);
                        if (nextChar < 2048) {
                            impliedUtf8Length += 127 - nextChar >>> 31;
                        } else {
                            impliedUtf8Length += 2;
                            if (55296 <= nextChar && nextChar <= 57343) {
                                int cp = Character.codePointAt(sequence, j);
                                // A code point below 65536 at a surrogate position means the
                                // surrogate has no partner.
                                if (cp < 65536) {
                                    throw new InvalidSurrogateException(j, seqLength);
                                }

                                ++j;
                            }
                        }
                    }

                    utf8Length = impliedUtf8Length;
                    break;
                }
            }

            // An int overflow leaves the count below the string length.
            if (utf8Length >= strLen) {
                return utf8Length;
            }

            // Adding 2^32 to the wrapped int gives back the true count as a long, for the error
            // report.
            SplashExitConfig.throwUtf8TooLong(utf8Length + 4294967296L);
            return 0;
        }
    }

    public static int decodeUtf8Two(int byte0, int byte1) {
        // Returns -1 unless byte0 is at most -12 and byte1 at most -65. Otherwise the bytes are
        // combined by XOR, with byte1 shifted left 8 bits.
        return byte0 <= -12 && byte1 <= -65 ? byte0 ^ byte1 << 8 : -1;
    }

    public static int decodeUtf8Three(int byte0, int byte1, int byte2) {
        return byte0 <= -12 && byte1 <= -65 && byte2 <= -65 ? byte0 ^ byte1 << 8 ^ byte2 << 16 : -1;
    }

    /**
     * index - limit tells how many bytes follow bytes[limit - 1]. For limit 5 and index 6 the
     * method uses bytes[4] and bytes[5]. limit must be at least 1, and any gap other than 0 to 2
     * throws AssertionError.
     */
    public static int decodeUtf8Partial(byte[] bytes, int limit, int index) {
        byte previous = bytes[limit - 1];
        switch (index - limit) {
            case 0:
                return previous <= -12 ? previous : -1;
            case 1:
                return decodeUtf8Two(previous, bytes[limit]);
            case 2:
                return decodeUtf8Three(previous, bytes[limit], bytes[limit + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static final AbstractComponent processor;

    static {
        // Variant 1 of Utf8Processor is used only off Android and only when both unsafe array
        // access and unsafe buffer access are available; variant 0 is used in every other case.
        if (UnsafeFieldAccess.hasUnsafeArrayAccess && UnsafeFieldAccess.hasUnsafeBufferAccess && !AndroidDetector.isAndroid()) {
            processor = (AbstractComponent)(new Utf8Processor((byte) 1));
        } else {
            processor = (AbstractComponent)(new Utf8Processor((byte) 0));
        }
    }

}
