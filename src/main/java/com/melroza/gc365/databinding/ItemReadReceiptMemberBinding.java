/*
 * Binds the item_read_receipt_member layout, a LinearLayout row with an avatar image and four text
 * views, to typed final fields. inflate builds the view tree and passes it to bind, and bind can
 * also be called on a tree inflated elsewhere. A missing child ends bind with a
 * NullPointerException thrown directly here, not through a reporter call.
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
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class ItemReadReceiptMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAvatarInitial;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvViewedTime;

  private ItemReadReceiptMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvAvatarInitial,
      @NonNull TextView tvFullName, @NonNull TextView tvUsername, @NonNull TextView tvViewedTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAvatarInitial = tvAvatarInitial;
    this.tvFullName = tvFullName;
    this.tvUsername = tvUsername;
    this.tvViewedTime = tvViewedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemReadReceiptMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  public static ItemReadReceiptMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_receipt_member, parent, false);
    // Attaching happens only after inflation, so the returned binding's root is always the
    // inflated row, whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemReadReceiptMemberBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById searches the root's descendants. A view with this ID but of a different
      // class fails the cast with ClassCastException and never reaches the null check.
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

      id = R.id.tvViewedTime;
      TextView tvViewedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewedTime == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise bind
      // throws ClassCastException even when every child was found.
      return new ItemReadReceiptMemberBinding((LinearLayout) rootView, ivAvatar, tvAvatarInitial,
          tvFullName, tvUsername, tvViewedTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, bind never returns null: it either returns a complete binding or fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
