/*
 * Turns the item_message_received layout into an object holding typed, final references to its
 * child views, so callers reach each view through a field instead of repeated id lookups. Callers
 * either inflate the layout through one of the inflate overloads, which hand the new root to bind,
 * or pass an already inflated root straight to bind. bind resolves every required id in a fixed
 * sequence and casts each result to its declared class. Only then does it call the private
 * constructor, which copies each reference into its field. If any lookup comes back null, the
 * sequence stops and the resource name of that id is passed to BindingErrorReporter instead of
 * building an object.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;
import com.melroza.gc365.ui.views.CircularDownloadProgressView;
import com.melroza.gc365.ui.views.WaveformView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so one
 * instance stays tied to the view tree it was bound to for its whole life, and rebinding a
 * different tree means calling bind again to get a new object.
 */
public final class ItemMessageReceivedBinding {
    /**
     * Root of the bound tree, kept private and typed as LinearLayout. bind casts the root it
     * receives to this type only after every child lookup has succeeded, so a root of another
     * class fails with ClassCastException at that late point rather than at the start.
     */
    private final LinearLayout rootView;

    /**
     * Both download buttons use the project class AnimatedDownloadButton. bind casts the found
     * view to it, so the layout must declare that class or a subclass under these ids, or the cast
     * throws ClassCastException.
     */
    public final AnimatedDownloadButton btnDownloadImage;
    public final AnimatedDownloadButton btnDownloadVideo;
    public final ImageButton btnPlayAudio;
    /**
     * Typed as ImageView, while btnPlayAudio is an ImageButton, so callers only get ImageView
     * methods here even though the names look alike.
     */
    public final ImageView btnPlayVideo;
    public final ImageButton btnReadAloud;
    public final ImageButton btnTranslateGlobe;
    /**
     * Not a view but a nested binding, built by LayoutMediaAlbumGridBinding.bind from the child
     * view whose id is cardMediaAlbum; the album grid's own children are reached through this
     * nested object.
     */
    public final LayoutMediaAlbumGridBinding cardMediaAlbum;
    public final LinearLayout cardMediaAudio;
    public final LinearLayout cardMediaFile;
    public final MaterialCardView cardMediaImage;
    public final MaterialCardView cardMediaVideo;
    /**
     * cardMessage is a FrameLayout, cardMediaImage and cardMediaVideo are MaterialCardView, and
     * cardMediaAudio and cardMediaFile are LinearLayout; field types follow the classes bind casts
     * to, not the shared card prefix.
     */
    public final FrameLayout cardMessage;
    public final CardView cardPulseQuoteThumb;
    /**
     * Three fixed slots, each a separate required lookup in bind, so the layout has to declare all
     * three even when fewer are shown.
     */
    public final ImageView ivAnimatedEmoji1;
    public final ImageView ivAnimatedEmoji2;
    public final ImageView ivAnimatedEmoji3;
    public final ImageView ivFileAction;
    public final ImageView ivFileBadgeIcon;
    public final ImageView ivMessageImage;
    public final ImageView ivPulseQuoteThumb;
    public final ImageView ivStickerImage;
    public final ImageView ivVideoThumbnail;
    public final ImageView ivVoIcon;
    public final LinearLayout layoutAnimatedEmojis;
    public final FrameLayout layoutBtnPlayVideo;
    public final FrameLayout layoutFileAction;
    public final FrameLayout layoutFileBadge;
    public final LinearLayout layoutImageOverlayMeta;
    public final LinearLayout layoutMediaDownload;
    public final LinearLayout layoutMessageContent;
    public final LinearLayout layoutMessageMeta;
    public final LinearLayout layoutPulseQuotePreview;
    public final FrameLayout layoutReadAloud;
    /**
     * The only ConstraintLayout among the bound views, so it is the one field on which
     * constraint-based layout calls can be made without a cast.
     */
    public final ConstraintLayout layoutReceivedBubbleRow;
    public final LinearLayout layoutReplyPreview;
    public final FrameLayout layoutStickerView;
    public final LinearLayout layoutTimeCapsuleLocked;
    public final LinearLayout layoutTimeCapsuleUnlockedBadge;
    public final FrameLayout layoutTranslateGlobe;
    public final LinearLayout layoutVideoDownload;
    public final LinearLayout layoutVideoOverlayMeta;
    public final LinearLayout layoutViewOnce;
    public final FrameLayout layoutVoAction;
    public final FrameLayout layoutVoIconBadge;
    /**
     * pbDownloadImage, pbDownloadVideo, pbUploadDoc and viewVoDownloadProgress share the
     * CircularDownloadProgressView class, while pbFileCardProgress, pbTranslateProgress and
     * progressBarFile are platform ProgressBar instances, so the same prefix does not mean the
     * same API.
     */
    public final CircularDownloadProgressView pbDownloadImage;
    public final CircularDownloadProgressView pbDownloadVideo;
    public final ProgressBar pbFileCardProgress;
    public final ProgressBar pbTranslateProgress;
    public final CircularDownloadProgressView pbUploadDoc;
    public final ProgressBar progressBarFile;
    /**
     * Held as a plain View, so bind performs no cast for it and any view class under this id is
     * accepted.
     */
    public final View pulseQuoteAccentBar;
    public final TextView tvAudioDuration;
    public final TextView tvAudioSpeed;
    public final TextView tvCapsuleCountdown;
    public final TextView tvCapsuleLockBadge;
    public final TextView tvCapsuleUnlockHint;
    public final TextView tvDateHeader;
    public final TextView tvEditedBadge;
    public final TextView tvFileBadgeExt;
    public final TextView tvFileName;
    public final TextView tvFileSize;
    public final TextView tvForwardedTag;
    public final TextView tvImageDownloadSize;
    public final TextView tvImageHdBadge;
    public final TextView tvImageOverlayTicks;
    public final TextView tvImageOverlayTime;
    public final TextView tvMessageText;
    public final TextView tvMessageTime;
    public final TextView tvPinnedTag;
    public final TextView tvPulseQuoteCaption;
    public final TextView tvPulseQuoteSender;
    public final TextView tvReactions;
    public final TextView tvReplySender;
    public final TextView tvReplyText;
    public final TextView tvSenderName;
    public final TextView tvStickerTime;
    public final TextView tvVideoDownloadSize;
    public final TextView tvVideoDuration;
    public final TextView tvVideoHdBadge;
    public final TextView tvVideoOverlayTicks;
    public final TextView tvVideoOverlayTime;
    public final TextView tvVoSubtitle;
    public final TextView tvVoTitle;
    /**
     * These four are plain View fields as well; bind only checks that they exist, never their
     * class.
     */
    public final View viewImageBlurOverlay;
    public final View viewImageBottomScrim;
    public final View viewVideoBlurOverlay;
    public final View viewVideoBottomScrim;
    public final CircularDownloadProgressView viewVoDownloadProgress;
    /**
     * WaveformView from the project's ui.views package; it is also the last id bind checks, so
     * when it alone is missing every earlier lookup has already run.
     */
    public final WaveformView waveformView;

