/*
 * Writes a body to the owner's sink using HTTP/1.1 chunked transfer encoding. Each non-empty write
 * becomes a hexadecimal length line, the bytes, and a CRLF. close ends the body with the
 * zero-length last chunk, detaches the timeout and sets the owner's state to 3. After close, flush
 * and further close calls do nothing and write fails.
 */
package unnamed;

public final class ChunkedSink implements Sink {
    public boolean closed;
    public final Http1Exchange owner;
    public final ForwardingTimeout timeout;

    public ChunkedSink(Http1Exchange http1Exchange) {
        this.owner = http1Exchange;
        // Wraps the underlying sink's timeout so close can later swap its delegate out without
        // touching this sink's own timeout object.
        this.timeout = new ForwardingTimeout(http1Exchange.sink.timeout());
    }

    @Override
    public final void close() {
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // A zero-size chunk followed by an empty trailer line terminates the chunked body.
            this.owner.sink.writeUtf8("0\r\n\r\n");
            // Detach the timeout from the underlying sink
            ForwardingTimeout forwardingTimeout = this.timeout;
            Timeout delegate = forwardingTimeout.delegate;
            // The delegate is replaced with Timeout.NONE before the old one is cleared. Later
            // timeout calls through this sink then no longer reach the underlying sink's timeout.
            forwardingTimeout.delegate = Timeout.NONE;
            delegate.clearDeadline();
            delegate.clearTimeout();
            this.owner.state = 3;
        }
    }

    @Override
    public final void flush() {
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.owner.sink.flush();
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final void write(Buffer buffer, long byteCount) {
        BufferedSink bufferedSink = this.owner.sink;
        // Forces a NullPointerException for a null buffer, even when the sink is already closed or
        // byteCount is 0.
        buffer.getClass();
        if (!this.closed) {
            // A zero-length write is skipped because a zero-size chunk would end the body. For
            // example, 300 bytes are written as "12c\r\n", then the 300 bytes, then "\r\n".
            if (byteCount != 0) {
                bufferedSink.writeHexLong(byteCount);
                bufferedSink.writeUtf8("\r\n");
                bufferedSink.write(buffer, byteCount);
                bufferedSink.writeUtf8("\r\n");
                return;
            }
            return;
        }
        // Writing after close reports "closed" instead of sending data.
        Logger3.fail("closed");
    }
}
