/*
 * Wraps a byte array so equals, hashCode and toString follow its contents rather than its
 * identity.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayWrapper {
    public final byte[] data;

    public ByteArrayWrapper(byte[] bArr, int i2) {
        this.data = new byte[i2];
        // Copies the first i2 bytes, so later writes to bArr do not reach this wrapper.
        System.arraycopy(bArr, 0, this.data, 0, i2);
    }

    public static ByteArrayWrapper of(byte[] data) {
        if (data != null) {
            return new ByteArrayWrapper(data, data.length);
        }
        // If reportError returns, null input yields null.
        BindingErrorReporter.reportError("data must be non-null");
        return null;
    }

    public boolean equals(Object obj) {
        return (obj instanceof ByteArrayWrapper) && Arrays.equals(((ByteArrayWrapper) obj).data, this.data);
    }

    public int hashCode() {
        return Arrays.hashCode(this.data);
    }

    public String toString() {
        return "Bytes(" + ByteEncoding.encode(this.data) + ")";
    }
}
