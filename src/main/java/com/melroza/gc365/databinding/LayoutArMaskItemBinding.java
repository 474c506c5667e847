/*
 * Gives typed access to the layout_ar_mask_item layout: a FrameLayout card holding a check
 * ImageView and emoji, title and subtitle TextViews. inflate builds the tree and passes its root
 * to bind, which finds four children by ID and constructs the instance. The card itself is the
 * root, not a looked-up child. Instances keep only view references.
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

import androidx.viewbinding.ViewBindings;

public final class LayoutArMaskItemBinding {
  /**
   * Returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView and is assigned from it in bind.
   */
  @NonNull
  public final FrameLayout cardArMaskItem;

  @NonNull
  public final ImageView ivArItemCheck;

  @NonNull
  public final TextView tvArItemEmoji;

  @NonNull
  public final TextView tvArItemSubtitle;

  @NonNull
  public final TextView tvArItemTitle;

  private LayoutArMaskItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardArMaskItem, @NonNull ImageView ivArItemCheck,
      @NonNull TextView tvArItemEmoji, @NonNull TextView tvArItemSubtitle,
      @NonNull TextView tvArItemTitle) {
    this.rootView = rootView;
    this.cardArMaskItem = cardArMaskItem;
    this.ivArItemCheck = ivArItemCheck;
    this.tvArItemEmoji = tvArItemEmoji;
    this.tvArItemSubtitle = tvArItemSubtitle;
    this.tvArItemTitle = tvArItemTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArMaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. When attachToParent is true,
   * addView attaches the root and needs parent to be non-null.
   */
  @NonNull
  public static LayoutArMaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ar_mask_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArMaskItemBinding bind(@NonNull View rootView) {
    // On the first missing child, its resource name is reported.
    int id;
    // The card cast comes first, so a root that is not a FrameLayout throws ClassCastException
    // before any child is checked.
    missingId: {
      // The root view itself is the mask item card.
      FrameLayout cardArMaskItem = (FrameLayout) rootView;

      // Children are checked in the order written; with both ivArItemCheck and tvArItemTitle
      // absent, the message names ivArItemCheck.
      id = R.id.ivArItemCheck;
      ImageView ivArItemCheck = (ImageView) ViewBindings.findChildViewById(rootView,id);
      if (ivArItemCheck == null) {
        break missingId;
      }

      id = R.id.tvArItemEmoji;
      TextView tvArItemEmoji = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvArItemEmoji == null) {
        break missingId;
      }

      id = R.id.tvArItemSubtitle;
      TextView tvArItemSubtitle = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvArItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tvArItemTitle;
      TextView tvArItemTitle = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvArItemTitle == null) {
        break missingId;
      }

      return new LayoutArMaskItemBinding((FrameLayout) rootView, cardArMaskItem, ivArItemCheck,
          tvArItemEmoji, tvArItemSubtitle, tvArItemTitle);
    }
    // getResourceName converts the failing ID into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