    /**
     * Takes one argument per field, in the order the fields are declared, and bind passes them by
     * position. Adding, removing or reordering a view therefore means changing the field list,
     * this parameter list, the assignments and the call in bind together; two neighbouring
     * parameters of the same type swapped by mistake would still compile and silently bind the
     * wrong views.
     */
    private ItemMessageReceivedBinding(
            LinearLayout rootView,
            AnimatedDownloadButton btnDownloadImage,
            AnimatedDownloadButton btnDownloadVideo,
            ImageButton btnPlayAudio,
            ImageView btnPlayVideo,
            ImageButton btnReadAloud,
            ImageButton btnTranslateGlobe,
            LayoutMediaAlbumGridBinding cardMediaAlbum,
            LinearLayout cardMediaAudio,
            LinearLayout cardMediaFile,
            MaterialCardView cardMediaImage,
            MaterialCardView cardMediaVideo,
            FrameLayout cardMessage,
            CardView cardPulseQuoteThumb,
            ImageView ivAnimatedEmoji1,
            ImageView ivAnimatedEmoji2,
            ImageView ivAnimatedEmoji3,
            ImageView ivFileAction,
            ImageView ivFileBadgeIcon,
            ImageView ivMessageImage,
            ImageView ivPulseQuoteThumb,
            ImageView ivStickerImage,
            ImageView ivVideoThumbnail,
            ImageView ivVoIcon,
            LinearLayout layoutAnimatedEmojis,
            FrameLayout layoutBtnPlayVideo,
            FrameLayout layoutFileAction,
            FrameLayout layoutFileBadge,
            LinearLayout layoutImageOverlayMeta,
            LinearLayout layoutMediaDownload,
            LinearLayout layoutMessageContent,
            LinearLayout layoutMessageMeta,
            LinearLayout layoutPulseQuotePreview,
            FrameLayout layoutReadAloud,
            ConstraintLayout layoutReceivedBubbleRow,
            LinearLayout layoutReplyPreview,
            FrameLayout layoutStickerView,
            LinearLayout layoutTimeCapsuleLocked,
            LinearLayout layoutTimeCapsuleUnlockedBadge,
            FrameLayout layoutTranslateGlobe,
            LinearLayout layoutVideoDownload,
            LinearLayout layoutVideoOverlayMeta,
            LinearLayout layoutViewOnce,
            FrameLayout layoutVoAction,
            FrameLayout layoutVoIconBadge,
            CircularDownloadProgressView pbDownloadImage,
            CircularDownloadProgressView pbDownloadVideo,
            ProgressBar pbFileCardProgress,
            ProgressBar pbTranslateProgress,
            CircularDownloadProgressView pbUploadDoc,
            ProgressBar progressBarFile,
            View pulseQuoteAccentBar,
            TextView tvAudioDuration,
            TextView tvAudioSpeed,
            TextView tvCapsuleCountdown,
            TextView tvCapsuleLockBadge,
            TextView tvCapsuleUnlockHint,
            TextView tvDateHeader,
            TextView tvEditedBadge,
            TextView tvFileBadgeExt,
            TextView tvFileName,
            TextView tvFileSize,
            TextView tvForwardedTag,
            TextView tvImageDownloadSize,
            TextView tvImageHdBadge,
            TextView tvImageOverlayTicks,
            TextView tvImageOverlayTime,
            TextView tvMessageText,
            TextView tvMessageTime,
            TextView tvPinnedTag,
            TextView tvPulseQuoteCaption,
            TextView tvPulseQuoteSender,
            TextView tvReactions,
            TextView tvReplySender,
            TextView tvReplyText,
            TextView tvSenderName,
            TextView tvStickerTime,
            TextView tvVideoDownloadSize,
            TextView tvVideoDuration,
            TextView tvVideoHdBadge,
            TextView tvVideoOverlayTicks,
            TextView tvVideoOverlayTime,
            TextView tvVoSubtitle,
            TextView tvVoTitle,
            View viewImageBlurOverlay,
            View viewImageBottomScrim,
            View viewVideoBlurOverlay,
            View viewVideoBottomScrim,
            CircularDownloadProgressView viewVoDownloadProgress,
            WaveformView waveformView) {
        // Only assigns, with no checks of its own: each child view bind looked up was already
        // tested for null before this constructor is called, and rootView is stored as given.
        this.rootView = rootView;
        this.btnDownloadImage = btnDownloadImage;
        this.btnDownloadVideo = btnDownloadVideo;
        this.btnPlayAudio = btnPlayAudio;
        this.btnPlayVideo = btnPlayVideo;
        this.btnReadAloud = btnReadAloud;
        this.btnTranslateGlobe = btnTranslateGlobe;
        this.cardMediaAlbum = cardMediaAlbum;
        this.cardMediaAudio = cardMediaAudio;
        this.cardMediaFile = cardMediaFile;
        this.cardMediaImage = cardMediaImage;
        this.cardMediaVideo = cardMediaVideo;
        this.cardMessage = cardMessage;
        this.cardPulseQuoteThumb = cardPulseQuoteThumb;
        this.ivAnimatedEmoji1 = ivAnimatedEmoji1;
        this.ivAnimatedEmoji2 = ivAnimatedEmoji2;
        this.ivAnimatedEmoji3 = ivAnimatedEmoji3;
        this.ivFileAction = ivFileAction;
        this.ivFileBadgeIcon = ivFileBadgeIcon;
        this.ivMessageImage = ivMessageImage;
        this.ivPulseQuoteThumb = ivPulseQuoteThumb;
        this.ivStickerImage = ivStickerImage;
        this.ivVideoThumbnail = ivVideoThumbnail;
        this.ivVoIcon = ivVoIcon;
        this.layoutAnimatedEmojis = layoutAnimatedEmojis;
        this.layoutBtnPlayVideo = layoutBtnPlayVideo;
        this.layoutFileAction = layoutFileAction;
        this.layoutFileBadge = layoutFileBadge;
        this.layoutImageOverlayMeta = layoutImageOverlayMeta;
        this.layoutMediaDownload = layoutMediaDownload;
        this.layoutMessageContent = layoutMessageContent;
        this.layoutMessageMeta = layoutMessageMeta;
        this.layoutPulseQuotePreview = layoutPulseQuotePreview;
        this.layoutReadAloud = layoutReadAloud;
        this.layoutReceivedBubbleRow = layoutReceivedBubbleRow;
        this.layoutReplyPreview = layoutReplyPreview;
        this.layoutStickerView = layoutStickerView;
        this.layoutTimeCapsuleLocked = layoutTimeCapsuleLocked;
        this.layoutTimeCapsuleUnlockedBadge = layoutTimeCapsuleUnlockedBadge;
        this.layoutTranslateGlobe = layoutTranslateGlobe;
        this.layoutVideoDownload = layoutVideoDownload;
        this.layoutVideoOverlayMeta = layoutVideoOverlayMeta;
        this.layoutViewOnce = layoutViewOnce;
        this.layoutVoAction = layoutVoAction;
        this.layoutVoIconBadge = layoutVoIconBadge;
        this.pbDownloadImage = pbDownloadImage;
        this.pbDownloadVideo = pbDownloadVideo;
        this.pbFileCardProgress = pbFileCardProgress;
        this.pbTranslateProgress = pbTranslateProgress;
        this.pbUploadDoc = pbUploadDoc;
        this.progressBarFile = progressBarFile;
        this.pulseQuoteAccentBar = pulseQuoteAccentBar;
        this.tvAudioDuration = tvAudioDuration;
        this.tvAudioSpeed = tvAudioSpeed;
        this.tvCapsuleCountdown = tvCapsuleCountdown;
        this.tvCapsuleLockBadge = tvCapsuleLockBadge;
        this.tvCapsuleUnlockHint = tvCapsuleUnlockHint;
        this.tvDateHeader = tvDateHeader;
        this.tvEditedBadge = tvEditedBadge;
        this.tvFileBadgeExt = tvFileBadgeExt;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvForwardedTag = tvForwardedTag;
        this.tvImageDownloadSize = tvImageDownloadSize;
        this.tvImageHdBadge = tvImageHdBadge;
        this.tvImageOverlayTicks = tvImageOverlayTicks;
        this.tvImageOverlayTime = tvImageOverlayTime;
        this.tvMessageText = tvMessageText;
        this.tvMessageTime = tvMessageTime;
        this.tvPinnedTag = tvPinnedTag;
        this.tvPulseQuoteCaption = tvPulseQuoteCaption;
        this.tvPulseQuoteSender = tvPulseQuoteSender;
        this.tvReactions = tvReactions;
        this.tvReplySender = tvReplySender;
        this.tvReplyText = tvReplyText;
        this.tvSenderName = tvSenderName;
        this.tvStickerTime = tvStickerTime;
        this.tvVideoDownloadSize = tvVideoDownloadSize;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoHdBadge = tvVideoHdBadge;
        this.tvVideoOverlayTicks = tvVideoOverlayTicks;
        this.tvVideoOverlayTime = tvVideoOverlayTime;
        this.tvVoSubtitle = tvVoSubtitle;
        this.tvVoTitle = tvVoTitle;
        this.viewImageBlurOverlay = viewImageBlurOverlay;
        this.viewImageBottomScrim = viewImageBottomScrim;
        this.viewVideoBlurOverlay = viewVideoBlurOverlay;
        this.viewVideoBottomScrim = viewVideoBottomScrim;
        this.viewVoDownloadProgress = viewVoDownloadProgress;
        this.waveformView = waveformView;
    }

