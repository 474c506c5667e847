/*
 * Walks a ContainerMap by position and returns itself from next() as the Map.Entry for the current
 * slot. getKey, getValue, setValue, equals and hashCode therefore read the container at
 * currentIndex each time they are called, not a saved copy. The valid flag is set by next() and
 * cleared by remove(), and it gates every entry method; while it is false they log an error and
 * return null, false or 0. An entry kept after the iterator advances reports the newer slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ContainerEntryIterator implements Iterator, Map.Entry {
    public final ContainerMap container;
    public int currentIndex;
    public int lastIndex;
    public boolean valid;

    public ContainerEntryIterator(ContainerMap containerMap) {
        this.container = containerMap;
        // lastIndex is size - 1 taken once here and changed only by remove(). currentIndex starts
        // at -1 so the first next() lands on slot 0, and an empty container gives lastIndex -1, so
        // hasNext() is false at once.
        this.lastIndex = containerMap.size() - 1;
        this.currentIndex = -1;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object other) {
        if (this.valid) {
            if (other instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) other;
                Object key = entry.getKey();
                ClassLoaderCache classLoaderCache = this.container;
                if (CommonUtils.areEqual(key, classLoaderCache.keyAt(this.currentIndex)) && CommonUtils.areEqual(entry.getValue(), classLoaderCache.valueAt(this.currentIndex))) {
                    return true;
                }
                return false;
            }
            return false;
        }
        Logger3.error("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        if (this.valid) {
            return this.container.keyAt(this.currentIndex);
        }
        Logger3.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        if (this.valid) {
            return this.container.valueAt(this.currentIndex);
        }
        Logger3.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.currentIndex < this.lastIndex;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        // Follows the Map.Entry hash rule: the key hash XOR the value hash, with null counted as
        // 0.
        if (this.valid) {
            int i = 0;
            Object keyAt = this.container.keyAt(this.currentIndex);
            int hashCode = keyAt == null ? 0 : keyAt.hashCode();
            Object valueAt = this.container.valueAt(this.currentIndex);
            if (valueAt != null) {
                i = valueAt.hashCode();
            }
            return hashCode ^ i;
        }
        Logger3.error("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.currentIndex++;
            this.valid = true;
            return this;
        }
        SplashExitConfig.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.valid) {
            // Lowering both indices keeps the walk in step with the shrunk container. With 3
            // entries, next() reaches slot 0, remove() sets currentIndex to -1 and lastIndex to 1,
            // and the following next() reads slot 0 again, now the former second entry. A second
            // remove() before next() throws because valid is false.
            this.container.removeAt(this.currentIndex);
            this.currentIndex--;
            this.lastIndex--;
            this.valid = false;
            return;
        }
        SplashExitConfig.throwIllegalState();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        if (this.valid) {
            return this.container.setValueAt(this.currentIndex, newValue);
        }
        Logger3.error("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override // java.util.Map.Entry
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
