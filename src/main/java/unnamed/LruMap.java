package unnamed;

import java.util.LinkedHashMap;

/**
 * Third constructor argument true selects access order; the initial capacity is 0 and the load
 * factor the default.
 */
public final class LruMap {

    // Access-ordered, so iteration runs from least to most recently used.
    public final LinkedHashMap entries = new LinkedHashMap<>(0, 0.75f, true);
}
