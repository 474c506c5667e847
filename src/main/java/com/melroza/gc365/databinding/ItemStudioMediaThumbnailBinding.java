/*
 * Binds the item_studio_media_thumbnail layout, a FrameLayout root holding six children: three
 * ImageViews, a CardView, a TextView and a plain View. inflate builds the tree and delegates to
 * bind. bind resolves each child by id in declaration order and constructs the holder only once
 * all six are found. Any instance therefore carries six non-null view fields plus the root from
 * getRoot.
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
import androidx.cardview.widget.CardView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemStudioMediaThumbnailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnRemoveItem;

  @NonNull
  public final CardView cardThumbnail;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivVideoBadge;

  @NonNull
  public final TextView tvIndexBadge;

  @NonNull
  public final View viewActiveRing;

  private ItemStudioMediaThumbnailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnRemoveItem, @NonNull CardView cardThumbnail,
      @NonNull ImageView ivThumbnail, @NonNull ImageView ivVideoBadge,
      @NonNull TextView tvIndexBadge, @NonNull View viewActiveRing) {
    this.rootView = rootView;
    this.btnRemoveItem = btnRemoveItem;
    this.cardThumbnail = cardThumbnail;
    this.ivThumbnail = ivThumbnail;
    this.ivVideoBadge = ivVideoBadge;
    this.tvIndexBadge = tvIndexBadge;
    this.viewActiveRing = viewActiveRing;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudioMediaThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudioMediaThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. Attaching, when asked for, is done by the addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_studio_media_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudioMediaThumbnailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // With six sequential lookups, a break at any step skips the rest. For example, if
    // ivVideoBadge and tvIndexBadge are both absent, btnRemoveItem, cardThumbnail and ivThumbnail
    // resolve, id becomes R.id.ivVideoBadge, and only that id is reported.
    missingId: {
      id = R.id.btnRemoveItem;
      // The view with this id must be an ImageView or a subclass of it, or this cast throws
      // ClassCastException.
      ImageView btnRemoveItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveItem == null) {
        break missingId;
      }

      id = R.id.cardThumbnail;
      // The cast is to the androidx CardView, so the layout must use that class or a subclass.
      CardView cardThumbnail = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardThumbnail == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVideoBadge;
      ImageView ivVideoBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBadge == null) {
        break missingId;
      }

      id = R.id.tvIndexBadge;
      TextView tvIndexBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndexBadge == null) {
        break missingId;
      }

      id = R.id.viewActiveRing;
      // This view is left uncast, so any view type with this id satisfies the lookup.
      View viewActiveRing = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveRing == null) {
        break missingId;
      }

      // All six children resolved. The root cast requires a FrameLayout.
      return new ItemStudioMediaThumbnailBinding((FrameLayout) rootView, btnRemoveItem, cardThumbnail,
          ivThumbnail, ivVideoBadge, tvIndexBadge, viewActiveRing);
    }
    // The numeric id left from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
