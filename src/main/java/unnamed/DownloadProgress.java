/*
 * Immutable snapshot of one download: URL, progress value, status, saved Uri, byte counts and
 * error text, with value-based equals, hashCode and toString.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgress {
    public final String error;
    public final long downloadedBytes;
    public final long totalBytes;
    public final String url;
    public final int progress;
    public final DownloadStatus status;
    public final Uri savedUri;

    /**
     * url must be non-null, because url.getClass() throws otherwise. Mask bits 8, 0x20, 0x40 and
     * 0x80 force savedUri to null, downloadedBytes to 0, totalBytes to 0 and error to null. For
     * example, mask 0xE8 keeps only url, progress and status as passed.
     */
    public DownloadProgress(String url, int progress, DownloadStatus status, Uri savedUri, long downloadedBytes, long totalBytes, String error, int defaultsMask) {
        url.getClass();
        // Bits set in defaultsMask replace the matching optional argument with its default.
        Uri savedUriValue = (defaultsMask & 8) != 0 ? null : savedUri;
        long downloadedBytesValue = (defaultsMask & 0x20) != 0 ? 0L : downloadedBytes;
        long totalBytesValue = (defaultsMask & 0x40) != 0 ? 0L : totalBytes;
        String errorValue = (defaultsMask & 0x80) != 0 ? null : error;
        this.url = url;
        this.progress = progress;
        this.status = status;
        this.savedUri = savedUriValue;
        this.downloadedBytes = downloadedBytesValue;
        this.totalBytes = totalBytesValue;
        this.error = errorValue;
    }

    /**
     * Compares all seven fields: url, savedUri and error with null-tolerant equals, status by
     * reference, and the numbers by value.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DownloadProgress)) {
                return false;
            }
            DownloadProgress downloadProgress = (DownloadProgress) other;
            if (!Intrinsics.areEqual(this.url, downloadProgress.url) || this.progress != downloadProgress.progress || this.status != downloadProgress.status || !Intrinsics.areEqual(this.savedUri, downloadProgress.savedUri) || this.downloadedBytes != downloadProgress.downloadedBytes) {
                return false;
            }
            long total = this.totalBytes;
            long otherTotal = downloadProgress.totalBytes;
            if (total != otherTotal || !Intrinsics.areEqual(this.error, downloadProgress.error)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31. The 961 factor is 31*31, so one position
        // contributes 0. status must be non-null, or this throws.
        int mix = (this.status.hashCode() + (this.url.hashCode() * 31 + Integer.hashCode(this.progress)) * 31) * 31;
        Uri uri = this.savedUri;
        int hashCode = uri == null ? 0 : uri.hashCode();
        int mixLong = (((mix + hashCode) * 961 + Long.hashCode(this.downloadedBytes)) * 31 + Long.hashCode(this.totalBytes)) * 31;
        String error = this.error;
        return mixLong + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadProgress(url=");
        sb.append(this.url);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", savedUri=");
        sb.append(this.savedUri);
        // Prints file=null as fixed text between savedUri and downloadedBytes.
        sb.append(", file=null, downloadedBytes=");
        sb.append(this.downloadedBytes);
        sb.append(", totalBytes=");
        sb.append(this.totalBytes);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}
