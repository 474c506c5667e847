/*
 * Wraps the layout_app_popup layout, which has two TextViews, one for an emoji and one for text,
 * under a LinearLayout root. inflate builds the tree and passes its root to bind, which finds the
 * two TextViews by ID and constructs the instance.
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

public final class LayoutAppPopupBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView. It is set from rootView in bind rather than found by ID, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout layoutPopupRoot;

  @NonNull
  public final TextView tvPopupEmoji;

  @NonNull
  public final TextView tvPopupText;

  private LayoutAppPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPopupRoot, @NonNull TextView tvPopupEmoji,
      @NonNull TextView tvPopupText) {
    this.rootView = rootView;
    this.layoutPopupRoot = layoutPopupRoot;
    this.tvPopupEmoji = tvPopupEmoji;
    this.tvPopupText = tvPopupText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppPopupBinding bind(@NonNull View rootView) {
    // On the first missing child, its resource name is reported.
    int id;
    // Since the root is not looked up, it cannot trigger the exception; id is assigned before each
    // break, so only the two TextViews can be reported.
    missingId: {
      // The root view itself is the popup root layout.
      LinearLayout layoutPopupRoot = (LinearLayout) rootView;

      id = R.id.tvPopupEmoji;
      TextView tvPopupEmoji = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvPopupEmoji == null) {
        break missingId;
      }

      id = R.id.tvPopupText;
      TextView tvPopupText = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvPopupText == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private root field. Both casts fail with
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutAppPopupBinding((LinearLayout) rootView, layoutPopupRoot, tvPopupEmoji,
          tvPopupText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
