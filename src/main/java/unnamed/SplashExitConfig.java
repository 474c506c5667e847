/*
 * Splash screen exit listener that removes the splash view as soon as the exit callback fires. The
 * class also holds static helpers, each of which only throws an exception built from its
 * arguments.
 */
package unnamed;

import android.database.SQLException;

import androidx.core.splashscreen.SplashScreen;
import androidx.core.splashscreen.SplashScreenViewProvider;
import androidx.media3.database.DatabaseIOException;

import java.io.FileNotFoundException;
import java.util.NoSuchElementException;

/**
 * A tag class: kind 1 is the splash screen's exit listener (SplashActivity). The library lambdas
 * it also held stay out of the build (leftout/).
 */
public final class SplashExitConfig implements SplashScreen.OnExitAnimationListener {
    public final byte kind;

    /** Kind 1 (SplashActivity): the splash screen's view goes as soon as it exits. */
    @Override
    public void onSplashScreenExit(SplashScreenViewProvider splashScreenViewProvider) {
        splashScreenViewProvider.remove();
    }

    public SplashExitConfig(byte b) {
        this.kind = b;
    }

    /**
     * Every helper below always throws, so no call to one returns normally. Callers still have to
     * satisfy the compiler's flow rules after the call.
     */
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwNegativeValue(int i, Object obj) {
        // The subject comes first, so the arguments (-3, "count") give "count cannot be negative
        // but was: -3".
        throw new IllegalArgumentException(obj + " cannot be negative but was: " + i);
    }

    public static void throwUtf8TooLong(long j) {
        // Used for a length past the int range. For example, 3000000000 gives "UTF-8 length does
        // not fit in int: 3000000000".
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + j);
    }

    public static void throwDatabaseIo(SQLException sQLException) throws DatabaseIOException {
        // Wraps the SQL error in the checked media3 DatabaseIOException, keeping the original as
        // its cause.
        throw new DatabaseIOException(sQLException);
    }

    public static void throwFileNotFound(Object obj, String str) throws FileNotFoundException {
        // The message is str followed directly by obj, with no separator between them.
        throw new FileNotFoundException(str + obj);
    }

    public static void throwIllegalArgument(String str, Object obj, Object obj2, Object obj3) {
        // Joins all four parts with no separators, so any spacing must already be in the
        // arguments.
        throw new IllegalArgumentException(str + obj + obj2 + obj3);
    }

    public static void throwRuntime(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void throwIllegalStateWrapping(Throwable th) {
        throw new IllegalStateException(th);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
