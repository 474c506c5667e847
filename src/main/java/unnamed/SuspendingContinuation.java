package unnamed;

/**
 * Continuation for AppLockManager.uploadFile. It keeps the resumed value and re-enters uploadFile
 * with itself as the continuation.
 */
public final class SuspendingContinuation extends i80 {
    public Object result;
    public int label;
    public final AppLockManager owner;

    public SuspendingContinuation(AppLockManager appLockManager, i80 completion) {
        super(completion);
        this.owner = appLockManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object returned;
        this.result = value;
        // The sign bit marks the label so that uploadFile can tell it is being resumed rather than
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        returned = this.owner.uploadFile(null, null, null, null, null, null, null, false, null, null, null, null, null, this);
        if (returned == l90.COROUTINE_SUSPENDED) {
            return returned;
        }
        // Non-suspended results are wrapped in z72 before being returned.
        return new z72(returned);
    }
}
