/*
 * Builds a platform Icon whose adaptive bitmap is loaded from the given content URI.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class AdaptiveIconHelper {
    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
