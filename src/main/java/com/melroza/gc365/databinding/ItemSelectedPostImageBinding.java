/*
 * Binds the item_selected_post_image layout, a FrameLayout holding two FrameLayout controls and a
 * thumbnail ImageView, to typed fields. Both inflate overloads funnel into bind, which checks the
 * three children in declaration order and builds the binding only when each one is present. When a
 * child is missing, its resource name is handed to BindingErrorReporter.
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

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectedPostImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnCropImage;

  @NonNull
  public final FrameLayout btnRemoveImage;

  @NonNull
  public final ImageView ivSelectedThumb;

  private ItemSelectedPostImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnCropImage, @NonNull FrameLayout btnRemoveImage,
      @NonNull ImageView ivSelectedThumb) {
    this.rootView = rootView;
    this.btnCropImage = btnCropImage;
    this.btnRemoveImage = btnRemoveImage;
    this.ivSelectedThumb = ivSelectedThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemSelectedPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectedPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the item FrameLayout itself. Passing true would
    // return parent instead, and bind would then search the container for these IDs.
    View root = inflater.inflate(R.layout.item_selected_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectedPostImageBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported below.
    int id;
    missingId: {
      // Lookups run crop, remove, thumbnail. With two views missing, the message names whichever
      // comes first in that order.
      id = R.id.btnCropImage;
      FrameLayout btnCropImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCropImage == null) {
        break missingId;
      }

      id = R.id.btnRemoveImage;
      FrameLayout btnRemoveImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      id = R.id.ivSelectedThumb;
      ImageView ivSelectedThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedThumb == null) {
        break missingId;
      }

      return new ItemSelectedPostImageBinding((FrameLayout) rootView, btnCropImage, btnRemoveImage,
          ivSelectedThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, in which case the caller gets null
    // instead of a binding.
    return null;
  }
}
