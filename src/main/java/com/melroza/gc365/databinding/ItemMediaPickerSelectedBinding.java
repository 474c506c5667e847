/*
 * Holds direct references to the root FrameLayout and three child views of the
 * item_media_picker_selected layout: two ImageButtons and one ImageView. The inflate overloads
 * create the tree and pass it to bind. bind builds the instance only when every child is found,
 * and otherwise reports the first missing id's resource name through
 * BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemMediaPickerSelectedBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCropSelectedThumb;

  @NonNull
  public final ImageButton btnRemoveSelected;

  @NonNull
  public final ImageView ivSelectedThumb;

  /**
   * The constructor is private and only reached from bind once all three children are known to be
   * non-null.
   */
  private ItemMediaPickerSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnCropSelectedThumb, @NonNull ImageButton btnRemoveSelected,
      @NonNull ImageView ivSelectedThumb) {
    this.rootView = rootView;
    this.btnCropSelectedThumb = btnCropSelectedThumb;
    this.btnRemoveSelected = btnRemoveSelected;
    this.ivSelectedThumb = ivSelectedThumb;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPickerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPickerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout parameters only; when attachToParent is true it must be
    // non-null, or the following addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_media_picker_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPickerSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is crop button, remove button, thumbnail. If the first two are present
      // but ivSelectedThumb is not, that id is the one reported.
      id = R.id.btnCropSelectedThumb;
      ImageButton btnCropSelectedThumb = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCropSelectedThumb == null) {
        break missingId;
      }

      id = R.id.btnRemoveSelected;
      ImageButton btnRemoveSelected = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSelected == null) {
        break missingId;
      }

      id = R.id.ivSelectedThumb;
      ImageView ivSelectedThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedThumb == null) {
        break missingId;
      }

      // Also casts the root; a root that is not a FrameLayout throws ClassCastException even
      // though all three children were found.
      return new ItemMediaPickerSelectedBinding((FrameLayout) rootView, btnCropSelectedThumb,
          btnRemoveSelected, ivSelectedThumb);
    }
    // The reported name comes from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
