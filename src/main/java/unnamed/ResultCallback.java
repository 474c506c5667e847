/*
 * Callback that receives either an ApiResult on success or an Exception on failure.
 */
package unnamed;

public interface ResultCallback {
    boolean onSuccess(ApiResult apiResult);
    boolean onFailure(Exception error);
}
