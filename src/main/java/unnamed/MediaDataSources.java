/*
 * Static helper that points a MediaMetadataRetriever at a MediaDataSource.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

public abstract class MediaDataSources
{
   public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource source)
   {
      retriever.setDataSource(source);
   }
}
