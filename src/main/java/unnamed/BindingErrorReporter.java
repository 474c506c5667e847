/*
 * Static helpers that each throw one exception type, most with a message built by appending the
 * given values to a prefix; none returns normally, so a call marks a point where control ends.
 * Appended values go through StringBuilder.append, so a null value prints as "null" and no
 * separator is added. The kind byte is stored by the constructor and is not read by any of the
 * static methods.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.work.impl.utils.PreferenceUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

public final class BindingErrorReporter {
    public final byte kind;

    public BindingErrorReporter(byte kind) {
        this.kind = kind;
    }

    public static void throwClassCastException() {
        throw new ClassCastException();
    }

    /**
     * Appends the index straight after the message, e.g. (4, "Bad index ") yields the text "Bad
     * index 4".
     */
    public static void throwIllegalStateWithIndex(int index, String message) {
        String text = new StringBuilder(message)
                .append(index)
                .toString();

        throw new IllegalStateException(text.toString());
    }

    /**
     * The message is value.toString(), so a null value raises NullPointerException instead of
     * IllegalStateException.
     */
    public static void throwIllegalState(Object value) {
        throw new IllegalStateException(value.toString());
    }

    /**
     * Joins the three values by string concatenation, a null becoming "null", and keeps cause2 as
     * the cause; e.g. ("a", 1, null) gives "a1null".
     */
    public static void throwIllegalStateWithCause(Object p0, Object p1, Object p2, Throwable cause2) {
        String msg = "" + p0 + p1 + p2;
        throw new IllegalStateException(msg, cause2);
    }

    /**
     * Note the argument order: value comes first but is appended after the message.
     */
    public static void throwIllegalStateWithValue(Object value, String message) {
        String text = new StringBuilder(message)
                .append(value)
                .toString();

        throw new IllegalStateException(text.toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Float concatenation uses Float.toString, so ("size ", 1.5f) yields "size 1.5".
     */
    public static void throwIllegalArgumentWithFloat(String message, float value) {
        throw new IllegalArgumentException(message + value);
    }

    /**
     * Appends a then b with no separator, e.g. ("x=", 1, 2) gives "x=12".
     */
    public static void throwIllegalStateWithValues(String message, Object a, Object b) {
        String text = new StringBuilder(message)
                .append(a)
                .append(b)
                .toString();

        throw new IllegalStateException(text.toString());
    }

    public static void throwIllegalStateWithThreeValues(String message, Object a, Object b, Object c) {
        String text = new StringBuilder(message)
                .append(a)
                .append(b)
                .append(c)
                .toString();

        throw new IllegalStateException(text);
    }

    /**
     * Unlike most helpers here, wraps the text in an unchecked RuntimeException, keeping cause for
     * the stack trace.
     */
    public static void throwRuntimeWithCause(String message, Object value, Throwable cause) {
        throw new RuntimeException(
                new StringBuilder(message)
                        .append(value)
                        .toString(),
                cause
        );
    }

    public static void throwIllegalStateCause(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * With only a cause, IllegalArgumentException takes cause.toString() as its message.
     */
    public static void throwIllegalArgumentCause(Throwable cause) {
        throw new IllegalArgumentException(cause);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentWithValue(Object value, String message) {
        String text = new StringBuilder(message)
                .append(value)
                .toString();

        throw new IllegalArgumentException(text.toString());
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwNullPointerWithValues(String message, Object a, Object b) {
        throw new NullPointerException(
                new StringBuilder(message)
                        .append(a)
                        .append(b)
                        .toString()
        );
    }

    public static void throwIllegalArgumentMessage(Object value, String message) {
        String text = new StringBuilder(message)
                .append(value)
                .toString();

        throw new IllegalArgumentException(text);
    }

    /**
     * The only helper that throws a checked exception, so callers must declare or catch
     * GeneralSecurityException.
     */
    public static void throwGeneralSecurity(String message, Object a, Object b)
            throws GeneralSecurityException {
        throw new GeneralSecurityException(
                new StringBuilder(message)
                        .append(a)
                        .append(b)
                        .toString()
        );
    }

    public static void throwIllegalStateMessage(Object value, String message) {
        String text = new StringBuilder(message)
                .append(value)
                .toString();

        throw new IllegalStateException(text);
    }

    /**
     * Throws Fragment.InstantiationException, an unchecked exception, carrying the joined text and
     * a null cause.
     */
    public static void throwDomainError(String message, Object a, Object b) {
        throw new androidx.fragment.app.Fragment.InstantiationException(
                new StringBuilder(message)
                        .append(a)
                        .append(b)
                        .toString()
        , null);
    }

    public static void throwIllegalArgumentValues(String message, Object a, Object b) {
        throw new IllegalArgumentException(
                new StringBuilder(message)
                        .append(a)
                        .append(b)
                        .toString()
        );
    }

    /**
     * Builds the same text as throwIllegalArgumentValues: message, then a, then b.
     */
    public static void throwIllegalArgumentJoined(String message, Object a, Object b) {
        String text = new StringBuilder(message)
                .append(a)
                .append(b)
                .toString();

        throw new IllegalArgumentException(text);
    }

}
