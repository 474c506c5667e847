/*
 * Binds the item_pulse_story_tray layout: a LinearLayout root with an avatar ImageView, initial
 * and name TextViews, a SegmentedPulseRingView and an unread-dot View. The inflate overloads hand
 * the created tree to bind, which searches for the five children in order. Once all are found it
 * returns a holder of fixed references; otherwise it reports the first missing id.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.SegmentedPulseRingView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemPulseStoryTrayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTrayAvatar;

  @NonNull
  public final TextView tvTrayInitial;

  @NonNull
  public final TextView tvTrayName;

  /**
   * The custom ring view, cast from the lookup result in bind.
   */
  @NonNull
  public final SegmentedPulseRingView viewTrayRing;

  /**
   * A plain View, taken from the lookup with no cast.
   */
  @NonNull
  public final View viewTrayUnreadDot;

  private ItemPulseStoryTrayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTrayAvatar, @NonNull TextView tvTrayInitial,
      @NonNull TextView tvTrayName, @NonNull SegmentedPulseRingView viewTrayRing,
      @NonNull View viewTrayUnreadDot) {
    this.rootView = rootView;
    this.ivTrayAvatar = ivTrayAvatar;
    this.tvTrayInitial = tvTrayInitial;
    this.tvTrayName = tvTrayName;
    this.viewTrayRing = viewTrayRing;
    this.viewTrayUnreadDot = viewTrayUnreadDot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPulseStoryTrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPulseStoryTrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout parameters; attachToParent true then calls
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pulse_story_tray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPulseStoryTrayBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the failing id. If viewTrayRing is
    // missing, the message names it and viewTrayUnreadDot is never searched.
    missingId: {
      id = R.id.ivTrayAvatar;
      ImageView ivTrayAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrayAvatar == null) {
        break missingId;
      }

      id = R.id.tvTrayInitial;
      TextView tvTrayInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrayInitial == null) {
        break missingId;
      }

      id = R.id.tvTrayName;
      TextView tvTrayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrayName == null) {
        break missingId;
      }

      id = R.id.viewTrayRing;
      SegmentedPulseRingView viewTrayRing =
          (SegmentedPulseRingView) ViewBindings.findChildViewById(rootView, id);
      if (viewTrayRing == null) {
        break missingId;
      }

      id = R.id.viewTrayUnreadDot;
      View viewTrayUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (viewTrayUnreadDot == null) {
        break missingId;
      }

      return new ItemPulseStoryTrayBinding((LinearLayout) rootView, ivTrayAvatar, tvTrayInitial,
          tvTrayName, viewTrayRing, viewTrayUnreadDot);
    }
    // Converts the failing id to its resource name for the message sent to
    // BindingErrorReporter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
