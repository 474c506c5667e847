/*
 * Abstract base that gives each subclass instance one insertion-ordered map, created empty.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class KeyedRegistry
{
    public final LinkedHashMap entries = new LinkedHashMap();

}
