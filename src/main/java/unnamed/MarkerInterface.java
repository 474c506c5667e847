package unnamed;

import kotlin.Function;

/**
 * Adds no members; it only narrows the Function type.
 */
public interface MarkerInterface extends Function {
}
