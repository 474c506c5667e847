/*
 * Static helpers that each build one exception from their arguments and throw it, so no method
 * here ever returns normally. Most throw standard unchecked exceptions or CodecRuntimeException.
 * Three throw imported library exception types through sneakyThrow, whose unchecked generic cast
 * means the compiler demands no throws clause.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_face_bundled.zzve;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzlb;
import com.google.android.gms.internal.play_billing.zzhr;

public final class ThrowHelpersKt {
    public static void throwLengthTooLarge(int with, int what) {
        throw new IllegalArgumentException("Length too large: " + with + what);
    }

    public static void throwIllegalArgument(int head, int tail, Object value) {
        // append(value) 拼裝 obj.toString()
        // append(tail) 拼裝剩下的數字
        throw new IllegalArgumentException(new StringBuilder(head)
                .append(value)
                .append(tail)
                .toString());
    }

    public static void throwSourceSubfieldNull(int index, Object source) {
        throw new IllegalStateException("Source subfield " + index + " is present but null: " + source.toString());
    }

    public static void throwParameterMismatch(Object prefix, int expected, int found, Object middle) {
        // The leading "" makes the whole expression string concatenation: prefix "f", middle ":
        // expected ", 2 and 3 give "f: expected 2 parameters found 3".
        throw new IllegalArgumentException("" + prefix + middle + expected + " parameters found " + found);
    }

    public static void throwError(String message) {
        throw new CodecRuntimeException(message);
    }

    public static void throwFormatted(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    public static void throwWriteIndexError(int value, int index) {
        // value is printed as a character, so 65 shows as A.
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) value + " at index " + index);
    }

    public static void throwPlayBillingException(String message) {
        try {
            throw new zzhr(message);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement never runs; the RuntimeException
            // return type only lets the call follow the throw keyword.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwMlKitMediaPipeException(String message) {
        try {
            throw new zzlb(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwMlKitFaceException(String message) {
        try {
            throw new zzve(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
