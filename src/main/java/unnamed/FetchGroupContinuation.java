package unnamed;

public final class FetchGroupContinuation extends InterceptingContinuation {
    public int label;
    public Object result;
    public final ChatRepository this$0;

    public FetchGroupContinuation(ChatRepository chatRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.this$0 = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label flags a resume before fetchGroupSuspend is re-entered with this
        // continuation; a non-suspended result is wrapped in z72.
        this.label |= Integer.MIN_VALUE;
        Object fetchGroupSuspend = this.this$0.fetchGroupSuspend(0, this);
        if (fetchGroupSuspend == l90.COROUTINE_SUSPENDED) {
            return fetchGroupSuspend;
        }
        return new z72(fetchGroupSuspend);
    }
}
