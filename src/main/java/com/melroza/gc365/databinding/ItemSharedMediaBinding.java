/*
 * Binds the item_shared_media layout, a CardView with a thumbnail ImageView and an overlay
 * ImageView, to typed final fields. inflate creates the tree and calls bind, which resolves both
 * images by ID and builds the binding only if both exist. When one is missing, its resource name
 * goes to BindingErrorReporter.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemSharedMediaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMediaOverlay;

  @NonNull
  public final ImageView ivMediaThumb;

  private ItemSharedMediaBinding(@NonNull CardView rootView, @NonNull ImageView ivMediaOverlay,
      @NonNull ImageView ivMediaThumb) {
    this.rootView = rootView;
    this.ivMediaOverlay = ivMediaOverlay;
    this.ivMediaThumb = ivMediaThumb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static ItemSharedMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  public static ItemSharedMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the card; attaching is done separately
    // just below.
    View root = inflater.inflate(R.layout.item_shared_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSharedMediaBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported below.
    int id;
    missingId: {
      // The overlay is looked up before the thumbnail, so if both are missing the message names
      // the overlay.
      id = R.id.ivMediaOverlay;
      ImageView ivMediaOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMediaOverlay == null) {
        break missingId;
      }

      id = R.id.ivMediaThumb;
      ImageView ivMediaThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMediaThumb == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a CardView.
      return new ItemSharedMediaBinding((CardView) rootView, ivMediaOverlay, ivMediaThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally; the caller then receives null.
    return null;
  }
}
