/*
 * Binds the item_sticker_grid layout, a FrameLayout root holding a thumbnail ImageView and two
 * badge TextViews. inflate creates the view tree and passes the root to bind. bind resolves the
 * three children by id in order and returns a holder only when all of them exist, so callers can
 * use every field without null checks.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemStickerGridBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStickerThumb;

  @NonNull
  public final TextView tvStickerAnimBadge;

  @NonNull
  public final TextView tvStickerLangBadge;

  private ItemStickerGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStickerThumb,
      @NonNull TextView tvStickerAnimBadge, @NonNull TextView tvStickerLangBadge) {
    this.rootView = rootView;
    this.ivStickerThumb = ivStickerThumb;
    this.tvStickerAnimBadge = tvStickerAnimBadge;
    this.tvStickerLangBadge = tvStickerLangBadge;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and the inflater does not attach. The explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sticker_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The order of lookups decides which id is reported. For example, with both badges missing,
    // the break happens at tvStickerAnimBadge, and tvStickerLangBadge is never checked or named.
    missingId: {
      id = R.id.ivStickerThumb;
      ImageView ivStickerThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStickerThumb == null) {
        break missingId;
      }

      id = R.id.tvStickerAnimBadge;
      TextView tvStickerAnimBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStickerAnimBadge == null) {
        break missingId;
      }

      id = R.id.tvStickerLangBadge;
      TextView tvStickerLangBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStickerLangBadge == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a FrameLayout.
      return new ItemStickerGridBinding((FrameLayout) rootView, ivStickerThumb, tvStickerAnimBadge,
          tvStickerLangBadge);
    }
    // id still holds the last id assigned before the break, and it is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
