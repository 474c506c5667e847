/*
 * Singleton ValueEncoder whose static block calls FieldKey.of("messagingClientEventExtension") and
 * discards the result; encode never returns normally and throws for null and non-null values
 * alike.
 */
package unnamed;

public final class MessagingClientEventEncoder implements ValueEncoder {

    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    static {
        FieldKey.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