    /**
     * Returns the same object as getRootView, only widened to View, for callers that just need to
     * add or measure the root.
     */
    public View getRoot() {
        return getRootView();
    }

    /**
     * Gives the root with its concrete LinearLayout type, so callers can use LinearLayout methods
     * without a cast; it is exactly the object bind received.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the layout is inflated with no parent; LayoutInflater
     * then ignores the layout_ attributes of the root element, and whoever later adds the view to
     * a container has to supply layout params.
     */
    public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds, in that order, so bind always sees a fully
     * inflated tree.
     */
    public static ItemMessageReceivedBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attaching even when attachToParent is true. The parent is still
        // used so the root gets layout params suited to it, and with false LayoutInflater returns
        // the layout root itself rather than the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.item_message_received, parent, false);
        // Attaching is a separate step. parent must be non-null when attachToParent is true, since
        // addView is called on it directly and a null parent throws NullPointerException here,
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the returned root whether or not it was attached, so a missing child surfaces only
        // after the view has already been added to parent. bind does not check which layout
        // produced the root; any tree whose descendants carry all these ids with compatible
        // classes binds.
        return bind(root);
    }

    /**
     * Each step stores its id in i before searching, so a break leaves i holding exactly the id
     * that failed. Checks run in field order and only the first missing view is reported: with
     * both tvFileName and tvReplyText absent, the loop breaks at tvFileName and tvReplyText is
     * never searched. A view that exists but has the wrong class never reaches this path; its cast
     * throws ClassCastException instead.
     */
    @SuppressWarnings("Range")
    public static ItemMessageReceivedBinding bind(@NonNull View rootView) {
        // Declared outside the loop so the failure code after it can read the last id tried. No
        // initial value is needed, because a do body always runs once, its first statement assigns
        // i, and every break comes after an assignment.
        int i;
        // Stops at the first missing view; i then holds its id.
        do {
                // The body runs exactly once because the condition is while (false); the loop only
                // gives each break a jump target to the failure code, and the return at its end is
                // reached only if no break fired.
                i = R.id.btnDownloadImage;
                // findChildViewById searches the descendants of rootView and the cast is applied
                // to its result. A null passes through the cast and is caught by the check below,
                // while a view of another class throws ClassCastException right here.
                AnimatedDownloadButton btnDownloadImage = (AnimatedDownloadButton) ViewBindings.findChildViewById(rootView, i);
                if (btnDownloadImage == null) {
                    break;
                }
                i = R.id.btnDownloadVideo;
                AnimatedDownloadButton btnDownloadVideo = (AnimatedDownloadButton) ViewBindings.findChildViewById(rootView, i);
                if (btnDownloadVideo == null) {
                    break;
                }
                // Cast to ImageButton, narrower than btnPlayVideo's ImageView: a plain ImageView
                // declared under this id fails the cast even though the similarly named video
                // button would accept one.
                i = R.id.btnPlayAudio;
                ImageButton btnPlayAudio = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                if (btnPlayAudio == null) {
                    break;
                }
                i = R.id.btnPlayVideo;
                // The cast is to ImageView, so an ImageButton declared under this id also passes,
                // as ImageButton extends ImageView.
                ImageView btnPlayVideo = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (btnPlayVideo == null) {
                    break;
                }
                i = R.id.btnReadAloud;
                ImageButton btnReadAloud = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                if (btnReadAloud == null) {
                    break;
                }
                i = R.id.btnTranslateGlobe;
                ImageButton btnTranslateGlobe = (ImageButton) ViewBindings.findChildViewById(rootView, i);
                if (btnTranslateGlobe == null) {
                    break;
                }
                i = R.id.cardMediaAlbum;
                // Looked up as a plain View because it is not stored directly; the nested binding
                // built from it is what becomes the field.
                View cardMediaAlbumView = ViewBindings.findChildViewById(rootView, i);
                if (cardMediaAlbumView == null) {
                    break;
                }
                // Runs only after the null check, so the nested bind always receives a real view,
                // and its result is stored without a further null check. How a missing child
                // inside the album grid is handled is decided inside
                // LayoutMediaAlbumGridBinding.bind, not through this method's i.
                LayoutMediaAlbumGridBinding cardMediaAlbum = LayoutMediaAlbumGridBinding.bind(cardMediaAlbumView);
                i = R.id.cardMediaAudio;
                LinearLayout cardMediaAudio = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (cardMediaAudio == null) {
                    break;
                }
                i = R.id.cardMediaFile;
                LinearLayout cardMediaFile = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (cardMediaFile == null) {
                    break;
                }
                i = R.id.cardMediaImage;
                MaterialCardView cardMediaImage = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
                if (cardMediaImage == null) {
                    break;
                }
                i = R.id.cardMediaVideo;
                MaterialCardView cardMediaVideo = (MaterialCardView) ViewBindings.findChildViewById(rootView, i);
                if (cardMediaVideo == null) {
                    break;
                }
                i = R.id.cardMessage;
                // Cast to FrameLayout, so a CardView or MaterialCardView declared under this id
                // would also pass, since both extend FrameLayout; a LinearLayout would not.
                FrameLayout cardMessage = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (cardMessage == null) {
                    break;
                }
                i = R.id.cardPulseQuoteThumb;
                // Cast to CardView, so a MaterialCardView declared here would also pass because it
                // extends CardView.
                CardView cardPulseQuoteThumb = (CardView) ViewBindings.findChildViewById(rootView, i);
                if (cardPulseQuoteThumb == null) {
                    break;
                }
                i = R.id.ivAnimatedEmoji1;
                // The three emoji slots are checked one by one, so a layout with only two of them
                // fails at ivAnimatedEmoji3 even though the first two were found.
                ImageView ivAnimatedEmoji1 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivAnimatedEmoji1 == null) {
                    break;
                }
                i = R.id.ivAnimatedEmoji2;
                ImageView ivAnimatedEmoji2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivAnimatedEmoji2 == null) {
                    break;
                }
                i = R.id.ivAnimatedEmoji3;
                ImageView ivAnimatedEmoji3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivAnimatedEmoji3 == null) {
                    break;
                }
                i = R.id.ivFileAction;
                ImageView ivFileAction = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivFileAction == null) {
                    break;
                }
                i = R.id.ivFileBadgeIcon;
                ImageView ivFileBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivFileBadgeIcon == null) {
                    break;
                }
                i = R.id.ivMessageImage;
                ImageView ivMessageImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivMessageImage == null) {
                    break;
                }
                i = R.id.ivPulseQuoteThumb;
                ImageView ivPulseQuoteThumb = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivPulseQuoteThumb == null) {
                    break;
                }
                i = R.id.ivStickerImage;
                ImageView ivStickerImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivStickerImage == null) {
                    break;
                }
                i = R.id.ivVideoThumbnail;
                ImageView ivVideoThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivVideoThumbnail == null) {
                    break;
                }
                i = R.id.ivVoIcon;
                ImageView ivVoIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (ivVoIcon == null) {
                    break;
                }
                i = R.id.layoutAnimatedEmojis;
                LinearLayout layoutAnimatedEmojis = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutAnimatedEmojis == null) {
                    break;
                }
                i = R.id.layoutBtnPlayVideo;
                FrameLayout layoutBtnPlayVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutBtnPlayVideo == null) {
                    break;
                }
                i = R.id.layoutFileAction;
                FrameLayout layoutFileAction = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutFileAction == null) {
                    break;
                }
                i = R.id.layoutFileBadge;
                FrameLayout layoutFileBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutFileBadge == null) {
                    break;
                }
                i = R.id.layoutImageOverlayMeta;
                LinearLayout layoutImageOverlayMeta = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutImageOverlayMeta == null) {
                    break;
                }
                i = R.id.layoutMediaDownload;
                LinearLayout layoutMediaDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutMediaDownload == null) {
                    break;
                }
                i = R.id.layoutMessageContent;
                LinearLayout layoutMessageContent = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutMessageContent == null) {
                    break;
                }
                i = R.id.layoutMessageMeta;
                LinearLayout layoutMessageMeta = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutMessageMeta == null) {
                    break;
                }
                i = R.id.layoutPulseQuotePreview;
                LinearLayout layoutPulseQuotePreview = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutPulseQuotePreview == null) {
                    break;
                }
                i = R.id.layoutReadAloud;
                FrameLayout layoutReadAloud = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutReadAloud == null) {
                    break;
                }
                i = R.id.layoutReceivedBubbleRow;
                // Cast to the androidx ConstraintLayout class; the layout must use that class or a
                // subclass at this id, and a LinearLayout or FrameLayout here would throw
                // ClassCastException.
                ConstraintLayout layoutReceivedBubbleRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutReceivedBubbleRow == null) {
                    break;
                }
                i = R.id.layoutReplyPreview;
                LinearLayout layoutReplyPreview = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutReplyPreview == null) {
                    break;
                }
                i = R.id.layoutStickerView;
                FrameLayout layoutStickerView = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutStickerView == null) {
                    break;
                }
                i = R.id.layoutTimeCapsuleLocked;
                LinearLayout layoutTimeCapsuleLocked = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutTimeCapsuleLocked == null) {
                    break;
                }
                i = R.id.layoutTimeCapsuleUnlockedBadge;
                LinearLayout layoutTimeCapsuleUnlockedBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutTimeCapsuleUnlockedBadge == null) {
                    break;
                }
                i = R.id.layoutTranslateGlobe;
                FrameLayout layoutTranslateGlobe = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutTranslateGlobe == null) {
                    break;
                }
                i = R.id.layoutVideoDownload;
                LinearLayout layoutVideoDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutVideoDownload == null) {
                    break;
                }
                i = R.id.layoutVideoOverlayMeta;
                LinearLayout layoutVideoOverlayMeta = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutVideoOverlayMeta == null) {
                    break;
                }
                i = R.id.layoutViewOnce;
                LinearLayout layoutViewOnce = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutViewOnce == null) {
                    break;
                }
                i = R.id.layoutVoAction;
                FrameLayout layoutVoAction = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutVoAction == null) {
                    break;
                }
                i = R.id.layoutVoIconBadge;
                FrameLayout layoutVoIconBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (layoutVoIconBadge == null) {
                    break;
                }
                i = R.id.pbDownloadImage;
                // CircularDownloadProgressView lookups work like the platform ones: a view
                // declared as any class other than CircularDownloadProgressView or one of its
                // subclasses fails the cast.
                CircularDownloadProgressView pbDownloadImage = (CircularDownloadProgressView) ViewBindings.findChildViewById(rootView, i);
                if (pbDownloadImage == null) {
                    break;
                }
                i = R.id.pbDownloadVideo;
                CircularDownloadProgressView pbDownloadVideo = (CircularDownloadProgressView) ViewBindings.findChildViewById(rootView, i);
                if (pbDownloadVideo == null) {
                    break;
                }
                i = R.id.pbFileCardProgress;
                // Here the cast is to the platform ProgressBar, so any ProgressBar subclass
                // declared under this id passes.
                ProgressBar pbFileCardProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                if (pbFileCardProgress == null) {
                    break;
                }
                i = R.id.pbTranslateProgress;
                ProgressBar pbTranslateProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                if (pbTranslateProgress == null) {
                    break;
                }
                i = R.id.pbUploadDoc;
                CircularDownloadProgressView pbUploadDoc = (CircularDownloadProgressView) ViewBindings.findChildViewById(rootView, i);
                if (pbUploadDoc == null) {
                    break;
                }
                i = R.id.progressBarFile;
                ProgressBar progressBarFile = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                if (progressBarFile == null) {
                    break;
                }
                i = R.id.pulseQuoteAccentBar;
                // No cast here, so only absence can fail this step; any view class under this id
                // is accepted.
                View pulseQuoteAccentBar = ViewBindings.findChildViewById(rootView, i);
                if (pulseQuoteAccentBar == null) {
                    break;
                }
                i = R.id.tvAudioDuration;
                TextView tvAudioDuration = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvAudioDuration == null) {
                    break;
                }
                i = R.id.tvAudioSpeed;
                TextView tvAudioSpeed = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvAudioSpeed == null) {
                    break;
                }
                i = R.id.tvCapsuleCountdown;
                TextView tvCapsuleCountdown = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvCapsuleCountdown == null) {
                    break;
                }
                i = R.id.tvCapsuleLockBadge;
                TextView tvCapsuleLockBadge = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvCapsuleLockBadge == null) {
                    break;
                }
                i = R.id.tvCapsuleUnlockHint;
                TextView tvCapsuleUnlockHint = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvCapsuleUnlockHint == null) {
                    break;
                }
                i = R.id.tvDateHeader;
                // TextView casts also accept subclasses such as Button or EditText, since both
                // extend TextView.
                TextView tvDateHeader = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvDateHeader == null) {
                    break;
                }
                i = R.id.tvEditedBadge;
                TextView tvEditedBadge = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvEditedBadge == null) {
                    break;
                }
                i = R.id.tvFileBadgeExt;
                TextView tvFileBadgeExt = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvFileBadgeExt == null) {
                    break;
                }
                i = R.id.tvFileName;
                TextView tvFileName = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvFileName == null) {
                    break;
                }
                i = R.id.tvFileSize;
                TextView tvFileSize = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvFileSize == null) {
                    break;
                }
                i = R.id.tvForwardedTag;
                TextView tvForwardedTag = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvForwardedTag == null) {
                    break;
                }
                i = R.id.tvImageDownloadSize;
                TextView tvImageDownloadSize = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvImageDownloadSize == null) {
                    break;
                }
                i = R.id.tvImageHdBadge;
                TextView tvImageHdBadge = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvImageHdBadge == null) {
                    break;
                }
                i = R.id.tvImageOverlayTicks;
                TextView tvImageOverlayTicks = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvImageOverlayTicks == null) {
                    break;
                }
                i = R.id.tvImageOverlayTime;
                TextView tvImageOverlayTime = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvImageOverlayTime == null) {
                    break;
                }
                i = R.id.tvMessageText;
                TextView tvMessageText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvMessageText == null) {
                    break;
                }
                i = R.id.tvMessageTime;
                TextView tvMessageTime = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvMessageTime == null) {
                    break;
                }
                i = R.id.tvPinnedTag;
                TextView tvPinnedTag = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvPinnedTag == null) {
                    break;
                }
                i = R.id.tvPulseQuoteCaption;
                TextView tvPulseQuoteCaption = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvPulseQuoteCaption == null) {
                    break;
                }
                i = R.id.tvPulseQuoteSender;
                TextView tvPulseQuoteSender = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvPulseQuoteSender == null) {
                    break;
                }
                i = R.id.tvReactions;
                TextView tvReactions = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvReactions == null) {
                    break;
                }
                i = R.id.tvReplySender;
                TextView tvReplySender = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvReplySender == null) {
                    break;
                }
                i = R.id.tvReplyText;
                TextView tvReplyText = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvReplyText == null) {
                    break;
                }
                i = R.id.tvSenderName;
                TextView tvSenderName = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvSenderName == null) {
                    break;
                }
                i = R.id.tvStickerTime;
                TextView tvStickerTime = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvStickerTime == null) {
                    break;
                }
                i = R.id.tvVideoDownloadSize;
                TextView tvVideoDownloadSize = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvVideoDownloadSize == null) {
                    break;
                }
                i = R.id.tvVideoDuration;
                TextView tvVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvVideoDuration == null) {
                    break;
                }
                i = R.id.tvVideoHdBadge;
                TextView tvVideoHdBadge = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvVideoHdBadge == null) {
                    break;
                }
                i = R.id.tvVideoOverlayTicks;
                TextView tvVideoOverlayTicks = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvVideoOverlayTicks == null) {
                    break;
                }
                i = R.id.tvVideoOverlayTime;
                TextView tvVideoOverlayTime = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvVideoOverlayTime == null) {
                    break;
                }
                i = R.id.tvVoSubtitle;
                TextView tvVoSubtitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvVoSubtitle == null) {
                    break;
                }
                i = R.id.tvVoTitle;
                TextView tvVoTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvVoTitle == null) {
                    break;
                }
                i = R.id.viewImageBlurOverlay;
                // The four overlay and scrim views are taken as plain View with no cast, so their
                // lookups can fail only by being absent.
                View viewImageBlurOverlay = ViewBindings.findChildViewById(rootView, i);
                if (viewImageBlurOverlay == null) {
                    break;
                }
                i = R.id.viewImageBottomScrim;
                View viewImageBottomScrim = ViewBindings.findChildViewById(rootView, i);
                if (viewImageBottomScrim == null) {
                    break;
                }
                i = R.id.viewVideoBlurOverlay;
                View viewVideoBlurOverlay = ViewBindings.findChildViewById(rootView, i);
                if (viewVideoBlurOverlay == null) {
                    break;
                }
                i = R.id.viewVideoBottomScrim;
                View viewVideoBottomScrim = ViewBindings.findChildViewById(rootView, i);
                if (viewVideoBottomScrim == null) {
                    break;
                }
                i = R.id.viewVoDownloadProgress;
                // Fourth CircularDownloadProgressView lookup; like the others it needs that class
                // or a subclass under its id.
                CircularDownloadProgressView viewVoDownloadProgress = (CircularDownloadProgressView) ViewBindings.findChildViewById(rootView, i);
                if (viewVoDownloadProgress == null) {
                    break;
                }
                i = R.id.waveformView;
                // Last lookup; once it passes, every local holds a found view, or for
                // cardMediaAlbum the nested binding, and the constructor call below runs.
                WaveformView waveformView = (WaveformView) ViewBindings.findChildViewById(rootView, i);
                if (waveformView == null) {
                    break;
                }

                // Arguments follow the constructor's parameter order one to one. The root is cast
                // to LinearLayout only here, after all child lookups, so a root of another class
                // throws ClassCastException only once every child was found.
                return new ItemMessageReceivedBinding((LinearLayout) rootView, btnDownloadImage, btnDownloadVideo,
                        btnPlayAudio, btnPlayVideo, btnReadAloud, btnTranslateGlobe,
                        cardMediaAlbum, cardMediaAudio, cardMediaFile, cardMediaImage,
                        cardMediaVideo, cardMessage, cardPulseQuoteThumb, ivAnimatedEmoji1,
                        ivAnimatedEmoji2, ivAnimatedEmoji3, ivFileAction, ivFileBadgeIcon,
                        ivMessageImage, ivPulseQuoteThumb, ivStickerImage, ivVideoThumbnail,
                        ivVoIcon, layoutAnimatedEmojis, layoutBtnPlayVideo, layoutFileAction,
                        layoutFileBadge, layoutImageOverlayMeta, layoutMediaDownload, layoutMessageContent,
                        layoutMessageMeta, layoutPulseQuotePreview, layoutReadAloud, layoutReceivedBubbleRow,
                        layoutReplyPreview, layoutStickerView, layoutTimeCapsuleLocked, layoutTimeCapsuleUnlockedBadge,
                        layoutTranslateGlobe, layoutVideoDownload, layoutVideoOverlayMeta, layoutViewOnce,
                        layoutVoAction, layoutVoIconBadge, pbDownloadImage, pbDownloadVideo,
                        pbFileCardProgress, pbTranslateProgress, pbUploadDoc, progressBarFile,
                        pulseQuoteAccentBar, tvAudioDuration, tvAudioSpeed, tvCapsuleCountdown,
                        tvCapsuleLockBadge, tvCapsuleUnlockHint, tvDateHeader, tvEditedBadge,
                        tvFileBadgeExt, tvFileName, tvFileSize, tvForwardedTag,
                        tvImageDownloadSize, tvImageHdBadge, tvImageOverlayTicks, tvImageOverlayTime,
                        tvMessageText, tvMessageTime, tvPinnedTag, tvPulseQuoteCaption,
                        tvPulseQuoteSender, tvReactions, tvReplySender, tvReplyText,
                        tvSenderName, tvStickerTime, tvVideoDownloadSize, tvVideoDuration,
                        tvVideoHdBadge, tvVideoOverlayTicks, tvVideoOverlayTime, tvVoSubtitle,
                        tvVoTitle, viewImageBlurOverlay, viewImageBottomScrim, viewVideoBlurOverlay,
                        viewVideoBottomScrim, viewVoDownloadProgress, waveformView);
        } while (false);
        // Reached only through a break, with i holding the id that came back null. getResourceName
        // turns it into the package:type/entry form, so a missing tvFileName yields a name ending
        // in id/tvFileName.
        String missingId = rootView.getResources().getResourceName(i);
        // Prefixes the fixed text to that name and hands the result to
        // BindingErrorReporter.throwNullPointer; how the failure is raised is decided there.
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Needed because the compiler cannot tell that the call above ends the method; if
        // throwNullPointer returns normally, bind returns null, and inflate passes that null on
        // unchanged.
        return null;
    }
}
