/*
 * Wraps the views of the dialog_profile_picture_popup layout, whose root is a FrameLayout, in
 * final fields so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree and hand its root to bind. bind finds seven child views by id and stops at the first
 * one it cannot find, reporting that view's resource name. When all seven are found, it passes
 * them to the private constructor. getRoot and getRootView return the same root object, the first
 * typed as a plain View.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogProfilePicturePopupBinding {
  /**
   * Exposed only through getRootView; bind casts the inflated root to FrameLayout, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnPopupClose;

  @NonNull
  public final MaterialCardView cardPopupRoot;

  @NonNull
  public final ImageView ivPopupAvatar;

  @NonNull
  public final RelativeLayout layoutPopupHeader;

  @NonNull
  public final ProgressBar pbPopupLoading;

  @NonNull
  public final TextView tvPopupInitial;

  @NonNull
  public final TextView tvPopupName;

  private DialogProfilePicturePopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnPopupClose, @NonNull MaterialCardView cardPopupRoot,
      @NonNull ImageView ivPopupAvatar, @NonNull RelativeLayout layoutPopupHeader,
      @NonNull ProgressBar pbPopupLoading, @NonNull TextView tvPopupInitial,
      @NonNull TextView tvPopupName) {
    this.rootView = rootView;
    this.btnPopupClose = btnPopupClose;
    this.cardPopupRoot = cardPopupRoot;
    this.ivPopupAvatar = ivPopupAvatar;
    this.layoutPopupHeader = layoutPopupHeader;
    this.pbPopupLoading = pbPopupLoading;
    this.tvPopupInitial = tvPopupInitial;
    this.tvPopupName = tvPopupName;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogProfilePicturePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent and no layout params derived from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfilePicturePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the parent only supplies layout params; attaching through the inflater would make
    // it return the parent, so attaching is done by hand below and bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_profile_picture_popup, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogProfilePicturePopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a null result breaks out of this labeled
    // block, id names the first missing view and the later lookups are skipped.
    missingId: {
      id = R.id.btnPopupClose;
      // The cast assumes the view with this id is a FrameLayout; another type fails here with
      // ClassCastException instead of reaching the missing-id path.
      FrameLayout btnPopupClose = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnPopupClose == null) {
        break missingId;
      }

      id = R.id.cardPopupRoot;
      MaterialCardView cardPopupRoot = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPopupRoot == null) {
        break missingId;
      }

      id = R.id.ivPopupAvatar;
      ImageView ivPopupAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPopupAvatar == null) {
        break missingId;
      }

      id = R.id.layoutPopupHeader;
      RelativeLayout layoutPopupHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupHeader == null) {
        break missingId;
      }

      id = R.id.pbPopupLoading;
      ProgressBar pbPopupLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbPopupLoading == null) {
        break missingId;
      }

      id = R.id.tvPopupInitial;
      TextView tvPopupInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupInitial == null) {
        break missingId;
      }

      id = R.id.tvPopupName;
      TextView tvPopupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopupName == null) {
        break missingId;
      }

      return new DialogProfilePicturePopupBinding((FrameLayout) rootView, btnPopupClose,
          cardPopupRoot, ivPopupAvatar, layoutPopupHeader, pbPopupLoading, tvPopupInitial,
          tvPopupName);
    }
    // getResourceName yields a package:type/entry string, so a missing card gives a message ending
    // in id/cardPopupRoot.
    String missingId = rootView.getResources().getResourceName(id);
    // The message built from the failing id is passed to BindingErrorReporter.throwNullPointer.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
