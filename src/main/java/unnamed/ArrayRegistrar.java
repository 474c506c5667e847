/*
 * Keeps a non-null array of names and leaves it to subclasses how to react when a set of changes
 * is reported.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public abstract class ArrayRegistrar {
    public final String[] names;

    public ArrayRegistrar(String[] names) {
        Objects.requireNonNull(names);
        this.names = names;
    }

    public abstract void notifyChanged(Set set);
}
