/*
 * Holds the views of one media-picker grid cell: a thumbnail, a badge container with its number
 * label, a video indicator with a duration label, and a selection overlay. inflate builds the cell
 * from item_community_picker_grid, optionally adds it to a parent, and hands its root to bind.
 * bind resolves all six children by id before it constructs the holder. The root is a
 * ConstraintLayout, and a missing child ends in a message naming its resource that is passed to
 * BindingErrorReporter.throwNullPointer.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunityPickerGridBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final FrameLayout layoutBadgeContainer;

  @NonNull
  public final LinearLayout layoutVideoIndicator;

  @NonNull
  public final TextView tvBadgeNumber;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Held as a plain View, so any view class under this id satisfies bind, unlike the other fields.
   */
  @NonNull
  public final View viewSelectionOverlay;

  private ItemCommunityPickerGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull FrameLayout layoutBadgeContainer,
      @NonNull LinearLayout layoutVideoIndicator, @NonNull TextView tvBadgeNumber,
      @NonNull TextView tvVideoDuration, @NonNull View viewSelectionOverlay) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.layoutBadgeContainer = layoutBadgeContainer;
    this.layoutVideoIndicator = layoutVideoIndicator;
    this.tvBadgeNumber = tvBadgeNumber;
    this.tvVideoDuration = tvVideoDuration;
    this.viewSelectionOverlay = viewSelectionOverlay;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPickerGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the cell stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPickerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_community_picker_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCommunityPickerGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id in id.
    int id;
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

      id = R.id.layoutVideoIndicator;
      LinearLayout layoutVideoIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoIndicator == null) {
        break missingId;
      }

      id = R.id.tvBadgeNumber;
      TextView tvBadgeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNumber == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.viewSelectionOverlay;
      // There is no cast here, so only the absence of the id, not its view class, sends bind to
      // the missing-view branch.
      View viewSelectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionOverlay == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout. Every child passed
      // is non-null at this point.
      return new ItemCommunityPickerGridBinding((ConstraintLayout) rootView, ivThumbnail,
          layoutBadgeContainer, layoutVideoIndicator, tvBadgeNumber, tvVideoDuration,
          viewSelectionOverlay);
    }
    // For example, if every lookup but viewSelectionOverlay succeeds, id holds
    // R.id.viewSelectionOverlay and the message ends with its full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
