/*
 * Builds two ChaCha20Poly1305 ciphers from one key, passing 1 for cipher and 0 for macKeyCipher,
 * and will not build in FIPS mode.
 */
package unnamed;

public final class PrimitiveSetFactory extends PrimitiveSetBase {
    public final byte variant;

    public PrimitiveSetFactory(byte[] key, byte b) {
        this.variant = b;
        if (FipsMode.isCompatible(1)) {
            this.cipher = createPrimitive(1, key);
            this.macKeyCipher = createPrimitive(0, key);
        } else {
            Log2.fail("Can not use ChaCha20Poly1305 in FIPS-mode.");
            throw null;
        }
    }

    @Override // unnamed.PrimitiveSetBase
    public final Cipher createPrimitive(int i, byte[] key) {
        // variant 0 builds ChaChaCipher with byte 0; every other value builds it with byte 1.
        switch (variant) {
            case 0:
                return new ChaChaCipher(key, i, (byte) 0);
            default:
                return new ChaChaCipher(key, i, (byte) 1);
        }
    }
}
