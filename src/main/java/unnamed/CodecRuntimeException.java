/*
 * Final unchecked exception carrying a message and, optionally, an underlying cause.
 */
package unnamed;

public final class CodecRuntimeException extends RuntimeException {
    public CodecRuntimeException(String message) {
        super(message);
    }

    public CodecRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
