package unnamed;

/**
 * Continuation that resumes fetchIdSuspend on the repository.
 */
public final class RepositoryContinuationB extends InterceptingContinuation {

    public final ChatRepository repository;

    public int label;
    public Object result;

    public RepositoryContinuationB(ChatRepository chatRepository, InterceptingContinuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.repository.fetchIdSuspend(0, this);
        // The suspension marker is returned as is; other values are wrapped in a Result.
        return fetched == CoroutineSingletons.COROUTINE_SUSPENDED ? fetched : new Result(fetched);
    }
}
