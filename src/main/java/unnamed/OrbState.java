/*
 * value must stay a valid index into the orb's stateWeights and STATE_SCALES arrays.
 */
package unnamed;

/**
 * States of the thinking orb; value indexes the orb's animation layers and scales.
 */
public enum OrbState {
    IDLE(0),
    LISTENING(1),
    THINKING(2);

    public final int value;

    OrbState(int value) {
        this.value = value;
    }
}
