/*
 * uri is mutable and isVideo final, so an item can be re-pointed but never switch between photo
 * and video.
 */
package unnamed;

import android.net.Uri;

/**
 * One item staged in MediaStagerActivity. The uri is replaced in place when the photo is cropped
 * or rotated.
 */
public final class MediaItem3 {
    public Uri uri;
    public final boolean isVideo;

    public MediaItem3(Uri uri, boolean isVideo) {
        this.uri = uri;
        this.isVideo = isVideo;
    }
}
