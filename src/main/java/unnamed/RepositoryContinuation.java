package unnamed;

public final class RepositoryContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public RepositoryContinuation(ChatRepository repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        // Re-enters syncPulsesSuspend with this object so it resumes at the saved label;
        // COROUTINE_SUSPENDED passes up, anything else is wrapped in Result.
        Object result = this.repository.syncPulsesSuspend(this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
