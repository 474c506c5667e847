/*
 * Final LaunchSupport subclass that declares no members of its own.
 */
package unnamed;

public final class CoordinatorBehavior2 extends LaunchSupport {
}
