/*
 * Binds the item_album_single_column layout, whose root is a MaterialCardView, and exposes
 * thirteen views as final fields. One of them, cardMediaRoot, is the root itself rather than a
 * child, so the root is reachable both through getRoot and through that field. inflate passes the
 * inflated root to bind, which looks up the twelve child views in order. bind stops at the first
 * absent view to report its resource name; otherwise it builds the instance through the private
 * constructor.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.CircularDownloadProgressView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemAlbumSingleColumnBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout badgeVideo;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final MaterialCardView cardMediaRoot;

  @NonNull
  public final FrameLayout frameMediaContainer;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivSelectionCheck;

  @NonNull
  public final FrameLayout layoutDownload;

  @NonNull
  public final FrameLayout layoutPlayVideo;

  @NonNull
  public final FrameLayout layoutSelectionCheck;

  @NonNull
  public final CircularDownloadProgressView pbDownload;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvIndexCounter;

  /**
   * Declared as a plain View, so bind stores whatever view has this id without a cast.
   */
  @NonNull
  public final View viewSelectionCircle;

  private ItemAlbumSingleColumnBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout badgeVideo, @NonNull MaterialCardView cardMediaRoot,
      @NonNull FrameLayout frameMediaContainer, @NonNull ImageView ivMedia,
      @NonNull ImageView ivSelectionCheck, @NonNull FrameLayout layoutDownload,
      @NonNull FrameLayout layoutPlayVideo, @NonNull FrameLayout layoutSelectionCheck,
      @NonNull CircularDownloadProgressView pbDownload, @NonNull TextView tvCaption,
      @NonNull TextView tvDuration, @NonNull TextView tvIndexCounter,
      @NonNull View viewSelectionCircle) {
    this.rootView = rootView;
    this.badgeVideo = badgeVideo;
    this.cardMediaRoot = cardMediaRoot;
    this.frameMediaContainer = frameMediaContainer;
    this.ivMedia = ivMedia;
    this.ivSelectionCheck = ivSelectionCheck;
    this.layoutDownload = layoutDownload;
    this.layoutPlayVideo = layoutPlayVideo;
    this.layoutSelectionCheck = layoutSelectionCheck;
    this.pbDownload = pbDownload;
    this.tvCaption = tvCaption;
    this.tvDuration = tvDuration;
    this.tvIndexCounter = tvIndexCounter;
    this.viewSelectionCircle = viewSelectionCircle;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumSingleColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumSingleColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated card itself is returned; any attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.item_album_single_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumSingleColumnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id tracks the last lookup attempted. If only badgeVideo, frameMediaContainer and ivMedia
    // exist, the ivSelectionCheck lookup returns null, and the break leaves id as
    // R.id.ivSelectionCheck. cardMediaRoot can never cause a break, because it is not looked up.
    missingId: {
      id = R.id.badgeVideo;
      LinearLayout badgeVideo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeVideo == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and would not match the root's own
      // id, so the root is taken directly. This cast is also where a root that is not a
      // MaterialCardView fails with ClassCastException, before the remaining lookups run.
      MaterialCardView cardMediaRoot = (MaterialCardView) rootView;

      id = R.id.frameMediaContainer;
      FrameLayout frameMediaContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameMediaContainer == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ImageView ivMedia = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.ivSelectionCheck;
      ImageView ivSelectionCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectionCheck == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      FrameLayout layoutDownload = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layoutPlayVideo;
      FrameLayout layoutPlayVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayVideo == null) {
        break missingId;
      }

      id = R.id.layoutSelectionCheck;
      FrameLayout layoutSelectionCheck = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionCheck == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      CircularDownloadProgressView pbDownload = (CircularDownloadProgressView) ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvIndexCounter;
      TextView tvIndexCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndexCounter == null) {
        break missingId;
      }

      id = R.id.viewSelectionCircle;
      View viewSelectionCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionCircle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the constructor receives the same
      // MaterialCardView both as rootView and as cardMediaRoot.
      return new ItemAlbumSingleColumnBinding((MaterialCardView) rootView, badgeVideo, cardMediaRoot,
          frameMediaContainer, ivMedia, ivSelectionCheck, layoutDownload, layoutPlayVideo,
          layoutSelectionCheck, pbDownload, tvCaption, tvDuration, tvIndexCounter,
          viewSelectionCircle);
    }
    // Converts the numeric id into its full resource name for the message. The message is then
    // passed to BindingErrorReporter.throwNullPointer, and the return of null below runs only if
    // that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
