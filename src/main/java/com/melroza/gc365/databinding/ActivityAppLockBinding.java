/*
 * Binds the lock screen layout to typed widget references. inflate builds the view tree from
 * R.layout.activity_app_lock and passes it to bind. bind looks up each required child by ID, casts
 * it to its expected widget type and hands them all to the private constructor. Lookups stop at
 * the first missing ID, and that ID's resource name goes into an error report rather than into a
 * partly filled object. The binding only holds references and changes no view state.
 * ActivityAppLockSetupBinding also calls bind on a lock layout nested inside its own tree.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.PatternLockView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppLockBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout with a different root type fails that cast after every child
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBiometricRetry;

  @NonNull
  public final TextView btnForgotPasscode;

  /**
   * The ten digit keys are TextViews rather than buttons. Any code that handles presses must
   * attach its own listeners to them, because this binding adds none.
   */
  @NonNull
  public final TextView btnKey0;

  @NonNull
  public final TextView btnKey1;

  @NonNull
  public final TextView btnKey2;

  @NonNull
  public final TextView btnKey3;

  @NonNull
  public final TextView btnKey4;

  @NonNull
  public final TextView btnKey5;

  @NonNull
  public final TextView btnKey6;

  @NonNull
  public final TextView btnKey7;

  @NonNull
  public final TextView btnKey8;

  @NonNull
  public final TextView btnKey9;

  @NonNull
  public final ImageButton btnKeyBackspace;

  @NonNull
  public final ImageButton btnKeyBiometric;

  @NonNull
  public final MaterialButton btnPasswordBiometric;

  @NonNull
  public final MaterialButton btnPatternBiometric;

  @NonNull
  public final MaterialButton btnUnlockPassword;

  /**
   * Six separate dot views are looked up one by one. Changing how many the layout has means
   * changing these fields, the constructor, the bind lookups and the constructor call together.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  @NonNull
  public final View dot6;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView ivBiometricIcon;

  @NonNull
  public final ImageView ivLockLogo;

  @NonNull
  public final LinearLayout layoutBiometricContainer;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPasswordContainer;

  @NonNull
  public final LinearLayout layoutPatternContainer;

  @NonNull
  public final LinearLayout layoutPinContainer;

  /**
   * Custom view from the app's ui.views package. bind casts to it directly, so the layout must
   * declare this exact class or a subclass.
   */
  @NonNull
  public final PatternLockView patternLockView;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvLockError;

  @NonNull
  public final TextView tvLockPrompt;

  @NonNull
  public final TextView tvLockTitle;

  /**
   * Private, so instances come only from bind once every lookup has succeeded. The long parameter
   * list is positional and must match the argument order in bind exactly, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityAppLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBiometricRetry, @NonNull TextView btnForgotPasscode,
      @NonNull TextView btnKey0, @NonNull TextView btnKey1, @NonNull TextView btnKey2,
      @NonNull TextView btnKey3, @NonNull TextView btnKey4, @NonNull TextView btnKey5,
      @NonNull TextView btnKey6, @NonNull TextView btnKey7, @NonNull TextView btnKey8,
      @NonNull TextView btnKey9, @NonNull ImageButton btnKeyBackspace,
      @NonNull ImageButton btnKeyBiometric, @NonNull MaterialButton btnPasswordBiometric,
      @NonNull MaterialButton btnPatternBiometric, @NonNull MaterialButton btnUnlockPassword,
      @NonNull View dot1, @NonNull View dot2, @NonNull View dot3, @NonNull View dot4,
      @NonNull View dot5, @NonNull View dot6, @NonNull TextInputEditText etPassword,
      @NonNull ImageView ivBiometricIcon, @NonNull ImageView ivLockLogo,
      @NonNull LinearLayout layoutBiometricContainer, @NonNull LinearLayout layoutDots,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutPasswordContainer,
      @NonNull LinearLayout layoutPatternContainer, @NonNull LinearLayout layoutPinContainer,
      @NonNull PatternLockView patternLockView, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvLockError, @NonNull TextView tvLockPrompt, @NonNull TextView tvLockTitle) {
    this.rootView = rootView;
    this.btnBiometricRetry = btnBiometricRetry;
    this.btnForgotPasscode = btnForgotPasscode;
    this.btnKey0 = btnKey0;
    this.btnKey1 = btnKey1;
    this.btnKey2 = btnKey2;
    this.btnKey3 = btnKey3;
    this.btnKey4 = btnKey4;
    this.btnKey5 = btnKey5;
    this.btnKey6 = btnKey6;
    this.btnKey7 = btnKey7;
    this.btnKey8 = btnKey8;
    this.btnKey9 = btnKey9;
    this.btnKeyBackspace = btnKeyBackspace;
    this.btnKeyBiometric = btnKeyBiometric;
    this.btnPasswordBiometric = btnPasswordBiometric;
    this.btnPatternBiometric = btnPatternBiometric;
    this.btnUnlockPassword = btnUnlockPassword;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.etPassword = etPassword;
    this.ivBiometricIcon = ivBiometricIcon;
    this.ivLockLogo = ivLockLogo;
    this.layoutBiometricContainer = layoutBiometricContainer;
    this.layoutDots = layoutDots;
    this.layoutHeader = layoutHeader;
    this.layoutPasswordContainer = layoutPasswordContainer;
    this.layoutPatternContainer = layoutPatternContainer;
    this.layoutPinContainer = layoutPinContainer;
    this.patternLockView = patternLockView;
    this.tilPassword = tilPassword;
    this.tvLockError = tvLockError;
    this.tvLockPrompt = tvLockPrompt;
    this.tvLockTitle = tvLockTitle;
  }

  /**
   * Returns the same root view that bind received, ready to pass to setContentView or to add to a
   * parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root then gets no layout params from a
   * container, and the caller must add it somewhere, such as setContentView(getRoot()).
   */
  @NonNull
  public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws
   * NullPointerException. When it is false, parent may be null or may only supply layout params.
   */
  @NonNull
  public static ActivityAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent. Attaching then happens by hand below, which keeps the root that bind
    // receives the same in both cases.
    View root = inflater.inflate(R.layout.activity_app_lock, parent, false);
    // Attaching happens before binding. If bind then fails, the inflated view stays added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child beneath rootView in a fixed order. It returns a binding only
   * when all of them are found and each cast succeeds. A found view of the wrong type throws
   * ClassCastException at its cast instead of taking the missing-ID path.
   */
  @NonNull
  public static ActivityAppLockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found. Control then skips the constructor call and goes to the error path after the
    // block. Only the first missing ID is reported, even if several are absent.
    missingId: {
      // id is set before each lookup so that the error path can name it. For example, if btnKey3
      // is absent, the break leaves id equal to R.id.btnKey3.
      id = R.id.btnBiometricRetry;
      MaterialButton btnBiometricRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBiometricRetry == null) {
        break missingId;
      }

      id = R.id.btnForgotPasscode;
      TextView btnForgotPasscode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPasscode == null) {
        break missingId;
      }

      id = R.id.btnKey0;
      TextView btnKey0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKey0 == null) {
        break missingId;
      }

      id = R.id.btnKey1;
      TextView btnKey1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKey1 == null) {
        break missingId;
      }

      id = R.id.btnKey2;
      TextView btnKey2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKey2 == null) {
        break missingId;
      }

      id = R.id.btnKey3;
      TextView btnKey3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKey3 == null) {
        break missingId;
      }

      id = R.id.btnKey4;
      TextView btnKey4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKey4 == null) {
        break missingId;
      }

      id = R.id.btnKey5;
      TextView btnKey5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKey5 == null) {
        break missingId;
      }

      id = R.id.btnKey6;
      TextView btnKey6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKey6 == null) {
        break missingId;
      }

      id = R.id.btnKey7;
      TextView btnKey7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKey7 == null) {
        break missingId;
      }

      id = R.id.btnKey8;
      TextView btnKey8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKey8 == null) {
        break missingId;
      }

      id = R.id.btnKey9;
      TextView btnKey9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnKey9 == null) {
        break missingId;
      }

      id = R.id.btnKeyBackspace;
      ImageButton btnKeyBackspace = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnKeyBackspace == null) {
        break missingId;
      }

      id = R.id.btnKeyBiometric;
      ImageButton btnKeyBiometric = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnKeyBiometric == null) {
        break missingId;
      }

      id = R.id.btnPasswordBiometric;
      MaterialButton btnPasswordBiometric = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordBiometric == null) {
        break missingId;
      }

      id = R.id.btnPatternBiometric;
      MaterialButton btnPatternBiometric = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPatternBiometric == null) {
        break missingId;
      }

      id = R.id.btnUnlockPassword;
      MaterialButton btnUnlockPassword = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockPassword == null) {
        break missingId;
      }

      // The dots are bound as plain Views with no cast, so any view type in the layout satisfies
      // these lookups.
      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.dot6;
      View dot6 = ViewBindings.findChildViewById(rootView, id);
      if (dot6 == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivBiometricIcon;
      ImageView ivBiometricIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBiometricIcon == null) {
        break missingId;
      }

      id = R.id.ivLockLogo;
      ImageView ivLockLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLockLogo == null) {
        break missingId;
      }

      id = R.id.layoutBiometricContainer;
      LinearLayout layoutBiometricContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBiometricContainer == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutPasswordContainer;
      LinearLayout layoutPasswordContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordContainer == null) {
        break missingId;
      }

      id = R.id.layoutPatternContainer;
      LinearLayout layoutPatternContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPatternContainer == null) {
        break missingId;
      }

      id = R.id.layoutPinContainer;
      LinearLayout layoutPinContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPinContainer == null) {
        break missingId;
      }

      // The pattern, PIN, password and biometric containers are all required together. A layout
      // that omits one mode's views cannot be bound, even if that mode is never shown.
      id = R.id.patternLockView;
      PatternLockView patternLockView = (PatternLockView) ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvLockError;
      TextView tvLockError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLockError == null) {
        break missingId;
      }

      id = R.id.tvLockPrompt;
      TextView tvLockPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLockPrompt == null) {
        break missingId;
      }

      id = R.id.tvLockTitle;
      TextView tvLockTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      // Reached only when all 38 child lookups are non-null. The root cast comes last, so a wrong
      // root type shows up as a ClassCastException here rather than as a missing-ID report.
      return new ActivityAppLockBinding((ConstraintLayout) rootView, btnBiometricRetry,
          btnForgotPasscode, btnKey0, btnKey1, btnKey2, btnKey3, btnKey4, btnKey5, btnKey6,
          btnKey7, btnKey8, btnKey9, btnKeyBackspace, btnKeyBiometric, btnPasswordBiometric,
          btnPatternBiometric, btnUnlockPassword, dot1, dot2, dot3, dot4, dot5, dot6,
          etPassword, ivBiometricIcon, ivLockLogo, layoutBiometricContainer, layoutDots,
          layoutHeader, layoutPasswordContainer, layoutPatternContainer, layoutPinContainer,
          patternLockView, tilPassword, tvLockError, tvLockPrompt, tvLockTitle);
    }
    // Turns the numeric ID of the first missing view into its full resource name, in
    // package:id/entry form, so the report names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns without throwing. The caller would then get null
    // despite the @NonNull return type.
    return null;
  }
}
