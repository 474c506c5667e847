/*
 * Binds the item_user_post_grid layout, a ConstraintLayout root holding a thumbnail ImageView and
 * a TextView. inflate builds the view tree and hands the root to bind. bind looks up the two
 * children by id and returns a holder only if both exist.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemUserPostGridBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPostThumbnail;

  @NonNull
  public final TextView tvMediaIndicator;

  private ItemUserPostGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPostThumbnail, @NonNull TextView tvMediaIndicator) {
    this.rootView = rootView;
    this.ivPostThumbnail = ivPostThumbnail;
    this.tvMediaIndicator = tvMediaIndicator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPostGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPostGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_post_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPostGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Only two ids are checked. If both are missing, the break fires at ivPostThumbnail, so
    // tvMediaIndicator is never named.
    missingId: {
      id = R.id.ivPostThumbnail;
      ImageView ivPostThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPostThumbnail == null) {
        break missingId;
      }

      id = R.id.tvMediaIndicator;
      TextView tvMediaIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMediaIndicator == null) {
        break missingId;
      }

      // Both children are present here. The root must be a ConstraintLayout or this cast fails.
      return new ItemUserPostGridBinding((ConstraintLayout) rootView, ivPostThumbnail,
          tvMediaIndicator);
    }
    // id holds the failed lookup's id, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
