/*
 * Resumes a suspended ConnectivityCollector.emit call by storing the delivered result and calling
 * emit again with itself as the continuation.
 */
package unnamed;

// Custom continuation just for the emit call
public final class EmitContinuation2 extends InterceptingContinuation {
    public Object result;
    public int label;
    public final ConnectivityCollector collector;

    public EmitContinuation2(ConnectivityCollector collector, ResumeTarget completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
