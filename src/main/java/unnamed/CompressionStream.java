/*
 * Pairs a zlib codec with an in-memory Buffer2, chosen once in the constructor: type 1 builds an
 * Inflater that reads through a BufferSource over the buffer, and any other type builds a Deflater
 * that writes into the buffer through a DeflaterSink. The codec, buffer and stream stay fixed
 * afterwards, and close() releases the stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class CompressionStream implements Closeable {
    // 1 inflates, any other type deflates
    public final byte type;
    public final boolean nowrap;
    public final Buffer2 buffer;
    public final Object codec;
    public final Closeable stream;

    public CompressionStream(byte type, boolean nowrap) {
        this.type = type;
        switch (type) {
            case 1: {
                this.nowrap = nowrap;
                Buffer2 buffer = this.buffer = new Buffer2();
                // The true argument makes the Inflater expect raw deflate data with no zlib header
                // or trailing checksum.
                Inflater inflater = new Inflater(true);
                this.codec = inflater;
                this.stream = new InflaterSource(new BufferSource(buffer), inflater);
                return;
            }
            default: {
                this.nowrap = nowrap;
                Buffer2 buffer = this.buffer = new Buffer2();
                // -1 asks for Deflater's default compression level, and true makes it emit raw
                // deflate data without the zlib wrapper.
                Deflater deflater = new Deflater(-1, true);
                this.codec = deflater;
                this.stream = new DeflaterSink(buffer, deflater);
                return;
            }
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.type) {
            case 0:
                ((DeflaterSink) this.stream).close();
                return;
            default:
                ((InflaterSource) this.stream).close();
                return;
        }
    }
}
