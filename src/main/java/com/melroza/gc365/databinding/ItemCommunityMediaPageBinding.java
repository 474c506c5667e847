/*
 * Binds the single-view media page layout, a FrameLayout root holding one TransientZoomImageView.
 * inflate builds it from item_community_media_page, and bind looks up ivMedia by id, constructing
 * the holder only when that view exists. When the view is missing, bind passes a message naming
 * the id's resource to BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.TransientZoomImageView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunityMediaPageBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TransientZoomImageView. A view with this id of any other class makes bind's cast fail
   * with ClassCastException.
   */
  @NonNull
  public final TransientZoomImageView ivMedia;

  private ItemCommunityMediaPageBinding(@NonNull FrameLayout rootView,
      @NonNull TransientZoomImageView ivMedia) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityMediaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityMediaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_media_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCommunityMediaPageBinding bind(@NonNull View rootView) {
    // Breaks out on a missing view, leaving its id in id.
    int id;
    missingId: {
      id = R.id.ivMedia;
      TransientZoomImageView ivMedia = (TransientZoomImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      // This cast passes only if the root is a FrameLayout.
      return new ItemCommunityMediaPageBinding((FrameLayout) rootView, ivMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
