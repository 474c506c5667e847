/*
 * Wraps an iterator of Map.Entry objects and, through TransformingIterator's transform hook,
 * yields each entry's key when variant is 0 and its value otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryMappingIterator extends TransformingIterator {
    public final byte variant;

    public EntryMappingIterator(Iterator it, byte b) {
        super(it);
        this.variant = b;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.variant) {
            case 0:
                return ((Map.Entry) obj).getKey();
            default:
                return ((Map.Entry) obj).getValue();
        }
    }
}
