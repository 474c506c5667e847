/*
 * Declares a BaseBehavior subtype that adds no members, fields or overrides of its own.
 */
package unnamed;

public final class CoordinatorBehavior extends BaseBehavior {
}
