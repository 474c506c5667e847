/*
 * Defines an unchecked exception type based on Gson's JsonParseException. Callers that catch
 * JsonParseException also catch it.
 */
package unnamed;

import com.google.gson.JsonParseException;

/**
 * All three constructors pass their arguments straight to the matching superclass constructor.
 */
public final class LibraryException extends JsonParseException {
    public LibraryException(String message) {
        super(message);
    }

    public LibraryException(String message, Throwable cause) {
        super(message, cause);
    }

    public LibraryException(Throwable cause) {
        super(cause);
    }
}
