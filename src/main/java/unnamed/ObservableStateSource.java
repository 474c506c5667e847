package unnamed;

import kotlin.Function;

/**
 * Subtype of Function that adds no members.
 */
public interface ObservableStateSource extends Function {
}
