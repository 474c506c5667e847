/*
 * Abstract factory with two builders of MediaRequest: one empty, one from a Uri.
 */
package unnamed;

import android.net.Uri;

public abstract class MediaRequestFactory {

    public abstract MediaRequest createEmpty();

    public abstract MediaRequest createFromUri(Uri uri);
}
