/*
 * Wraps a row whose root view is itself the emoji TextView, so no child lookup is needed. bind
 * checks the root for null, casts it, and stores the same object both as the root and as tvEmoji.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;

public final class ItemEmojiGridBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEmoji;

  private ItemEmojiGridBinding(@NonNull TextView rootView, @NonNull TextView tvEmoji) {
    this.rootView = rootView;
    this.tvEmoji = tvEmoji;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiGridBinding bind(@NonNull View rootView) {
    // This null check takes the place of the per-child lookups in other bindings. With no children
    // to find, a null root is the only missing-view case.
    if (rootView == null) {
      BindingErrorReporter.throwNullPointer("rootView");
      return null;
    }

    // A root of any other view type throws ClassCastException here.
    TextView tvEmoji = (TextView) rootView;

    return new ItemEmojiGridBinding((TextView) rootView, tvEmoji);
  }
}
