package unnamed;

import kotlin.Function;

/**
 * Declares nothing beyond Function; it serves only as a separate type.
 */
public interface ItemListener extends Function {
}
