/*
 * Contract for authenticated encryption, which seals or opens data bound to associated data.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface Aead {
   byte[] encrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException;

   byte[] decrypt(byte[] data, byte[] associatedData);
}
