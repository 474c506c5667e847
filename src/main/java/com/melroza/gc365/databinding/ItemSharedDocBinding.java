/*
 * Binds the item_shared_doc layout, a CardView with a download ImageButton, a FrameLayout badge
 * and three text views, to typed final fields. inflate creates the tree and delegates to bind,
 * which looks each child up by ID and constructs the binding only after all five are found. A
 * missing child turns into a message naming its resource, passed to BindingErrorReporter.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemSharedDocBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDownloadDoc;

  @NonNull
  public final FrameLayout layoutDocBadge;

  @NonNull
  public final TextView tvDocDetails;

  @NonNull
  public final TextView tvDocExtBadge;

  @NonNull
  public final TextView tvDocName;

  /**
   * Private, so bind is the only way to get an instance, and every field it sets is already known
   * to be non-null.
   */
  private ItemSharedDocBinding(@NonNull CardView rootView, @NonNull ImageButton btnDownloadDoc,
      @NonNull FrameLayout layoutDocBadge, @NonNull TextView tvDocDetails,
      @NonNull TextView tvDocExtBadge, @NonNull TextView tvDocName) {
    this.rootView = rootView;
    this.btnDownloadDoc = btnDownloadDoc;
    this.layoutDocBadge = layoutDocBadge;
    this.tvDocDetails = tvDocDetails;
    this.tvDocExtBadge = tvDocExtBadge;
    this.tvDocName = tvDocName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView type rather than plain View, so callers can reach card properties
    // without a cast.
    return rootView;
  }

  public static ItemSharedDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSharedDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the card is never attached by the inflater
    // itself.
    View root = inflater.inflate(R.layout.item_shared_doc, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSharedDocBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported below.
    int id;
    missingId: {
      // Each lookup sets id first, so any later break leaves id pointing at the view that was not
      // found.
      id = R.id.btnDownloadDoc;
      ImageButton btnDownloadDoc = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadDoc == null) {
        break missingId;
      }

      id = R.id.layoutDocBadge;
      FrameLayout layoutDocBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDocBadge == null) {
        break missingId;
      }

      id = R.id.tvDocDetails;
      TextView tvDocDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDocDetails == null) {
        break missingId;
      }

      id = R.id.tvDocExtBadge;
      TextView tvDocExtBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDocExtBadge == null) {
        break missingId;
      }

      id = R.id.tvDocName;
      TextView tvDocName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      // Casting the root to CardView fails with ClassCastException if the layout's top element has
      // another class.
      return new ItemSharedDocBinding((CardView) rootView, btnDownloadDoc, layoutDocBadge,
          tvDocDetails, tvDocExtBadge, tvDocName);
    }
    // For example, if btnDownloadDoc and layoutDocBadge resolve but tvDocDetails does not, the
    // message ends with the tvDocDetails resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
