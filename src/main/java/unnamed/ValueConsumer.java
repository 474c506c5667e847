/*
 * Result callback whose handling depends on `kind`. Kind 0 forwards the result to an
 * `ActivityRef`. Any other kind treats the target as a String key, takes the list of waiting
 * listeners stored under it in `ResourceLoader.pendingReplies`, and passes the result to each
 * listener.
 */
package unnamed;

import java.util.ArrayList;

public final class ValueConsumer implements PictureInPictureListener {
    public final byte kind;
    public final Object target;

    public ValueConsumer(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object loadResult) {
        final byte kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0:
                LoadResult result = (LoadResult) loadResult;
                if (result == null) {
                    // A null result is replaced by a `LoadResult` built with -3, so
                    // `deliverResult` never receives null.
                    result = new LoadResult(-3);
                }
                ((ActivityRef) target).deliverResult(result);
                return;
            default:
                final LoadResult pendingResult = (LoadResult) loadResult;
                final ArrayList list;
                // Lookup and removal happen together under the lock, so only one caller can take a
                // given key's list.
                synchronized (ResourceLoader.lock) {
                    final ClassLoaderCache pending = ResourceLoader.pendingReplies;
                    list = (ArrayList) pending.get((String) target);
                    // No waiting list for this key means nothing to deliver.
                    if (list == null) {
                        return;
                    }
                    pending.remove((String) target);
                }
                // Delivery happens after the lock is released, so listeners run without holding
                // it.
                for (int i = 0; i < list.size(); i++) {
                    ((PictureInPictureListener) list.get(i)).accept(pendingResult);
                }
        }
    }
}
