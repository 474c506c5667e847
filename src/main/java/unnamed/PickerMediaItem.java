/*
 * Immutable value for one media entry: its id, content Uri, name, MIME type, date added, duration,
 * bucket name and whether it is video. The constructor rejects a null uri. equals, hashCode and
 * toString cover all eight fields in declaration order.
 */
package unnamed;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class PickerMediaItem {
   public final long id;
   public final Uri uri;
   public final String displayName;
   public final String mimeType;
   public final long dateAdded;
   public final long durationMs;
   public final String bucketName;
   public final boolean isVideo;

   public PickerMediaItem(long id, Uri uri, String displayName, String mimeType, long dateAdded, long durationMs, String bucketName, boolean isVideo) {
      // getClass() throws NullPointerException for a null uri, so construction fails at once; the
      // string fields get no such check.
      uri.getClass();
      this.id = id;
      this.uri = uri;
      this.displayName = displayName;
      this.mimeType = mimeType;
      this.dateAdded = dateAdded;
      this.durationMs = durationMs;
      this.bucketName = bucketName;
      this.isVideo = isVideo;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PickerMediaItem) {
            PickerMediaItem item = (PickerMediaItem)other;
            // displayName, mimeType and bucketName must be non-null on this side, because equals
            // is called on them directly; uri instead goes through Intrinsics.areEqual, which
            // accepts nulls.
            if (this.id == item.id && Intrinsics.areEqual(this.uri, item.uri) && this.displayName.equals(item.displayName) && this.mimeType.equals(item.mimeType) && this.dateAdded == item.dateAdded && this.durationMs == item.durationMs && this.bucketName.equals(item.bucketName) && this.isVideo == item.isVideo) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier hash in field order: id, uri, displayName, mimeType, dateAdded,
      // durationMs, bucketName, isVideo. Each step multiplies the running value by 31 before
      // adding the next field's hash, and the three string fields must be non-null.
      int hash = Long.hashCode(this.id);
      int uriHash = this.uri.hashCode();
      hash = (((hash * 31 + uriHash) * 31 + this.displayName.hashCode()) * 31 + this.mimeType.hashCode()) * 31;
      hash = (hash + Long.hashCode(this.dateAdded)) * 31;
      return Boolean.hashCode(this.isVideo) + ((hash + Long.hashCode(this.durationMs)) * 31 + this.bucketName.hashCode()) * 31;
   }

   @Override
   public final String toString() {
      long id = this.id;
      Uri uri = this.uri;
      String displayName = this.displayName;
      String mimeType = this.mimeType;
      long dateAdded = this.dateAdded;
      long durationMs = this.durationMs;
      String bucketName = this.bucketName;
      boolean isVideo = this.isVideo;
      // Yields text like "PickerMediaItem(id=7, uri=..., isVideo=false)", with every field
      // appended in declaration order.
      StringBuilder builder = new StringBuilder("PickerMediaItem(id=");
      builder.append(id);
      builder.append(", uri=");
      builder.append(uri);
      builder.append(", displayName=").append(displayName).append(", mimeType=").append(mimeType);
      builder.append(", dateAdded=");
      builder.append(dateAdded);
      builder.append(", durationMs=");
      builder.append(durationMs);
      builder.append(", bucketName=");
      builder.append(bucketName);
      builder.append(", isVideo=");
      builder.append(isVideo);
      builder.append(")");
      return builder.toString();
   }
}
