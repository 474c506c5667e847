/*
 * Pairs a support check on a class with a lookup that returns its TypeResult.
 */
package unnamed;

public interface ClassLookup {
    boolean isSupported(Class<?> target);

    TypeResult findType(Class<?> target);
}
