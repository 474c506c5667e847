/*
 * Tracks source-to-wrapper entries and subscribes each wrapper to its source only while active:
 * onActive adds them and onInactive removes them.
 */
package unnamed;

import java.util.Map;

public final class SourceObserverRegistry extends LiveDataBase {
    public final SafeIterableMap sources = new SafeIterableMap();

    @Override
    public final void onActive() {
        ObserverWrapper s;
        LinkedNodeIterator it = (LinkedNodeIterator) sources.iterator();
        while (it.hasNext()) {
            s = (ObserverWrapper) ((Map.Entry) it.next()).getValue();
            s.source.observeForever(s);
        }
    }

    @Override
    public final void onInactive() {
        LinkedNodeIterator it = (LinkedNodeIterator) sources.iterator();
        while (it.hasNext()) {
            ObserverWrapper s = (ObserverWrapper) ((Map.Entry) it.next()).getValue();
            s.source.removeObserver(s);
        }
    }

    public final void addSource(LifecycleOwnerRegistry source, ValueObserver onChanged) {
        if (source != null) {
            ObserverWrapper e = new ObserverWrapper(source, onChanged);
            // putIfAbsent keeps the first wrapper for a source; adding the same source again with
            // the same observer does nothing, and with a different observer it only logs an error.
            ObserverWrapper existing = (ObserverWrapper) sources.putIfAbsent(source, e);
            if (existing != null && existing.observer != onChanged) {
                Log2.reportError("This source was already added with the different observer");
                return;
            }
            if (existing != null) {
                return;
            }

            // While inactive, the new wrapper waits for onActive, so it is not subscribed twice.
            if (activeCount > 0) {
                source.observeForever(e);
            }
            return;
        }
        // A null source ends with a NullPointerException.
        BindingErrorReporter.throwNullPointer("source cannot be null");

    }
}
