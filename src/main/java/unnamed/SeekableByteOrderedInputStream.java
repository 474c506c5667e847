/*
 * Adds absolute seeking to ByteOrderedDataInputStream. Both constructors mark the underlying
 * stream at its start with an unlimited read limit, and seek moves forward by skipping or backward
 * by resetting to that mark and skipping from zero.
 */
package unnamed;

import java.io.InputStream;

public final class SeekableByteOrderedInputStream extends ByteOrderedDataInputStream {
    public SeekableByteOrderedInputStream(InputStream inputStream) {
        super(inputStream);
        // Backward seeks depend on reset, so streams without mark support are refused.
        if (!inputStream.markSupported()) {
            ErrorHelper.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
        this.input.mark(Integer.MAX_VALUE);
    }

    public SeekableByteOrderedInputStream(byte[] data) {
        super(data);
        this.input.mark(Integer.MAX_VALUE);
    }

    public final void seek(long target) {
        try {
            int current = this.position;
            // Example: at position 10, seek(4) resets to the start and skips 4, while seek(25)
            // skips the remaining 15.
            if (current > target) {
                this.position = 0;
                this.input.reset();
            } else {
                target -= current;
            }
            skipFully((int) target);
        } catch (Throwable th) {
            // Checked exceptions from reset or skipFully propagate unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
