/*
 * Wraps the VIP hub layout, whose root is a CoordinatorLayout, together with ten required
 * controls. These are two buttons, a card, a text field, two spinners, a switch, a toolbar and two
 * status text views, one of them the project's ShinyTextView. inflate creates the tree from
 * R.layout.activity_vip_hub and passes the root to bind, which checks each id in field order.
 * Unlike the sibling bindings, bind throws NullPointerException itself when a view is missing, so
 * no path returns null.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.ShinyTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityVipHubBinding implements ViewBinding {

  @NonNull
  public final Button btnSaveVipSettings;

  @NonNull
  public final Button btnUpgradeVip;

  @NonNull
  public final CardView cardVipStatus;

  @NonNull
  public final EditText etVipSocial;

  @NonNull
  public final Spinner spinnerVipBadgeEmoji;

  @NonNull
  public final Spinner spinnerVipTitle;

  @NonNull
  public final SwitchCompat switchStealthMode;

  @NonNull
  public final Toolbar toolbarVipHub;

  @NonNull
  public final TextView tvVipStatusDesc;

  /**
   * The XML element must be a ShinyTextView or a subclass; a plain TextView with this id makes the
   * cast in bind throw ClassCastException.
   */
  @NonNull
  public final ShinyTextView tvVipStatusTitle;

  /**
   * Declared after the public fields but set first in the constructor; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Reached only from bind with ten non-null views plus the root; the two Spinner and two Button
   * arguments can be swapped without a compile error, so argument order matters.
   */
  private ActivityVipHubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSaveVipSettings, @NonNull Button btnUpgradeVip,
      @NonNull CardView cardVipStatus, @NonNull EditText etVipSocial,
      @NonNull Spinner spinnerVipBadgeEmoji, @NonNull Spinner spinnerVipTitle,
      @NonNull SwitchCompat switchStealthMode, @NonNull Toolbar toolbarVipHub,
      @NonNull TextView tvVipStatusDesc, @NonNull ShinyTextView tvVipStatusTitle) {
    this.rootView = rootView;
    this.btnSaveVipSettings = btnSaveVipSettings;
    this.btnUpgradeVip = btnUpgradeVip;
    this.cardVipStatus = cardVipStatus;
    this.etVipSocial = etVipSocial;
    this.spinnerVipBadgeEmoji = spinnerVipBadgeEmoji;
    this.spinnerVipTitle = spinnerVipTitle;
    this.switchStealthMode = switchStealthMode;
    this.toolbarVipHub = toolbarVipHub;
    this.tvVipStatusDesc = tvVipStatusDesc;
    this.tvVipStatusTitle = tvVipStatusTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, so bind gets the layout root; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipHubBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error report.
    int id;
    // No field is taken from the root, so every one of the ten ids must be found below the root.
    missingId: {
      id = R.id.btnSaveVipSettings;
      Button btnSaveVipSettings = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVipSettings == null) {
        break missingId;
      }

      id = R.id.btnUpgradeVip;
      Button btnUpgradeVip = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeVip == null) {
        break missingId;
      }

      id = R.id.cardVipStatus;
      CardView cardVipStatus = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardVipStatus == null) {
        break missingId;
      }

      id = R.id.etVipSocial;
      EditText etVipSocial = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etVipSocial == null) {
        break missingId;
      }

      id = R.id.spinnerVipBadgeEmoji;
      Spinner spinnerVipBadgeEmoji = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerVipBadgeEmoji == null) {
        break missingId;
      }

      id = R.id.spinnerVipTitle;
      Spinner spinnerVipTitle = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerVipTitle == null) {
        break missingId;
      }

      // SwitchCompat is the AppCompat switch class; a framework Switch in the XML would fail this
      // cast.
      id = R.id.switchStealthMode;
      SwitchCompat switchStealthMode = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchStealthMode == null) {
        break missingId;
      }

      id = R.id.toolbarVipHub;
      Toolbar toolbarVipHub = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarVipHub == null) {
        break missingId;
      }

      id = R.id.tvVipStatusDesc;
      TextView tvVipStatusDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvVipStatusTitle;
      ShinyTextView tvVipStatusTitle = (ShinyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatusTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a root of the wrong type throws
      // ClassCastException here.
      return new ActivityVipHubBinding((CoordinatorLayout) rootView, btnSaveVipSettings,
          btnUpgradeVip, cardVipStatus, etVipSocial, spinnerVipBadgeEmoji, spinnerVipTitle,
          switchStealthMode, toolbarVipHub, tvVipStatusDesc, tvVipStatusTitle);
    }
    // Example: if spinnerVipTitle is missing, five lookups have succeeded, id holds
    // R.id.spinnerVipTitle, and the toolbar and both status text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw ends the method, so, unlike the other bindings here, no return statement follows.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
