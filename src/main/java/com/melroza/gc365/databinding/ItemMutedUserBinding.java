/*
 * Binds the views of the item_muted_user layout: a LinearLayout root holding an unmute
 * MaterialButton, an avatar ImageView and three TextViews. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or call bind directly on a view
 * they already have. bind looks up each child id in a fixed order. Only when all five are found
 * does it build a holder whose public final fields give direct access to those views.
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

import com.google.android.material.button.MaterialButton;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemMutedUserBinding {
  /**
   * Kept private and returned by getRoot; its type is LinearLayout because bind casts the root to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUnmute;

  @NonNull
  public final ImageView ivMutedAvatar;

  @NonNull
  public final TextView tvMutedAvatarInitial;

  @NonNull
  public final TextView tvMutedFullName;

  @NonNull
  public final TextView tvMutedUsername;

  private ItemMutedUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUnmute, @NonNull ImageView ivMutedAvatar,
      @NonNull TextView tvMutedAvatarInitial, @NonNull TextView tvMutedFullName,
      @NonNull TextView tvMutedUsername) {
    this.rootView = rootView;
    this.btnUnmute = btnUnmute;
    this.ivMutedAvatar = ivMutedAvatar;
    this.tvMutedAvatarInitial = tvMutedAvatarInitial;
    this.tvMutedFullName = tvMutedFullName;
    this.tvMutedUsername = tvMutedUsername;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMutedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. Attaching is done separately with addView, which means attachToParent true with a
   * null parent fails there with a NullPointerException.
   */
  @NonNull
  public static ItemMutedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_muted_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMutedUserBinding bind(@NonNull View rootView) {
    // id always holds the id just looked up, so after a break it names the first missing view. For
    // example, if btnUnmute is found but ivMutedAvatar is not, the message names ivMutedAvatar and
    // the remaining ids are never searched.
    int id;
    missingId: {
      id = R.id.btnUnmute;
      MaterialButton btnUnmute = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUnmute == null) {
        break missingId;
      }

      id = R.id.ivMutedAvatar;
      ImageView ivMutedAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMutedAvatar == null) {
        break missingId;
      }

      id = R.id.tvMutedAvatarInitial;
      TextView tvMutedAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMutedAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvMutedFullName;
      TextView tvMutedFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMutedFullName == null) {
        break missingId;
      }

      id = R.id.tvMutedUsername;
      TextView tvMutedUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMutedUsername == null) {
        break missingId;
      }

      return new ItemMutedUserBinding((LinearLayout) rootView, btnUnmute, ivMutedAvatar,
          tvMutedAvatarInitial, tvMutedFullName, tvMutedUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
