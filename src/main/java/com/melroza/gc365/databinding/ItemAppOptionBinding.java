/*
 * Binds the item_app_option layout, whose root is a LinearLayout, and exposes two ImageViews and
 * three TextViews as final fields. inflate inflates without attaching, optionally adds the root to
 * a parent, and then calls bind. bind resolves the five children in order and builds the instance
 * through the private constructor. A missing view is reported by throwing NullPointerException
 * directly, so every path through bind either returns a binding or throws.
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

public final class ItemAppOptionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOptionCheck;

  @NonNull
  public final ImageView ivOptionIcon;

  @NonNull
  public final TextView tvOptionIconEmoji;

  @NonNull
  public final TextView tvOptionSubtitle;

  @NonNull
  public final TextView tvOptionTitle;

  private ItemAppOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOptionCheck,
      @NonNull ImageView ivOptionIcon, @NonNull TextView tvOptionIconEmoji,
      @NonNull TextView tvOptionSubtitle, @NonNull TextView tvOptionTitle) {
    this.rootView = rootView;
    this.ivOptionCheck = ivOptionCheck;
    this.ivOptionIcon = ivOptionIcon;
    this.tvOptionIconEmoji = tvOptionIconEmoji;
    this.tvOptionSubtitle = tvOptionSubtitle;
    this.tvOptionTitle = tvOptionTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; parent only lends LayoutParams, and the addView
    // below performs any attaching.
    View root = inflater.inflate(R.layout.item_app_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups stop at the first null, and id is left holding that lookup's id. The root is cast
    // only after all five succeed, so a wrong root type shows up as ClassCastException instead.
    missingId: {
      id = R.id.ivOptionCheck;
      ImageView ivOptionCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOptionCheck == null) {
        break missingId;
      }

      id = R.id.ivOptionIcon;
      ImageView ivOptionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIcon == null) {
        break missingId;
      }

      id = R.id.tvOptionIconEmoji;
      TextView tvOptionIconEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionIconEmoji == null) {
        break missingId;
      }

      id = R.id.tvOptionSubtitle;
      TextView tvOptionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView tvOptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      return new ItemAppOptionBinding((LinearLayout) rootView, ivOptionCheck, ivOptionIcon,
          tvOptionIconEmoji, tvOptionSubtitle, tvOptionTitle);
    }
    // For example, if the first three lookups succeed and tvOptionSubtitle is absent, id is
    // R.id.tvOptionSubtitle. getResourceName yields its full package:type/entry name, and the
    // thrown NullPointerException carries that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
