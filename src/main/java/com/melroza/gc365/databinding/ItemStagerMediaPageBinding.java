/*
 * Binds the item_stager_media_page layout, a FrameLayout page with a zoomable PhotoView and a
 * video container holding a thumbnail and a play button, to typed final fields. inflate creates
 * the tree and calls bind, which resolves the four children by ID in declaration order and builds
 * the binding only when all are present. A missing child is reported by resource name through
 * BindingErrorReporter.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.photoview.PhotoView;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemStagerMediaPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnVideoPlay;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final FrameLayout layoutVideoContainer;

  /**
   * PhotoView comes from the io.getstream.photoview library, so the layout must declare that exact
   * class for the cast in bind to pass.
   */
  @NonNull
  public final PhotoView photoView;

  private ItemStagerMediaPageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnVideoPlay, @NonNull ImageView ivVideoThumb,
      @NonNull FrameLayout layoutVideoContainer, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.btnVideoPlay = btnVideoPlay;
    this.ivVideoThumb = ivVideoThumb;
    this.layoutVideoContainer = layoutVideoContainer;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemStagerMediaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStagerMediaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the page FrameLayout is what bind receives, even when the caller wants it
    // added to parent.
    View root = inflater.inflate(R.layout.item_stager_media_page, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStagerMediaPageBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported below.
    int id;
    missingId: {
      // The play button is looked up first; if it is missing, no other view is searched and the
      // message names it.
      id = R.id.btnVideoPlay;
      ImageView btnVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb;
      ImageView ivVideoThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.layoutVideoContainer;
      FrameLayout layoutVideoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoContainer == null) {
        break missingId;
      }

      id = R.id.photoView;
      // A view with this ID that is a plain ImageView rather than a PhotoView fails this cast with
      // ClassCastException.
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a FrameLayout.
      return new ItemStagerMediaPageBinding((FrameLayout) rootView, btnVideoPlay, ivVideoThumb,
          layoutVideoContainer, photoView);
    }
    // id holds whichever of the four IDs failed last, turned back into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
