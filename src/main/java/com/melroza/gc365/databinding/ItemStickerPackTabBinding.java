/*
 * Binds the item_sticker_pack_tab layout, a FrameLayout root holding an icon ImageView, an emoji
 * TextView and an indicator View. bind finds the three children by id. It also exposes the root a
 * second time as layoutPackTabRoot, so that field and getRoot return the same view. Both inflate
 * overloads build the tree and then call bind.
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

public final class ItemStickerPackTabBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPackIcon;

  @NonNull
  public final FrameLayout layoutPackTabRoot;

  @NonNull
  public final TextView tvPackEmoji;

  @NonNull
  public final View viewPackIndicator;

  private ItemStickerPackTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPackIcon,
      @NonNull FrameLayout layoutPackTabRoot, @NonNull TextView tvPackEmoji,
      @NonNull View viewPackIndicator) {
    this.rootView = rootView;
    this.ivPackIcon = ivPackIcon;
    this.layoutPackTabRoot = layoutPackTabRoot;
    this.tvPackEmoji = tvPackEmoji;
    this.viewPackIndicator = viewPackIndicator;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerPackTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerPackTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for LayoutParams. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sticker_pack_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerPackTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Three ids are checked: ivPackIcon, tvPackEmoji and viewPackIndicator. For example, if only
    // viewPackIndicator is missing, the first two succeed and the message names viewPackIndicator.
    missingId: {
      id = R.id.ivPackIcon;
      ImageView ivPackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPackIcon == null) {
        break missingId;
      }

      // This is set between lookups but is not looked up itself, since it is the root. It cannot
      // trigger the missing-view path, though a non-FrameLayout root fails this cast.
      FrameLayout layoutPackTabRoot = (FrameLayout) rootView;

      id = R.id.tvPackEmoji;
      TextView tvPackEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackEmoji == null) {
        break missingId;
      }

      id = R.id.viewPackIndicator;
      // No cast is applied, so any view type carrying this id is accepted.
      View viewPackIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPackIndicator == null) {
        break missingId;
      }

      return new ItemStickerPackTabBinding((FrameLayout) rootView, ivPackIcon, layoutPackTabRoot,
          tvPackEmoji, viewPackIndicator);
    }
    // The id from the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
