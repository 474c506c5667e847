/*
 * Keeps typed references to every child view of the item_message_sent layout, so callers can reach
 * them without repeated id lookups. The inflate methods build the view tree from
 * R.layout.item_message_sent and pass its root to bind. bind also accepts a tree inflated
 * elsewhere; it finds each required child by id, checks that it is present, and hands the full set
 * to the private constructor. A binding cannot change after construction: each field is final and
 * points at one view, or for cardMediaAlbum at a nested binding, inside the tree that getRoot
 * returns.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;
import com.melroza.gc365.ui.views.CircularDownloadProgressView;
import com.melroza.gc365.ui.views.WaveformView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private. The warning suppression covers the whole class, including the long constructor and the
 * labelled block in bind.
 */
@SuppressWarnings("all")
public final class ItemMessageSentBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. It is typed as LinearLayout because bind
   * casts the view it receives to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first id bind checks. If it is absent, the failure names btnDownloadImage and no
   * later id is looked up.
   */
  @NonNull
  public final AnimatedDownloadButton btnDownloadImage;

  @NonNull
  public final AnimatedDownloadButton btnDownloadVideo;

  /**
   * Must be an ImageButton or a subclass of it. btnPlayVideo below is typed as ImageView, so that
   * id accepts any ImageView, an ImageButton included.
   */
  @NonNull
  public final ImageButton btnPlayAudio;

  @NonNull
  public final ImageView btnPlayVideo;

  /**
   * This field holds a binding, not a view. It is built by LayoutMediaAlbumGridBinding.bind from
   * the view found under the cardMediaAlbum id, and the views inside it are reached through this
   * object.
   */
  @NonNull
  public final LayoutMediaAlbumGridBinding cardMediaAlbum;

  /**
   * Typed as LinearLayout, unlike the image and video entries, which bind casts to
   * MaterialCardView. The layout element under each id must match its own field type.
   */
  @NonNull
  public final LinearLayout cardMediaAudio;

  @NonNull
  public final LinearLayout cardMediaFile;

  /**
   * bind casts to MaterialCardView, so the element under this id must be that class or a subclass,
   * or the cast throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardMediaImage;

  @NonNull
  public final MaterialCardView cardMediaVideo;

  /**
   * Typed as FrameLayout rather than as one of the card classes used by the cardMedia fields. Only
   * FrameLayout methods are available without a further cast.
   */
  @NonNull
  public final FrameLayout cardMessage;

  /**
   * Typed as the plain androidx CardView. MaterialCardView extends it, so either class under this
   * id passes the cast in bind.
   */
  @NonNull
  public final CardView cardPulseQuoteThumb;

  /**
   * Each of the three numbered image views is looked up and required on its own. Missing any one
   * of them fails bind for the whole item.
   */
  @NonNull
  public final ImageView ivAnimatedEmoji1;

  @NonNull
  public final ImageView ivAnimatedEmoji2;

  @NonNull
  public final ImageView ivAnimatedEmoji3;

  @NonNull
  public final ImageView ivFileAction;

  @NonNull
  public final ImageView ivFileBadgeIcon;

  @NonNull
  public final ImageView ivMessageImage;

  @NonNull
  public final ImageView ivPulseQuoteThumb;

  @NonNull
  public final ImageView ivStickerImage;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final ImageView ivVoIcon;

  @NonNull
  public final LinearLayout layoutAnimatedEmojis;

  /**
   * The layout-prefixed fields mix FrameLayout and LinearLayout. Changing an element's class in
   * the layout requires changing the matching field type and the cast in bind together.
   */
  @NonNull
  public final FrameLayout layoutBtnPlayVideo;

  @NonNull
  public final FrameLayout layoutFileAction;

  @NonNull
  public final FrameLayout layoutFileBadge;

  @NonNull
  public final LinearLayout layoutImageOverlayMeta;

  @NonNull
  public final LinearLayout layoutMessageContent;

  @NonNull
  public final LinearLayout layoutMessageMeta;

  @NonNull
  public final LinearLayout layoutPulseQuotePreview;

  @NonNull
  public final LinearLayout layoutReplyPreview;

  @NonNull
  public final FrameLayout layoutStickerView;

  @NonNull
  public final LinearLayout layoutTimeCapsuleLocked;

  @NonNull
  public final LinearLayout layoutTimeCapsuleUnlockedBadge;

  @NonNull
  public final LinearLayout layoutVideoOverlayMeta;

  @NonNull
  public final LinearLayout layoutViewOnce;

  @NonNull
  public final FrameLayout layoutVoIconBadge;

  /**
   * Both pbFileCardProgress and progressBarFile are ProgressBar fields with separate ids. They
   * point at two distinct views, so updating one leaves the other as it was.
   */
  @NonNull
  public final ProgressBar pbFileCardProgress;

  /**
   * The three CircularDownloadProgressView fields are separate instances, one per id. Each id must
   * hold that custom class or a subclass.
   */
  @NonNull
  public final CircularDownloadProgressView pbUploadDoc;

  @NonNull
  public final CircularDownloadProgressView pbUploadImage;

  @NonNull
  public final CircularDownloadProgressView pbUploadVideo;

  @NonNull
  public final ProgressBar progressBarFile;

  /**
   * Declared as plain View, so bind does no cast for it and any view class under this id is
   * accepted. Only View methods are available on it without a cast.
   */
  @NonNull
  public final View pulseQuoteAccentBar;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioSpeed;

  @NonNull
  public final TextView tvCapsuleCountdown;

  @NonNull
  public final TextView tvCapsuleLockBadge;

  @NonNull
  public final TextView tvCapsuleUnlockHint;

  @NonNull
  public final TextView tvDateHeader;

  @NonNull
  public final TextView tvEditedBadge;

  @NonNull
  public final TextView tvFileBadgeExt;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvForwardedTag;

  @NonNull
  public final TextView tvImageHdBadge;

  /**
   * The tick TextViews for the image overlay, the video overlay, the sticker and the status are
   * four distinct views. Text set on one does not appear in the others.
   */
  @NonNull
  public final TextView tvImageOverlayTicks;

  @NonNull
  public final TextView tvImageOverlayTime;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvPinnedTag;

  @NonNull
  public final TextView tvPulseQuoteCaption;

  @NonNull
  public final TextView tvPulseQuoteSender;

  @NonNull
  public final TextView tvReactions;

  @NonNull
  public final TextView tvReplySender;

  @NonNull
  public final TextView tvReplyText;

  @NonNull
  public final TextView tvStatusTicks;

  @NonNull
  public final TextView tvStickerTicks;

  @NonNull
  public final TextView tvStickerTime;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoHdBadge;

  @NonNull
  public final TextView tvVideoOverlayTicks;

  @NonNull
  public final TextView tvVideoOverlayTime;

  @NonNull
  public final TextView tvVoSubtitle;

  @NonNull
  public final TextView tvVoTitle;

  /**
   * Like pulseQuoteAccentBar, both scrim fields are plain View. Only the absence of the id can
   * make their lookup fail.
   */
  @NonNull
  public final View viewImageBottomScrim;

  @NonNull
  public final View viewVideoBottomScrim;

  /**
   * This is the last id in bind's lookup order, so it is reported as missing only when every
   * earlier id was found.
   */
  @NonNull
  public final WaveformView waveformView;

  /**
   * Called only from bind after every lookup succeeded, so each argument is non-null there. It
   * stores the references exactly as given, in field order, and makes no checks of its own.
   */
  private ItemMessageSentBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedDownloadButton btnDownloadImage,
      @NonNull AnimatedDownloadButton btnDownloadVideo, @NonNull ImageButton btnPlayAudio,
      @NonNull ImageView btnPlayVideo, @NonNull LayoutMediaAlbumGridBinding cardMediaAlbum,
      @NonNull LinearLayout cardMediaAudio, @NonNull LinearLayout cardMediaFile,
      @NonNull MaterialCardView cardMediaImage, @NonNull MaterialCardView cardMediaVideo,
      @NonNull FrameLayout cardMessage, @NonNull CardView cardPulseQuoteThumb,
      @NonNull ImageView ivAnimatedEmoji1, @NonNull ImageView ivAnimatedEmoji2,
      @NonNull ImageView ivAnimatedEmoji3, @NonNull ImageView ivFileAction,
      @NonNull ImageView ivFileBadgeIcon, @NonNull ImageView ivMessageImage,
      @NonNull ImageView ivPulseQuoteThumb, @NonNull ImageView ivStickerImage,
      @NonNull ImageView ivVideoThumbnail, @NonNull ImageView ivVoIcon,
      @NonNull LinearLayout layoutAnimatedEmojis, @NonNull FrameLayout layoutBtnPlayVideo,
      @NonNull FrameLayout layoutFileAction, @NonNull FrameLayout layoutFileBadge,
      @NonNull LinearLayout layoutImageOverlayMeta, @NonNull LinearLayout layoutMessageContent,
      @NonNull LinearLayout layoutMessageMeta, @NonNull LinearLayout layoutPulseQuotePreview,
      @NonNull LinearLayout layoutReplyPreview, @NonNull FrameLayout layoutStickerView,
      @NonNull LinearLayout layoutTimeCapsuleLocked,
      @NonNull LinearLayout layoutTimeCapsuleUnlockedBadge,
      @NonNull LinearLayout layoutVideoOverlayMeta, @NonNull LinearLayout layoutViewOnce,
      @NonNull FrameLayout layoutVoIconBadge, @NonNull ProgressBar pbFileCardProgress,
      @NonNull CircularDownloadProgressView pbUploadDoc,
      @NonNull CircularDownloadProgressView pbUploadImage,
      @NonNull CircularDownloadProgressView pbUploadVideo, @NonNull ProgressBar progressBarFile,
      @NonNull View pulseQuoteAccentBar, @NonNull TextView tvAudioDuration,
      @NonNull TextView tvAudioSpeed, @NonNull TextView tvCapsuleCountdown,
      @NonNull TextView tvCapsuleLockBadge, @NonNull TextView tvCapsuleUnlockHint,
      @NonNull TextView tvDateHeader, @NonNull TextView tvEditedBadge,
      @NonNull TextView tvFileBadgeExt, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvForwardedTag, @NonNull TextView tvImageHdBadge,
      @NonNull TextView tvImageOverlayTicks, @NonNull TextView tvImageOverlayTime,
      @NonNull TextView tvMessageText, @NonNull TextView tvMessageTime,
      @NonNull TextView tvPinnedTag, @NonNull TextView tvPulseQuoteCaption,
      @NonNull TextView tvPulseQuoteSender, @NonNull TextView tvReactions,
      @NonNull TextView tvReplySender, @NonNull TextView tvReplyText, @NonNull TextView tvStatusTicks,
      @NonNull TextView tvStickerTicks, @NonNull TextView tvStickerTime,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoHdBadge,
      @NonNull TextView tvVideoOverlayTicks, @NonNull TextView tvVideoOverlayTime,
      @NonNull TextView tvVoSubtitle, @NonNull TextView tvVoTitle,
      @NonNull View viewImageBottomScrim, @NonNull View viewVideoBottomScrim,
      @NonNull WaveformView waveformView) {
    this.rootView = rootView;
    this.btnDownloadImage = btnDownloadImage;
    this.btnDownloadVideo = btnDownloadVideo;
    this.btnPlayAudio = btnPlayAudio;
    this.btnPlayVideo = btnPlayVideo;
    // Stores the nested binding that bind built from the raw view, not the view itself.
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
    this.layoutMessageContent = layoutMessageContent;
    this.layoutMessageMeta = layoutMessageMeta;
    this.layoutPulseQuotePreview = layoutPulseQuotePreview;
    this.layoutReplyPreview = layoutReplyPreview;
    this.layoutStickerView = layoutStickerView;
    this.layoutTimeCapsuleLocked = layoutTimeCapsuleLocked;
    this.layoutTimeCapsuleUnlockedBadge = layoutTimeCapsuleUnlockedBadge;
    this.layoutVideoOverlayMeta = layoutVideoOverlayMeta;
    this.layoutViewOnce = layoutViewOnce;
    this.layoutVoIconBadge = layoutVoIconBadge;
    this.pbFileCardProgress = pbFileCardProgress;
    this.pbUploadDoc = pbUploadDoc;
    this.pbUploadImage = pbUploadImage;
    this.pbUploadVideo = pbUploadVideo;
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
    this.tvStatusTicks = tvStatusTicks;
    this.tvStickerTicks = tvStickerTicks;
    this.tvStickerTime = tvStickerTime;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoHdBadge = tvVideoHdBadge;
    this.tvVideoOverlayTicks = tvVideoOverlayTicks;
    this.tvVideoOverlayTime = tvVideoOverlayTime;
    this.tvVoSubtitle = tvVoSubtitle;
    this.tvVoTitle = tvVoTitle;
    this.viewImageBottomScrim = viewImageBottomScrim;
    this.viewVideoBottomScrim = viewVideoBottomScrim;
    this.waveformView = waveformView;
  }

  /**
   * Returns the same LinearLayout that bind received. For a binding made by inflate with
   * attachToParent true, this view has already been added to parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater turns none of the root's layout_ attributes into
   * LayoutParams and nothing is attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only to generate layout params during inflation, and attaching is a separate
   * step afterwards. When attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching keeps the return value as the layout root itself.
    // LayoutInflater returns the parent instead when asked to attach, and bind needs the root
    // view.
    View root = inflater.inflate(R.layout.item_message_sent, parent, false);
    if (attachToParent) {
      // The view is added after inflation finishes and before bind runs, so bind sees the same
      // tree in both cases. If bind then fails, the view stays attached to parent.
      parent.addView(root);
    }
    // Hands the lookups to bind, so a tree inflated here and a tree passed to bind directly go
    // through the same checks.
    return bind(root);
  }

  /**
   * Looks up each child id under rootView in a fixed order, casting each result to its field type.
   * It returns a binding only when all are found, and rootView itself must be a LinearLayout. When
   * an id is missing, it reports that id's resource name and returns null if the reporter call
   * returns.
   */
  @Nullable
  public static ItemMessageSentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found leaves the block with its id.
    int id;
    // The end of this labelled block can be reached only through a break, because the block's last
    // statement returns. The code after the block therefore runs only on a failed lookup.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it still names the view just
      // searched for. For example, if btnDownloadImage is found but btnDownloadVideo is not, id
      // equals R.id.btnDownloadVideo at the break.
      id = R.id.btnDownloadImage;
      // findChildViewById returns null when nothing under rootView has the id, and the cast is
      // then harmless. A view of another class under this id instead throws ClassCastException
      // here, without reaching the break.
      AnimatedDownloadButton btnDownloadImage = (AnimatedDownloadButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadImage == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so when several views are missing, the
      // reported one is the first missing in that order. For example, with both ivVoIcon and
      // tvReactions absent, the message names ivVoIcon.
      id = R.id.btnDownloadVideo;
      AnimatedDownloadButton btnDownloadVideo = (AnimatedDownloadButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadVideo == null) {
        break missingId;
      }

      id = R.id.btnPlayAudio;
      ImageButton btnPlayAudio = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAudio == null) {
        break missingId;
      }

      id = R.id.btnPlayVideo;
      ImageView btnPlayVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.cardMediaAlbum;
      // Kept as a plain View with no cast, because only its presence is checked here before it is
      // handed to the nested binding.
      View cardMediaAlbum = ViewBindings.findChildViewById(rootView, id);
      if (cardMediaAlbum == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it never receives null from this
      // step. Any checks it makes on its own children happen inside
      // LayoutMediaAlbumGridBinding.bind, not in this method.
      LayoutMediaAlbumGridBinding binding_cardMediaAlbum = LayoutMediaAlbumGridBinding.bind(cardMediaAlbum);

      id = R.id.cardMediaAudio;
      LinearLayout cardMediaAudio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaAudio == null) {
        break missingId;
      }

      id = R.id.cardMediaFile;
      LinearLayout cardMediaFile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaFile == null) {
        break missingId;
      }

      id = R.id.cardMediaImage;
      MaterialCardView cardMediaImage = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaImage == null) {
        break missingId;
      }

      id = R.id.cardMediaVideo;
      MaterialCardView cardMediaVideo = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaVideo == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      FrameLayout cardMessage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.cardPulseQuoteThumb;
      CardView cardPulseQuoteThumb = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPulseQuoteThumb == null) {
        break missingId;
      }

      id = R.id.ivAnimatedEmoji1;
      ImageView ivAnimatedEmoji1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnimatedEmoji1 == null) {
        break missingId;
      }

      id = R.id.ivAnimatedEmoji2;
      ImageView ivAnimatedEmoji2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnimatedEmoji2 == null) {
        break missingId;
      }

      id = R.id.ivAnimatedEmoji3;
      ImageView ivAnimatedEmoji3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnimatedEmoji3 == null) {
        break missingId;
      }

      id = R.id.ivFileAction;
      ImageView ivFileAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFileAction == null) {
        break missingId;
      }

      id = R.id.ivFileBadgeIcon;
      ImageView ivFileBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFileBadgeIcon == null) {
        break missingId;
      }

      id = R.id.ivMessageImage;
      ImageView ivMessageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMessageImage == null) {
        break missingId;
      }

      id = R.id.ivPulseQuoteThumb;
      ImageView ivPulseQuoteThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPulseQuoteThumb == null) {
        break missingId;
      }

      id = R.id.ivStickerImage;
      ImageView ivStickerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerImage == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      ImageView ivVideoThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVoIcon;
      ImageView ivVoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoIcon == null) {
        break missingId;
      }

      id = R.id.layoutAnimatedEmojis;
      LinearLayout layoutAnimatedEmojis = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimatedEmojis == null) {
        break missingId;
      }

      id = R.id.layoutBtnPlayVideo;
      FrameLayout layoutBtnPlayVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnPlayVideo == null) {
        break missingId;
      }

      id = R.id.layoutFileAction;
      FrameLayout layoutFileAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFileAction == null) {
        break missingId;
      }

      id = R.id.layoutFileBadge;
      FrameLayout layoutFileBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFileBadge == null) {
        break missingId;
      }

      id = R.id.layoutImageOverlayMeta;
      LinearLayout layoutImageOverlayMeta = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImageOverlayMeta == null) {
        break missingId;
      }

      id = R.id.layoutMessageContent;
      LinearLayout layoutMessageContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageContent == null) {
        break missingId;
      }

      id = R.id.layoutMessageMeta;
      LinearLayout layoutMessageMeta = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageMeta == null) {
        break missingId;
      }

      id = R.id.layoutPulseQuotePreview;
      LinearLayout layoutPulseQuotePreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPulseQuotePreview == null) {
        break missingId;
      }

      id = R.id.layoutReplyPreview;
      LinearLayout layoutReplyPreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyPreview == null) {
        break missingId;
      }

      id = R.id.layoutStickerView;
      FrameLayout layoutStickerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerView == null) {
        break missingId;
      }

      id = R.id.layoutTimeCapsuleLocked;
      LinearLayout layoutTimeCapsuleLocked = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeCapsuleLocked == null) {
        break missingId;
      }

      id = R.id.layoutTimeCapsuleUnlockedBadge;
      LinearLayout layoutTimeCapsuleUnlockedBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeCapsuleUnlockedBadge == null) {
        break missingId;
      }

      id = R.id.layoutVideoOverlayMeta;
      LinearLayout layoutVideoOverlayMeta = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoOverlayMeta == null) {
        break missingId;
      }

      id = R.id.layoutViewOnce;
      LinearLayout layoutViewOnce = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutViewOnce == null) {
        break missingId;
      }

      id = R.id.layoutVoIconBadge;
      FrameLayout layoutVoIconBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoIconBadge == null) {
        break missingId;
      }

      id = R.id.pbFileCardProgress;
      ProgressBar pbFileCardProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbFileCardProgress == null) {
        break missingId;
      }

      // This id must hold a CircularDownloadProgressView or a subclass, as must the two ids that
      // follow. A stock ProgressBar there would fail the cast rather than the null check.
      id = R.id.pbUploadDoc;
      CircularDownloadProgressView pbUploadDoc = (CircularDownloadProgressView) ViewBindings.findChildViewById(rootView, id);
      if (pbUploadDoc == null) {
        break missingId;
      }

      id = R.id.pbUploadImage;
      CircularDownloadProgressView pbUploadImage = (CircularDownloadProgressView) ViewBindings.findChildViewById(rootView, id);
      if (pbUploadImage == null) {
        break missingId;
      }

      id = R.id.pbUploadVideo;
      CircularDownloadProgressView pbUploadVideo = (CircularDownloadProgressView) ViewBindings.findChildViewById(rootView, id);
      if (pbUploadVideo == null) {
        break missingId;
      }

      // A separate id from pbFileCardProgress, though both are cast to ProgressBar. Each must
      // exist on its own for bind to succeed.
      id = R.id.progressBarFile;
      ProgressBar progressBarFile = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarFile == null) {
        break missingId;
      }

      id = R.id.pulseQuoteAccentBar;
      // No cast is done on this lookup, so only the absence of the id can make it fail.
      View pulseQuoteAccentBar = ViewBindings.findChildViewById(rootView, id);
      if (pulseQuoteAccentBar == null) {
        break missingId;
      }

      id = R.id.tvAudioDuration;
      TextView tvAudioDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tvAudioSpeed;
      TextView tvAudioSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSpeed == null) {
        break missingId;
      }

      id = R.id.tvCapsuleCountdown;
      TextView tvCapsuleCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleCountdown == null) {
        break missingId;
      }

      id = R.id.tvCapsuleLockBadge;
      TextView tvCapsuleLockBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleLockBadge == null) {
        break missingId;
      }

      id = R.id.tvCapsuleUnlockHint;
      TextView tvCapsuleUnlockHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleUnlockHint == null) {
        break missingId;
      }

      id = R.id.tvDateHeader;
      TextView tvDateHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeader == null) {
        break missingId;
      }

      id = R.id.tvEditedBadge;
      TextView tvEditedBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditedBadge == null) {
        break missingId;
      }

      id = R.id.tvFileBadgeExt;
      TextView tvFileBadgeExt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileBadgeExt == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvForwardedTag;
      TextView tvForwardedTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForwardedTag == null) {
        break missingId;
      }

      id = R.id.tvImageHdBadge;
      TextView tvImageHdBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageHdBadge == null) {
        break missingId;
      }

      id = R.id.tvImageOverlayTicks;
      TextView tvImageOverlayTicks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageOverlayTicks == null) {
        break missingId;
      }

      id = R.id.tvImageOverlayTime;
      TextView tvImageOverlayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageOverlayTime == null) {
        break missingId;
      }

      // bind has no optional lookups. Any edit to the layout that drops or renames an id, this one
      // included, makes bind fail at that id for every item built from this layout.
      id = R.id.tvMessageText;
      TextView tvMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvPinnedTag;
      TextView tvPinnedTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedTag == null) {
        break missingId;
      }

      id = R.id.tvPulseQuoteCaption;
      TextView tvPulseQuoteCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPulseQuoteCaption == null) {
        break missingId;
      }

      id = R.id.tvPulseQuoteSender;
      TextView tvPulseQuoteSender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPulseQuoteSender == null) {
        break missingId;
      }

      id = R.id.tvReactions;
      TextView tvReactions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReactions == null) {
        break missingId;
      }

      id = R.id.tvReplySender;
      TextView tvReplySender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplySender == null) {
        break missingId;
      }

      id = R.id.tvReplyText;
      TextView tvReplyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplyText == null) {
        break missingId;
      }

      id = R.id.tvStatusTicks;
      TextView tvStatusTicks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTicks == null) {
        break missingId;
      }

      id = R.id.tvStickerTicks;
      TextView tvStickerTicks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStickerTicks == null) {
        break missingId;
      }

      id = R.id.tvStickerTime;
      TextView tvStickerTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStickerTime == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoHdBadge;
      TextView tvVideoHdBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHdBadge == null) {
        break missingId;
      }

      id = R.id.tvVideoOverlayTicks;
      TextView tvVideoOverlayTicks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOverlayTicks == null) {
        break missingId;
      }

      id = R.id.tvVideoOverlayTime;
      TextView tvVideoOverlayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOverlayTime == null) {
        break missingId;
      }

      id = R.id.tvVoSubtitle;
      TextView tvVoSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoSubtitle == null) {
        break missingId;
      }

      id = R.id.tvVoTitle;
      TextView tvVoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoTitle == null) {
        break missingId;
      }

      id = R.id.viewImageBottomScrim;
      View viewImageBottomScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewImageBottomScrim == null) {
        break missingId;
      }

      id = R.id.viewVideoBottomScrim;
      View viewVideoBottomScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoBottomScrim == null) {
        break missingId;
      }

      id = R.id.waveformView;
      // This is the last lookup. Passing it means every required id was found, so the constructor
      // call below receives no null.
      WaveformView waveformView = (WaveformView) ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all children were found. A root of
      // another type passes every lookup and then throws ClassCastException at this point.
      return new ItemMessageSentBinding((LinearLayout) rootView, btnDownloadImage, btnDownloadVideo,
          btnPlayAudio, btnPlayVideo, binding_cardMediaAlbum, cardMediaAudio, cardMediaFile,
          cardMediaImage, cardMediaVideo, cardMessage, cardPulseQuoteThumb, ivAnimatedEmoji1,
          ivAnimatedEmoji2, ivAnimatedEmoji3, ivFileAction, ivFileBadgeIcon, ivMessageImage,
          ivPulseQuoteThumb, ivStickerImage, ivVideoThumbnail, ivVoIcon, layoutAnimatedEmojis,
          layoutBtnPlayVideo, layoutFileAction, layoutFileBadge, layoutImageOverlayMeta,
          layoutMessageContent, layoutMessageMeta, layoutPulseQuotePreview, layoutReplyPreview,
          layoutStickerView, layoutTimeCapsuleLocked, layoutTimeCapsuleUnlockedBadge,
          layoutVideoOverlayMeta, layoutViewOnce, layoutVoIconBadge, pbFileCardProgress,
          pbUploadDoc, pbUploadImage, pbUploadVideo, progressBarFile, pulseQuoteAccentBar,
          tvAudioDuration, tvAudioSpeed, tvCapsuleCountdown, tvCapsuleLockBadge, tvCapsuleUnlockHint,
          tvDateHeader, tvEditedBadge, tvFileBadgeExt, tvFileName, tvFileSize, tvForwardedTag,
          tvImageHdBadge, tvImageOverlayTicks, tvImageOverlayTime, tvMessageText, tvMessageTime,
          tvPinnedTag, tvPulseQuoteCaption, tvPulseQuoteSender, tvReactions, tvReplySender,
          tvReplyText, tvStatusTicks, tvStickerTicks, tvStickerTime, tvVideoDuration,
          tvVideoHdBadge, tvVideoOverlayTicks, tvVideoOverlayTime, tvVoSubtitle, tvVoTitle,
          viewImageBottomScrim, viewVideoBottomScrim, waveformView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name of the form
    // package:id/entry, for example ending in id/tvReactions when that view was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix with the resource name appended by concat. No further lookup
    // or cast follows this call.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the reporter call returns normally. Callers then get null instead of a
    // binding, which is why bind is marked @Nullable.
    return null;
  }
}
