/*
 * ImmutableSet with two forms chosen by the constructor: a one-element set around a non-null value
 * (variant 1), or a view of the entries of an IndexedMultimap (variant 0). Every override switches
 * on variant. The single-element form answers from the value itself; the entry form asks the
 * multimap for membership, size and iteration. Neither form reports itself as a partial view.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class SingleValueSet extends ImmutableSet {
    public final byte variant;
    /**
     * Holds either the single element or the IndexedMultimap, depending on variant.
     */
    public final transient Object value;

    public SingleValueSet(Object value) {
        this.variant = (byte) 1;
        Objects.requireNonNull(value);
        this.value = value;
    }

    @Override
    public ImmutableList asList() {
        switch (this.variant) {
            case 1:
                return ImmutableList.of(this.value);
            default:
                return super.asList();
        }
    }

    @Override
    public int copyIntoArray(Object[] array, int i) {
        switch (this.variant) {
            case 1:
                // Writes the element at offset i and returns the next free index: i = 3 fills slot
                // 3 and returns 4.
                array[i] = this.value;
                return i + 1;
            default:
                return super.copyIntoArray(array, i);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        byte variant = this.variant;
        Object value = this.value;
        switch (variant) {
            case 0:
                // Only Map.Entry objects can match, and membership means the multimap holds that
                // exact key-value pair.
                return (obj instanceof Map.Entry) && ((IndexedMultimap) value).containsEntry(((Map.Entry) obj).getKey(), ((Map.Entry) obj).getValue());
            default:
                // The value is non-null by construction, so contains(null) is false.
                return value.equals(obj);
        }
    }

    @Override
    public final boolean isPartialView() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public int hashCode() {
        switch (this.variant) {
            case 1:
                // A set's hash is the sum of its element hashes, so one element's hash is the
                // whole result.
                return this.value.hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final AbstractIterator newIterator() {
        byte variant = this.variant;
        Object value = this.value;
        switch (variant) {
            case 0:
                return new NestedEntryIterator((IndexedMultimap) value);
            default:
                SingletonIterator iterator = new SingletonIterator();
                // The singleton iterator yields only this value.
                iterator.value = value;
                return iterator;
        }
    }

    @Override
    public final Iterator iterator() {
        byte variant = this.variant;
        Object value = this.value;
        switch (variant) {
            case 0:
                return new NestedEntryIterator((IndexedMultimap) value);
            default:
                // The single-element form reuses newIterator, so both iteration entry points
                // behave the same.
                return newIterator();
        }
    }

    @Override
    public final int size() {
        switch (this.variant) {
            case 0:
                // Size is read from the multimap's size field.
                return ((IndexedMultimap) this.value).size;
            default:
                return 1;
        }
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 1:
                return "[" + this.value.toString() + "]";
            default:
                return super.toString();
        }
    }

    /**
     * Unlike the single-value constructor, this one does no null check.
     */
    public SingleValueSet(IndexedMultimap indexedMultimap) {
        this.variant = (byte) 0;
        this.value = indexedMultimap;
    }
}
