/*
 * Binds the item_pulse_color layout, a FrameLayout root holding an ImageView and a swatch View.
 * inflate creates the tree without attaching and optionally adds it to parent. bind then finds
 * both children by id or reports the first one missing.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemPulseColorBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivColorSelected;

  /**
   * A plain View, looked up without a cast.
   */
  @NonNull
  public final View viewColorSwatch;

  private ItemPulseColorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivColorSelected, @NonNull View viewColorSwatch) {
    this.rootView = rootView;
    this.ivColorSelected = ivColorSelected;
    this.viewColorSwatch = viewColorSwatch;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPulseColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPulseColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here regardless; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pulse_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPulseColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivColorSelected;
      ImageView ivColorSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivColorSelected == null) {
        break missingId;
      }

      id = R.id.viewColorSwatch;
      View viewColorSwatch = ViewBindings.findChildViewById(rootView, id);
      if (viewColorSwatch == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of any other class throws
      // ClassCastException.
      return new ItemPulseColorBinding((FrameLayout) rootView, ivColorSelected, viewColorSwatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
