package unnamed;

/**
 * Declares nothing beyond AiClient; it serves only as a separate type.
 */
public interface ItemListener extends AiClient {
}
