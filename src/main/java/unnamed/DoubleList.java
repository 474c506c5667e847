/*
 * Random-access list base whose subclasses append primitive doubles through addDouble.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleList extends BaseAbstractList implements RandomAccess, MutableListMarker {
    public abstract void addDouble(double d);
}
