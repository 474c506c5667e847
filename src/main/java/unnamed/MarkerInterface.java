package unnamed;

/**
 * Adds no members; it only narrows the AiClient type.
 */
public interface MarkerInterface extends AiClient {
}
