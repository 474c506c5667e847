/*
 * Single-method callback, usable as a lambda, through which the trim view reports its window.
 */
package unnamed;

/**
 * Receives a RangeTrimView's trim window as fractions of the clip; fromUser is true while dragging
 * and false for the final report when the drag ends.
 */
public interface TrimChangeListener {
    void onTrimChange(float startFraction, float endFraction, boolean fromUser, DragTarget target);
}
