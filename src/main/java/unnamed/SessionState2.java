package unnamed;

import java.util.ArrayList;
import java.util.UUID;

public final class SessionState2 {
    public MediaType callback;
    public final ArrayList entries;
    public final BinaryString sessionKey;

    /**
     * Each new state gets a random UUID key and starts with the default media type and no entries.
     */
    public SessionState2() {
        String string = UUID.randomUUID().toString();
        this.sessionKey = BinaryStrings.encodeUtf8(string);
        this.callback = MultipartForm.DEFAULT_TYPE;
        this.entries = new ArrayList();
    }
}
