/*
 * Four constants with no fields or methods; NONE has ordinal 0.
 */
package unnamed;

/**
 * What a drag on a RangeTrimView moves: a handle, the whole window, or nothing.
 */
public enum DragTarget {
    NONE,
    LEFT,
    RIGHT,
    MIDDLE
}
