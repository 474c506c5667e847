/*
 * Wraps the item_pulse_viewer layout so callers reach its avatar image and four text views through
 * typed final fields instead of repeated lookups. Callers either inflate the layout, which hands
 * the new tree to bind, or pass a tree inflated elsewhere straight to bind. bind resolves every
 * child by ID before construction, so an instance exists only when all five views were found and
 * the root is a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemPulseViewerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivViewerAvatar;

  @NonNull
  public final TextView tvViewFrequency;

  @NonNull
  public final TextView tvViewerInitial;

  @NonNull
  public final TextView tvViewerName;

  @NonNull
  public final TextView tvViewerTime;

  private ItemPulseViewerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivViewerAvatar,
      @NonNull TextView tvViewFrequency, @NonNull TextView tvViewerInitial,
      @NonNull TextView tvViewerName, @NonNull TextView tvViewerTime) {
    this.rootView = rootView;
    this.ivViewerAvatar = ivViewerAvatar;
    this.tvViewFrequency = tvViewFrequency;
    this.tvViewerInitial = tvViewerInitial;
    this.tvViewerName = tvViewerName;
    this.tvViewerTime = tvViewerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPulseViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPulseViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. The parent only
    // supplies layout params, and the explicit addView below does the attaching, so bind always
    // receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_pulse_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPulseViewerBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.ivViewerAvatar;
      ImageView ivViewerAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivViewerAvatar == null) {
        break missingId;
      }

      id = R.id.tvViewFrequency;
      TextView tvViewFrequency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewFrequency == null) {
        break missingId;
      }

      id = R.id.tvViewerInitial;
      TextView tvViewerInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewerInitial == null) {
        break missingId;
      }

      id = R.id.tvViewerName;
      TextView tvViewerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewerName == null) {
        break missingId;
      }

      id = R.id.tvViewerTime;
      TextView tvViewerTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewerTime == null) {
        break missingId;
      }

      return new ItemPulseViewerBinding((LinearLayout) rootView, ivViewerAvatar, tvViewFrequency,
          tvViewerInitial, tvViewerName, tvViewerTime);
    }
    // id still holds the ID of the first lookup that came back null. For example, if the avatar is
    // found but tvViewFrequency is not, the message names tvViewFrequency in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
