/*
 * Function type taking two untyped values and returning Object.
 */
package unnamed;

import kotlin.Function;

public interface SuspendFunction2 extends Function {
    Object invoke(Object obj, Object obj2);
}
