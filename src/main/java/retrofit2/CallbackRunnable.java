/*
 * Packages one callback delivery as a Runnable so it can be posted to an executor. kind selects
 * the outcome, and run passes call, callback and payload to the static notifySuccess or
 * notifyFailure of the call class.
 */
package retrofit2;

public final class CallbackRunnable implements Runnable {
    /**
     * A value of 0 means payload must be a Response. Any other value means payload must be a
     * Throwable, and a mismatched pair fails with ClassCastException when run executes.
     */
    public final byte kind;

    // The Response on success, the Throwable on failure
    public final Object payload;

    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;

    public final Callback callback;

    public CallbackRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object payload, byte kind) {
        this.kind = kind;
        this.call = call;
        this.callback = callback;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 is treated as success. Every other kind value falls through to the failure path.
        switch (this.kind) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.notifySuccess(this.call, this.callback, (Response) this.payload);
                break;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.notifyFailure(this.call, this.callback, (Throwable) this.payload);
                break;
        }
    }
}
