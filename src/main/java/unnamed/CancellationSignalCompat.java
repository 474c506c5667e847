/*
 * Static helpers that create an Android CancellationSignal and cancel one passed as a plain
 * Object, which must be a CancellationSignal or the cast throws.
 */
package unnamed;

import android.os.CancellationSignal;

public abstract class CancellationSignalCompat {
    public static void cancel(Object obj) {
        ((CancellationSignal) obj).cancel();
    }

    public static CancellationSignal create() {
        return new CancellationSignal();
    }
}
