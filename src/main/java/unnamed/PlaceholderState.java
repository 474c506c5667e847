/*
 * Adds no members to st, so instances differ from st only by their type.
 */
package unnamed;

public final class PlaceholderState extends st {
}
