/*
 * Acts as a Timeout whose every method passes straight to the wrapped delegate and returns its
 * result unchanged; because delegate is a public mutable field, the target can be swapped at any
 * time and later calls go to the new one.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Timeout a() {
        // Returns the delegate's own result, not this wrapper, so chained calls continue on the
        // delegate.
        return this.delegate.a();
    }

    @Override
    public final Timeout b() {
        return this.delegate.b();
    }

    @Override
    public final long c() {
        return this.delegate.c();
    }

    @Override
    public final Timeout deadlineNanoTime(long newNanoseconds) {
        return this.delegate.deadlineNanoTime(newNanoseconds);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final Timeout timeout(long timeout, TimeUnit unit) {
        return this.delegate.timeout(timeout, unit);
    }

    @Override
    public final long h() {
        return this.delegate.h();
    }
}
