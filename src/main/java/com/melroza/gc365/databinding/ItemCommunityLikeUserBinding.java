/*
 * Gives typed access to a liked-by user row: a message control, avatar image and initial, full
 * name, username and VIP crown. inflate creates the row from item_community_like_user. bind
 * resolves the six children by id in declaration order and builds the holder only when none is
 * missing. For a missing child, the resource name of its id goes into a message passed to
 * BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunityLikeUserBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the btnMessage view in the layout must be a TextView or subclass for
   * bind's cast to pass.
   */
  @NonNull
  public final TextView btnMessage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAvatarInitial;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipCrown;

  private ItemCommunityLikeUserBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMessage,
      @NonNull ImageView ivAvatar, @NonNull TextView tvAvatarInitial, @NonNull TextView tvFullName,
      @NonNull TextView tvUsername, @NonNull TextView tvVipCrown) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.ivAvatar = ivAvatar;
    this.tvAvatarInitial = tvAvatarInitial;
    this.tvFullName = tvFullName;
    this.tvUsername = tvUsername;
    this.tvVipCrown = tvVipCrown;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityLikeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row with no parent and no parent-derived layout params, which the caller can
    // attach later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityLikeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_like_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCommunityLikeUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in id.
    int id;
    missingId: {
      id = R.id.btnMessage;
      TextView btnMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAvatarInitial;
      TextView tvAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Last of the six lookups. If it fails after the other five succeed, id still holds
      // R.id.tvVipCrown and the message names that view.
      id = R.id.tvVipCrown;
      TextView tvVipCrown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipCrown == null) {
        break missingId;
      }

      return new ItemCommunityLikeUserBinding((LinearLayout) rootView, btnMessage, ivAvatar,
          tvAvatarInitial, tvFullName, tvUsername, tvVipCrown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
