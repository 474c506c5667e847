package unnamed;

import kotlin.Function;

/**
 * Marker type that adds no members to Function.
 */
public interface TypedMarker extends Function {
}
