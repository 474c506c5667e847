/*
 * ValueWriter that also reports a count and a timestamp.
 */
package unnamed;

public interface TimedCounter extends ValueWriter {
    int getCount();

    long getTimestamp();
}
