/*
 * Builds configured encoders only for the encodings in its set, sharing the stored options and
 * backend with each one.
 */
package unnamed;

import java.util.Set;

public final class EncoderFactory implements EncoderProvider {

    public final Set encodings;
    public final EventTarget encoderOptions;
    public final EncodingBackend encodingFactory;

    public EncoderFactory(
            Set encodings,
            EventTarget encoderOptions,
            EncodingBackend encodingFactory) {
        this.encodings = encodings;
        this.encoderOptions = encoderOptions;
        this.encodingFactory = encodingFactory;
    }

    public final ConfiguredEncoder create(String encodingType, PayloadEncoding encoding, PayloadTransformer transformer) {
        // An unsupported encoding is logged with the supported set and gives null, so callers must
        // check the result.
        if (!encodings.contains(encoding)) {
            LogUtil.log(
                    "%s is not supported byt this factory. Supported encodings are: %s.",
                    new Object[]{encoding, encodings});
            return null;
        }
        return new ConfiguredEncoder(encoderOptions, encodingType, encoding, transformer, encodingFactory);

    }
}
