/*
 * Chainable sink that accepts string or boolean values; either call may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueSink {
    ValueSink add(String value) throws IOException;

    ValueSink add(boolean value) throws IOException;
}
