/*
 * Kotlin Function type for callables taking six untyped arguments and returning Object.
 */
package unnamed;

import kotlin.Function;

public interface SixArgFunction extends Function {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth);
}
