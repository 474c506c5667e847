/*
 * Marker interface that adds no members to `CoroutineContinuation`.
 */
package unnamed;

public interface SuspendableCallback extends CoroutineContinuation {
}
