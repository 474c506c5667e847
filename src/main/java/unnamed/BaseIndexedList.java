/*
 * Abstract random-access list base whose subclasses must supply capacity growth and removal by
 * index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class BaseIndexedList extends BaseAbstractList implements RandomAccess, MutableListMarker {
    public abstract void ensureCapacity(int i);

    public abstract void removeAt(int i);
}
