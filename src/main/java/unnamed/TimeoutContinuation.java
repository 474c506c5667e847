/*
 * Continuation that, when run, cancels its coroutine with a TimeoutException stating the timeout
 * in milliseconds. It also appends that timeout to its description.
 */
package unnamed;

public final class TimeoutContinuation extends TaskContinuation implements Runnable {

    public final short timeoutMillis;

    public TimeoutContinuation(long millis, SuspendContinuation suspendContinuation) {
        super(suspendContinuation, suspendContinuation.getContext());
        this.timeoutMillis = (short) (int) millis;
    }

    @Override
    public final void run() {
        long millis = this.timeoutMillis;
        DelayKt.getDelay(context);
        // Passes this continuation to the exception along with the message.
        cancelCoroutine(new TimeoutException("Timed out waiting for " + millis + " ms", this));
    }

    @Override
    public final String describeInternal() {
        return super.describeInternal() + "(timeMillis=" + ((long) this.timeoutMillis) + ')';
    }
}
