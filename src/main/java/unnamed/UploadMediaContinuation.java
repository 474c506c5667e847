/*
 * State object for the suspending ChatRepository.uploadMedia. result holds the value delivered
 * when the call resumes, and label records where the function stopped. invokeSuspend calls
 * uploadMedia again and passes itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resumes uploadMedia with this continuation after a suspension point.
 */
public final class UploadMediaContinuation extends Continuation2 {
    public int label;
    public final ChatRepository repository;
    /**
     * Last value delivered to invokeSuspend.
     */
    public Object result;

    public UploadMediaContinuation(ChatRepository repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.uploadMedia(null, null, null, null, null, null, false, null, null, null, this);
        // Returns the suspend marker unchanged; any other value is wrapped in Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
