/*
 * Binds the item_sticker_category_pill layout, a LinearLayout root holding two TextViews. bind
 * looks up only the two text children by id. The root is exposed twice, through getRoot and as
 * layoutCategoryPill, so no lookup is needed for it. Both inflate overloads build the view first
 * and then call bind.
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

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemStickerCategoryPillBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCategoryPill;

  @NonNull
  public final TextView tvCategoryIcon;

  @NonNull
  public final TextView tvCategoryName;

  private ItemStickerCategoryPillBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCategoryPill, @NonNull TextView tvCategoryIcon,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.layoutCategoryPill = layoutCategoryPill;
    this.tvCategoryIcon = tvCategoryIcon;
    this.tvCategoryName = tvCategoryName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerCategoryPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerCategoryPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only contributes LayoutParams. Attaching, if requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_sticker_category_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerCategoryPillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // With only two lookups, the failure message can name only tvCategoryIcon or tvCategoryName.
    missingId: {
      // This view is taken from the root rather than looked up, so it can never be the missing
      // view. A root that is not a LinearLayout fails this cast before any id is checked.
      LinearLayout layoutCategoryPill = (LinearLayout) rootView;

      id = R.id.tvCategoryIcon;
      TextView tvCategoryIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // layoutCategoryPill and the root argument are the same object.
      return new ItemStickerCategoryPillBinding((LinearLayout) rootView, layoutCategoryPill,
          tvCategoryIcon, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
