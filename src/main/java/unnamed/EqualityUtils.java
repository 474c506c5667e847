package unnamed;

import java.util.Objects;

/**
 * Purpose: Helper class for null-safe equality checks and hash code generation.
 */
public abstract class EqualityUtils {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * The varargs array is hashed element by element, so argument order changes the result.
     */
    public static int hash(Object... objects) {
        return Objects.hash(objects);
    }
}
