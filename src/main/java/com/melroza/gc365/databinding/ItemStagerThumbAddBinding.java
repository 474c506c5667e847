/*
 * Wraps the item_stager_thumb_add layout, whose root FrameLayout is also its only bound view.
 * Either inflate overload builds the view and hands it to bind, which casts the root and returns a
 * holder that exposes the same object both through getRoot and as btnStagerAddMedia.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;

public final class ItemStagerThumbAddBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnStagerAddMedia;

  private ItemStagerThumbAddBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnStagerAddMedia) {
    this.rootView = rootView;
    this.btnStagerAddMedia = btnStagerAddMedia;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStagerThumbAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStagerThumbAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here and is never attached by the inflater. Attaching
    // happens once below, so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_stager_thumb_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStagerThumbAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      BindingErrorReporter.throwNullPointer("rootView");
      return null;
    }

    // This is the root itself rather than a looked-up child, so both fields refer to one view. A
    // root that is not a FrameLayout fails this cast.
    FrameLayout btnStagerAddMedia = (FrameLayout) rootView;

    return new ItemStagerThumbAddBinding((FrameLayout) rootView, btnStagerAddMedia);
  }
}
