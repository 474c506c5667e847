/*
 * Binds the dialog_warning_violation layout. Its root LinearLayout is exposed both through
 * getRoot() and as layoutWarningDialog, alongside a nested LinearLayout, an AppCompatButton and
 * four TextViews. The inflate overloads inflate the layout and call bind, which looks up each
 * child, casts it, and passes everything to the private constructor. If any child id is absent,
 * bind throws NullPointerException naming the first missing one, so a returned binding has no null
 * fields.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class DialogWarningViolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id under the root, distinct from layoutWarningDialog, which is the
   * root itself.
   */
  @NonNull
  public final LinearLayout boxReason;

  @NonNull
  public final AppCompatButton btnWarningAcknowledge;

  /**
   * Same object as rootView; bind takes it from the root instead of searching, so no lookup can
   * miss it.
   */
  @NonNull
  public final LinearLayout layoutWarningDialog;

  @NonNull
  public final TextView tvViolationType;

  /**
   * Typed as TextView like the other three text fields; bind casts each one from its own id.
   */
  @NonNull
  public final TextView tvWarningBadgeIcon;

  @NonNull
  public final TextView tvWarningMessage;

  @NonNull
  public final TextView tvWarningTitle;

  private DialogWarningViolationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxReason, @NonNull AppCompatButton btnWarningAcknowledge,
      @NonNull LinearLayout layoutWarningDialog, @NonNull TextView tvViolationType,
      @NonNull TextView tvWarningBadgeIcon, @NonNull TextView tvWarningMessage,
      @NonNull TextView tvWarningTitle) {
    this.rootView = rootView;
    this.boxReason = boxReason;
    this.btnWarningAcknowledge = btnWarningAcknowledge;
    this.layoutWarningDialog = layoutWarningDialog;
    this.tvViolationType = tvViolationType;
    this.tvWarningBadgeIcon = tvWarningBadgeIcon;
    this.tvWarningMessage = tvWarningMessage;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a dialog
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_warning_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningViolationBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // A break from any lookup below leaves id set to the view it failed to find.
    missingId: {
      id = R.id.boxReason;
      LinearLayout boxReason = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxReason == null) {
        break missingId;
      }

      id = R.id.btnWarningAcknowledge;
      AppCompatButton btnWarningAcknowledge = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnWarningAcknowledge == null) {
        break missingId;
      }

      // No id is assigned here, so a root that is not a LinearLayout fails with
      // ClassCastException, not the missing-view message.
      LinearLayout layoutWarningDialog = (LinearLayout) rootView;

      id = R.id.tvViolationType;
      TextView tvViolationType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViolationType == null) {
        break missingId;
      }

      id = R.id.tvWarningBadgeIcon;
      TextView tvWarningBadgeIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarningBadgeIcon == null) {
        break missingId;
      }

      id = R.id.tvWarningMessage;
      TextView tvWarningMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMessage == null) {
        break missingId;
      }

      id = R.id.tvWarningTitle;
      TextView tvWarningTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as layoutWarningDialog.
      return new DialogWarningViolationBinding((LinearLayout) rootView, boxReason,
          btnWarningAcknowledge, layoutWarningDialog, tvViolationType, tvWarningBadgeIcon,
          tvWarningMessage, tvWarningTitle);
    }
    // getResourceName renders the failed id as a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
