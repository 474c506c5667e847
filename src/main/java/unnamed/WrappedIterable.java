/*
 * Turns a stored source into an Iterator in one of three ways selected by a kind byte.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedIterable implements ItemSequence {
    // Selects how the source is turned into an iterator.
    public final byte kind;
    public final Object source;

    public WrappedIterable(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    public WrappedIterable(Callback2 callback2) {
        this.kind = (byte) 1;
        SharedMarker marker = SharedMarker.DEFAULT;
        this.source = callback2;
    }

    /**
     * Kind 0 asks the Iterable for a fresh iterator on each call. Kind 1 wraps this object in a
     * SequenceIterator. Any other kind returns the stored Iterator itself, so every call gets that
     * same object.
     */
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                return new SequenceIterator(this);
            default:
                return (Iterator) this.source;
        }
    }
}
