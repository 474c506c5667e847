/*
 * Inflates the dialog_group_join_requests layout and holds its CoordinatorLayout root along with
 * three child views. The inflate overloads build the tree and pass it to bind, which looks up each
 * view by ID. If a view is missing, bind reports the resource name of the first missing ID through
 * BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogGroupJoinRequestsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvRequests;

  @NonNull
  public final TextView tvEmptyRequests;

  /**
   * Private, so only bind creates instances, and it does so after all three lookups are non-null.
   */
  private DialogGroupJoinRequestsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView rvRequests,
      @NonNull TextView tvEmptyRequests) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvRequests = rvRequests;
    this.tvEmptyRequests = tvEmptyRequests;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootView;
  }

  public static DialogGroupJoinRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGroupJoinRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; any attaching happens on the next lines, so root
    // stays the inflated layout.
    View root = inflater.inflate(R.layout.dialog_group_join_requests, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGroupJoinRequestsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found, for the error message after the block.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvRequests;
      RecyclerView rvRequests = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRequests == null) {
        break missingId;
      }

      id = R.id.tvEmptyRequests;
      TextView tvEmptyRequests = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRequests == null) {
        break missingId;
      }

      // Also casts the root, so a root that is not a CoordinatorLayout fails here with
      // ClassCastException.
      return new DialogGroupJoinRequestsBinding((CoordinatorLayout) rootView, btnClose, rvRequests,
          tvEmptyRequests);
    }
    // Example: if rvRequests is missing, btnClose is found first, and id then names rvRequests in
    // package:id/rvRequests form.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if throwNullPointer returns; bind then returns null.
    return null;
  }
}
