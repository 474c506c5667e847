/*
 * Holds direct references to the root FrameLayout and five child views of the
 * item_media_pager_page layout, including a PhotoView and a media3 PlayerView. The inflate
 * overloads create the tree and pass it to bind. bind requires every child to be present and
 * reports the first missing id through BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;

import io.getstream.photoview.PhotoView;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemMediaPagerPageBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnPlayVideoPage;

  @NonNull
  public final FrameLayout layoutVideoPage;

  @NonNull
  public final PhotoView photoViewPage;

  @NonNull
  public final PlayerView playerViewPage;

  @NonNull
  public final TextView tvCaptionPage;

  /**
   * The constructor is private and only bind calls it, so all five references are non-null
   * whenever an instance exists.
   */
  private ItemMediaPagerPageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnPlayVideoPage, @NonNull FrameLayout layoutVideoPage,
      @NonNull PhotoView photoViewPage, @NonNull PlayerView playerViewPage,
      @NonNull TextView tvCaptionPage) {
    this.rootView = rootView;
    this.btnPlayVideoPage = btnPlayVideoPage;
    this.layoutVideoPage = layoutVideoPage;
    this.photoViewPage = photoViewPage;
    this.playerViewPage = playerViewPage;
    this.tvCaptionPage = tvCaptionPage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPagerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPagerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout parameters; when attachToParent
    // is true, a null parent makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.item_media_pager_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPagerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in this order, and id keeps the last one tried. If photoViewPage is absent, it
      // is reported and the two later ids are skipped.
      id = R.id.btnPlayVideoPage;
      ImageView btnPlayVideoPage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideoPage == null) {
        break missingId;
      }

      id = R.id.layoutVideoPage;
      FrameLayout layoutVideoPage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPage == null) {
        break missingId;
      }

      id = R.id.photoViewPage;
      // These casts assume the views with these ids are exactly these library classes; any other
      // class throws ClassCastException here.
      PhotoView photoViewPage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoViewPage == null) {
        break missingId;
      }

      id = R.id.playerViewPage;
      PlayerView playerViewPage = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerViewPage == null) {
        break missingId;
      }

      id = R.id.tvCaptionPage;
      TextView tvCaptionPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionPage == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a FrameLayout, or the
      // cast fails.
      return new ItemMediaPagerPageBinding((FrameLayout) rootView, btnPlayVideoPage, layoutVideoPage,
          photoViewPage, playerViewPage, tvCaptionPage);
    }
    // Turns the id that broke the chain into its resource name, which getResourceName throws on if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
