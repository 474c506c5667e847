/*
 * Holds static serializer and parser objects for AES-CMAC parameters and keys, built once in the
 * static block, and maps an output prefix type to an AES-CMAC variant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesCmacKeys {
    public static final ParametersSerializer aesCmacKeyManager;
    public static final ParametersParser aesCmacKeyTypeUrl;
    public static final KeySerializer aesCmacLegacyManager;
    public static final KeyParser aesCmacTemplate;

    static {
        // The same type URL bytes are given to both parsers, so parameters and keys are matched
        // against one type identifier.
        ByteArrayWrapper bytes = BytesUtil.toBytes("type.googleapis.com/google.crypto.tink.AesCmacKey");
        aesCmacKeyManager = new ParametersSerializer(AesCmacParameters.class);
        aesCmacKeyTypeUrl = new ParametersParser(bytes);
        aesCmacLegacyManager = new KeySerializer(AesCmacKey.class);
        Logger3 logger3 = new Logger3((byte) 2);
        aesCmacTemplate = new KeyParser(bytes, logger3);
    }

    /**
     * Ordinals 1 to 4 map to TINK, LEGACY, NO_PREFIX and CRUNCHY; ordinal 0 or anything above 4
     * throws, and the message reports the prefix type's number rather than its ordinal.
     */
    public static AesCmacVariant variantOf(OutputPrefixType prefixType) throws GeneralSecurityException {
        int ordinal = prefixType.ordinal();
        if (ordinal == 1) {
            return AesCmacVariant.TINK;
        }
        if (ordinal == 2) {
            return AesCmacVariant.LEGACY;
        }
        if (ordinal == 3) {
            return AesCmacVariant.NO_PREFIX;
        }
        if (ordinal == 4) {
            return AesCmacVariant.CRUNCHY;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
    }
}
