/*
 * Wraps the dialog_addon_download_progress layout in an object holding its root LinearLayout, a
 * ProgressBar and three TextViews. inflate builds the tree and passes it to bind. bind looks up
 * the four children by id and builds the object through the private constructor only when all are
 * present. If one is missing, its resource name is sent to BindingErrorReporter.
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
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogAddonDownloadProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the cast in bind, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final TextView tvDownloadPercent;

  @NonNull
  public final TextView tvDownloadSubtitle;

  @NonNull
  public final TextView tvDownloadTitle;

  private DialogAddonDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbDownloadProgress, @NonNull TextView tvDownloadPercent,
      @NonNull TextView tvDownloadSubtitle, @NonNull TextView tvDownloadTitle) {
    this.rootView = rootView;
    this.pbDownloadProgress = pbDownloadProgress;
    this.tvDownloadPercent = tvDownloadPercent;
    this.tvDownloadSubtitle = tvDownloadSubtitle;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddonDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, leaving the root unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddonDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. A true attachToParent is handled by the
    // explicit addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_addon_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddonDownloadProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // id keeps the last id tried. If, for example, tvDownloadSubtitle is absent, the break
      // leaves id at R.id.tvDownloadSubtitle, and the message names it.
      id = R.id.pbDownloadProgress;
      ProgressBar pbDownloadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvDownloadPercent;
      TextView tvDownloadPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPercent == null) {
        break missingId;
      }

      id = R.id.tvDownloadSubtitle;
      TextView tvDownloadSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDownloadTitle;
      TextView tvDownloadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      // All four children were found by this point. The only remaining failure is the root not
      // being a LinearLayout.
      return new DialogAddonDownloadProgressBinding((LinearLayout) rootView, pbDownloadProgress,
          tvDownloadPercent, tvDownloadSubtitle, tvDownloadTitle);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The null return below reaches the caller only if this call returns instead of throwing.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
