/*
 * Map-field helpers over LiteMapField. mergeInto copies entries from one map into another,
 * switching to a mutable copy when the target is frozen. checkEmptyMap stops early when the map is
 * empty.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapHelpers {
    public static void checkEmptyMap(Object obj, Object obj2) {
        LiteMapField map = (LiteMapField) obj;
        if (obj2 != null) {
            BindingErrorReporter.throwClassCastException();
            return;
        }
        if (map.isEmpty()) {
            return;
        }
        Iterator it = map.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            entry.getValue();
            throw null;
        }
    }

    public static LiteMapField mergeInto(Object obj, Object obj2) {
        LiteMapField target = (LiteMapField) obj;
        LiteMapField other = (LiteMapField) obj2;
        if (other.isEmpty()) {
            // When the source map is empty, the target is returned as it was, even if it is
            // immutable.
            return target;
        }
        if (!target.isMutable) {
            // An immutable target is replaced by its mutable copy, so callers must keep the
            // returned map rather than the one they passed in.
            target = target.mutableCopy();
        }
        target.ensureMutable();
        if (!other.isEmpty()) {
            target.putAll(other);
        }
        return target;
    }
}
