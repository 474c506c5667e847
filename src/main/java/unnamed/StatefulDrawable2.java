/*
 * Contract to read a state array, react to a new one and jump to the current state.
 */
package unnamed;

public interface StatefulDrawable2 {
    void jumpToCurrentState();

    int[] getState();

    boolean onStateChange(int[] newState);

}
