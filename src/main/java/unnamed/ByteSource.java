package unnamed;

import java.io.Closeable;

/**
 * A pull-based byte source that reads into a Buffer2, with its own timeout.
 */
public interface ByteSource extends Closeable {
    long read(Buffer2 buffer2, long byteCount);

    StreamTimeout timeout();
}
