/*
 * A map from keys to value collections, with pair-wise put and remove and whole-map views.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public interface MultiMap {
    Collection entries();

    Map asMap();

    Collection get(Object obj);

    boolean put(Object key, Object value);

    boolean remove(Object key, Object value);

    int size();

    Collection values();
}
