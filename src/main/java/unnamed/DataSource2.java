package unnamed;

/**
 * Declares no members and adds nothing beyond the AiClient contract.
 */
public interface DataSource2 extends AiClient {
}
