package unnamed;

/**
 * Stream with drop, which skips count elements, and a no-argument take.
 */
public interface IterableSource extends Stream {
    Stream drop(int count);

    Stream take();
}
