/*
 * Enum of four transition states whose ordinal order runs UNDEFINED, SETUP, MOVING, FINISHED.
 */
package unnamed;

public enum TransitionState {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED;

    TransitionState() {}
}
