/*
 * Both fields start at 0 and are plain ints with no locking.
 */
package unnamed;

/**
 * Mutable int holder shared between a task and its callbacks: percent holds the last progress
 * reported (0 to 100), count counts ticks such as recorded seconds.
 */
public final class PercentState {
    public int percent;
    public int count;
}
