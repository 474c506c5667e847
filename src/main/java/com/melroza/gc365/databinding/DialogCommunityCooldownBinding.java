/*
 * Binds the views of the dialog_community_cooldown layout: a FrameLayout root holding an
 * ImageButton, two MaterialButtons and two TextViews, exposed as public final fields. Either
 * inflate method inflates the layout and hands its root to bind, which also accepts a root
 * inflated elsewhere. bind looks up the five views in a fixed order and builds the binding only if
 * all are present. The first missing view stops the search, and its resource name goes to
 * BindingErrorReporter.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogCommunityCooldownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCloseCooldown;

  @NonNull
  public final MaterialButton btnUpgradeVip;

  @NonNull
  public final MaterialButton btnWaitCooldown;

  @NonNull
  public final TextView tvCooldownMessage;

  @NonNull
  public final TextView tvCooldownTimer;

  /**
   * Private, so every instance comes from bind after all five lookups have returned non-null
   * views.
   */
  private DialogCommunityCooldownBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnCloseCooldown, @NonNull MaterialButton btnUpgradeVip,
      @NonNull MaterialButton btnWaitCooldown, @NonNull TextView tvCooldownMessage,
      @NonNull TextView tvCooldownTimer) {
    this.rootView = rootView;
    this.btnCloseCooldown = btnCloseCooldown;
    this.btnUpgradeVip = btnUpgradeVip;
    this.btnWaitCooldown = btnWaitCooldown;
    this.tvCooldownMessage = tvCooldownMessage;
    this.tvCooldownTimer = tvCooldownTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityCooldownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityCooldownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root, not the parent, is returned. A non-null parent
    // still supplies layout params, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.dialog_community_cooldown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCommunityCooldownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null one exits the block with id still holding
    // that view's id. If btnCloseCooldown and btnUpgradeVip are found but btnWaitCooldown is not,
    // id is R.id.btnWaitCooldown and the two TextViews are never looked up.
    missingId: {
      id = R.id.btnCloseCooldown;
      ImageButton btnCloseCooldown = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCooldown == null) {
        break missingId;
      }

      id = R.id.btnUpgradeVip;
      MaterialButton btnUpgradeVip = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeVip == null) {
        break missingId;
      }

      id = R.id.btnWaitCooldown;
      MaterialButton btnWaitCooldown = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnWaitCooldown == null) {
        break missingId;
      }

      id = R.id.tvCooldownMessage;
      TextView tvCooldownMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCooldownMessage == null) {
        break missingId;
      }

      id = R.id.tvCooldownTimer;
      TextView tvCooldownTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCooldownTimer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, even after every
      // lookup has succeeded.
      return new DialogCommunityCooldownBinding((FrameLayout) rootView, btnCloseCooldown,
          btnUpgradeVip, btnWaitCooldown, tvCooldownMessage, tvCooldownTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Callers get null only if the reporter call returns normally.
    return null;
  }
}
