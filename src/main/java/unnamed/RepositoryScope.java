package unnamed;

/**
 * Adds no members of its own beyond those of AiClient.
 */
public interface RepositoryScope extends AiClient {
}
