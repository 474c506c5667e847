/*
 * Binds the lock setup layout to typed references in the same way as the lock screen binding.
 * inflate builds the tree from R.layout.activity_app_lock_setup, and bind resolves each child ID
 * in turn, stopping at the first missing one. The included lock view is not kept as a plain View:
 * bind passes it to ActivityAppLockBinding.bind, so setupLockInclude exposes every lock screen
 * widget nested under it. All of those widgets must also be present for the setup binding to
 * succeed.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.ScrollFadeMaskLayout;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppLockSetupBinding {
  /**
   * Root of the setup tree. bind casts it to CoordinatorLayout after every child lookup has
   * succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final View dividerTurnOff;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Custom container from the app's ui.views package. The cast in bind requires the layout to
   * declare this class or a subclass.
   */
  @NonNull
  public final ScrollFadeMaskLayout layoutMenuContainer;

  @NonNull
  public final FrameLayout layoutSetupContent;

  @NonNull
  public final LinearLayout rowOptionBiometrics;

  @NonNull
  public final LinearLayout rowOptionPassword;

  @NonNull
  public final LinearLayout rowOptionPattern;

  @NonNull
  public final LinearLayout rowOptionPin;

  @NonNull
  public final LinearLayout rowOptionTurnOff;

  @NonNull
  public final ScrollView scrollMenu;

  /**
   * A nested binding rather than a view, so callers reach the embedded lock widgets as
   * setupLockInclude.btnKey0 and so on. setupLockInclude.getRoot() gives the included root itself.
   */
  @NonNull
  public final ActivityAppLockBinding setupLockInclude;

  @NonNull
  public final TextView tvBiometricsSubtitle;

  @NonNull
  public final TextView tvCurrentLockStatus;

  @NonNull
  public final TextView tvSetupTitle;

  private ActivityAppLockSetupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnBack, @NonNull View dividerTurnOff,
      @NonNull LinearLayout layoutHeader, @NonNull ScrollFadeMaskLayout layoutMenuContainer,
      @NonNull FrameLayout layoutSetupContent, @NonNull LinearLayout rowOptionBiometrics,
      @NonNull LinearLayout rowOptionPassword, @NonNull LinearLayout rowOptionPattern,
      @NonNull LinearLayout rowOptionPin, @NonNull LinearLayout rowOptionTurnOff,
      @NonNull ScrollView scrollMenu, @NonNull ActivityAppLockBinding setupLockInclude,
      @NonNull TextView tvBiometricsSubtitle, @NonNull TextView tvCurrentLockStatus,
      @NonNull TextView tvSetupTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.dividerTurnOff = dividerTurnOff;
    this.layoutHeader = layoutHeader;
    this.layoutMenuContainer = layoutMenuContainer;
    this.layoutSetupContent = layoutSetupContent;
    this.rowOptionBiometrics = rowOptionBiometrics;
    this.rowOptionPassword = rowOptionPassword;
    this.rowOptionPattern = rowOptionPattern;
    this.rowOptionPin = rowOptionPin;
    this.rowOptionTurnOff = rowOptionTurnOff;
    this.scrollMenu = scrollMenu;
    this.setupLockInclude = setupLockInclude;
    this.tvBiometricsSubtitle = tvBiometricsSubtitle;
    this.tvCurrentLockStatus = tvCurrentLockStatus;
    this.tvSetupTitle = tvSetupTitle;
  }

  /**
   * Returns the CoordinatorLayout passed to bind. The included lock layout's root is reached
   * through setupLockInclude instead.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLockSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the lock screen's inflate: a non-null parent is required when attachToParent
   * is true, and attaching happens before bind runs.
   */
  @NonNull
  public static ActivityAppLockSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_lock_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and each one must succeed. The included lock layout is bound in
   * the middle of that sequence, so its own required children are checked before the three text
   * views that follow it.
   */
  @NonNull
  public static ActivityAppLockSetupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming the first missing view, and the code after the
    // block reports it.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.dividerTurnOff;
      View dividerTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (dividerTurnOff == null) {
        break missingId;
      }

      // The included lock layout also has a view with the layoutHeader ID. This search from the
      // setup root returns whichever match it reaches first, so reordering views in the layout can
      // change which header gets bound.
      id = R.id.layoutHeader;
      LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutMenuContainer;
      ScrollFadeMaskLayout layoutMenuContainer = (ScrollFadeMaskLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuContainer == null) {
        break missingId;
      }

      id = R.id.layoutSetupContent;
      FrameLayout layoutSetupContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupContent == null) {
        break missingId;
      }

      id = R.id.rowOptionBiometrics;
      LinearLayout rowOptionBiometrics = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOptionBiometrics == null) {
        break missingId;
      }

      id = R.id.rowOptionPassword;
      LinearLayout rowOptionPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOptionPassword == null) {
        break missingId;
      }

      id = R.id.rowOptionPattern;
      LinearLayout rowOptionPattern = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOptionPattern == null) {
        break missingId;
      }

      id = R.id.rowOptionPin;
      LinearLayout rowOptionPin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOptionPin == null) {
        break missingId;
      }

      id = R.id.rowOptionTurnOff;
      LinearLayout rowOptionTurnOff = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowOptionTurnOff == null) {
        break missingId;
      }

      id = R.id.scrollMenu;
      ScrollView scrollMenu = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollMenu == null) {
        break missingId;
      }

      // The include is looked up as a plain View so that its presence can be checked like any
      // other ID before its contents are bound.
      id = R.id.setupLockInclude;
      View setupLockInclude = ViewBindings.findChildViewById(rootView, id);
      if (setupLockInclude == null) {
        break missingId;
      }
      // Binding the include searches only under that view, so its children are resolved inside the
      // include. A missing child there is reported by ActivityAppLockBinding.bind with that
      // child's ID, not with R.id.setupLockInclude.
      ActivityAppLockBinding binding_setupLockInclude = ActivityAppLockBinding.bind(setupLockInclude);

      id = R.id.tvBiometricsSubtitle;
      TextView tvBiometricsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentLockStatus;
      TextView tvCurrentLockStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLockStatus == null) {
        break missingId;
      }

      id = R.id.tvSetupTitle;
      TextView tvSetupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetupTitle == null) {
        break missingId;
      }

      // Reached only when every lookup, including the nested include binding, has succeeded. The
      // root cast then requires a CoordinatorLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityAppLockSetupBinding((CoordinatorLayout) rootView, btnBack, dividerTurnOff,
          layoutHeader, layoutMenuContainer, layoutSetupContent, rowOptionBiometrics,
          rowOptionPassword, rowOptionPattern, rowOptionPin, rowOptionTurnOff, scrollMenu,
          binding_setupLockInclude, tvBiometricsSubtitle, tvCurrentLockStatus, tvSetupTitle);
    }
    // Turns the first missing ID into its full resource name for the report. The return null after
    // it runs only if throwNullPointer returns without throwing.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
