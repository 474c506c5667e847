/*
 * Binds the hidden posts sheet to typed references for its close button, empty-state container,
 * progress bar, list, SwipeRefreshLayout and title. The inflate overloads build the tree from
 * R.layout.bottom_sheet_hidden_posts and pass it to bind. bind checks all six ids in order and
 * constructs the binding only when every view is present. Otherwise it reports the first missing
 * id by resource name.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetHiddenPostsBinding {
  /**
   * Exposed through getRoot(). bind obtains it by casting, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCloseSheet;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHiddenPosts;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSheetTitle;

  private BottomSheetHiddenPostsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCloseSheet, @NonNull LinearLayout layoutEmptyState,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvHiddenPosts,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.btnCloseSheet = btnCloseSheet;
    this.layoutEmptyState = layoutEmptyState;
    this.progressBar = progressBar;
    this.rvHiddenPosts = rvHiddenPosts;
    this.swipeRefresh = swipeRefresh;
    this.tvSheetTitle = tvSheetTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetHiddenPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but without attaching it, then adds the root itself
   * when attachToParent is true. That path needs a non-null parent.
   */
  public static BottomSheetHiddenPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_hidden_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is btnCloseSheet, layoutEmptyState, progressBar, rvHiddenPosts, swipeRefresh,
   * tvSheetTitle, and lookup stops at the first null. So a layout missing both progressBar and
   * swipeRefresh reports only progressBar.
   */
  public static BottomSheetHiddenPostsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCloseSheet;
      ImageButton btnCloseSheet = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSheet == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      LinearLayout layoutEmptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHiddenPosts;
      // The search covers every descendant of rootView, so this list is found wherever it sits in
      // the tree, including inside swipeRefresh.
      RecyclerView rvHiddenPosts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHiddenPosts == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // A view with this id that is not a SwipeRefreshLayout fails this cast with
      // ClassCastException rather than being reported as missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new BottomSheetHiddenPostsBinding((LinearLayout) rootView, btnCloseSheet,
          layoutEmptyState, progressBar, rvHiddenPosts, swipeRefresh, tvSheetTitle);
    }
    // For example, a missing layoutEmptyState leaves id at R.id.layoutEmptyState, whose
    // package:id/entry name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the reporter call returns normally.
    return null;
  }
}
