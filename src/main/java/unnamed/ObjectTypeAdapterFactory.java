package unnamed;

/**
 * Supplies the adapter for values whose declared type is {@code Object}.
 */
public final class ObjectTypeAdapterFactory implements TypeAdapterFactory {
    public final int policy;

    public ObjectTypeAdapterFactory(int policy) {
        this.policy = policy;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        // Only the exact type Object matches; for any other type this returns null, so other
        // factories handle it.
        if (type.rawType == Object.class) {
            // The stored policy is passed to each adapter created here.
            return new ObjectValueAdapter(gson, policy);
        }
        return null;
    }
}
