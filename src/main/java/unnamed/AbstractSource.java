/*
 * Base for body sources of an HTTP stream codec: read passes straight to the codec's body source,
 * and timeout() returns a wrapper around that source's timeout. When a read throws an IOException,
 * the connection is told to take no new exchanges and finishSource runs before the exception is
 * rethrown. finishSource moves codec state 5 to 6, detaching and clearing the wrapped timeout.
 * State 6 returns at once, so repeat calls do nothing. Any other state goes to Log2.illegalState.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractSource implements ByteSource {

    public final ForwardingTimeout timeout;

    public final HttpStreamCodec source;

    public boolean closed;

    public AbstractSource(final HttpStreamCodec source) {
        super();
        this.source = source;
        this.timeout = new ForwardingTimeout(
                source.bodySource.timeout()
        );
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public long read(final Buffer2 sink, final long byteCount) {
        final HttpStreamCodec source = this.source;
        try {
            return source.bodySource.read(sink, byteCount);
        } catch (Exception exception) {
            // The underlying source may throw IOException without declaring it.
            if (exception instanceof IOException) {
                source.connection.noNewExchanges();
                finishSource();
            }
            throw exception;
        }
    }

    public final void finishSource() {
        final HttpStreamCodec source = this.source;
        byte state = source.state;

        if (state == 6) {
            return;
        }
        if (state == 5) {
            ForwardingTimeout forwardingTimeout = this.timeout;
            Timeout delegate = forwardingTimeout.delegate;
            // The wrapper now forwards to Timeout.NONE, so callers still holding timeout() see no
            // deadline after the source finishes.
            forwardingTimeout.delegate = Timeout.NONE;

            delegate.clearDeadline();
            delegate.clearTimeout();
            source.state = 6;
        } else {
            Log2.illegalState(source.state, "state: ");
        }
    }
}
