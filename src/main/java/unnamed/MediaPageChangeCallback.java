/*
 * Reacts to each album page the media viewer's pager settles on. It rewrites the counter title,
 * the download button and the upload indicator from the activity's state for that index.
 * totalCount is fixed when the callback is built, so the title does not follow later changes to
 * the album size.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

import kotlin.collections.CollectionsKt;

/**
 * Page changes of the media viewer's album pager: updates the "n of total" title, the download
 * button and the upload state of the shown item.
 */
public final class MediaPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MediaViewerActivity activity;
    public final int totalCount;

    public MediaPageChangeCallback(MediaViewerActivity activity, int totalCount) {
        this.activity = activity;
        this.totalCount = totalCount;
    }

    @Override
    public final void onPageSelected(int position) {
        MediaViewerActivity activity = this.activity;
        // Position is zero-based, so page 0 of a 5-item album reads "1 of 5".
        activity.binding.tvMediaTitle.setText((position + 1) + " of " + this.totalCount);
        activity.updateDownloadButton(position);
        // getOrNull yields null for an index past the end, so a page with no matching message, or
        // no album list at all, leaves the upload state as it was; the title and download button
        // are still updated.
        ChatMessage message = activity.albumMessages != null ? (ChatMessage) CollectionsKt.getOrNull(activity.albumMessages, position) : null;
        if (message != null) {
            activity.updateUploadState(message.getUploadProgress(), message.isPendingUpload(), message.getId(), message.isFailedUpload());
        }
    }
}
