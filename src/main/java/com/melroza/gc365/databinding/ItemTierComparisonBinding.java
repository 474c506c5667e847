/*
 * Binds the item_tier_comparison layout, a CardView root holding two LinearLayout boxes and four
 * TextViews. inflate creates the view tree and passes it to bind. bind resolves the six children
 * by id in a fixed order and builds the holder only when all are present. A missing child ends
 * bind with a NullPointerException thrown directly, so bind has no return path other than a
 * complete binding.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class ItemTierComparisonBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout layoutFreeBox;

  @NonNull
  public final LinearLayout layoutVipBox;

  @NonNull
  public final TextView tvFreeVal;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvVipVal;

  private ItemTierComparisonBinding(@NonNull CardView rootView,
      @NonNull LinearLayout layoutFreeBox, @NonNull LinearLayout layoutVipBox,
      @NonNull TextView tvFreeVal, @NonNull TextView tvItemDesc, @NonNull TextView tvItemTitle,
      @NonNull TextView tvVipVal) {
    this.rootView = rootView;
    this.layoutFreeBox = layoutFreeBox;
    this.layoutVipBox = layoutVipBox;
    this.tvFreeVal = tvFreeVal;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTitle = tvItemTitle;
    this.tvVipVal = tvVipVal;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTierComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTierComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only determines LayoutParams. The explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tier_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTierComparisonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup leaves its id in id before the break. For example, if tvItemDesc is
    // missing, the two boxes and tvFreeVal resolve, id is R.id.tvItemDesc, and tvItemTitle and
    // tvVipVal are never searched for.
    missingId: {
      id = R.id.layoutFreeBox;
      // The view with this id must be a LinearLayout or a subclass of it, or this cast fails.
      LinearLayout layoutFreeBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeBox == null) {
        break missingId;
      }

      id = R.id.layoutVipBox;
      LinearLayout layoutVipBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVipBox == null) {
        break missingId;
      }

      id = R.id.tvFreeVal;
      TextView tvFreeVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeVal == null) {
        break missingId;
      }

      id = R.id.tvItemDesc;
      TextView tvItemDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvVipVal;
      TextView tvVipVal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipVal == null) {
        break missingId;
      }

      // Reached only with all six children found. The root must be a CardView.
      return new ItemTierComparisonBinding((CardView) rootView, layoutFreeBox, layoutVipBox,
          tvFreeVal, tvItemDesc, tvItemTitle, tvVipVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view, in package:type/name
    // form from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
