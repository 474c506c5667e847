/*
 * Handles the media viewer's share and forward buttons. For multi-item albums the shown item comes
 * from the pager; otherwise it comes from the single video or image link. Forward opens the
 * forward sheet when a positive message id is known. Share builds an ACTION_SEND intent with a
 * stream URI when a local copy exists, or with the full link as plain text otherwise.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * Share (kind 0) and forward (kind 1) buttons of the media viewer. Share sends the shown item's
 * local file when it is on the device, its link otherwise; forward opens the forward picker for
 * the shown message (media without a message id is shared instead).
 */
public final class MediaShareClickListener implements View.OnClickListener {
    public final MediaViewerActivity activity;
    public final ArrayList<String> mediaUrls;
    public final String videoUrl;
    public final String imageUrl;
    /**
     * The caption is read through the ref at click time, so a caption set after the listener was
     * built is still sent.
     */
    public final Ref.ObjectRef caption;
    public final byte kind;

    public MediaShareClickListener(MediaViewerActivity activity, ArrayList<String> mediaUrls, String videoUrl, String imageUrl,
                                   Ref.ObjectRef caption, byte kind) {
        this.activity = activity;
        this.mediaUrls = mediaUrls;
        this.videoUrl = videoUrl;
        this.imageUrl = imageUrl;
        this.caption = caption;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MediaViewerActivity activity = this.activity;
        // The pager index is used only for albums of two or more links; a single item or no list
        // gives -1 and falls back to videoUrl, then imageUrl. Example: 3 links with page 2 showing
        // gives index 2.
        int index = (this.mediaUrls != null && this.mediaUrls.size() > 1) ? activity.binding.viewPagerMedia.getCurrentItem() : -1;
        if (this.kind == 1) {
            ChatMessage message = (index >= 0 && activity.albumMessages != null) ? (ChatMessage) CollectionsKt.getOrNull(activity.albumMessages, index) : null;
            // The album message's id wins; otherwise the viewer's own messageId is used.
            long id = message != null ? message.getId() : activity.messageId;
            // A non-positive id skips the sheet and drops through to sharing the media instead.
            if (id > 0) {
                new ForwardPickerFragment(id, true, null, null, 12).show(activity.getSupportFragmentManager(), "ForwardBottomSheetDialog");
                return;
            }
        }
        boolean isVideo;
        String url;
        if (index >= 0) {
            url = this.mediaUrls.get(index);
            isVideo = activity.mediaTypes != null && "video".equals(CollectionsKt.getOrNull(activity.mediaTypes, index));
        } else if (this.videoUrl != null && !StringsKt.isBlank(this.videoUrl)) {
            url = this.videoUrl;
            isVideo = true;
        } else {
            url = this.imageUrl;
            isVideo = false;
        }
        // With no usable link the click does nothing.
        if (url == null || StringsKt.isBlank(url)) {
            return;
        }
        String full = ApiClient.INSTANCE.getFullMediaUrl(url);
        String local = MediaViewerActivity.resolveLocalPath(activity, full);
        Uri uri = null;
        if (local != null && StringsKt.startsWith(local, "content://", false)) {
            uri = Uri.parse(local);
        } else if (local != null && new File(local).exists()) {
            try {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(local));
            } catch (Exception e) {
                uri = Uri.fromFile(new File(local));
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        Object text = this.caption != null ? this.caption.element : null;
        if (uri != null) {
            intent.setType(isVideo ? "video/*" : "image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the receiving app open the stream URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (text instanceof String && !StringsKt.isBlank((String) text)) {
                intent.putExtra(Intent.EXTRA_TEXT, (String) text);
            }
        } else {
            // Without a local copy only the full link is sent, and the caption is not added.
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, full);
        }
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
