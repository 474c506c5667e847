/*
 * Pager adapter that shows one media item per page, either a zoomable photo or a video layout with
 * a play button. Its input is a list of URLs plus optional parallel lists of types and captions,
 * all indexed by position. Each bind resolves the URL first through the viewer's local-path lookup
 * and then through the API's full media URL. It then gives the result to Glide for an image, or to
 * a click handler for video playback. Tap toggling and click handling are sent back to the owning
 * activity.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import io.getstream.photoview.PhotoView;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MediaPagerAdapter extends RecyclerView.Adapter {
    public final List captions;
    public final List types;
    public final List urls;
    public final MediaViewerActivity viewer;
    public final MediaViewerActivity activity;

    public MediaPagerAdapter(MediaViewerActivity activity, MediaViewerActivity viewer, List urls, List types, ArrayList captions) {
        urls.getClass();
        this.activity = activity;
        this.viewer = viewer;
        this.urls = urls;
        this.types = types;
        this.captions = captions;
    }

    @Override
    public final int getItemCount() {
        // The page count comes from urls alone. types and captions may be null or shorter, and
        // getOrNull returns null for positions they lack.
        return this.urls.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoPageViewHolder pageViewHolder = (PhotoPageViewHolder) holder;
        pageViewHolder.getClass();
        ImageView playButton = pageViewHolder.playButton;
        PlayerView playerView = pageViewHolder.playerView;
        View videoLayout = pageViewHolder.videoLayout;
        TextView captionView = pageViewHolder.captionView;
        PhotoView photoView = pageViewHolder.photoView;
        String str = (String) this.urls.get(position);

        List list = this.types;
        // A page counts as video when its type entry is "video", or when its URL ends in .mp4 or
        // .mov in any case. For example, an untyped "clip.MOV" still opens as a video.
        boolean areEqual = Intrinsics.areEqual(list != null ? (String) CollectionsKt.getOrNull(list, position) : null, "video");
        boolean z = true;
        if (!areEqual && !StringsKt.endsWith(str, ".mp4", true) && !StringsKt.endsWith(str, ".mov", true)) {
            z = false;
        }

        List list2 = this.captions;
        String str2 = list2 != null ? (String) CollectionsKt.getOrNull(list2, position) : null;

        // Pages are recycled, so both branches set the visibility. A null or blank caption hides
        // the view with GONE (8); any other caption is shown (0) with its text.
        if (str2 == null || StringsKt.isBlank(str2)) {
            captionView.setVisibility(8);
        } else {
            captionView.setVisibility(0);
            captionView.setText(str2);
        }

        if (z) {
            photoView.setVisibility(8);
            videoLayout.setVisibility(0);
            playerView.setResizeMode(0);

            this.activity.attachTapToggle(videoLayout);

            // A locally resolved path takes priority, then the full media URL. If both are null,
            // the raw URL string is kept.
            String localPath = MediaViewerActivity.resolveLocalPath(this.viewer, ApiClient.INSTANCE.getFullMediaUrl(str));
            String videoUrl = localPath != null ? localPath : ApiClient.INSTANCE.getFullMediaUrl(str);
            if (videoUrl != null) str = videoUrl;

            // A string starting with "/" is treated as a file path and becomes a file URI.
            // Anything else, such as an http address, is parsed as a URI.
            Uri videoUri = StringsKt.startsWith(str, "/", false) ? Uri.fromFile(new File(str)) : Uri.parse(str);

            playButton.setVisibility(0);

            playerView.setOnClickListener(new MediaViewerClickListener(this.activity, (byte) 6));
            // Playback starts only from the play button, whose handler receives the holder, this
            // adapter and the resolved URI.
            playButton.setOnClickListener(new ViewClickHandler(this.activity, pageViewHolder, this, videoUri, (byte) 5));
        } else {
            videoLayout.setVisibility(8);
            photoView.setVisibility(0);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            this.activity.attachTapToggle(photoView);
            photoView.setOnClickListener(new MediaViewerClickListener(this.activity, (byte) 7));

            // Same resolution order as the video branch: local path first, then the full media
            // URL, then the raw string.
            String localPath = MediaViewerActivity.resolveLocalPath(this.viewer, ApiClient.INSTANCE.getFullMediaUrl(str));
            if (localPath != null) {
                str = localPath;
            } else {
                String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(str);
                if (fullMediaUrl != null) {
                    str = fullMediaUrl;
                }
            }

            // Glide loads from the item view's context. A null URL passes a null model, and the
            // listener gets the holder for the load callbacks.
            Glide.with(pageViewHolder.itemView.getContext())
                    .load(str != null ? Uri.parse(str) : (Object) null)
                    .listener(new ImageLoadListener(pageViewHolder, (byte) 0))
                    .into(photoView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        viewGroup.getClass();
        // Inflates with attachToRoot set to false, because RecyclerView attaches page views
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_media_pager_page, viewGroup, false);
        return new PhotoPageViewHolder(Objects.requireNonNull(view));
    }
}
