/*
 * Streams the payload of an HTTP/2 header block across consecutive CONTINUATION frames. bytesLeft
 * counts the payload still unread in the current frame. When it reaches zero, read skips the
 * frame's padding and either ends the stream or parses the next frame header. The length, flags
 * and stream id of that header are stored in the fields for later calls, and every following frame
 * must be a CONTINUATION on the same stream.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2ContinuationSource implements ByteSource {
    public int length;
    public int flags;
    public int streamId;
    /**
     * Payload bytes of the current frame not yet handed out. Zero makes the next read consume a
     * frame boundary.
     */
    public int bytesLeft;
    /**
     * Padding bytes after the current payload, skipped once the payload is used up.
     */
    public int padding;
    public final BufferedSource source;

    public Http2ContinuationSource(BufferedSource source) {
        this.source = source;
    }

    @Override
    public final void close() {
    }

    // Reads the payload of a header block, moving on to the next CONTINUATION frame when one is used up.
    @Override
    public final long read(Buffer sink, long byteCount) {
        // Throws NullPointerException if sink is null, before any bytes are consumed.
        sink.getClass();
        while (true) {
            int i2 = this.bytesLeft;
            BufferedSource bufferedSource = this.source;
            if (i2 == 0) {
                bufferedSource.skip(this.padding);
                this.padding = 0;
                // Flag bit 4 is END_HEADERS in HTTP/2, so once the last frame of the block is
                // drained, read reports end of stream.
                if ((this.flags & 4) != 0) {
                    return -1L;
                }
                // Keeps the previous stream id so the new frame can be checked against it.
                int i = this.streamId;
                // Frame header layout: 3-byte length, 1-byte type, 1-byte flags, then a 4-byte
                // stream id.
                int readMediumInt = SourceReads.readMediumInt(bufferedSource);
                this.length = readMediumInt;
                this.bytesLeft = readMediumInt;
                int readByte = bufferedSource.readByte() & 255;
                this.flags = bufferedSource.readByte() & 255;
                Logger logger = Http2Logging.logger;
                if (logger.isLoggable(Level.FINE)) {
                    ByteString byteString = FrameFormat.header;
                    logger.fine(FrameFormat.format(true, this.streamId, this.length, readByte, this.flags));
                }
                // Masking with Integer.MAX_VALUE drops the reserved top bit, leaving the 31-bit
                // stream id.
                int readInt = bufferedSource.readInt() & Integer.MAX_VALUE;
                this.streamId = readInt;
                // Type 9 is CONTINUATION. Any other type, or a changed stream id, is passed to
                // Failures.fail.
                if (readByte != 9) {
                    Failures.fail(StringConcat.format(readByte, " != TYPE_CONTINUATION"));
                    return 0L;
                } else if (readInt != i) {
                    Failures.fail("TYPE_CONTINUATION streamId changed");
                    return 0L;
                }
            } else {
                // Never reads past the current frame. For example, with 5 bytes left and byteCount
                // 8192, at most 5 bytes are read, and the next call then parses the following
                // frame header.
                long read = bufferedSource.read(sink, Math.min(byteCount, i2));
                if (read == -1) {
                    return -1L;
                }
                this.bytesLeft -= (int) read;
                return read;
            }
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }
}
