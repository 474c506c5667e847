/*
 * Binds the item_starred_message layout, a CardView holding one ImageButton and three TextViews.
 * inflate creates the view tree and delegates to bind. bind finds each child by id in a fixed
 * order and builds the holder from all four, or reports the first id it could not find. Callers
 * then reach the card through getRoot and the children through the final fields.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemStarredMessageBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnUnstar;

  @NonNull
  public final TextView tvStarredSender;

  @NonNull
  public final TextView tvStarredText;

  @NonNull
  public final TextView tvStarredTime;

  private ItemStarredMessageBinding(@NonNull CardView rootView, @NonNull ImageButton btnUnstar,
      @NonNull TextView tvStarredSender, @NonNull TextView tvStarredText,
      @NonNull TextView tvStarredTime) {
    this.rootView = rootView;
    this.btnUnstar = btnUnstar;
    this.tvStarredSender = tvStarredSender;
    this.tvStarredText = tvStarredText;
    this.tvStarredTime = tvStarredTime;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarredMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarredMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. The manual addView below does the attaching and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_starred_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarredMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups stop at the first gap. For example, if tvStarredText is missing, btnUnstar and
    // tvStarredSender pass, id is set to R.id.tvStarredText, and the break skips tvStarredTime, so
    // only tvStarredText is named.
    missingId: {
      id = R.id.btnUnstar;
      // The cast requires the view with this id to be an ImageButton or a subclass of it.
      ImageButton btnUnstar = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUnstar == null) {
        break missingId;
      }

      id = R.id.tvStarredSender;
      TextView tvStarredSender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarredSender == null) {
        break missingId;
      }

      id = R.id.tvStarredText;
      TextView tvStarredText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarredText == null) {
        break missingId;
      }

      id = R.id.tvStarredTime;
      TextView tvStarredTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarredTime == null) {
        break missingId;
      }

      // All four children exist at this point. The root must be a CardView or this cast fails.
      return new ItemStarredMessageBinding((CardView) rootView, btnUnstar, tvStarredSender,
          tvStarredText, tvStarredTime);
    }
    // The id still holds the value from the failed lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
