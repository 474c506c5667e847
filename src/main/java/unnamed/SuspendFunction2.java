package unnamed;

/**
 * A suspend lambda taking two arguments, the last being the continuation.
 */
public interface SuspendFunction2 extends AiClient {
    Object invoke(Object obj, Object obj2);
}
