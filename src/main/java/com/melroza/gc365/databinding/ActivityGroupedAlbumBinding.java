/*
 * Holds references to the views of the activity_grouped_album layout: the app bar and toolbar, the
 * album RecyclerView, a download-all control, and a selection bar with its action icons, close
 * icon and count label. Both inflate overloads hand the inflated root to bind. bind looks up
 * twelve IDs in order and reports the first missing one by resource name. The root must be a
 * CoordinatorLayout, and it is exposed twice: through getRoot and through rootGroupedAlbum.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;

import androidx.viewbinding.ViewBindings;
import unnamed.BindingErrorReporter;

public final class ActivityGroupedAlbumBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnActionDelete;

  @NonNull
  public final ImageView btnActionForward;

  @NonNull
  public final ImageView btnActionSave;

  @NonNull
  public final ImageView btnActionShare;

  /**
   * Typed as the app's AnimatedDownloadButton, so the view under this ID must be that class or a
   * subclass, or bind's cast fails.
   */
  @NonNull
  public final AnimatedDownloadButton btnDownloadAll;

  @NonNull
  public final ImageView btnSelectionClose;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout layoutSelectionBar;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, not by a lookup, so
   * it can never be the missing view.
   */
  @NonNull
  public final CoordinatorLayout rootGroupedAlbum;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSelectionCount;

  /**
   * rootView and rootGroupedAlbum are separate parameters, but bind passes the same view to both.
   */
  private ActivityGroupedAlbumBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView btnActionDelete,
      @NonNull ImageView btnActionForward, @NonNull ImageView btnActionSave,
      @NonNull ImageView btnActionShare, @NonNull AnimatedDownloadButton btnDownloadAll,
      @NonNull ImageView btnSelectionClose, @NonNull View headerDivider,
      @NonNull LinearLayout layoutSelectionBar, @NonNull CoordinatorLayout rootGroupedAlbum,
      @NonNull RecyclerView rvAlbum, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvSelectionCount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnActionDelete = btnActionDelete;
    this.btnActionForward = btnActionForward;
    this.btnActionSave = btnActionSave;
    this.btnActionShare = btnActionShare;
    this.btnDownloadAll = btnDownloadAll;
    this.btnSelectionClose = btnSelectionClose;
    this.headerDivider = headerDivider;
    this.layoutSelectionBar = layoutSelectionBar;
    this.rootGroupedAlbum = rootGroupedAlbum;
    this.rvAlbum = rvAlbum;
    this.toolbar = toolbar;
    this.tvSelectionCount = tvSelectionCount;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupedAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupedAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached while still passing parent, so the root gets parent-appropriate layout
    // params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_grouped_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up IDs in a fixed order and stores each ID before its lookup, so a break leaves id
   * naming the first missing view. Later lookups are skipped.
   */
  @NonNull
  public static ActivityGroupedAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnActionDelete;
      ImageView btnActionDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnActionDelete == null) {
        break missingId;
      }

      id = R.id.btnActionForward;
      ImageView btnActionForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnActionForward == null) {
        break missingId;
      }

      id = R.id.btnActionSave;
      ImageView btnActionSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnActionSave == null) {
        break missingId;
      }

      id = R.id.btnActionShare;
      ImageView btnActionShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnActionShare == null) {
        break missingId;
      }

      id = R.id.btnDownloadAll;
      AnimatedDownloadButton btnDownloadAll = (AnimatedDownloadButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadAll == null) {
        break missingId;
      }

      id = R.id.btnSelectionClose;
      ImageView btnSelectionClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectionClose == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      // Fetched as a plain View with no cast, so any view class under this ID is accepted.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.layoutSelectionBar;
      LinearLayout layoutSelectionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionBar == null) {
        break missingId;
      }

      // Taken from the root itself with no null check. This cast throws ClassCastException here,
      // before the remaining lookups run, if the root is not a CoordinatorLayout.
      CoordinatorLayout rootGroupedAlbum = (CoordinatorLayout) rootView;

      id = R.id.rvAlbum;
      RecyclerView rvAlbum = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectionCount;
      TextView tvSelectionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionCount == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // object.
      return new ActivityGroupedAlbumBinding((CoordinatorLayout) rootView, appBar, btnActionDelete,
          btnActionForward, btnActionSave, btnActionShare, btnDownloadAll, btnSelectionClose,
          headerDivider, layoutSelectionBar, rootGroupedAlbum, rvAlbum, toolbar, tvSelectionCount);
    }
    // Turns the stored integer ID into its full resource name, so the message names the missing
    // view, for example rvAlbum, instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
