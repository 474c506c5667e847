package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import kotlin.text.StringsKt;

public final class EphemeralFileFilter implements FilenameFilter {
    public final long sessionId;

    public EphemeralFileFilter(final long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Prefix match on ".vo_ephemeral_" plus the id and the dot before ".tmp" or ".downloading_",
     * so id 4 does not accept files made for ids 42 or 400.
     */
    @Override
    public final boolean accept(final File dir, final String name) {
        return StringsKt.startsWith(name, ".vo_ephemeral_" + sessionId + ".", false);
    }
}
