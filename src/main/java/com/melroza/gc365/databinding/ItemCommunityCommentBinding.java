/*
 * Holds the views of one community comment row: a reply control, avatar image and initial, comment
 * text, time, username and VIP badge. The two inflate overloads build the row from
 * item_community_comment, optionally add it to a parent, and pass the root to bind. bind performs
 * seven id lookups in field order and calls the private constructor only when all of them succeed.
 * A missing view turns into a message naming its resource, which is handed to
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

public final class ItemCommunityCommentBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the btnReply child to TextView, so that view must be a TextView or subclass despite
   * its btn prefix.
   */
  @NonNull
  public final TextView btnReply;

  @NonNull
  public final ImageView ivCommentAvatar;

  @NonNull
  public final TextView tvCommentAvatarInitial;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommentUsername;

  @NonNull
  public final TextView tvCommentVipBadge;

  private ItemCommunityCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReply,
      @NonNull ImageView ivCommentAvatar, @NonNull TextView tvCommentAvatarInitial,
      @NonNull TextView tvCommentText, @NonNull TextView tvCommentTime,
      @NonNull TextView tvCommentUsername, @NonNull TextView tvCommentVipBadge) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.ivCommentAvatar = ivCommentAvatar;
    this.tvCommentAvatarInitial = tvCommentAvatarInitial;
    this.tvCommentText = tvCommentText;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentUsername = tvCommentUsername;
    this.tvCommentVipBadge = tvCommentVipBadge;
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
  public static ItemCommunityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned row has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the flag below decides attaching, so the inflater uses
    // parent only to build layout params.
    View root = inflater.inflate(R.layout.item_community_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCommunityCommentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in id.
    int id;
    missingId: {
      id = R.id.btnReply;
      // The search runs over the root's descendants. A failed cast to TextView raises
      // ClassCastException instead of reaching the missing-id branch.
      TextView btnReply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.ivCommentAvatar;
      ImageView ivCommentAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCommentAvatar == null) {
        break missingId;
      }

      id = R.id.tvCommentAvatarInitial;
      TextView tvCommentAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvCommentText;
      TextView tvCommentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvCommentUsername;
      TextView tvCommentUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUsername == null) {
        break missingId;
      }

      id = R.id.tvCommentVipBadge;
      TextView tvCommentVipBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentVipBadge == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every field passed is non-null. The root
      // cast requires the layout's top view to be a LinearLayout.
      return new ItemCommunityCommentBinding((LinearLayout) rootView, btnReply, ivCommentAvatar,
          tvCommentAvatarInitial, tvCommentText, tvCommentTime, tvCommentUsername,
          tvCommentVipBadge);
    }
    // getResourceName gives the full package:id/name form. For example, a missing
    // tvCommentVipBadge after six successful lookups produces a message ending with that badge's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
