/*
 * Read-only list over an array of enum constants, where each constant's ordinal is expected to
 * equal its array index. contains, indexOf and lastIndexOf take constant time: instead of
 * scanning, they check whether the slot at the element's ordinal holds that same constant.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntriesList extends AbstractEnumList implements EnumList, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        super(0);
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (element instanceof Enum) {
            Enum entry = (Enum) element;
            int ordinal = entry.ordinal();
            Enum[] entries = this.entries;
            // The identity check rejects a constant of another enum type whose ordinal happens to
            // fall in range. The bounds test covers ordinals beyond the array.
            if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == entry) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int index) {
        Enum[] entries = this.entries;
        int size = entries.length;
        if (index >= 0 && index < size) {
            return entries[index];
        }
        // An index outside zero to size minus one is reported through ErrorUtils.fail with a
        // message built from the index and the size.
        ErrorUtils.fail(StringFormatter3.indexMessage(index, size, "index: ", ", size: "));
        return null;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        int ordinal = entry.ordinal();
        Enum[] entries = this.entries;
        if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == entry) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        int ordinal = entry.ordinal();
        Enum[] entries = this.entries;
        if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == entry) {
            // Enum constants are unique, so the last index is always the same as the first.
            return ordinal;
        }
        return -1;
    }
}
