/*
 * Authenticated encryption in encrypt-then-MAC form, with output laid out as IV, then ciphertext,
 * then tag. encrypt draws a random IV, runs the cipher after it, and appends a tag over three
 * parts: the associated data, the IV-plus-ciphertext, and the associated data's length in bits.
 * decrypt splits off the tag and checks it over those same three parts. Only then does it remove
 * the IV and run the cipher in the decrypt direction.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class AeadCipher implements Aead {
    public final GcmCipher cipher;
    public final Mac2 mac;
    public final int tagSize;

    public AeadCipher(GcmCipher cipher, Mac2 mac, int tagSize) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        GcmCipher cipher = this.cipher;
        int ivSize = cipher.ivSize;
        // The output array holds the IV plus the plaintext, so the plaintext is capped to keep
        // that sum within the largest int array length.
        int maxLength = Integer.MAX_VALUE - ivSize;
        if (plaintext.length > maxLength) {
            throw new GeneralSecurityException("plaintext length can not exceed " + maxLength);
        }
        byte[] ciphertext = new byte[plaintext.length + ivSize];
        byte[] iv = RandomBytes.generate(ivSize);
        System.arraycopy(iv, 0, ciphertext, 0, ivSize);
        // The IV fills the first ivSize bytes, so the cipher writes its output just after it, at
        // offset ivSize.
        cipher.process(plaintext, 0, plaintext.length, ciphertext, cipher.ivSize, iv, true);
        // Null associated data is treated as empty so the tag input keeps the same layout; decrypt
        // does the same.
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        // The tag covers the associated data, the ciphertext and the associated data's length in bits.
        byte[] adLengthBits = Arrays.copyOf(ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array(), 8);
        // The length field is an 8-byte big-endian long; for 5 bytes of associated data it holds
        // 40.
        byte[] tag = this.mac.computeMac(ByteArrays.concat(new byte[][] {associatedData, ciphertext, adLengthBits}));
        return ByteArrays.concat(new byte[][] {ciphertext, tag});
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        // The tag is the last tagSize bytes, so shorter input cannot hold one.
        if (ciphertext.length < this.tagSize) {
            ThrowHelper.fail("ciphertext too short");
            return null;
        }
        // sig keeps the IV plus ciphertext, and mac keeps the trailing tag.
        byte[] sig = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - this.tagSize);
        byte[] mac = Arrays.copyOfRange(ciphertext, ciphertext.length - this.tagSize, ciphertext.length);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        byte[] adLengthBits = Arrays.copyOf(ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array(), 8);
        // The tag is checked before any decryption, over the same associated data,
        // IV-plus-ciphertext and bit-length layout that encrypt used.
        this.mac.verifyMac(mac, ByteArrays.concat(new byte[][] {associatedData, sig, adLengthBits}));
        GcmCipher cipher = this.cipher;
        // After the tag is removed, the rest must still hold a whole IV.
        if (sig.length < cipher.ivSize) {
            ThrowHelper.fail("ciphertext too short");
            return null;
        }
        byte[] iv = new byte[cipher.ivSize];
        System.arraycopy(sig, 0, iv, 0, cipher.ivSize);
        byte[] plaintext = new byte[sig.length - cipher.ivSize];
        // Runs the cipher over the bytes after the IV; the false flag selects the decrypt
        // direction.
        cipher.process(sig, cipher.ivSize, sig.length - cipher.ivSize, plaintext, 0, iv, false);
        return plaintext;
    }
}
