/*
 * Declares a chainable byte sink that is also an NIO WritableByteChannel: each write method
 * returns the sink so calls can be strung together, and buffer exposes its Buffer2.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink emitCompleteSegments();

    Buffer2 buffer();

    @Override
    void flush();

    long writeAllFrom(ByteSource byteSource);

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int value);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeDecimalLong(long value);

    BufferedSink writeHexLong(long value);

    BufferedSink writeInt(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String string);

    /**
     * Takes the range bounds first and the string last.
     */
    BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string);
}
