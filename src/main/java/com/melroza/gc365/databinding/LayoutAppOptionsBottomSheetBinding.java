/*
 * Exposes the layout_app_options_bottom_sheet layout, which has a title TextView and a
 * LinearLayout container, both under a LinearLayout root. inflate builds the tree and passes its
 * root to bind, which looks up the two children and constructs the instance. Nothing in this class
 * adds views to the container.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAppOptionsBottomSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by ID, separate from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutOptionsContainer;

  @NonNull
  public final TextView tvOptionsSheetTitle;

  private LayoutAppOptionsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOptionsContainer, @NonNull TextView tvOptionsSheetTitle) {
    this.rootView = rootView;
    this.layoutOptionsContainer = layoutOptionsContainer;
    this.tvOptionsSheetTitle = tvOptionsSheetTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root; addView does it when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static LayoutAppOptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppOptionsBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing child, its resource name is reported.
    int id;
    // The container is looked up before the title, so a layout missing both reports
    // layoutOptionsContainer.
    missingId: {
      id = R.id.layoutOptionsContainer;
      LinearLayout layoutOptionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView,id);
      if (layoutOptionsContainer == null) {
        break missingId;
      }

      id = R.id.tvOptionsSheetTitle;
      TextView tvOptionsSheetTitle = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvOptionsSheetTitle == null) {
        break missingId;
      }

      return new LayoutAppOptionsBottomSheetBinding((LinearLayout) rootView,
          layoutOptionsContainer, tvOptionsSheetTitle);
    }
    // The failing ID is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
