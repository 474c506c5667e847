/*
 * Immutable pair of long values, start and end, with no check on their order.
 */
package unnamed;

public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(long j, long j2) {
        this.start = j;
        this.end = j2;
    }
}
