/*
 * Binds the item_pulse_picker_media layout: a FrameLayout root with a thumbnail ImageView, a
 * FrameLayout badge container, a LinearLayout video badge, badge-number and duration TextViews,
 * and a selection overlay View. inflate creates the tree, and bind locates the six children by id
 * in declaration order. The holder is built only when every one is found.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemPulsePickerMediaBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Both this and layoutVideoBadge are container layouts, found by id like the leaf views and cast
   * to FrameLayout and LinearLayout respectively.
   */
  @NonNull
  public final FrameLayout layoutBadgeContainer;

  @NonNull
  public final LinearLayout layoutVideoBadge;

  @NonNull
  public final TextView tvBadgeNumber;

  @NonNull
  public final TextView tvDuration;

  /**
   * Looked up as a plain View with no cast, so its view class is not constrained.
   */
  @NonNull
  public final View viewSelectionOverlay;

  private ItemPulsePickerMediaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull FrameLayout layoutBadgeContainer,
      @NonNull LinearLayout layoutVideoBadge, @NonNull TextView tvBadgeNumber,
      @NonNull TextView tvDuration, @NonNull View viewSelectionOverlay) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.layoutBadgeContainer = layoutBadgeContainer;
    this.layoutVideoBadge = layoutVideoBadge;
    this.tvBadgeNumber = tvBadgeNumber;
    this.tvDuration = tvDuration;
    this.viewSelectionOverlay = viewSelectionOverlay;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPulsePickerMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPulsePickerMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added with addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_pulse_picker_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPulsePickerMediaBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks out with id on that view. For instance, a missing
    // layoutVideoBadge stops the search before tvBadgeNumber, tvDuration and viewSelectionOverlay
    // are looked up.
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutBadgeContainer;
      FrameLayout layoutBadgeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeContainer == null) {
        break missingId;
      }

      id = R.id.layoutVideoBadge;
      LinearLayout layoutVideoBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeNumber;
      TextView tvBadgeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNumber == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.viewSelectionOverlay;
      View viewSelectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionOverlay == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this root is cast to FrameLayout, which must
      // match the layout's root element.
      return new ItemPulsePickerMediaBinding((FrameLayout) rootView, ivThumbnail,
          layoutBadgeContainer, layoutVideoBadge, tvBadgeNumber, tvDuration, viewSelectionOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
