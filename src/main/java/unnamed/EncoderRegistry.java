/*
 * Keeps per-type encoders in two maps, built-in and custom, with a shared fallback encoder held
 * for other types. Putting a type in one map removes it from the other, so each type has at most
 * one entry and the latest registration wins.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

/**
 * Manages encoding logic, allowing for type-based serialization with fallback.
 */
public final class EncoderRegistry implements EncoderRegistrar {

    public static final FallbackEncoder fallbackEncoder = new FallbackEncoder((byte) 0);

    public static final PrimitiveEncoder stringEncoder = new PrimitiveEncoder((byte) 0);
    public static final PrimitiveEncoder booleanEncoder = new PrimitiveEncoder((byte) 1);

    public static final DateEncoder dateEncoder = new DateEncoder();

    /**
     * Custom entries override built-ins: registering String here removes the built-in string
     * encoder.
     */
    public final HashMap<Class<?>, DataEncoder> customEncoders;
    public final HashMap<Class<?>, Object> builtInEncoders;
    public final FallbackEncoder defaultEncoder;
    public boolean ready;

    /**
     * Initializes the encoder registry with default encoders.
     */
    public EncoderRegistry() {
        this.customEncoders = new HashMap<>();
        this.builtInEncoders = new HashMap<>();
        this.defaultEncoder = fallbackEncoder;
        ready = false;

        // Each built-in put is paired with a removal from the custom map to keep the two maps
        // disjoint.
        builtInEncoders.put(String.class, stringEncoder);
        customEncoders.remove(String.class);
        builtInEncoders.put(Boolean.class, booleanEncoder);
        customEncoders.remove(Boolean.class);
        builtInEncoders.put(Date.class, dateEncoder);
        customEncoders.remove(Date.class);
    }

    @Override
    public final EncoderRegistrar registerEncoder(Class type, DataEncoder encoder) {
        customEncoders.put(type, encoder);
        builtInEncoders.remove(type);
        // Returns itself so registrations can be chained.
        return this;
    }
}
