package unnamed;

/**
 * Marker type that adds no members to AiClient.
 */
public interface TypedMarker extends AiClient {
}
