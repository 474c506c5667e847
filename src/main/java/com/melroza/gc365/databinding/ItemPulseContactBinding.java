/*
 * Binds the item_pulse_contact layout: a LinearLayout root with two ImageViews, four TextViews and
 * a SegmentedPulseRingView. The inflate overloads create the view tree and hand it to bind, which
 * finds the seven children one at a time in the order they are declared. Only when every lookup
 * succeeds is the holder built. Its public final fields then give callers fixed references to
 * those views for the lifetime of the binding.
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

public final class ItemPulseContactBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view under btnContactMore must be an ImageView or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final ImageView btnContactMore;

  @NonNull
  public final ImageView ivContactAvatar;

  @NonNull
  public final TextView tvContactInitial;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactTime;

  @NonNull
  public final TextView tvUnseenBadge;

  /**
   * The app's custom ring view; bind casts the found view to SegmentedPulseRingView.
   */
  @NonNull
  public final SegmentedPulseRingView viewContactPulseRing;

  private ItemPulseContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnContactMore, @NonNull ImageView ivContactAvatar,
      @NonNull TextView tvContactInitial, @NonNull TextView tvContactName,
      @NonNull TextView tvContactTime, @NonNull TextView tvUnseenBadge,
      @NonNull SegmentedPulseRingView viewContactPulseRing) {
    this.rootView = rootView;
    this.btnContactMore = btnContactMore;
    this.ivContactAvatar = ivContactAvatar;
    this.tvContactInitial = tvContactInitial;
    this.tvContactName = tvContactName;
    this.tvContactTime = tvContactTime;
    this.tvUnseenBadge = tvUnseenBadge;
    this.viewContactPulseRing = viewContactPulseRing;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPulseContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPulseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters. attachToParent true adds the
    // view afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_pulse_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPulseContactBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that lookup's id. If tvContactTime is
    // missing while the first four exist, the error names tvContactTime and the remaining two are
    // never searched.
    missingId: {
      id = R.id.btnContactMore;
      ImageView btnContactMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnContactMore == null) {
        break missingId;
      }

      id = R.id.ivContactAvatar;
      ImageView ivContactAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContactAvatar == null) {
        break missingId;
      }

      id = R.id.tvContactInitial;
      TextView tvContactInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactInitial == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactTime;
      TextView tvContactTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactTime == null) {
        break missingId;
      }

      id = R.id.tvUnseenBadge;
      TextView tvUnseenBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnseenBadge == null) {
        break missingId;
      }

      id = R.id.viewContactPulseRing;
      SegmentedPulseRingView viewContactPulseRing =
          (SegmentedPulseRingView) ViewBindings.findChildViewById(rootView, id);
      if (viewContactPulseRing == null) {
        break missingId;
      }

      return new ItemPulseContactBinding((LinearLayout) rootView, btnContactMore, ivContactAvatar,
          tvContactInitial, tvContactName, tvContactTime, tvUnseenBadge, viewContactPulseRing);
    }
    // Resolves the failing id to its resource name for the message handed to
    // BindingErrorReporter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
