/*
 * Unchecked exception carrying a message and the Throwable it wraps as its cause.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
