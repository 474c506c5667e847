/*
 * Holds direct references to the root LinearLayout and five child views of the
 * item_mention_suggestion layout: an avatar ImageView and four TextViews. Both inflate overloads
 * create the tree and pass it to bind. bind finds each child by id in order, and throws
 * NullPointerException naming the first child it cannot find, so it never returns null.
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

import androidx.viewbinding.ViewBindings;

public final class ItemMentionSuggestionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMentionAvatar;

  @NonNull
  public final TextView tvMentionAvatarInitial;

  @NonNull
  public final TextView tvMentionHandle;

  @NonNull
  public final TextView tvMentionName;

  @NonNull
  public final TextView tvMentionRole;

  /**
   * The constructor is private, so every instance comes from bind with all five references already
   * checked for null.
   */
  private ItemMentionSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMentionAvatar, @NonNull TextView tvMentionAvatarInitial,
      @NonNull TextView tvMentionHandle, @NonNull TextView tvMentionName,
      @NonNull TextView tvMentionRole) {
    this.rootView = rootView;
    this.ivMentionAvatar = ivMentionAvatar;
    this.tvMentionAvatarInitial = tvMentionAvatarInitial;
    this.tvMentionHandle = tvMentionHandle;
    this.tvMentionName = tvMentionName;
    this.tvMentionRole = tvMentionRole;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentionSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentionSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching is done by hand below, and it
    // fails with NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_mention_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentionSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor and jumps to the throw below, with id still holding the
    // child that was missing. For example, if only tvMentionRole is absent, the first four lookups
    // succeed and tvMentionRole is reported.
    missingId: {
      id = R.id.ivMentionAvatar;
      ImageView ivMentionAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMentionAvatar == null) {
        break missingId;
      }

      id = R.id.tvMentionAvatarInitial;
      TextView tvMentionAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMentionAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvMentionHandle;
      TextView tvMentionHandle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMentionHandle == null) {
        break missingId;
      }

      id = R.id.tvMentionName;
      TextView tvMentionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMentionName == null) {
        break missingId;
      }

      id = R.id.tvMentionRole;
      // A view with this id that is not a TextView throws ClassCastException here instead of being
      // reported as missing.
      TextView tvMentionRole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMentionRole == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is checked only after all five children have
      // been found.
      return new ItemMentionSuggestionBinding((LinearLayout) rootView, ivMentionAvatar,
          tvMentionAvatarInitial, tvMentionHandle, tvMentionName, tvMentionRole);
    }
    // getResourceName turns the failing id into its package:type/entry name, and throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // This file throws directly instead of calling a reporter, so bind has no trailing return and
    // cannot hand null to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
