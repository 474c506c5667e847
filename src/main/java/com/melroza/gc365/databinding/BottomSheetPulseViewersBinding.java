/*
 * Wraps the bottom_sheet_pulse_viewers layout in an object with typed references to its root and
 * seven child views. Both inflate overloads build the view tree and hand it to bind. bind finds
 * each child by id and calls the private constructor only after every lookup has succeeded, so a
 * returned instance never holds a null field. Callers then use the public final fields rather than
 * repeating findViewById.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetPulseViewersBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearViewerSearch;

  @NonNull
  public final ImageView btnDeletePulse;

  @NonNull
  public final EditText etSearchViewer;

  @NonNull
  public final ProgressBar pbLoadingViewers;

  @NonNull
  public final RecyclerView rvViewers;

  @NonNull
  public final TextView tvEmptyViewers;

  @NonNull
  public final TextView tvViewersTitle;

  private BottomSheetPulseViewersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearViewerSearch, @NonNull ImageView btnDeletePulse,
      @NonNull EditText etSearchViewer, @NonNull ProgressBar pbLoadingViewers,
      @NonNull RecyclerView rvViewers, @NonNull TextView tvEmptyViewers,
      @NonNull TextView tvViewersTitle) {
    this.rootView = rootView;
    this.btnClearViewerSearch = btnClearViewerSearch;
    this.btnDeletePulse = btnDeletePulse;
    this.etSearchViewer = etSearchViewer;
    this.pbLoadingViewers = pbLoadingViewers;
    this.rvViewers = rvViewers;
    this.tvEmptyViewers = tvEmptyViewers;
    this.tvViewersTitle = tvViewersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPulseViewersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPulseViewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attachToRoot is false lets the inflater build the root's layout params
    // for that parent type without adding it. Adding is left to the explicit branch below.
    View root = inflater.inflate(R.layout.bottom_sheet_pulse_viewers, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPulseViewersBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that was not
      // found. For example, if btnClearViewerSearch exists but btnDeletePulse does not, the error
      // names btnDeletePulse, even when later views are missing too.
      id = R.id.btnClearViewerSearch;
      ImageView btnClearViewerSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClearViewerSearch == null) {
        break missingId;
      }

      id = R.id.btnDeletePulse;
      ImageView btnDeletePulse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePulse == null) {
        break missingId;
      }

      id = R.id.etSearchViewer;
      EditText etSearchViewer = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearchViewer == null) {
        break missingId;
      }

      id = R.id.pbLoadingViewers;
      ProgressBar pbLoadingViewers = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingViewers == null) {
        break missingId;
      }

      id = R.id.rvViewers;
      RecyclerView rvViewers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvViewers == null) {
        break missingId;
      }

      id = R.id.tvEmptyViewers;
      TextView tvEmptyViewers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyViewers == null) {
        break missingId;
      }

      id = R.id.tvViewersTitle;
      TextView tvViewersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewersTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. A child found under an id but of a
      // different class fails earlier, at its own cast.
      return new BottomSheetPulseViewersBinding((LinearLayout) rootView, btnClearViewerSearch,
          btnDeletePulse, etSearchViewer, pbLoadingViewers, rvViewers, tvEmptyViewers,
          tvViewersTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to BindingErrorReporter. The null return below is what bind hands back only
    // if that call returns instead of throwing.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
