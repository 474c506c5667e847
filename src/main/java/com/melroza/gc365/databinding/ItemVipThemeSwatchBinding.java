/*
 * Gives typed access to the views of the item_vip_theme_swatch layout. Both inflate overloads
 * build the view tree and pass its root to bind, which finds four required children by ID and
 * hands them with the root to the private constructor. bind can also wrap a tree inflated
 * elsewhere. An instance just holds these view references and keeps no other state.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class ItemVipThemeSwatchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwatchSelectedCheck;

  @NonNull
  public final TextView tvSwatchName;

  @NonNull
  public final View viewSwatchCircle;

  @NonNull
  public final View viewSwatchRing;

  private ItemVipThemeSwatchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSwatchSelectedCheck, @NonNull TextView tvSwatchName,
      @NonNull View viewSwatchCircle, @NonNull View viewSwatchRing) {
    this.rootView = rootView;
    this.ivSwatchSelectedCheck = ivSwatchSelectedCheck;
    this.tvSwatchName = tvSwatchName;
    this.viewSwatchCircle = viewSwatchCircle;
    this.viewSwatchRing = viewSwatchRing;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipThemeSwatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, with attachment left off.
   * When attachToParent is true, the root is added afterwards by addView, so that case needs a
   * non-null parent.
   */
  @NonNull
  public static ItemVipThemeSwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_theme_swatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipThemeSwatchBinding bind(@NonNull View rootView) {
    // On the first missing child, its resource name is reported.
    int id;
    // Lookups run in the order written and stop at the first miss, leaving id set to that child's
    // ID; if both viewSwatchCircle and viewSwatchRing were absent, only viewSwatchCircle would be
    // named.
    missingId: {
      id = R.id.ivSwatchSelectedCheck;
      ImageView ivSwatchSelectedCheck = (ImageView) ViewBindings.findChildViewById(rootView,id);
      if (ivSwatchSelectedCheck == null) {
        break missingId;
      }

      id = R.id.tvSwatchName;
      TextView tvSwatchName = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvSwatchName == null) {
        break missingId;
      }

      id = R.id.viewSwatchCircle;
      View viewSwatchCircle = ViewBindings.findChildViewById(rootView,id);
      if (viewSwatchCircle == null) {
        break missingId;
      }

      id = R.id.viewSwatchRing;
      View viewSwatchRing = ViewBindings.findChildViewById(rootView,id);
      if (viewSwatchRing == null) {
        break missingId;
      }

      // The root is cast here, after all lookups succeed, so a root that is not a LinearLayout
      // raises ClassCastException rather than the missing-view error.
      return new ItemVipThemeSwatchBinding((LinearLayout) rootView, ivSwatchSelectedCheck,
          tvSwatchName, viewSwatchCircle, viewSwatchRing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
