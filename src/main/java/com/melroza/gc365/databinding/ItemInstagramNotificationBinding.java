/*
 * Holds direct references to the root LinearLayout and thirteen child views of the
 * item_instagram_notification layout: three TextView actions, a MaterialCardView, three
 * ImageViews, three FrameLayouts, two TextViews and one plain View. Both inflate overloads create
 * the view tree with attachToRoot false, attach it by hand when asked, and then pass it to bind.
 * bind finds each child by id in a fixed order and builds the instance only when none is missing.
 * The first missing id is reported by resource name through BindingErrorReporter.throwNullPointer.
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

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so one instance stays tied to the single
 * view tree it was bound against.
 */
public final class ItemInstagramNotificationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAnnouncementAction;

  @NonNull
  public final TextView btnFollowAction;

  @NonNull
  public final TextView btnReviewAction;

  @NonNull
  public final MaterialCardView cardPostThumbnail;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPostThumbnail;

  @NonNull
  public final ImageView ivTypeBadge;

  @NonNull
  public final FrameLayout layoutAvatarContainer;

  @NonNull
  public final FrameLayout layoutRightAction;

  @NonNull
  public final FrameLayout layoutTypeBadge;

  @NonNull
  public final TextView tvAvatarInitial;

  @NonNull
  public final TextView tvNotificationBody;

  @NonNull
  public final View viewUnreadDot;

  /**
   * The constructor is private and reached only from bind, after all thirteen lookups have
   * returned non-null views.
   */
  private ItemInstagramNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAnnouncementAction, @NonNull TextView btnFollowAction,
      @NonNull TextView btnReviewAction, @NonNull MaterialCardView cardPostThumbnail,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPostThumbnail,
      @NonNull ImageView ivTypeBadge, @NonNull FrameLayout layoutAvatarContainer,
      @NonNull FrameLayout layoutRightAction, @NonNull FrameLayout layoutTypeBadge,
      @NonNull TextView tvAvatarInitial, @NonNull TextView tvNotificationBody,
      @NonNull View viewUnreadDot) {
    this.rootView = rootView;
    this.btnAnnouncementAction = btnAnnouncementAction;
    this.btnFollowAction = btnFollowAction;
    this.btnReviewAction = btnReviewAction;
    this.cardPostThumbnail = cardPostThumbnail;
    this.ivAvatar = ivAvatar;
    this.ivPostThumbnail = ivPostThumbnail;
    this.ivTypeBadge = ivTypeBadge;
    this.layoutAvatarContainer = layoutAvatarContainer;
    this.layoutRightAction = layoutRightAction;
    this.layoutTypeBadge = layoutTypeBadge;
    this.tvAvatarInitial = tvAvatarInitial;
    this.tvNotificationBody = tvNotificationBody;
    this.viewUnreadDot = viewUnreadDot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstagramNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstagramNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout parameters for the root; attaching is
    // done below.
    View root = inflater.inflate(R.layout.item_instagram_notification, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstagramNotificationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path below can name whichever child broke the
    // chain.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both btnFollowAction and
      // ivAvatar are absent, btnFollowAction comes first, so only btnFollowAction is named.
      id = R.id.btnAnnouncementAction;
      TextView btnAnnouncementAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAnnouncementAction == null) {
        break missingId;
      }

      id = R.id.btnFollowAction;
      TextView btnFollowAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFollowAction == null) {
        break missingId;
      }

      id = R.id.btnReviewAction;
      TextView btnReviewAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReviewAction == null) {
        break missingId;
      }

      id = R.id.cardPostThumbnail;
      // If the view with this id is not a MaterialCardView, the cast throws ClassCastException
      // rather than reaching the missing-view report.
      MaterialCardView cardPostThumbnail = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPostThumbnail == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPostThumbnail;
      ImageView ivPostThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPostThumbnail == null) {
        break missingId;
      }

      id = R.id.ivTypeBadge;
      ImageView ivTypeBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypeBadge == null) {
        break missingId;
      }

      id = R.id.layoutAvatarContainer;
      FrameLayout layoutAvatarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarContainer == null) {
        break missingId;
      }

      id = R.id.layoutRightAction;
      FrameLayout layoutRightAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRightAction == null) {
        break missingId;
      }

      id = R.id.layoutTypeBadge;
      FrameLayout layoutTypeBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeBadge == null) {
        break missingId;
      }

      id = R.id.tvAvatarInitial;
      TextView tvAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvNotificationBody;
      TextView tvNotificationBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      id = R.id.viewUnreadDot;
      // No cast is needed for this field, so any view class carrying this id is accepted; only its
      // absence stops the bind.
      View viewUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadDot == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException after all
      // the children have been found.
      return new ItemInstagramNotificationBinding((LinearLayout) rootView, btnAnnouncementAction,
          btnFollowAction, btnReviewAction, cardPostThumbnail, ivAvatar, ivPostThumbnail,
          ivTypeBadge, layoutAvatarContainer, layoutRightAction, layoutTypeBadge, tvAvatarInitial,
          tvNotificationBody, viewUnreadDot);
    }
    // Converts the failing numeric id into its resource name for the message; a missing child
    // never reaches the constructor.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This return runs only if the reporter call comes back instead of throwing, in which case the
    // caller receives null.
    return null;
  }
}
