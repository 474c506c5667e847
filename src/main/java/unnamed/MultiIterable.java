/*
 * A sequence over two stored objects whose iterator type is chosen by kind.
 */
package unnamed;

import java.util.Iterator;

public final class MultiIterable implements Sequence {
    public final byte kind;
    public final Object first;
    public final Object second;

    public MultiIterable(final Object first, final Object second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Iterator iterator() {
        // Kind 0 and 1 each pick a specific iterator, and every other value gives ChainIterator.
        // Each call builds a new iterator over this.
        switch (this.kind) {
            case 0: {
                return new FileTreeIterator2(this);
            }
            case 1: {
                return new MergingIterator(this);
            }
            default: {
                return new ChainIterator(this);
            }
        }
    }

}
