/*
 * Holds direct references to the root FrameLayout and seven child views of the
 * item_media_picker_grid layout. Both inflate overloads inflate without attaching, add the root to
 * the parent only on request, and then pass it to bind. bind searches for each child by id in
 * declaration order, stopping at the first that is absent. Only a complete set reaches the private
 * constructor; otherwise the missing id's resource name goes to
 * BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemMediaPickerGridBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMediaThumb;

  @NonNull
  public final LinearLayout layoutCameraTile;

  @NonNull
  public final FrameLayout layoutSelectionBadge;

  @NonNull
  public final LinearLayout layoutVideoBadge;

  @NonNull
  public final TextView tvMediaDuration;

  @NonNull
  public final TextView tvSelectionNumber;

  @NonNull
  public final View viewSelectionRing;

  /**
   * The constructor is private, so bind is the only place that fills these fields, and it does so
   * only after all seven lookups succeed.
   */
  private ItemMediaPickerGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMediaThumb,
      @NonNull LinearLayout layoutCameraTile, @NonNull FrameLayout layoutSelectionBadge,
      @NonNull LinearLayout layoutVideoBadge, @NonNull TextView tvMediaDuration,
      @NonNull TextView tvSelectionNumber, @NonNull View viewSelectionRing) {
    this.rootView = rootView;
    this.ivMediaThumb = ivMediaThumb;
    this.layoutCameraTile = layoutCameraTile;
    this.layoutSelectionBadge = layoutSelectionBadge;
    this.layoutVideoBadge = layoutVideoBadge;
    this.tvMediaDuration = tvMediaDuration;
    this.tvSelectionNumber = tvSelectionNumber;
    this.viewSelectionRing = viewSelectionRing;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPickerGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPickerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout parameters here, but does not adopt it; that is
    // done only by the addView call below.
    View root = inflater.inflate(R.layout.item_media_picker_grid, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPickerGridBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it names the child
    // that was not found. For example, if tvMediaDuration is absent, the message names
    // tvMediaDuration, and tvSelectionNumber and viewSelectionRing are never looked up.
    missingId: {
      id = R.id.ivMediaThumb;
      ImageView ivMediaThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMediaThumb == null) {
        break missingId;
      }

      id = R.id.layoutCameraTile;
      LinearLayout layoutCameraTile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraTile == null) {
        break missingId;
      }

      id = R.id.layoutSelectionBadge;
      FrameLayout layoutSelectionBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionBadge == null) {
        break missingId;
      }

      id = R.id.layoutVideoBadge;
      LinearLayout layoutVideoBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoBadge == null) {
        break missingId;
      }

      id = R.id.tvMediaDuration;
      TextView tvMediaDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMediaDuration == null) {
        break missingId;
      }

      id = R.id.tvSelectionNumber;
      TextView tvSelectionNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionNumber == null) {
        break missingId;
      }

      id = R.id.viewSelectionRing;
      // This lookup has no cast, so a view of any class with this id is accepted; only its absence
      // leads to the error path.
      View viewSelectionRing = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionRing == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after every child is found, so a root of the wrong
      // type fails with ClassCastException at this point, not earlier.
      return new ItemMediaPickerGridBinding((FrameLayout) rootView, ivMediaThumb, layoutCameraTile,
          layoutSelectionBadge, layoutVideoBadge, tvMediaDuration, tvSelectionNumber,
          viewSelectionRing);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message, and
    // throws Resources.NotFoundException for ids it does not recognise.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the reporter call returns normally, in which case null reaches the caller.
    return null;
  }
}
