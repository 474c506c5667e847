package unnamed;

public final class PollContinuation extends i80 {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public PollContinuation(ChatRepository chatRepository, i80 continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resumed, so the callee continues from
        // its stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object markReadSuspend = this.repository.markReadSuspend(0L, false, this);
        // A suspension marker is passed up unchanged; any other result is wrapped.
        return markReadSuspend == l90.COROUTINE_SUSPENDED ? markReadSuspend : new z72(markReadSuspend);
    }
}
