package unnamed;

public final class RetryContinuation extends InterceptingContinuation {
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label marks this call as a resume of fetchFeedSuspend(0). A suspended
        // marker is passed through unwrapped.
        this.label |= Integer.MIN_VALUE;
        Object outcome = receiver.fetchFeedSuspend(0, (InterceptingContinuation)this);
        return outcome == l90.COROUTINE_SUSPENDED ? outcome : new z72(outcome);
    }
    public RetryContinuation(ChatRepository repository, InterceptingContinuation completion) {
        super(completion);
        this.receiver = repository;
    }
    public Object result;
    public int label;
    public final ChatRepository receiver;
}
