package unnamed;

public final class FetchStatusContinuation
  extends InterceptingContinuation {
  public Object result;
  public int label;
  public final ChatRepository repository;

  public FetchStatusContinuation(ChatRepository repository, InterceptingContinuation continuation) {
    super(continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit tells fetchStatusSuspend this is a resume rather than a fresh call.
    this.label |= Integer.MIN_VALUE;
    obj = this.repository.fetchStatusSuspend(this);
    // The suspension marker passes through unchanged; any other value is wrapped in a Result.
    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return obj;
    }
    else {
      return new Result(obj);
    }
  }
}
