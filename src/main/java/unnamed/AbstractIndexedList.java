/*
 * Abstract mutable list base in which subclasses implement count() and removeAt(int). The final
 * size() and remove(int) simply forward to them, so subclasses cannot override those two directly.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

public abstract class AbstractIndexedList extends AbstractList implements List, KMutableList {
    public AbstractIndexedList() {
    }

    public abstract int count();

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    public abstract Object removeAt(int i);

    @Override
    public final int size() {
        return count();
    }

    public AbstractIndexedList(int i) {
    }
}
