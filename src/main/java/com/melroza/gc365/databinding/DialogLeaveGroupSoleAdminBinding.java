/*
 * Inflates the dialog_leave_group_sole_admin layout and keeps its CoordinatorLayout root along
 * with ten views, including two EditTexts, two LinearLayout containers and a Spinner. Both inflate
 * overloads build the tree and pass it to bind. bind looks the views up by ID in field order and
 * builds the holder only when none is missing. On the first missing ID, bind passes its resource
 * name to BindingErrorReporter.throwNullPointer and, if that call returns, returns null.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogLeaveGroupSoleAdminBinding {
  /**
   * Root of the bound tree; getRoot and getRootLayout both return this one object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * btnClose is an ImageView here, not a Button, so bind casts its lookup to ImageView.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnConfirmLeave;

  @NonNull
  public final Button btnMethodOtp;

  @NonNull
  public final Button btnMethodPassword;

  @NonNull
  public final Button btnRequestOtp;

  @NonNull
  public final EditText etAccountPassword;

  @NonNull
  public final EditText etEmailOtp;

  @NonNull
  public final LinearLayout layoutOtpInput;

  @NonNull
  public final LinearLayout layoutPasswordInput;

  /**
   * A Spinner cast in bind, so the layout must use Spinner, or a subclass, under this ID.
   */
  @NonNull
  public final Spinner spinnerSuccessor;

  /**
   * Private; bind calls it only after all ten lookups are non-null.
   */
  private DialogLeaveGroupSoleAdminBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnConfirmLeave, @NonNull Button btnMethodOtp,
      @NonNull Button btnMethodPassword, @NonNull Button btnRequestOtp,
      @NonNull EditText etAccountPassword, @NonNull EditText etEmailOtp,
      @NonNull LinearLayout layoutOtpInput, @NonNull LinearLayout layoutPasswordInput,
      @NonNull Spinner spinnerSuccessor) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirmLeave = btnConfirmLeave;
    this.btnMethodOtp = btnMethodOtp;
    this.btnMethodPassword = btnMethodPassword;
    this.btnRequestOtp = btnRequestOtp;
    this.etAccountPassword = etAccountPassword;
    this.etEmailOtp = etEmailOtp;
    this.layoutOtpInput = layoutOtpInput;
    this.layoutPasswordInput = layoutPasswordInput;
    this.spinnerSuccessor = spinnerSuccessor;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, typed as View.
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  public static DialogLeaveGroupSoleAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLeaveGroupSoleAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_leave_group_sole_admin, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLeaveGroupSoleAdminBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out with id still naming that view, which the error path after
    // the block reads.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById returns null when no descendant of rootView has this ID.
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirmLeave;
      Button btnConfirmLeave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLeave == null) {
        break missingId;
      }

      id = R.id.btnMethodOtp;
      Button btnMethodOtp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMethodOtp == null) {
        break missingId;
      }

      id = R.id.btnMethodPassword;
      Button btnMethodPassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMethodPassword == null) {
        break missingId;
      }

      id = R.id.btnRequestOtp;
      Button btnRequestOtp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOtp == null) {
        break missingId;
      }

      id = R.id.etAccountPassword;
      EditText etAccountPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAccountPassword == null) {
        break missingId;
      }

      id = R.id.etEmailOtp;
      // Example: if etEmailOtp is missing, the six lookups before it succeed, this seventh one
      // breaks out, and id holds R.id.etEmailOtp.
      EditText etEmailOtp = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmailOtp == null) {
        break missingId;
      }

      id = R.id.layoutOtpInput;
      LinearLayout layoutOtpInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOtpInput == null) {
        break missingId;
      }

      id = R.id.layoutPasswordInput;
      LinearLayout layoutPasswordInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordInput == null) {
        break missingId;
      }

      id = R.id.spinnerSuccessor;
      Spinner spinnerSuccessor = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSuccessor == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the bound tree's root is not a
      // CoordinatorLayout.
      return new DialogLeaveGroupSoleAdminBinding((CoordinatorLayout) rootView, btnClose,
          btnConfirmLeave, btnMethodOtp, btnMethodPassword, btnRequestOtp, etAccountPassword,
          etEmailOtp, layoutOtpInput, layoutPasswordInput, spinnerSuccessor);
    }
    // getResourceName turns the missing ID into its package:id/entry form, for example ending in
    // id/etEmailOtp, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if throwNullPointer returns; bind then returns null, so callers would receive
    // no binding.
    return null;
  }
}
