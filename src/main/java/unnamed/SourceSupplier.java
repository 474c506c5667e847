/*
 * Supplies values by asking an ObjectFactory for a new object on each create call. The parsed
 * config is handed unchanged to the ValueSupplier base.
 */
package unnamed;

public final class SourceSupplier extends ValueSupplier {
    public final ObjectFactory source;

    public SourceSupplier(ObjectFactory source, ParsedConfig config) {
        super(config);
        this.source = source;
    }

    @Override
    public final Object create() {
        // No caching is done here, so the result is whatever source.get() returns on every call.
        return source.get();
    }
}
