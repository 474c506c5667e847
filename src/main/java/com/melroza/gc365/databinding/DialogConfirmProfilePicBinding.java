/*
 * Binds the views of the dialog_confirm_profile_pic layout: a LinearLayout root containing two
 * AppCompatButtons, an ImageView, a second LinearLayout, a ProgressBar and a TextView. Both
 * inflate methods inflate the layout without attaching it themselves and then call bind. bind can
 * also wrap a root that was inflated elsewhere. It resolves each view by id in a fixed order and
 * either builds the binding from all six or reports the first id it could not find through
 * BindingErrorReporter.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogConfirmProfilePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelCrop;

  @NonNull
  public final AppCompatButton btnConfirmUpload;

  @NonNull
  public final ImageView ivCropPreview;

  /**
   * A LinearLayout separate from rootView. findChildViewById searches only below the root, so this
   * id must sit on a descendant and not on the root itself.
   */
  @NonNull
  public final LinearLayout layoutUploadProgress;

  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final TextView tvUploadStatus;

  private DialogConfirmProfilePicBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelCrop, @NonNull AppCompatButton btnConfirmUpload,
      @NonNull ImageView ivCropPreview, @NonNull LinearLayout layoutUploadProgress,
      @NonNull ProgressBar pbUpload, @NonNull TextView tvUploadStatus) {
    this.rootView = rootView;
    this.btnCancelCrop = btnCancelCrop;
    this.btnConfirmUpload = btnConfirmUpload;
    this.ivCropPreview = ivCropPreview;
    this.layoutUploadProgress = layoutUploadProgress;
    this.pbUpload = pbUpload;
    this.tvUploadStatus = tvUploadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmProfilePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmProfilePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root; attaching,
    // when asked, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_profile_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogConfirmProfilePicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups share one id variable. If the first three views are found but
    // layoutUploadProgress is missing, the break leaves id at R.id.layoutUploadProgress, and
    // pbUpload and tvUploadStatus are never searched for.
    missingId: {
      id = R.id.btnCancelCrop;
      AppCompatButton btnCancelCrop = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCrop == null) {
        break missingId;
      }

      id = R.id.btnConfirmUpload;
      AppCompatButton btnConfirmUpload = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmUpload == null) {
        break missingId;
      }

      id = R.id.ivCropPreview;
      ImageView ivCropPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCropPreview == null) {
        break missingId;
      }

      id = R.id.layoutUploadProgress;
      LinearLayout layoutUploadProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadProgress == null) {
        break missingId;
      }

      id = R.id.pbUpload;
      ProgressBar pbUpload = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      TextView tvUploadStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      // Each found view is cast to its field type before it gets here, so a view of the wrong
      // class under a matching id throws ClassCastException instead of being reported as missing.
      return new DialogConfirmProfilePicBinding((LinearLayout) rootView, btnCancelCrop,
          btnConfirmUpload, ivCropPreview, layoutUploadProgress, pbUpload, tvUploadStatus);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/layoutUploadProgress.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
