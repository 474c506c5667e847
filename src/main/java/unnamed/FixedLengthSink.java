/*
 * A sink that enforces a declared body length on top of another sink and reports the end of the
 * body to its exchange. A contentLength of -1 turns off both length checks. bytesWritten grows
 * only after the delegate accepts a write. close() requires the total to match the declared length
 * exactly. Every failure and the successful close go through bodyComplete, and its failed flag
 * lets the exchange hear about at most one of them.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSink implements DataSink {
    public final HttpExchange exchange;
    public final DataSink delegate;
    public final long contentLength;
    public long bytesWritten;
    public boolean closed;
    public boolean failed;

    public FixedLengthSink(HttpExchange exchange, DataSink delegate, long contentLength) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
    }

    @Override
    public void write(DataBuffer source, long byteCount) throws IOException {
        if (this.closed) {
            StateChecks.fail("closed");
            return;
        }
        long j = this.contentLength;
        // The overflow is rejected before anything reaches the delegate. With a length of 10 and 8
        // bytes already written, a 3-byte write gives 11 > 10, so nothing is forwarded.
        if (j != -1 && this.bytesWritten + byteCount > j) {
            throw new ProtocolException("expected " + j + " bytes but received " + (this.bytesWritten + byteCount));
        }
        try {
            this.delegate.write(source, byteCount);
            // The count is updated only after the delegate write succeeds, so a failed write is
            // not counted.
            this.bytesWritten += byteCount;
        } catch (IOException exception) {
            throw bodyComplete(exception);
        }
    }

    public final void closeDelegate() throws IOException {
        this.delegate.close();
    }

    @Override
    public void flush() throws IOException {
        try {
            flushDelegate();
        } catch (IOException exception) {
            throw bodyComplete(exception);
        }
    }

    public final void flushDelegate() throws IOException {
        this.delegate.flush();
    }

    @Override
    public void close() throws IOException {
        if (this.closed) {
            return;
        }
        // closed is set before the length check, so a second close returns quietly even if the
        // first threw "unexpected end of stream".
        this.closed = true;
        long j = this.contentLength;
        if (j != -1 && this.bytesWritten != j) {
            throw new ProtocolException("unexpected end of stream");
        }
        try {
            closeDelegate();
            // A null exception tells the exchange that the body finished normally.
            bodyComplete(null);
        } catch (IOException exception) {
            throw bodyComplete(exception);
        }
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    public final IOException bodyComplete(IOException iOException) {
        // Once the exchange has been told, later errors pass back unchanged. This keeps
        // onBodyComplete from running twice for one body.
        if (this.failed) {
            return iOException;
        }
        this.failed = true;
        return this.exchange.onBodyComplete(false, true, iOException);
    }
}
