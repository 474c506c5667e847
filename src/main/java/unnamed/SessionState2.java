/*
 * Per-body multipart state: a fresh UUID-based key, the mixed multipart type to start with, and an
 * empty list of entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.UUID;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okio.ByteString;

public final class SessionState2 {
    public MediaType callback;
    public final ArrayList entries;
    public final ByteString sessionKey;

    public SessionState2() {
        String string = UUID.randomUUID().toString();
        // The UUID text is stored as UTF-8 bytes, so each new state gets its own random key.
        this.sessionKey = ByteString.encodeUtf8(string);
        this.callback = MultipartBody.MIXED;
        this.entries = new ArrayList();
    }
}
