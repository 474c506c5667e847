/*
 * Wraps a byte array so it can serve as a map or set key with content equality, hashing and an
 * ordering. The constructor copies the input, so later writes to the caller's array leave the key
 * unchanged.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
    public final byte[] bytes;

    public ByteArrayKey(byte[] bArr) {
        this.bytes = Arrays.copyOf(bArr, bArr.length);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        ByteArrayKey byteArrayKey = (ByteArrayKey) obj;
        // Length decides first: any 2-byte key sorts before any 3-byte key, whatever the contents.
        if (this.bytes.length != byteArrayKey.bytes.length) {
            return this.bytes.length - byteArrayKey.bytes.length;
        }
        for (int i = 0; i < this.bytes.length; i++) {
            byte b = this.bytes[i];
            byte b2 = byteArrayKey.bytes[i];
            if (b != b2) {
                // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
                return b - b2;
            }
        }
        return 0;
    }

    public boolean equals(Object obj) {
        return (obj instanceof ByteArrayKey) && Arrays.equals(this.bytes, ((ByteArrayKey) obj).bytes);
    }

    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public String toString() {
        return g03.t(this.bytes);
    }
}
