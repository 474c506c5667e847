/*
 * Holds typed references to the two image views of the item_contact_media_preview layout, inside a
 * CardView root. The inflate overloads create the layout and hand its root to bind. bind looks up
 * the overlay image and then the thumbnail by ID and builds the binding only when both exist.
 * Otherwise the first missing ID is put into a message by resource name.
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

public final class ItemContactMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMediaOverlay;

  @NonNull
  public final ImageView ivMediaThumb;

  private ItemContactMediaPreviewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivMediaOverlay, @NonNull ImageView ivMediaThumb) {
    this.rootView = rootView;
    this.ivMediaOverlay = ivMediaOverlay;
    this.ivMediaThumb = ivMediaThumb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout params can be derived from it; attaching is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The overlay is looked up before the thumbnail, so if both are missing, the message names
   * ivMediaOverlay. A root that is not a CardView fails the cast in the return with a
   * ClassCastException.
   */
  public static ItemContactMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new ItemContactMediaPreviewBinding((CardView) rootView, ivMediaOverlay, ivMediaThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the reporter call does not end the method; the result is then null.
    return null;
  }
}
