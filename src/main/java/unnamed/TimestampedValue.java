/*
 * Extends BaseValue with a mutable timestamp field of type long.
 */
package unnamed;

public final class TimestampedValue extends BaseValue {
    public long timestamp;
}
