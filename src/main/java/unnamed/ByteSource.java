/*
 * Declares a readable, closeable byte source that reads into an Okio buffer and exposes a timeout.
 */
package unnamed;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface ByteSource extends Closeable {
    long read(Buffer buffer2, long byteCount);

    Timeout timeout();
}
