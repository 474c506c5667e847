/*
 * Binds the layout_app_loading_dialog layout, which has a ProgressBar and a message TextView under
 * a LinearLayout root. inflate builds the tree and hands its root to bind. bind resolves both
 * children by ID before constructing the instance, and getRoot returns that root.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAppLoadingDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbDialogLoading;

  @NonNull
  public final TextView tvLoadingMessage;

  private LayoutAppLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbDialogLoading, @NonNull TextView tvLoadingMessage) {
    this.rootView = rootView;
    this.pbDialogLoading = pbDialogLoading;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent with addView after inflation, so
   * parent must not be null in that case.
   */
  @NonNull
  public static LayoutAppLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppLoadingDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, its resource name is reported.
    int id;
    // The progress bar is checked first; if both children are missing, only pbDialogLoading is
    // named in the exception.
    missingId: {
      id = R.id.pbDialogLoading;
      ProgressBar pbDialogLoading = (ProgressBar) ViewBindings.findChildViewById(rootView,id);
      if (pbDialogLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingMessage;
      TextView tvLoadingMessage = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      return new LayoutAppLoadingDialogBinding((LinearLayout) rootView, pbDialogLoading,
          tvLoadingMessage);
    }
    // getResourceName gives the package:type/entry form of whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
