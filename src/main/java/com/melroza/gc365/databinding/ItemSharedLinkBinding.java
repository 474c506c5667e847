/*
 * Binds the item_shared_link layout, a CardView with four text views for a link's date, host,
 * snippet and address, to typed final fields. Either inflate overload creates the tree and hands
 * it to bind, and bind also accepts a tree inflated elsewhere. bind finds each child by ID in turn
 * and gives up on the first one missing, reporting it through BindingErrorReporter.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemSharedLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvLinkDate;

  @NonNull
  public final TextView tvLinkHost;

  @NonNull
  public final TextView tvLinkSnippet;

  @NonNull
  public final TextView tvLinkUrl;

  /**
   * Only bind calls this, once all four text views have been resolved.
   */
  private ItemSharedLinkBinding(@NonNull CardView rootView, @NonNull TextView tvLinkDate,
      @NonNull TextView tvLinkHost, @NonNull TextView tvLinkSnippet, @NonNull TextView tvLinkUrl) {
    this.rootView = rootView;
    this.tvLinkDate = tvLinkDate;
    this.tvLinkHost = tvLinkHost;
    this.tvLinkSnippet = tvLinkSnippet;
    this.tvLinkUrl = tvLinkUrl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  public static ItemSharedLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the card gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ItemSharedLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the card as the returned view, so bind searches the card
    // and not the parent.
    View root = inflater.inflate(R.layout.item_shared_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSharedLinkBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported below.
    int id;
    missingId: {
      // tvLinkDate is checked first, so if it is missing no other child is looked up and the
      // message names it.
      id = R.id.tvLinkDate;
      TextView tvLinkDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkDate == null) {
        break missingId;
      }

      id = R.id.tvLinkHost;
      TextView tvLinkHost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkHost == null) {
        break missingId;
      }

      id = R.id.tvLinkSnippet;
      TextView tvLinkSnippet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkSnippet == null) {
        break missingId;
      }

      id = R.id.tvLinkUrl;
      TextView tvLinkUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkUrl == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemSharedLinkBinding((CardView) rootView, tvLinkDate, tvLinkHost, tvLinkSnippet,
          tvLinkUrl);
    }
    // getResourceName turns the failing integer ID back into a readable package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
