/*
 * Binds the item_social_notification layout, a LinearLayout row with an avatar, a type badge,
 * three text views and an unread marker, to typed final fields. inflate creates the tree and
 * delegates to bind, which resolves seven children by ID in declaration order and builds the
 * binding only when all are present. The root itself fills a second field, so one view is
 * reachable both through getRoot and through layoutNotificationRoot. A missing child is reported
 * by resource name through BindingErrorReporter.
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
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemSocialNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTypeBadge;

  /**
   * Refers to the same object as rootView, not to a child, because bind assigns it from the root
   * without a lookup.
   */
  @NonNull
  public final LinearLayout layoutNotificationRoot;

  @NonNull
  public final FrameLayout layoutTypeBadge;

  @NonNull
  public final TextView tvAvatarInitial;

  @NonNull
  public final TextView tvNotificationMessage;

  @NonNull
  public final TextView tvNotificationTime;

  @NonNull
  public final TextView tvNotificationTitle;

  /**
   * Typed as plain View, so bind accepts any widget class with this ID and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View viewUnreadDot;

  /**
   * Ten views arrive here, but rootView and layoutNotificationRoot are always the same instance
   * when built through bind.
   */
  private ItemSocialNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivTypeBadge,
      @NonNull LinearLayout layoutNotificationRoot, @NonNull FrameLayout layoutTypeBadge,
      @NonNull TextView tvAvatarInitial, @NonNull TextView tvNotificationMessage,
      @NonNull TextView tvNotificationTime, @NonNull TextView tvNotificationTitle,
      @NonNull View viewUnreadDot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTypeBadge = ivTypeBadge;
    this.layoutNotificationRoot = layoutNotificationRoot;
    this.layoutTypeBadge = layoutTypeBadge;
    this.tvAvatarInitial = tvAvatarInitial;
    this.tvNotificationMessage = tvNotificationMessage;
    this.tvNotificationTime = tvNotificationTime;
    this.tvNotificationTitle = tvNotificationTitle;
    this.viewUnreadDot = viewUnreadDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSocialNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSocialNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the notification row; a true value would return
    // parent and make bind search the container.
    View root = inflater.inflate(R.layout.item_social_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSocialNotificationBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported below.
    int id;
    missingId: {
      // Each lookup sets id first, so any later break leaves id on the view that failed.
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTypeBadge;
      ImageView ivTypeBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTypeBadge == null) {
        break missingId;
      }

      // The row's root carries the layoutNotificationRoot ID, so it is taken by casting rather
      // than searched for; this step cannot fail on null and never changes id.
      LinearLayout layoutNotificationRoot = (LinearLayout) rootView;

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

      id = R.id.tvNotificationMessage;
      TextView tvNotificationMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      id = R.id.tvNotificationTime;
      TextView tvNotificationTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTime == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.viewUnreadDot;
      // No cast here, so only a missing view, not a wrong class, can stop the binding at this
      // step.
      View viewUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadDot == null) {
        break missingId;
      }

      return new ItemSocialNotificationBinding((LinearLayout) rootView, ivAvatar, ivTypeBadge,
          layoutNotificationRoot, layoutTypeBadge, tvAvatarInitial, tvNotificationMessage,
          tvNotificationTime, tvNotificationTitle, viewUnreadDot);
    }
    // If, for example, the badge views resolve but tvAvatarInitial does not, id still holds
    // tvAvatarInitial and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, in which case bind returns null.
    return null;
  }
}
