/*
 * Singleton SetWrapper whose primitive and input types are both WrappedPrimitive; wrap checks the
 * holder and returns a new WrappedPrimitive.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class WrappedPrimitiveFactory implements SetWrapper {
    public static final WrappedPrimitiveFactory INSTANCE = new WrappedPrimitiveFactory();

    @Override
    public final Class primitiveClass() {
        return WrappedPrimitive.class;
    }

    @Override
    public final Class inputClass() {
        return WrappedPrimitive.class;
    }

    @Override
    public final Object wrap(ConnectivityHolder connectivityHolder) {
        // A holder without a primary entry is reported through Log2.fail and yields null.
        if ((ConnectivityCache) connectivityHolder.primary == null) {
            Log2.fail("no primary in primitive set");
            return null;
        }
        for (List list : ((ConcurrentMap) connectivityHolder.entries).values()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                WrappedPrimitive primitive = (WrappedPrimitive) ((ConnectivityCache) it.next()).primitive;
            }
        }
        return new WrappedPrimitive();
    }
}
