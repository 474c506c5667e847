/*
 * Gives typed access to the root LinearLayout of the dialog_video_quality layout and two of its
 * children, an ImageButton and a LinearLayout container. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the two ids in order and either builds the binding or
 * throws NullPointerException naming the first id it could not find.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class DialogVideoQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCloseQualityDialog;

  /**
   * Held as a LinearLayout, so the layout must use LinearLayout at this id or bind's cast throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutQualityCardsContainer;

  private DialogVideoQualityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCloseQualityDialog,
      @NonNull LinearLayout layoutQualityCardsContainer) {
    this.rootView = rootView;
    this.btnCloseQualityDialog = btnCloseQualityDialog;
    this.layoutQualityCardsContainer = layoutQualityCardsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoQualityBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // A failed lookup breaks out with id still set to the id it tried, and the code after the
    // block reports that id.
    missingId: {
      id = R.id.btnCloseQualityDialog;
      ImageButton btnCloseQualityDialog = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseQualityDialog == null) {
        break missingId;
      }

      id = R.id.layoutQualityCardsContainer;
      LinearLayout layoutQualityCardsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQualityCardsContainer == null) {
        break missingId;
      }

      return new DialogVideoQualityBinding((LinearLayout) rootView, btnCloseQualityDialog,
          layoutQualityCardsContainer);
    }
    // getResourceName gives the name form of that id, such as package:id/btnCloseQualityDialog,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
