/*
 * Binds the user info sheet to typed references for its nine views: two LinearLayouts, an
 * ImageButton, an ImageView and five TextViews. The inflate overloads build the tree from
 * R.layout.bottom_sheet_community_user_info and pass it to bind. bind resolves every id in order
 * before constructing anything. The first id that cannot be found is reported by resource name.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetCommunityUserInfoBinding {
  /**
   * Returned by getRoot(). It is obtained by casting the view given to bind, so the layout root
   * has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout, not a button class, because bind casts the found view to LinearLayout.
   * btnSendMessage follows the same rule.
   */
  @NonNull
  public final LinearLayout btnBlockUser;

  @NonNull
  public final ImageButton btnCloseContactSheet;

  @NonNull
  public final LinearLayout btnSendMessage;

  @NonNull
  public final ImageView ivContactAvatar;

  @NonNull
  public final TextView tvBlockUserBtnText;

  @NonNull
  public final TextView tvContactAvatarInitial;

  @NonNull
  public final TextView tvContactFullName;

  @NonNull
  public final TextView tvContactUsername;

  @NonNull
  public final TextView tvContactVipBadge;

  /**
   * Only bind calls this constructor, after confirming that every argument is non-null. Its
   * argument order must match the call in bind, because several TextView parameters sit next to
   * each other and a swap would still compile.
   */
  private BottomSheetCommunityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBlockUser, @NonNull ImageButton btnCloseContactSheet,
      @NonNull LinearLayout btnSendMessage, @NonNull ImageView ivContactAvatar,
      @NonNull TextView tvBlockUserBtnText, @NonNull TextView tvContactAvatarInitial,
      @NonNull TextView tvContactFullName, @NonNull TextView tvContactUsername,
      @NonNull TextView tvContactVipBadge) {
    this.rootView = rootView;
    this.btnBlockUser = btnBlockUser;
    this.btnCloseContactSheet = btnCloseContactSheet;
    this.btnSendMessage = btnSendMessage;
    this.ivContactAvatar = ivContactAvatar;
    this.tvBlockUserBtnText = tvBlockUserBtnText;
    this.tvContactAvatarInitial = tvContactAvatarInitial;
    this.tvContactFullName = tvContactFullName;
    this.tvContactUsername = tvContactUsername;
    this.tvContactVipBadge = tvContactVipBadge;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCommunityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with parent for layout params but not attached, then added manually when
   * attachToParent is true. That case needs a non-null parent.
   */
  public static BottomSheetCommunityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_community_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in a fixed order and the first null ends them. If both ivContactAvatar and
   * tvContactVipBadge are missing, ivContactAvatar is the one reported.
   */
  public static BottomSheetCommunityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips the constructor call and leads to the reporting code, with id still set
    // to the failed lookup.
    missingId: {
      id = R.id.btnBlockUser;
      LinearLayout btnBlockUser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBlockUser == null) {
        break missingId;
      }

      id = R.id.btnCloseContactSheet;
      ImageButton btnCloseContactSheet = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseContactSheet == null) {
        break missingId;
      }

      id = R.id.btnSendMessage;
      LinearLayout btnSendMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.ivContactAvatar;
      // Found anywhere below rootView, but never rootView itself. A view with this id of a type
      // other than ImageView fails the cast with ClassCastException rather than being reported as
      // missing.
      ImageView ivContactAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContactAvatar == null) {
        break missingId;
      }

      id = R.id.tvBlockUserBtnText;
      TextView tvBlockUserBtnText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlockUserBtnText == null) {
        break missingId;
      }

      id = R.id.tvContactAvatarInitial;
      TextView tvContactAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvContactFullName;
      TextView tvContactFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactFullName == null) {
        break missingId;
      }

      id = R.id.tvContactUsername;
      TextView tvContactUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsername == null) {
        break missingId;
      }

      id = R.id.tvContactVipBadge;
      TextView tvContactVipBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactVipBadge == null) {
        break missingId;
      }

      // Reached only once all nine views have been found, so the binding has no null fields.
      return new BottomSheetCommunityUserInfoBinding((LinearLayout) rootView, btnBlockUser,
          btnCloseContactSheet, btnSendMessage, ivContactAvatar, tvBlockUserBtnText,
          tvContactAvatarInitial, tvContactFullName, tvContactUsername, tvContactVipBadge);
    }
    // For example, a missing tvContactUsername leaves id at R.id.tvContactUsername, and its
    // package:id/entry name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the reporter call returns rather than throws.
    return null;
  }
}
