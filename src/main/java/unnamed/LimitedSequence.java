/*
 * Sequence wrapper whose constrain(n) returns an empty sequence for n of 50 or more and otherwise
 * a TakeSequence over the source bounded by n and 50; take() returns the wrapper itself.
 */
package unnamed;

import java.util.Iterator;

public final class LimitedSequence implements Sequence, Sequential {
    public final Sequence source;

    public LimitedSequence(Sequence source) {
        this.source = source;
    }

    @Override
    public Sequence constrain(int n) {
        if (n >= 50) {
            return EmptySequence.INSTANCE;
        }
        return new TakeSequence(this.source, n, 50);
    }

    @Override
    public Iterator iterator() {
        return new SequenceIterator(this);
    }

    @Override
    public Sequence take() {
        return this;
    }
}
