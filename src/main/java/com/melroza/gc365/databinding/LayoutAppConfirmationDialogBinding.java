/*
 * Wraps the six views of the layout_app_confirmation_dialog layout: two buttons, an icon inside a
 * frame, and title and message text. Callers get an instance from inflate or bind and reach the
 * views through its public final fields, while getRoot returns the LinearLayout root. inflate
 * builds the tree and delegates to bind. bind resolves every child before the constructor is
 * called, so no field of a returned instance is null.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAppConfirmationDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogCancel;

  @NonNull
  public final AppCompatButton btnDialogConfirm;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final FrameLayout layoutDialogIconContainer;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private LayoutAppConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDialogCancel, @NonNull AppCompatButton btnDialogConfirm,
      @NonNull ImageView ivDialogIcon, @NonNull FrameLayout layoutDialogIconContainer,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogConfirm = btnDialogConfirm;
    this.ivDialogIcon = ivDialogIcon;
    this.layoutDialogIconContainer = layoutDialogIconContainer;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root takes no layout parameters from a container and
   * is left unattached.
   */
  @NonNull
  public static LayoutAppConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachment off and calling addView separately keeps the inflated root as the
   * value passed to bind; a true flag with a null parent fails at addView.
   */
  @NonNull
  public static LayoutAppConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppConfirmationDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, its resource name is reported.
    int id;
    // Children are checked in the order listed, so the reported ID is the earliest missing one in
    // this sequence: a layout lacking both btnDialogConfirm and tvDialogTitle names
    // btnDialogConfirm.
    missingId: {
      id = R.id.btnDialogCancel;
      AppCompatButton btnDialogCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView,id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnDialogConfirm;
      AppCompatButton btnDialogConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView,id);
      if (btnDialogConfirm == null) {
        break missingId;
      }

      id = R.id.ivDialogIcon;
      ImageView ivDialogIcon = (ImageView) ViewBindings.findChildViewById(rootView,id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.layoutDialogIconContainer;
      // The icon container must be a FrameLayout; a view of another type under this ID makes the
      // cast throw ClassCastException instead of the missing-view error.
      FrameLayout layoutDialogIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
      if (layoutDialogIconContainer == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new LayoutAppConfirmationDialogBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogConfirm, ivDialogIcon, layoutDialogIconContainer, tvDialogMessage,
          tvDialogTitle);
    }
    // getResourceName yields the package:type/entry form of the failing ID, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
