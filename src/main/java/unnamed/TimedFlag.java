/*
 * Mutable pair of a presence flag and a long timestamp, defaulting to false and zero.
 */
package unnamed;

public final class TimedFlag {
    public boolean hasValue;

    public long timestamp;
}
