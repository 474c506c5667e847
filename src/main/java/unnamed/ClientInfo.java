/*
 * Value object that wraps the Android client details for a client whose type is always
 * ANDROID_FIREBASE. equals, hashCode and toString are all built from the wrapped info plus that
 * constant type.
 */
package unnamed;

public final class ClientInfo extends ClientInfoBase {
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(AndroidClientInfo androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ClientInfoBase) {
            ClientType clientType = ClientType.ANDROID_FIREBASE;
            // The type compared here is the same constant on both sides, so equality depends only
            // on the two wrapped info objects.
            if (clientType.equals(clientType) && this.androidClientInfo.equals(((ClientInfo) obj).androidClientInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the fixed type with the multiplier 1000003 and XORs in the wrapped info's hash,
        // so instances with equal info get equal hashes.
        return this.androidClientInfo.hashCode() ^ ((ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003);
    }

    public final String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
