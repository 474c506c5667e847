package unnamed;

public final class RepositoryStateContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public RepositoryStateContinuation(ChatRepository repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        // Re-enters loadStateSuspend with a null first argument on every resume;
        // COROUTINE_SUSPENDED passes up, anything else is wrapped in Result.
        Object result = this.repository.loadStateSuspend(null, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
