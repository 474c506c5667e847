/*
 * Binds the dialog_report_content layout, rooted at a LinearLayout, to cancel and submit buttons,
 * a comment EditText, six RadioButtons, a RadioGroup and two TextViews. inflate produces the view
 * tree and calls bind. bind looks up twelve views by id in a fixed order and reuses the root
 * itself as layoutReportRoot without a lookup. If every lookup succeeds, the private constructor
 * stores them all; otherwise the resource name of the first missing id goes to
 * BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogReportContentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelReport;

  /**
   * bind casts the submit view to AppCompatButton, so the view with this id must be of that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatButton btnSubmitReport;

  @NonNull
  public final EditText etReportComment;

  /**
   * Always the same object as rootView, so getRootView() and layoutReportRoot are interchangeable.
   */
  @NonNull
  public final LinearLayout layoutReportRoot;

  @NonNull
  public final RadioButton rbHarassment;

  @NonNull
  public final RadioButton rbNudity;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbScam;

  @NonNull
  public final RadioButton rbSpam;

  @NonNull
  public final RadioButton rbViolence;

  @NonNull
  public final RadioGroup rgReportReasons;

  @NonNull
  public final TextView tvReportSubtitle;

  @NonNull
  public final TextView tvReportTitle;

  private DialogReportContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelReport, @NonNull AppCompatButton btnSubmitReport,
      @NonNull EditText etReportComment, @NonNull LinearLayout layoutReportRoot,
      @NonNull RadioButton rbHarassment, @NonNull RadioButton rbNudity, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbScam, @NonNull RadioButton rbSpam, @NonNull RadioButton rbViolence,
      @NonNull RadioGroup rgReportReasons, @NonNull TextView tvReportSubtitle,
      @NonNull TextView tvReportTitle) {
    this.rootView = rootView;
    this.btnCancelReport = btnCancelReport;
    this.btnSubmitReport = btnSubmitReport;
    this.etReportComment = etReportComment;
    this.layoutReportRoot = layoutReportRoot;
    this.rbHarassment = rbHarassment;
    this.rbNudity = rbNudity;
    this.rbOther = rbOther;
    this.rbScam = rbScam;
    this.rbSpam = rbSpam;
    this.rbViolence = rbViolence;
    this.rgReportReasons = rgReportReasons;
    this.tvReportSubtitle = tvReportSubtitle;
    this.tvReportTitle = tvReportTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns this layout's root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_report_content, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReportContentBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks out of this block on null, leaving id set to the view that was not found.
    missingId: {
      id = R.id.btnCancelReport;
      Button btnCancelReport = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReport == null) {
        break missingId;
      }

      id = R.id.btnSubmitReport;
      AppCompatButton btnSubmitReport = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitReport == null) {
        break missingId;
      }

      id = R.id.etReportComment;
      EditText etReportComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etReportComment == null) {
        break missingId;
      }

      // The layout's root view is itself the report root layout
      LinearLayout layoutReportRoot = (LinearLayout) rootView;

      // No id is assigned for layoutReportRoot, so it can never be the reported missing view; id
      // still holds etReportComment's id until this assignment.
      id = R.id.rbHarassment;
      RadioButton rbHarassment = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbHarassment == null) {
        break missingId;
      }

      id = R.id.rbNudity;
      RadioButton rbNudity = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbNudity == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbScam;
      RadioButton rbScam = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbScam == null) {
        break missingId;
      }

      id = R.id.rbSpam;
      RadioButton rbSpam = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSpam == null) {
        break missingId;
      }

      id = R.id.rbViolence;
      RadioButton rbViolence = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbViolence == null) {
        break missingId;
      }

      id = R.id.rgReportReasons;
      // The RadioGroup is looked up on its own; bind does not check that the RadioButtons are
      // inside it.
      RadioGroup rgReportReasons = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgReportReasons == null) {
        break missingId;
      }

      id = R.id.tvReportSubtitle;
      TextView tvReportSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportSubtitle == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      TextView tvReportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout both here and for layoutReportRoot, so the root must be a
      // LinearLayout.
      return new DialogReportContentBinding((LinearLayout) rootView, btnCancelReport,
          btnSubmitReport, etReportComment, layoutReportRoot, rbHarassment, rbNudity, rbOther,
          rbScam, rbSpam, rbViolence, rgReportReasons, tvReportSubtitle, tvReportTitle);
    }
    // For a missing rbScam, getResourceName returns a package:id/rbScam string, and the message
    // becomes the prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is passed to BindingErrorReporter.throwNullPointer; the null return that follows
    // is reached only if that call returns.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
