/*
 * Binds one pending join-request row: approve and reject buttons, an avatar image with an initial
 * text view, and full-name and username labels under a LinearLayout root. inflate builds the row,
 * attaches it to a parent only when asked, and passes the root to bind. bind resolves the six
 * children in a fixed order. It either returns a holder with all of them or reports the first
 * missing id by its resource name.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemGroupJoinRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are plain fields, and no listeners are set on them anywhere in this class.
   */
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAvatarInitial;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvUsername;

  private ItemGroupJoinRequestBinding(@NonNull LinearLayout rootView, @NonNull Button btnApprove,
      @NonNull Button btnReject, @NonNull ImageView ivAvatar, @NonNull TextView tvAvatarInitial,
      @NonNull TextView tvFullName, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.ivAvatar = ivAvatar;
    this.tvAvatarInitial = tvAvatarInitial;
    this.tvFullName = tvFullName;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row comes back detached and without parent layout
   * params.
   */
  @NonNull
  public static ItemGroupJoinRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupJoinRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_join_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupJoinRequestBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // btnApprove is looked up first, so a layout missing both buttons reports btnApprove and never
    // reaches btnReject.
    missingId: {
      id = R.id.btnApprove;
      Button btnApprove = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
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

      // Each argument is non-null here, because every lookup above breaks out on null.
      return new ItemGroupJoinRequestBinding((LinearLayout) rootView, btnApprove, btnReject,
          ivAvatar, tvAvatarInitial, tvFullName, tvUsername);
    }
    // id still holds the value from the failed step, since each step overwrites it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
