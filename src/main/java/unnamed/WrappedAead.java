/*
 * Joins a set of keyed ciphers into one. Encryption always uses the primary entry and puts that
 * entry's key prefix in front of the output. Decryption first tries the entries whose prefix
 * matches the first five bytes of the input, then the raw-prefix entries with the whole input.
 * Both monitors are the no-op monitor from Checks. The constructor consults monitoring only when
 * the keyset annotations have entries.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class WrappedAead implements ByteCipher {

    public final ConnectivityHolder primitiveSet;

    public final MainComponent encryptMonitor;

    public final MainComponent decryptMonitor;

    public WrappedAead(ConnectivityHolder primitiveSet) {
        MainComponent noopMonitor = Checks.noopMonitor;
        this.primitiveSet = primitiveSet;
        if (!((KeysetAnnotations) primitiveSet.annotations).entries.isEmpty()) {
            MonitorClient monitoringClient = (MonitorClient) MonitorRegistry.global.clientRef.get();
            if (monitoringClient == null) {
                monitoringClient = MonitorRegistry.defaultClient;
            }
            Checks.keysetInfo(primitiveSet);
            monitoringClient.getClass();
        }
        this.encryptMonitor = noopMonitor;
        this.decryptMonitor = noopMonitor;
    }

    @Override public byte[] encrypt(byte[] plaintext, byte[] associatedData)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {
        MainComponent monitor = this.encryptMonitor;
        byte[][] parts = new byte[2][];
        TaggedResult primary = (TaggedResult) this.primitiveSet.primary;
        try {
            byte[] prefix = primary.payload;
            // The result is the prefix followed by the cipher output; a 5-byte prefix and 28 bytes
            // of cipher output give 33 bytes.
            parts[0] = Arrays.copyOf(prefix, prefix.length);
            parts[1] = ((ByteCipher) primary.second).encrypt(plaintext, associatedData);
            byte[] result = ByteArrays.concat(parts);
            int keyId = primary.keyId;
            monitor.getClass();
            return result;
        } catch (GeneralSecurityException e) {
            monitor.getClass();
            // Encryption failures reach the caller unchanged.
            throw e;
        }
    }

    @Override public byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        ConnectivityHolder primitiveSet = this.primitiveSet;
        MainComponent monitor = this.decryptMonitor;
        // The first 5 bytes select the candidate keys
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (TaggedResult entry : (List<TaggedResult>) primitiveSet.entriesForPrefix(prefix)) {
                try {
                    byte[] decrypted = ((ByteCipher) entry.second).decrypt(ciphertextNoPrefix, associatedData);
                    monitor.getClass();
                    return decrypted;
                } catch (GeneralSecurityException e) {
                    // A failed candidate is logged and the next one with the same prefix is tried.
                    AeadLog.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        // Raw-prefix entries receive the full input, prefix bytes included, and their failures are
        // not logged.
        for (TaggedResult entry2 : (List<TaggedResult>) primitiveSet.entriesForPrefix(PrefixConstants.rawPrefix)) {
            try {
                byte[] decrypted = ((ByteCipher) entry2.second).decrypt(ciphertext, associatedData);
                monitor.getClass();
                return decrypted;
            } catch (GeneralSecurityException ignored) {
            }
        }
        monitor.getClass();
        // Reached only when every candidate fails; null is returned only if this call returns
        // normally.
        Log2.fail("decryption failed");

        return null;
    }
}
