/*
 * Builder that collects non-null elements into a growable array and turns them into an immutable
 * set, with shortcuts for zero and one element.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableCollectionBuilder extends ArrayBasedBuilder {
    @Override
    public final ArrayBasedBuilder add(Object obj) {
        // Rejects null early: getClass on a null element throws before anything is stored.
        obj.getClass();
        addToContents(obj);
        return this;
    }

    public final ImmutableSet build() {
        ImmutableSet immutableSet;
        int i = this.size;
        if (i == 0) {
            int i2 = ImmutableSet.ZERO_VALUE;
            return RegularImmutableSet.EMPTY;
        }
        Object[] objArr = this.contents;
        if (i == 1) {
            Object obj = objArr[0];
            Objects.requireNonNull(obj);
            int i3 = ImmutableSet.ZERO_VALUE;
            return new SingleValueSet(obj);
        }
        // After a multi-element build, size is reset to the built set's own size and forceCopy is
        // set.
        immutableSet = ImmutableSet.construct(i, objArr);
        this.size = immutableSet.size();
        this.forceCopy = true;
        return immutableSet;
    }

    public ImmutableCollectionBuilder(int i) {
        super(i);
    }
}
