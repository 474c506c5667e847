/*
 * Binds the likes sheet layout to typed references for its close button, progress bar, list,
 * empty-state text and title. Both inflate overloads build the tree from
 * R.layout.bottom_sheet_community_likes and hand its root to bind. bind resolves five ids in order
 * and constructs the binding only when all are found. A missing view is reported by its resource
 * name before any binding exists.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetCommunityLikesBinding {
  /**
   * Returned by getRoot(). It comes from a cast in bind, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCloseSheet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLikes;

  @NonNull
  public final TextView tvEmptyLikes;

  @NonNull
  public final TextView tvSheetTitle;

  private BottomSheetCommunityLikesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCloseSheet, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvLikes, @NonNull TextView tvEmptyLikes,
      @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.btnCloseSheet = btnCloseSheet;
    this.progressBar = progressBar;
    this.rvLikes = rvLikes;
    this.tvEmptyLikes = tvEmptyLikes;
    this.tvSheetTitle = tvSheetTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCommunityLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but attachment happens only through the
   * explicit addView below. Passing true with a null parent would fail on that call.
   */
  public static BottomSheetCommunityLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_community_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. The order btnCloseSheet, progressBar, rvLikes, tvEmptyLikes,
   * tvSheetTitle decides which id is named when several are absent.
   */
  public static BottomSheetCommunityLikesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup jumps past the return to the reporting code, carrying the failed id
    // in id.
    missingId: {
      id = R.id.btnCloseSheet;
      ImageButton btnCloseSheet = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSheet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLikes;
      RecyclerView rvLikes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLikes == null) {
        break missingId;
      }

      id = R.id.tvEmptyLikes;
      TextView tvEmptyLikes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLikes == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // Only reachable after all five lookups succeed, so no field of the new binding is null.
      return new BottomSheetCommunityLikesBinding((LinearLayout) rootView, btnCloseSheet,
          progressBar, rvLikes, tvEmptyLikes, tvSheetTitle);
    }
    // For example, if rvLikes is absent, id still holds R.id.rvLikes here and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the reporter call returns normally.
    return null;
  }
}
