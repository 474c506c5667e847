/*
 * Returns the head of the store's queue as an `OperationEntry` pair without removing it. The head
 * is split on "!", and null is returned when the head is null or empty or does not split into
 * exactly two parts.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class SessionPairReader {
    public static WeakReference instanceRef;
    public ConnectivityHolder store;

    public final synchronized OperationEntry readPair() {
        ConnectivityHolder store = this.store;
        String next;
        // Peeks while holding the queue's monitor; the entry stays in the queue.
        synchronized (((ArrayDeque) store.queue)) {
            next = (String) (((ArrayDeque) store.queue)).peek();
        }
        Pattern pattern = OperationEntry.PATTERN;
        if (TextUtils.isEmpty(next)) {
            return null;
        }
        // A limit of -1 keeps trailing empty strings, so "a!" gives ["a", ""] and still forms a
        // pair. "a!b!c" gives three parts and returns null.
        String[] split = next.split("!", -1);
        if (split.length == 2) {
            return new OperationEntry(split[0], split[1]);
        }
        return null;
    }
}
