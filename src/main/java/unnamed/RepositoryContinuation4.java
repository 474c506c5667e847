package unnamed;

public final class RepositoryContinuation4 extends ContinuationBase {
    public final ChatRepository repository;
    public int label;
    public Object result;

    public RepositoryContinuation4(ChatRepository repository, ContinuationBase continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering syncRecordsSuspend with this same
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object objSyncRecordsSuspend = this.repository.syncRecordsSuspend(null, null, this);
        // A suspended marker is passed back as is; any other result is wrapped in Result.
        return objSyncRecordsSuspend == CoroutineState.COROUTINE_SUSPENDED ? objSyncRecordsSuspend : new Result(objSyncRecordsSuspend);
    }
}
