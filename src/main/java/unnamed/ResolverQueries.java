/*
 * Forwards a ContentResolver query while taking the cancellation signal as a plain Object. The
 * Object is cast to CancellationSignal, and a null passes through the cast.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

public abstract class ResolverQueries {
   public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, Object cancellationSignal) {
      return resolver.query(uri, projection, selection, selectionArgs, sortOrder, (CancellationSignal)cancellationSignal);
   }
}
