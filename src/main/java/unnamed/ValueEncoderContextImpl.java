/*
 * Passes one string or boolean to the ObjectWriter together with the entry and nullFlag fields,
 * which callers set before adding.
 */
package unnamed;

import java.io.IOException;

// accepts exactly one value per context
public final class ValueEncoderContextImpl implements ValueSink {
    public final ObjectWriter encoder;
    public Logger2 entry;
    public boolean nullFlag;
    /**
     * Set by the first add of either type and never cleared, so an instance is spent after one
     * value.
     */
    public boolean hasValue;

    public ValueEncoderContextImpl(ObjectWriter objectWriter) {
        this.hasValue = false;
        this.nullFlag = false;
        this.encoder = objectWriter;
    }

    @Override
    public final ValueSink add(String value) throws IOException {
        if (!hasValue) {
            hasValue = true;
            encoder.writeString(entry, value, nullFlag);
            return this;
        }
        ThrowHelpersKt.throwError("Cannot encode a second value in the ValueEncoderContext");
        // The null return is reached only if throwError returns instead of throwing.
        return null;
    }

    @Override
    public final ValueSink add(boolean value) throws IOException {
        if (!hasValue) {
            hasValue = true;
            // Booleans are written as ints: true as 1, false as 0.
            encoder.writeInt(entry, value ? 1 : 0, nullFlag);
            return this;
        }
        ThrowHelpersKt.throwError("Cannot encode a second value in the ValueEncoderContext");
        return null;
    }
}
