/*
 * Result of parsing a configuration: the parsed entries plus the list of errors met.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ParsedConfig {
    /**
     * Shared result with empty immutable collections, for when there is nothing to report.
     */
    public static final ParsedConfig EMPTY = new ParsedConfig(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final Map entries;
    public final List errors;

    public ParsedConfig(Map map, List list) {
        this.entries = map;
        this.errors = list;
    }
}
