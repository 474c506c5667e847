/*
 * Binds the notifications bottom sheet. inflate builds R.layout.bottom_sheet_notifications, and
 * bind collects seven child views into final fields under a LinearLayout root. They include a
 * RecyclerView, a SwipeRefreshLayout, a ProgressBar and an empty-state LinearLayout. All seven
 * must be present, and the first missing id makes bind throw NullPointerException carrying that
 * id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCloseSheet;

  /**
   * btnMarkAllRead is typed TextView, so the layout may use any TextView subclass for this id.
   */
  @NonNull
  public final TextView btnMarkAllRead;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * swipeRefresh and rvNotifications are bound as separate fields, and bind finds each from
   * rootView by its own id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSheetTitle;

  private BottomSheetNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCloseSheet, @NonNull TextView btnMarkAllRead,
      @NonNull LinearLayout layoutEmptyState, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvNotifications, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.btnCloseSheet = btnCloseSheet;
    this.btnMarkAllRead = btnMarkAllRead;
    this.layoutEmptyState = layoutEmptyState;
    this.progressBar = progressBar;
    this.rvNotifications = rvNotifications;
    this.swipeRefresh = swipeRefresh;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the sheet root. attachToParent then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout, or the final cast throws
   * ClassCastException.
   */
  public static BottomSheetNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order. For example, if progressBar is absent, btnCloseSheet,
    // btnMarkAllRead and layoutEmptyState are found first, and id holds R.id.progressBar when the
    // break runs.
    missingId: {
      id = R.id.btnCloseSheet;
      ImageButton btnCloseSheet = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSheet == null) {
        break missingId;
      }

      id = R.id.btnMarkAllRead;
      TextView btnMarkAllRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMarkAllRead == null) {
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

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      return new BottomSheetNotificationsBinding((LinearLayout) rootView, btnCloseSheet,
          btnMarkAllRead, layoutEmptyState, progressBar, rvNotifications, swipeRefresh,
          tvSheetTitle);
    }
    // The resource name, not the raw int, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
