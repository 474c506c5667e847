package unnamed;

/**
 * Subtype of AiClient that adds no members.
 */
public interface ObservableStateSource extends AiClient {
}
