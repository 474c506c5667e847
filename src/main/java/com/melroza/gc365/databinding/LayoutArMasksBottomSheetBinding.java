/*
 * Binds the layout_ar_masks_bottom_sheet layout, which has a reset control and a GridLayout under
 * a LinearLayout root. inflate builds the tree and passes its root to bind, which finds both
 * children by ID before constructing the instance.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutArMasksBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView despite its btn prefix, so bind accepts any TextView or subclass under this
   * ID.
   */
  @NonNull
  public final TextView btnResetArMask;

  /**
   * This is the android.widget GridLayout, so the view under this ID must be that class or a
   * subclass for the cast to succeed.
   */
  @NonNull
  public final GridLayout layoutArEffectsGrid;

  private LayoutArMasksBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnResetArMask, @NonNull GridLayout layoutArEffectsGrid) {
    this.rootView = rootView;
    this.btnResetArMask = btnResetArMask;
    this.layoutArEffectsGrid = layoutArEffectsGrid;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArMasksBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root; addView does so when attachToParent is true, which requires
   * a non-null parent.
   */
  @NonNull
  public static LayoutArMasksBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ar_masks_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArMasksBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing child, its resource name is reported.
    int id;
    // The reset control is checked before the grid, so a layout missing both reports
    // btnResetArMask.
    missingId: {
      id = R.id.btnResetArMask;
      TextView btnResetArMask = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (btnResetArMask == null) {
        break missingId;
      }

      id = R.id.layoutArEffectsGrid;
      GridLayout layoutArEffectsGrid = (GridLayout) ViewBindings.findChildViewById(rootView,id);
      if (layoutArEffectsGrid == null) {
        break missingId;
      }

      return new LayoutArMasksBottomSheetBinding((LinearLayout) rootView, btnResetArMask,
          layoutArEffectsGrid);
    }
    // The failing ID is rendered as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
