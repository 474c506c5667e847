/*
 * Wraps one inflated blocked-user row so callers reach its unblock button, avatar image, avatar
 * initial and two name labels through final fields instead of repeated lookups. Both inflate
 * overloads lead into bind. bind resolves every child by id in a fixed order and calls the private
 * constructor only after all five are found, so any constructed instance holds non-null
 * references. A row missing any of the five views fails in bind with a NullPointerException naming
 * that view's resource.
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

import androidx.viewbinding.ViewBindings;

public final class ItemBlockedUserBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUnblock;

  @NonNull
  public final ImageView ivBlockedAvatar;

  @NonNull
  public final TextView tvBlockedAvatarInitial;

  @NonNull
  public final TextView tvBlockedFullName;

  @NonNull
  public final TextView tvBlockedUsername;

  private ItemBlockedUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUnblock, @NonNull ImageView ivBlockedAvatar,
      @NonNull TextView tvBlockedAvatarInitial, @NonNull TextView tvBlockedFullName,
      @NonNull TextView tvBlockedUsername) {
    this.rootView = rootView;
    this.btnUnblock = btnUnblock;
    this.ivBlockedAvatar = ivBlockedAvatar;
    this.tvBlockedAvatarInitial = tvBlockedAvatarInitial;
    this.tvBlockedFullName = tvBlockedFullName;
    this.tvBlockedUsername = tvBlockedUsername;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, widened to View for callers that need no
    // layout-specific methods.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while the caller's flag decides attaching. When that flag is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBlockedUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in id.
    int id;
    missingId: {
      id = R.id.btnUnblock;
      MaterialButton btnUnblock = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.ivBlockedAvatar;
      ImageView ivBlockedAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedAvatar == null) {
        break missingId;
      }

      id = R.id.tvBlockedAvatarInitial;
      TextView tvBlockedAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvBlockedFullName;
      TextView tvBlockedFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedFullName == null) {
        break missingId;
      }

      id = R.id.tvBlockedUsername;
      TextView tvBlockedUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedUsername == null) {
        break missingId;
      }

      return new ItemBlockedUserBinding((LinearLayout) rootView, btnUnblock, ivBlockedAvatar,
          tvBlockedAvatarInitial, tvBlockedFullName, tvBlockedUsername);
    }
    // Example: if the first two lookups succeed and tvBlockedAvatarInitial is absent, id holds
    // R.id.tvBlockedAvatarInitial and getResourceName yields its full package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
