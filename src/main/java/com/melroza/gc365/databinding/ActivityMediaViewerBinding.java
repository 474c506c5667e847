/*
 * Holds typed references to the views of the activity_media_viewer layout: ImageButtons,
 * ProgressBars, a SeekBar, TextViews, LinearLayouts and FrameLayouts, a PhotoView, a media3
 * PlayerView, a ViewPager2 and several of the app's own view classes. The inflate overloads
 * inflate that layout and delegate to bind. bind resolves each child by ID in a fixed order, casts
 * it to the class the layout must declare, and passes the results to the private constructor. The
 * first ID that cannot be found aborts binding with an error naming it, so a returned binding
 * always has all fields set.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import io.getstream.photoview.PhotoView;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;
import com.melroza.gc365.ui.views.CircularDownloadProgressView;
import com.melroza.gc365.ui.views.ForensicWatermarkView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityMediaViewerBinding {

    /**
     * Private; getRoot returns it. It is the view handed to bind, cast to FrameLayout, so the
     * layout's outermost element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    /**
     * Typed as the app's AnimatedDownloadButton rather than a platform widget, so callers can use
     * its own methods without casting. The layout must declare that class or a subclass for bind
     * to succeed.
     */
    @NonNull
    public final AnimatedDownloadButton btnDownload;

    @NonNull
    public final ImageButton btnForward;

    @NonNull
    public final ImageButton btnMore;

    @NonNull
    public final ImageButton btnShare;

    @NonNull
    public final ImageView btnVideoCenterPlay;

    @NonNull
    public final ForensicWatermarkView forensicWatermarkView;

    @NonNull
    public final LinearLayout layoutBottomCaption;

    @NonNull
    public final FrameLayout layoutMediaCardWrapper;

    @NonNull
    public final LinearLayout layoutTopBar;

    @NonNull
    public final LinearLayout layoutUploadAction;

    @NonNull
    public final LinearLayout layoutVideoControls;

    @NonNull
    public final FrameLayout layoutVideoPlayer;

    @NonNull
    public final CircularDownloadProgressView pbUploadAction;

    @NonNull
    public final ProgressBar pbVideoLoading;

    @NonNull
    public final ProgressBar pbViewOnceTimer;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final SeekBar seekBarVideo;

    @NonNull
    public final TextView tvBottomCaption;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvMediaTitle;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final TextView tvUploadActionText;

    @NonNull
    public final TextView tvVideoCaption;

    @NonNull
    public final TextView tvVoCountdown;

    /**
     * Kept as a plain View because bind assigns the lookup result without a cast, so any view type
     * with this ID is accepted.
     */
    @NonNull
    public final View viewBackgroundOverlay;

    @NonNull
    public final ViewPager2 viewPagerMedia;

    /**
     * Only bind calls this, and only after each lookup has returned non-null. Arguments are
     * positional and several share a type, such as the seven TextViews in a row, so swapping two
     * of them in bind's call would still compile but bind the wrong views.
     */
    private ActivityMediaViewerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
        @NonNull AnimatedDownloadButton btnDownload, @NonNull ImageButton btnForward,
        @NonNull ImageButton btnMore, @NonNull ImageButton btnShare,
        @NonNull ImageView btnVideoCenterPlay, @NonNull ForensicWatermarkView forensicWatermarkView,
        @NonNull LinearLayout layoutBottomCaption, @NonNull FrameLayout layoutMediaCardWrapper,
        @NonNull LinearLayout layoutTopBar, @NonNull LinearLayout layoutUploadAction,
        @NonNull LinearLayout layoutVideoControls, @NonNull FrameLayout layoutVideoPlayer,
        @NonNull CircularDownloadProgressView pbUploadAction, @NonNull ProgressBar pbVideoLoading,
        @NonNull ProgressBar pbViewOnceTimer, @NonNull PhotoView photoView,
        @NonNull PlayerView playerView, @NonNull SeekBar seekBarVideo,
        @NonNull TextView tvBottomCaption, @NonNull TextView tvCurrentTime,
        @NonNull TextView tvMediaTitle, @NonNull TextView tvTotalTime,
        @NonNull TextView tvUploadActionText, @NonNull TextView tvVideoCaption,
        @NonNull TextView tvVoCountdown, @NonNull View viewBackgroundOverlay,
        @NonNull ViewPager2 viewPagerMedia) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDownload = btnDownload;
        this.btnForward = btnForward;
        this.btnMore = btnMore;
        this.btnShare = btnShare;
        this.btnVideoCenterPlay = btnVideoCenterPlay;
        this.forensicWatermarkView = forensicWatermarkView;
        this.layoutBottomCaption = layoutBottomCaption;
        this.layoutMediaCardWrapper = layoutMediaCardWrapper;
        this.layoutTopBar = layoutTopBar;
        this.layoutUploadAction = layoutUploadAction;
        this.layoutVideoControls = layoutVideoControls;
        this.layoutVideoPlayer = layoutVideoPlayer;
        this.pbUploadAction = pbUploadAction;
        this.pbVideoLoading = pbVideoLoading;
        this.pbViewOnceTimer = pbViewOnceTimer;
        this.photoView = photoView;
        this.playerView = playerView;
        this.seekBarVideo = seekBarVideo;
        this.tvBottomCaption = tvBottomCaption;
        this.tvCurrentTime = tvCurrentTime;
        this.tvMediaTitle = tvMediaTitle;
        this.tvTotalTime = tvTotalTime;
        this.tvUploadActionText = tvUploadActionText;
        this.tvVideoCaption = tvVideoCaption;
        this.tvVoCountdown = tvVoCountdown;
        this.viewBackgroundOverlay = viewBackgroundOverlay;
        this.viewPagerMedia = viewPagerMedia;
    }

    /**
     * Returns the FrameLayout that all other fields sit under.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so nothing is attached and the root's XML layout_ attributes are not
     * converted to LayoutParams.
     */
    @NonNull
    public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is accepted only with attachToParent false; otherwise parent.addView below
     * dereferences null.
     */
    @NonNull
    public static ActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the call returns the inflated root. With true it would
        // return parent, and bind would then receive parent as its root.
        View root = inflater.inflate(R.layout.activity_media_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, but every required child must sit somewhere below it, and rootView must
     * itself be a FrameLayout for the final cast.
     */
    @NonNull
    public static ActivityMediaViewerBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that a failing lookup leaves its own ID here for the error
        // path.
        int id;
        // A break anywhere in this block skips the return and continues at the error path below
        // it. With the order below, a layout lacking both seekBarVideo and playerView reports
        // playerView, since it is checked first.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDownload;
            // The cast needs the element with this ID to be an AnimatedDownloadButton. Another
            // type passes the null check but throws ClassCastException here, before any error
            // message is built.
            AnimatedDownloadButton btnDownload = (AnimatedDownloadButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnForward;
            ImageButton btnForward = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnForward == null) {
                break missingId;
            }

            id = R.id.btnMore;
            ImageButton btnMore = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btnShare;
            ImageButton btnShare = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnVideoCenterPlay;
            ImageView btnVideoCenterPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnVideoCenterPlay == null) {
                break missingId;
            }

            id = R.id.forensicWatermarkView;
            ForensicWatermarkView forensicWatermarkView = (ForensicWatermarkView) ViewBindings.findChildViewById(rootView, id);
            if (forensicWatermarkView == null) {
                break missingId;
            }

            id = R.id.layoutBottomCaption;
            LinearLayout layoutBottomCaption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomCaption == null) {
                break missingId;
            }

            id = R.id.layoutMediaCardWrapper;
            FrameLayout layoutMediaCardWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMediaCardWrapper == null) {
                break missingId;
            }

            id = R.id.layoutTopBar;
            LinearLayout layoutTopBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTopBar == null) {
                break missingId;
            }

            id = R.id.layoutUploadAction;
            LinearLayout layoutUploadAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutUploadAction == null) {
                break missingId;
            }

            id = R.id.layoutVideoControls;
            LinearLayout layoutVideoControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoControls == null) {
                break missingId;
            }

            id = R.id.layoutVideoPlayer;
            FrameLayout layoutVideoPlayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoPlayer == null) {
                break missingId;
            }

            id = R.id.pbUploadAction;
            CircularDownloadProgressView pbUploadAction = (CircularDownloadProgressView) ViewBindings.findChildViewById(rootView, id);
            if (pbUploadAction == null) {
                break missingId;
            }

            id = R.id.pbVideoLoading;
            ProgressBar pbVideoLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbVideoLoading == null) {
                break missingId;
            }

            id = R.id.pbViewOnceTimer;
            ProgressBar pbViewOnceTimer = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbViewOnceTimer == null) {
                break missingId;
            }

            id = R.id.photoView;
            // PhotoView comes from io.getstream.photoview, so the layout must name that class for
            // the cast to hold.
            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.playerView;
            // PlayerView is the androidx media3 UI class, so a view of another class with this ID
            // fails the cast.
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.seekBarVideo;
            SeekBar seekBarVideo = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBarVideo == null) {
                break missingId;
            }

            id = R.id.tvBottomCaption;
            TextView tvBottomCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBottomCaption == null) {
                break missingId;
            }

            id = R.id.tvCurrentTime;
            TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tvMediaTitle;
            TextView tvMediaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMediaTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalTime;
            TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            id = R.id.tvUploadActionText;
            TextView tvUploadActionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUploadActionText == null) {
                break missingId;
            }

            id = R.id.tvVideoCaption;
            TextView tvVideoCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoCaption == null) {
                break missingId;
            }

            id = R.id.tvVoCountdown;
            TextView tvVoCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVoCountdown == null) {
                break missingId;
            }

            id = R.id.viewBackgroundOverlay;
            // No cast here, which is why the field is typed View; the only way this step fails is
            // a null result.
            View viewBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewBackgroundOverlay == null) {
                break missingId;
            }

            id = R.id.viewPagerMedia;
            ViewPager2 viewPagerMedia = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPagerMedia == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the root cast to FrameLayout is the one
            // remaining step that can fail.
            return new ActivityMediaViewerBinding((FrameLayout) rootView, btnClose, btnDownload,
                btnForward, btnMore, btnShare, btnVideoCenterPlay, forensicWatermarkView,
                layoutBottomCaption, layoutMediaCardWrapper, layoutTopBar, layoutUploadAction,
                layoutVideoControls, layoutVideoPlayer, pbUploadAction, pbVideoLoading,
                pbViewOnceTimer, photoView, playerView, seekBarVideo, tvBottomCaption,
                tvCurrentTime, tvMediaTitle, tvTotalTime, tvUploadActionText, tvVideoCaption,
                tvVoCountdown, viewBackgroundOverlay, viewPagerMedia);
        }
        // Maps the integer ID to its package:type/entry name, for example
        // com.melroza.gc365:id/photoView when photoView was the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // A non-void Java method needs a value on every exit, so this return ends the error path;
        // it is reached only if throwNullPointer returns instead of throwing.
        return null;
    }
}
