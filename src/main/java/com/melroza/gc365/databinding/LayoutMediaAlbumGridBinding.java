/*
 * Binds the media album grid layout, which stacks three image cards in a fan container with
 * scrims, count and video-duration badges, overlay time and tick text, a download-all button and a
 * batch progress overlay. inflate builds the tree from R.layout.layout_media_album_grid,
 * optionally adds it to a parent, and passes the root to bind. bind checks twenty child ids in a
 * fixed order and builds the binding only when every one resolves. On a miss, it passes a message
 * naming the id to BindingErrorReporter.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;
import com.melroza.gc365.ui.views.CircularDownloadProgressView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LayoutMediaAlbumGridBinding {
    /**
     * The inflated or supplied root as a LinearLayout; the cardMediaAlbumRoot field refers to this
     * same object.
     */
    private final LinearLayout rootView;

    public final LinearLayout badgeAlbumCountPill;

    public final LinearLayout badgeAlbumVideoFront;

    /**
     * Typed as the app's own AnimatedDownloadButton, so the layout must declare that class (or a
     * subclass) under this id, or the cast in bind fails.
     */
    public final AnimatedDownloadButton btnDownloadAllAlbum;

    public final MaterialCardView cardFanBack;

    public final MaterialCardView cardFanFront;

    public final MaterialCardView cardFanMiddle;

    /**
     * Filled in bind by casting the root, not by an id lookup, so it is identical to rootView.
     */
    public final LinearLayout cardMediaAlbumRoot;

    public final ImageView ivAlbum1;

    public final ImageView ivAlbum2;

    public final ImageView ivAlbum3;

    public final LinearLayout layoutAlbumOverlayMeta;

    public final FrameLayout layoutBatchProgressOverlay;

    public final FrameLayout layoutFanContainer;

    /**
     * Typed as CircularDownloadProgressView from the app's views package; the same cast rule
     * applies as for btnDownloadAllAlbum.
     */
    public final CircularDownloadProgressView pbBatchUpload;

    /**
     * Both scrim fields are plain Views, looked up without a cast, so the layout may use any view
     * type for them.
     */
    public final View scrimAlbum1;

    public final View scrimAlbum2;

    public final TextView tvAlbumCountTitle;

    public final TextView tvAlbumOverlayTicks;

    public final TextView tvAlbumOverlayTime;

    public final TextView tvAlbumStackCount;

    public final TextView tvAlbumVideoDurationFront;

    /**
     * Private; bind is the only caller, and it passes twenty-one non-null views plus the root. Two
     * of those arguments, rootView and cardMediaAlbumRoot, are the same object.
     */
    private LayoutMediaAlbumGridBinding(
            LinearLayout rootView,
            LinearLayout badgeAlbumCountPill,
            LinearLayout badgeAlbumVideoFront,
            AnimatedDownloadButton btnDownloadAllAlbum,
            MaterialCardView cardFanBack,
            MaterialCardView cardFanFront,
            MaterialCardView cardFanMiddle,
            LinearLayout cardMediaAlbumRoot,
            ImageView ivAlbum1,
            ImageView ivAlbum2,
            ImageView ivAlbum3,
            LinearLayout layoutAlbumOverlayMeta,
            FrameLayout layoutBatchProgressOverlay,
            FrameLayout layoutFanContainer,
            CircularDownloadProgressView pbBatchUpload,
            View scrimAlbum1,
            View scrimAlbum2,
            TextView tvAlbumCountTitle,
            TextView tvAlbumOverlayTicks,
            TextView tvAlbumOverlayTime,
            TextView tvAlbumStackCount,
            TextView tvAlbumVideoDurationFront
    ) {
        this.rootView = rootView;
        this.badgeAlbumCountPill = badgeAlbumCountPill;
        this.badgeAlbumVideoFront = badgeAlbumVideoFront;
        this.btnDownloadAllAlbum = btnDownloadAllAlbum;
        this.cardFanBack = cardFanBack;
        this.cardFanFront = cardFanFront;
        this.cardFanMiddle = cardFanMiddle;
        this.cardMediaAlbumRoot = cardMediaAlbumRoot;
        this.ivAlbum1 = ivAlbum1;
        this.ivAlbum2 = ivAlbum2;
        this.ivAlbum3 = ivAlbum3;
        this.layoutAlbumOverlayMeta = layoutAlbumOverlayMeta;
        this.layoutBatchProgressOverlay = layoutBatchProgressOverlay;
        this.layoutFanContainer = layoutFanContainer;
        this.pbBatchUpload = pbBatchUpload;
        this.scrimAlbum1 = scrimAlbum1;
        this.scrimAlbum2 = scrimAlbum2;
        this.tvAlbumCountTitle = tvAlbumCountTitle;
        this.tvAlbumOverlayTicks = tvAlbumOverlayTicks;
        this.tvAlbumOverlayTime = tvAlbumOverlayTime;
        this.tvAlbumStackCount = tvAlbumStackCount;
        this.tvAlbumVideoDurationFront = tvAlbumVideoDurationFront;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutMediaAlbumGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the album root itself while still using
     * parent for LayoutParams. Attaching is then done by hand, which requires a non-null parent
     * when attachToParent is true.
     */
    public static LayoutMediaAlbumGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_media_album_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run top to bottom, and id tracks the current one, so only the first missing view is
     * reported. If ivAlbum2 and tvAlbumStackCount are both missing, for example, the message names
     * ivAlbum2, because it is checked earlier.
     */
    public static LayoutMediaAlbumGridBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.badgeAlbumCountPill;
            LinearLayout badgeAlbumCountPill = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeAlbumCountPill == null) {
                break missingId;
            }

            id = R.id.badgeAlbumVideoFront;
            LinearLayout badgeAlbumVideoFront = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeAlbumVideoFront == null) {
                break missingId;
            }

            id = R.id.btnDownloadAllAlbum;
            AnimatedDownloadButton btnDownloadAllAlbum = (AnimatedDownloadButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadAllAlbum == null) {
                break missingId;
            }

            id = R.id.cardFanBack;
            MaterialCardView cardFanBack = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardFanBack == null) {
                break missingId;
            }

            id = R.id.cardFanFront;
            MaterialCardView cardFanFront = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardFanFront == null) {
                break missingId;
            }

            id = R.id.cardFanMiddle;
            MaterialCardView cardFanMiddle = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardFanMiddle == null) {
                break missingId;
            }

            // The root cast sits after the three card lookups, so a root that is not a
            // LinearLayout with those cards present fails here with ClassCastException.
            LinearLayout cardMediaAlbumRoot = (LinearLayout) rootView;

            id = R.id.ivAlbum1;
            ImageView ivAlbum1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAlbum1 == null) {
                break missingId;
            }

            id = R.id.ivAlbum2;
            ImageView ivAlbum2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAlbum2 == null) {
                break missingId;
            }

            id = R.id.ivAlbum3;
            ImageView ivAlbum3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAlbum3 == null) {
                break missingId;
            }

            id = R.id.layoutAlbumOverlayMeta;
            LinearLayout layoutAlbumOverlayMeta = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAlbumOverlayMeta == null) {
                break missingId;
            }

            id = R.id.layoutBatchProgressOverlay;
            FrameLayout layoutBatchProgressOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBatchProgressOverlay == null) {
                break missingId;
            }

            id = R.id.layoutFanContainer;
            FrameLayout layoutFanContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFanContainer == null) {
                break missingId;
            }

            id = R.id.pbBatchUpload;
            CircularDownloadProgressView pbBatchUpload = (CircularDownloadProgressView) ViewBindings.findChildViewById(rootView, id);
            if (pbBatchUpload == null) {
                break missingId;
            }

            id = R.id.scrimAlbum1;
            // No cast for the scrims: a non-null result is all that is checked.
            View scrimAlbum1 = ViewBindings.findChildViewById(rootView, id);
            if (scrimAlbum1 == null) {
                break missingId;
            }

            id = R.id.scrimAlbum2;
            View scrimAlbum2 = ViewBindings.findChildViewById(rootView, id);
            if (scrimAlbum2 == null) {
                break missingId;
            }

            id = R.id.tvAlbumCountTitle;
            TextView tvAlbumCountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumCountTitle == null) {
                break missingId;
            }

            id = R.id.tvAlbumOverlayTicks;
            TextView tvAlbumOverlayTicks = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumOverlayTicks == null) {
                break missingId;
            }

            id = R.id.tvAlbumOverlayTime;
            TextView tvAlbumOverlayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumOverlayTime == null) {
                break missingId;
            }

            id = R.id.tvAlbumStackCount;
            TextView tvAlbumStackCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumStackCount == null) {
                break missingId;
            }

            id = R.id.tvAlbumVideoDurationFront;
            TextView tvAlbumVideoDurationFront = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumVideoDurationFront == null) {
                break missingId;
            }

            // rootView is cast again for the root field and also passed as cardMediaAlbumRoot, so
            // both fields point at the same view.
            return new LayoutMediaAlbumGridBinding((LinearLayout) rootView, badgeAlbumCountPill, badgeAlbumVideoFront,
                    btnDownloadAllAlbum, cardFanBack, cardFanFront, cardFanMiddle, cardMediaAlbumRoot, ivAlbum1, ivAlbum2,
                    ivAlbum3, layoutAlbumOverlayMeta, layoutBatchProgressOverlay, layoutFanContainer, pbBatchUpload,
                    scrimAlbum1, scrimAlbum2, tvAlbumCountTitle, tvAlbumOverlayTicks, tvAlbumOverlayTime,
                    tvAlbumStackCount, tvAlbumVideoDurationFront);
        }
        // getResourceName turns the failed id into package:type/entry form, so a missing
        // pbBatchUpload gives a message ending in :id/pbBatchUpload.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Only reached if BindingErrorReporter.throwNullPointer returns, in which case callers get
        // null instead of a binding.
        return null;
    }
}
