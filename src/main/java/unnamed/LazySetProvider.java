/*
 * Builds a set lazily from a set of Provider2 instances. The first get() calls each provider once,
 * keeps the results in a concurrent set and drops the providers. Later calls return an
 * unmodifiable view of that same set.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements Provider2 {
    public volatile Set providers;
    public volatile Set values;

    @Override
    public final Object get() {
        if (this.values == null) {
            synchronized (this) {
                // providers must be non-null before the first get(), because it is nulled once
                // values is filled. Equal results from different providers collapse into one
                // entry.
                if (this.values == null) {
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        Iterator it = ((Set) this.providers).iterator();
                        while (it.hasNext()) {
                            set.add(((Provider2) it.next()).get());
                        }
                        this.values = set;
                        this.providers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.values);
    }
}
