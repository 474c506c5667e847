/*
 * Callback contract that reports a failure as a Throwable, extending BaseCallback.
 */
package unnamed;

public interface ErrorCallback extends BaseCallback {
    void onError(Throwable th);
}
