/*
 * Binds one forward-recipient row: two image views and four text views under a LinearLayout root
 * are found once and kept as public final fields. inflate builds the row from its layout, attaches
 * it to a parent only on request, and finishes through bind. bind looks the children up in a fixed
 * order. On the first one absent, it reports that view's resource name instead of building a
 * partial holder.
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

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemForwardRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAvatarInitial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendAction;

  @NonNull
  public final TextView tvSubtitle;

  private ItemForwardRecipientBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull TextView tvAvatarInitial, @NonNull TextView tvName,
      @NonNull TextView tvSendAction, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvAvatarInitial = tvAvatarInitial;
    this.tvName = tvName;
    this.tvSendAction = tvSendAction;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ItemForwardRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forward_recipient, parent, false);
    // Attached by hand after inflating with attach set to false. That way bind runs on the row's
    // own root and not on the parent, which the inflater returns when asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardRecipientBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, starting with ivAvatar. When several views are missing,
    // only the first of them appears in the message.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvAvatarInitial;
      TextView tvAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSendAction;
      TextView tvSendAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendAction == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the new holder is non-null.
      // The root must be a LinearLayout or the cast throws.
      return new ItemForwardRecipientBinding((LinearLayout) rootView, ivAvatar, ivCheck,
          tvAvatarInitial, tvName, tvSendAction, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
