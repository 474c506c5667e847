/*
 * Binds one group-member row under a LinearLayout root: an actions icon, avatar image and initial,
 * name and username labels, a role badge and an online-status dot. Both inflate overloads end in
 * bind, which searches for the seven children in order. It returns a holder only if all are found,
 * and otherwise hands the first missing id's resource name to the error reporter. The fields are
 * final, so one binding stays tied to the views of the row it was created from.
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

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind casts this id to ImageView, so any ImageView subclass in the layout works
   * and other types throw.
   */
  @NonNull
  public final ImageView btnMemberActions;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAvatarInitial;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvRoleBadge;

  @NonNull
  public final TextView tvUsername;

  /**
   * Plain View with no cast; bind only checks that it is present.
   */
  @NonNull
  public final View viewOnlineDot;

  private ItemGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMemberActions, @NonNull ImageView ivAvatar,
      @NonNull TextView tvAvatarInitial, @NonNull TextView tvFullName,
      @NonNull TextView tvRoleBadge, @NonNull TextView tvUsername, @NonNull View viewOnlineDot) {
    this.rootView = rootView;
    this.btnMemberActions = btnMemberActions;
    this.ivAvatar = ivAvatar;
    this.tvAvatarInitial = tvAvatarInitial;
    this.tvFullName = tvFullName;
    this.tvRoleBadge = tvRoleBadge;
    this.tvUsername = tvUsername;
    this.viewOnlineDot = viewOnlineDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    // The parent supplies layout params even when not attached. A null parent combined with
    // attachToParent true fails at this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // If only tvRoleBadge and viewOnlineDot are absent, the search stops at tvRoleBadge, and that
    // is the only name reported.
    missingId: {
      id = R.id.btnMemberActions;
      ImageView btnMemberActions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnMemberActions == null) {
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

      id = R.id.tvRoleBadge;
      TextView tvRoleBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoleBadge == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.viewOnlineDot;
      View viewOnlineDot = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineDot == null) {
        break missingId;
      }

      // Cast to LinearLayout; any other root type throws ClassCastException before a holder
      // exists.
      return new ItemGroupMemberBinding((LinearLayout) rootView, btnMemberActions, ivAvatar,
          tvAvatarInitial, tvFullName, tvRoleBadge, tvUsername, viewOnlineDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
