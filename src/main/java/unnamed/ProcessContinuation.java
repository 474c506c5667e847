package unnamed;

public final class ProcessContinuation extends InterceptingContinuation {
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label marks this call as a resume of fetchMessagesAfter(0L, null). A
        // suspended marker is passed through unwrapped.
        this.label |= Integer.MIN_VALUE;
        Object outcome = receiver.fetchMessagesAfter(0L, (InterceptingContinuation)this, (String) null);
        return outcome == l90.COROUTINE_SUSPENDED ? outcome : new z72(outcome);
    }
    public ProcessContinuation(ChatRepository repository, InterceptingContinuation completion) {
        super(completion);
        this.receiver = repository;
    }
    public Object result;
    public int label;
    public final ChatRepository receiver;
}
