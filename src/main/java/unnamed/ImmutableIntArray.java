/*
 * Wraps an int array with value equality, an order-sensitive hash and a bracketed string form.
 * size is fixed from the array's length at construction, and EMPTY is a shared zero-length
 * instance.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
    public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);

    public final int[] values;
    public final int size;

    public ImmutableIntArray(int[] values) {
        this.values = values;
        this.size = values.length;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }

        if (!(object instanceof ImmutableIntArray)) {
            return false;
        }

        ImmutableIntArray that = (ImmutableIntArray) object;
        int otherSize = that.size;
        if (size != otherSize) {
            return false;
        }
        // Elements are compared only after the sizes match, so the indexes stay within both
        // arrays.
        for (int i = 0; i < (size); i++) {
            LifecycleScopes.checkIndex(i, size);
            int value = values[i];
            LifecycleScopes.checkIndex(i, otherSize);
            if (value != that.values[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Same scheme as Arrays.hashCode: [1, 2] gives (1*31+1)*31+2 = 994.
            hash = hash * 31 + values[i];
        }
        return hash;
    }

    @Override
    public final String toString() {
        if ((size) == 0) {
            return "[]";
        }
        // Reserves about five characters per element to limit buffer growth.
        StringBuilder builder = new StringBuilder((size) * 5);
        builder.append('[').append(values[0]);
        for (int i = 1; i < (size); i++) {
            builder.append(", ").append(values[i]);
        }
        return builder.append(']').toString();
    }
}
