/*
 * Immutable value holding an installation result: uri, fid, refresh token, auth token and a
 * response code. Equality and hashing treat every field as nullable and treat response code 0 as
 * absent; toString gives names only to codes 1 and 2.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final int responseCode;

    public InstallationResponse(String str, String str2, String str3, AuthToken authToken, int i) {
        this.uri = str;
        this.fid = str2;
        this.refreshToken = str3;
        this.authToken = authToken;
        this.responseCode = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallationResponse)) {
            return false;
        }
        InstallationResponse other = (InstallationResponse) obj;

        // Two nulls match, and a null never matches a non-null; a response code of 0 matches only
        // 0, and any other code is compared through AppUtils.isSameCode.
        if ((this.uri == null ? other.uri == null : this.uri.equals(other.uri))
                && (this.fid == null ? other.fid == null : this.fid.equals(other.fid))
                && (this.refreshToken == null ? other.refreshToken == null : this.refreshToken.equals(other.refreshToken))
                && (this.authToken == null ? other.authToken == null : this.authToken.equals(other.authToken))
                && (this.responseCode == 0 ? other.responseCode == 0 : AppUtils.isSameCode(this.responseCode, other.responseCode))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String uri = this.uri;
        // Each field is XORed into the running hash and multiplied by 1000003, with null counting
        // as 0; the first step XORs the uri hash with 1000003 before multiplying.
        int hash = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
        String fid = this.fid;
        hash = (hash ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        hash = (hash ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        AuthToken authToken = this.authToken;
        hash = (hash ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        int responseCode = this.responseCode;
        // The response code is mixed in last, with no final multiply, and 0 adds nothing, matching
        // how equals treats 0.
        return hash ^ (responseCode != 0 ? AppUtils.codeHash(responseCode) : 0);
    }

    @Override
    public final String toString() {
        int i = this.responseCode;

        StringBuilder sb = new StringBuilder();
        sb.append("InstallationResponse{");
        sb.append("uri=");
        sb.append(this.uri);
        sb.append(", fid=");
        sb.append(this.fid);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", responseCode=");
        // Only codes 1 and 2 get names; 0 and every other value print as "null".
        if (i == 1) {
            sb.append("OK");
        } else if (i == 2) {
            sb.append("BAD_CONFIG");
        } else {
            sb.append("null");
        }
        sb.append("}");
        return sb.toString();
    }
}
