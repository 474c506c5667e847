/*
 * Adds nothing to ObservableCounter; the constructor hands its continuation scope straight
 * through.
 */
package unnamed;

public final class ForwardingSuspendLambda extends ObservableCounter {

    public ForwardingSuspendLambda(ContinuationScope continuation) {
        super(continuation);
    }

}
