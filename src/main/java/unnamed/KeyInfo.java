/*
 * Value type for one key entry: a status, a numeric id, a type and a prefix, with equality over
 * all four.
 */
package unnamed;

import java.util.Objects;

public final class KeyInfo {
    public final WebSocketListenerAdapter status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(WebSocketListenerAdapter status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof KeyInfo) {
            final KeyInfo that = (KeyInfo) o;
            // status is compared by identity and the strings by equals, so keyType and keyPrefix
            // must be non-null here; hashCode uses the same four fields, so equal objects hash
            // alike.
            return this.status == that.status && keyId == that.keyId
                    && keyType.equals(that.keyType) && keyPrefix.equals(that.keyPrefix);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public final String toString() {
        return "(status=" + this.status + ", keyId=" + this.keyId + ", keyType='" + this.keyType + "', keyPrefix='" + this.keyPrefix + "')";
    }

}
