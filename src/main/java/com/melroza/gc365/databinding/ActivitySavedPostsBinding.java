/*
 * Binds the activity_saved_posts layout, whose root must be a CoordinatorLayout, to five typed
 * child fields. inflate creates the tree and forwards its root to bind, which looks up each child
 * by id and stops at the first one that is absent.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivitySavedPostsBinding {
  /**
   * Root of the tree. bind casts the incoming root to CoordinatorLayout, so any other root type
   * fails with ClassCastException.
   */
  private final CoordinatorLayout rootView;

  public final LinearLayout layoutSavedEmpty;

  public final ProgressBar pbLoading;

  public final RecyclerView rvSavedPosts;

  public final SwipeRefreshLayout swipeRefreshSaved;

  public final Toolbar toolbarSaved;

  private ActivitySavedPostsBinding(CoordinatorLayout rootView,
      LinearLayout layoutSavedEmpty, ProgressBar pbLoading,
      RecyclerView rvSavedPosts, SwipeRefreshLayout swipeRefreshSaved,
      Toolbar toolbarSaved) {
    this.rootView = rootView;
    this.layoutSavedEmpty = layoutSavedEmpty;
    this.pbLoading = pbLoading;
    this.rvSavedPosts = rvSavedPosts;
    this.swipeRefreshSaved = swipeRefreshSaved;
    this.toolbarSaved = toolbarSaved;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  public static ActivitySavedPostsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. Attaching happens separately through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  public static ActivitySavedPostsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_saved_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both rvSavedPosts and toolbarSaved are missing, the error
   * names rvSavedPosts.
   */
  public static ActivitySavedPostsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layoutSavedEmpty;
      LinearLayout layoutSavedEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedEmpty == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvSavedPosts;
      RecyclerView rvSavedPosts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSavedPosts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshSaved;
      // The cast requires the view under this id to be an androidx SwipeRefreshLayout. A different
      // class throws ClassCastException rather than the missing-view error.
      SwipeRefreshLayout swipeRefreshSaved = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshSaved == null) {
        break missingId;
      }

      id = R.id.toolbarSaved;
      Toolbar toolbarSaved = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSaved == null) {
        break missingId;
      }

      // Built only after all five lookups have returned non-null views.
      return new ActivitySavedPostsBinding((CoordinatorLayout) rootView, layoutSavedEmpty,
          pbLoading, rvSavedPosts, swipeRefreshSaved, toolbarSaved);
    }
    // id still holds the last id tried, and that is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // The caller receives null if the reporter call returns without throwing.
    return null;
  }
}
