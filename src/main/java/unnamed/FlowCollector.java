package unnamed;

/**
 * Receives the values emitted by a flow.
 */
public interface FlowCollector {
    /**
     * Returns the result of emitting, which may be a suspension marker when the collector
     * suspends.
     */
    Object emit(Object value, Continuation continuation);
}
