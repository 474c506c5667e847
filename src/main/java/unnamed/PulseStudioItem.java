/*
 * A mutable record the studio changes in place. rawUri and isVideo are fixed when the item is
 * made, uri can be swapped later, and the duration, trim bounds and both flags start at 0 and
 * false until the studio fills them.
 */
package unnamed;

import android.net.Uri;

/**
 * One photo or video queued in the pulse studio. uri is what gets published and changes when the
 * item is cropped, rotated or drawn on (edited); rawUri keeps the picked original for previews.
 * For videos, durationMs comes from the player and trimStartMs/trimEndMs bound the kept range.
 */
public final class PulseStudioItem {
    public Uri uri;
    public final Uri rawUri;
    public final boolean isVideo;
    public long durationMs;
    public long trimStartMs;
    public long trimEndMs;
    public boolean edited;
    public boolean trimmed;

    public PulseStudioItem(Uri uri, Uri rawUri, boolean isVideo) {
        this.uri = uri;
        this.rawUri = rawUri;
        this.isVideo = isVideo;
    }
}
