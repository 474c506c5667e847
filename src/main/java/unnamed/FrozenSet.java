/*
 * Immutable hash set base. construct fills an open-addressing table with linear probing, drops
 * duplicates and rejects nulls, then returns an empty, singleton or hashed set depending on how
 * many distinct elements remain. copyOf reuses an existing instance when it can and otherwise
 * snapshots the collection. A list view is built lazily and cached, and equality and hashing go
 * through ImageLoader helpers.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class FrozenSet extends FrozenCollection implements Set {
    public static final int ZERO_VALUE = 0;
    public transient FrozenList cachedAsList;

    /**
     * Returns a power-of-two table size that keeps the load under 0.7. For 5 elements,
     * highestOneBit(4)<<1 = 8, and 5.6 >= 5 keeps 8. For 6 elements, 5.6 < 6 doubles the size to
     * 16. Sizes past the first bound get 2^30, and 2^30 or more is reported as too large.
     */
    public static int chooseTableSize(int i) {
        int max = Math.max(i, 2);
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1) << 1;
            // Grow the table until the load factor stays below 0.7
            while (highestOneBit * 0.7d < max) {
                highestOneBit <<= 1;
            }
            return highestOneBit;
        }
        if (max < 1073741824) {
            return 1073741824;
        }
        Failures.illegalArgument("collection too large");
        return 0;
    }

    /**
     * Reorders objArr in place: the first uniqueCount slots end up holding the distinct elements
     * in input order, and the remaining slots up to i are nulled. A null element is reported with
     * its index.
     */
    public static FrozenSet construct(int i, Object... objArr) {
        if (i == 0) {
            return FrozenHashSet.EMPTY;
        }
        if (i == 1) {
            Object obj = objArr[0];
            Objects.requireNonNull(obj);
            return new SingletonFrozenSet(obj);
        }
        int tableSize = chooseTableSize(i);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCode = 0;
        int uniqueCount = 0;
        for (int index = 0; index < i; index++) {
            Object element = objArr[index];
            if (element == null) {
                ElementChecks.reportNull(StringUtil.concat(index, "at index "));
                return null;
            }
            int elementHash = element.hashCode();
            int probe = HashMixer.smear(elementHash);
            // Linear probing; duplicates are skipped, unique elements are compacted to the front
            while (true) {
                int slot = probe & mask;
                Object existing = table[slot];
                if (existing == null) {
                    objArr[uniqueCount] = element;
                    table[slot] = element;
                    // The set's hash is the sum of the distinct elements' hashes, as Set.hashCode
                    // defines it.
                    hashCode += elementHash;
                    uniqueCount++;
                    break;
                }
                if (existing.equals(element)) {
                    break;
                }
                probe++;
            }
        }
        Arrays.fill(objArr, uniqueCount, i, null);
        if (uniqueCount == 1) {
            Object obj = objArr[0];
            Objects.requireNonNull(obj);
            return new SingletonFrozenSet(obj);
        }
        // Many duplicates can leave the table oversized. Twenty inputs get 32 slots, but if only 3
        // are distinct, chooseTableSize(3) = 8 < 16, so the set is rebuilt from the compacted
        // prefix.
        if (chooseTableSize(uniqueCount) < tableSize / 2) {
            return construct(uniqueCount, objArr);
        }
        int length = objArr.length;
        // The element array is trimmed only when it is under three quarters full. With length 8, 5
        // distinct elements (below 6) are copied, while 6 keep the original array and its null
        // tail.
        Object[] elements = uniqueCount < (length >> 1) + (length >> 2) ? Arrays.copyOf(objArr, uniqueCount) : objArr;
        return new FrozenHashSet(elements, hashCode, table, mask, uniqueCount);
    }

    public static FrozenSet copyOf(Collection collection) {
        // Only a FrozenSet that is neither sorted nor a partial view is returned as is. Anything
        // else is copied through toArray.
        if ((collection instanceof FrozenSet) && !(collection instanceof SortedSet)) {
            FrozenSet frozenSet = (FrozenSet) collection;
            if (!frozenSet.isPartialView()) {
                return frozenSet;
            }
        }
        Object[] array = collection.toArray();
        return construct(array.length, array);
    }

    @Override
    public FrozenList asList() {
        FrozenList frozenList = this.cachedAsList;
        if (frozenList != null) {
            return frozenList;
        }
        FrozenList createAsList = createAsList();
        this.cachedAsList = createAsList;
        return createAsList;
    }

    @Override // java.util.Collection, java.util.Set
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Hash codes are compared first only when both sides are FrozenHashSet, as a quick reject
        // before the full set comparison.
        if ((obj instanceof FrozenSet) && (this instanceof FrozenHashSet)) {
            if (obj instanceof FrozenHashSet) {
                if (hashCode() != obj.hashCode()) {
                    return false;
                }
            }
        }
        return ImageLoader.setEquals(this, obj);
    }

    @Override // java.util.Collection, java.util.Set
    public int hashCode() {
        return ImageLoader.setHashCode(this);
    }

    public FrozenList createAsList() {
        Object[] array = toArray(FrozenCollection.EMPTY_ARRAY);
        return FrozenList.fromArray(array.length, array);
    }
}
