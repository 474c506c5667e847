/*
 * A shared, stateless empty sequence: iterating yields EmptyIterator, and take and drop return the
 * same instance whatever count is given.
 */
package unnamed;

import java.util.Iterator;

public final class EmptySequence implements Sequence, Sequential {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final Sequence take() {
        return INSTANCE;
    }

    @Override
    public final Sequence drop(int count) {
        return INSTANCE;
    }
}
