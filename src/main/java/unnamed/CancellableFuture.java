package unnamed;

/**
 * Cancellation is not a separate flag; it is read from the type of the stored value.
 */
public abstract class CancellableFuture extends BaseFuture implements CompletedFuture {
    // A cancelled future holds the cancellation marker as its value
    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancelledMarker;
    }
}
