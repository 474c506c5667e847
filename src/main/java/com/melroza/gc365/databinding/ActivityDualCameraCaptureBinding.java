/*
 * Gives typed references to the views of the activity_dual_camera_capture layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already inflated root straight to bind.
 * bind looks up each required id under the root and casts the result to the field's type. Only
 * when every lookup succeeds does it pass all views to the private constructor, which stores them
 * in final fields. The first id that cannot be found stops the lookups and is reported by name
 * through BindingErrorReporter, so no half-filled binding is built.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Its fields are all final and assigned once, and instances come only from bind after each lookup
 * has succeeded, so a caller holding a binding can use any field without a null check.
 */
public final class ActivityDualCameraCaptureBinding {
  /**
   * The layout's top view, kept private and returned by getRoot. It is the same object as
   * rootDualCamera, because bind uses the passed root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view that bind found under the id of the same name, cast to the
   * declared type. rootDualCamera is the one exception.
   */
  @NonNull
  public final LinearLayout badgeBottom;

  @NonNull
  public final LinearLayout badgeTop;

  @NonNull
  public final ImageButton btnCaptureShutter;

  @NonNull
  public final ImageButton btnCloseCapture;

  @NonNull
  public final ImageButton btnDividerSwap;

  @NonNull
  public final ImageButton btnFlashToggleBottom;

  @NonNull
  public final ImageButton btnFlipActiveCamera;

  /**
   * Typed as TextView rather than a button class: bind casts to TextView, so the layout element
   * may be a TextView or any subclass of it. btnReviewSwapHalves is handled the same way.
   */
  @NonNull
  public final TextView btnRetakeStep1;

  @NonNull
  public final ImageButton btnReviewBack;

  @NonNull
  public final MaterialButton btnReviewConfirm;

  @NonNull
  public final MaterialButton btnReviewRetake;

  @NonNull
  public final TextView btnReviewSwapHalves;

  /**
   * Kept as a plain View because bind takes the lookup result for this id without a cast, so any
   * view class in the layout is accepted. The same holds for dotTop and the two bar dividers.
   */
  @NonNull
  public final View dotBottom;

  @NonNull
  public final View dotTop;

  @NonNull
  public final FrameLayout frameBottomCamera;

  @NonNull
  public final FrameLayout frameTopCamera;

  @NonNull
  public final ImageView ivFrozenBottom;

  @NonNull
  public final ImageView ivFrozenTop;

  @NonNull
  public final ImageView ivReviewComposite;

  @NonNull
  public final ImageView ivStandbyIcon;

  @NonNull
  public final LinearLayout layout5050Container;

  @NonNull
  public final LinearLayout layoutBottomControls;

  @NonNull
  public final LinearLayout layoutDivider5050;

  @NonNull
  public final LinearLayout layoutReviewBottomControls;

  @NonNull
  public final ConstraintLayout layoutReviewOverlay;

  @NonNull
  public final LinearLayout layoutReviewTopToolbar;

  @NonNull
  public final LinearLayout layoutStep2Standby;

  @NonNull
  public final FrameLayout layoutStep2StandbyContainer;

  @NonNull
  public final LinearLayout layoutTopToolbar;

  @NonNull
  public final ProgressBar progressBarCapturing;

  /**
   * Not looked up by id: bind casts the passed root itself into this field, so it and getRoot
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout rootDualCamera;

  @NonNull
  public final TextureView textureViewBottom;

  @NonNull
  public final TextureView textureViewTop;

  @NonNull
  public final TextView tvCaptureModeTitle;

  @NonNull
  public final TextView tvCaptureSubtitle;

  @NonNull
  public final TextView tvLabelBottom;

  @NonNull
  public final TextView tvLabelTop;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvShutterHint;

  @NonNull
  public final TextView tvStandbySubtitle;

  @NonNull
  public final TextView tvStandbyTitle;

  @NonNull
  public final View viewBottomBarDivider;

  @NonNull
  public final View viewTopBarDivider;

  /**
   * Private, so instances come only from bind, which calls it after all 42 id lookups have
   * returned non-null views. rootView and rootDualCamera receive the same object.
   */
  private ActivityDualCameraCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout badgeBottom, @NonNull LinearLayout badgeTop,
      @NonNull ImageButton btnCaptureShutter, @NonNull ImageButton btnCloseCapture,
      @NonNull ImageButton btnDividerSwap, @NonNull ImageButton btnFlashToggleBottom,
      @NonNull ImageButton btnFlipActiveCamera, @NonNull TextView btnRetakeStep1,
      @NonNull ImageButton btnReviewBack, @NonNull MaterialButton btnReviewConfirm,
      @NonNull MaterialButton btnReviewRetake, @NonNull TextView btnReviewSwapHalves,
      @NonNull View dotBottom, @NonNull View dotTop, @NonNull FrameLayout frameBottomCamera,
      @NonNull FrameLayout frameTopCamera, @NonNull ImageView ivFrozenBottom,
      @NonNull ImageView ivFrozenTop, @NonNull ImageView ivReviewComposite,
      @NonNull ImageView ivStandbyIcon, @NonNull LinearLayout layout5050Container,
      @NonNull LinearLayout layoutBottomControls, @NonNull LinearLayout layoutDivider5050,
      @NonNull LinearLayout layoutReviewBottomControls,
      @NonNull ConstraintLayout layoutReviewOverlay, @NonNull LinearLayout layoutReviewTopToolbar,
      @NonNull LinearLayout layoutStep2Standby, @NonNull FrameLayout layoutStep2StandbyContainer,
      @NonNull LinearLayout layoutTopToolbar, @NonNull ProgressBar progressBarCapturing,
      @NonNull ConstraintLayout rootDualCamera, @NonNull TextureView textureViewBottom,
      @NonNull TextureView textureViewTop, @NonNull TextView tvCaptureModeTitle,
      @NonNull TextView tvCaptureSubtitle, @NonNull TextView tvLabelBottom,
      @NonNull TextView tvLabelTop, @NonNull TextView tvReviewTitle, @NonNull TextView tvShutterHint,
      @NonNull TextView tvStandbySubtitle, @NonNull TextView tvStandbyTitle,
      @NonNull View viewBottomBarDivider, @NonNull View viewTopBarDivider) {
    // Plain one-to-one assignment. The NonNull markings on the parameters match what bind has
    // already checked before calling.
    this.rootView = rootView;
    this.badgeBottom = badgeBottom;
    this.badgeTop = badgeTop;
    this.btnCaptureShutter = btnCaptureShutter;
    this.btnCloseCapture = btnCloseCapture;
    this.btnDividerSwap = btnDividerSwap;
    this.btnFlashToggleBottom = btnFlashToggleBottom;
    this.btnFlipActiveCamera = btnFlipActiveCamera;
    this.btnRetakeStep1 = btnRetakeStep1;
    this.btnReviewBack = btnReviewBack;
    this.btnReviewConfirm = btnReviewConfirm;
    this.btnReviewRetake = btnReviewRetake;
    this.btnReviewSwapHalves = btnReviewSwapHalves;
    this.dotBottom = dotBottom;
    this.dotTop = dotTop;
    this.frameBottomCamera = frameBottomCamera;
    this.frameTopCamera = frameTopCamera;
    this.ivFrozenBottom = ivFrozenBottom;
    this.ivFrozenTop = ivFrozenTop;
    this.ivReviewComposite = ivReviewComposite;
    this.ivStandbyIcon = ivStandbyIcon;
    this.layout5050Container = layout5050Container;
    this.layoutBottomControls = layoutBottomControls;
    this.layoutDivider5050 = layoutDivider5050;
    this.layoutReviewBottomControls = layoutReviewBottomControls;
    this.layoutReviewOverlay = layoutReviewOverlay;
    this.layoutReviewTopToolbar = layoutReviewTopToolbar;
    this.layoutStep2Standby = layoutStep2Standby;
    this.layoutStep2StandbyContainer = layoutStep2StandbyContainer;
    this.layoutTopToolbar = layoutTopToolbar;
    this.progressBarCapturing = progressBarCapturing;
    this.rootDualCamera = rootDualCamera;
    this.textureViewBottom = textureViewBottom;
    this.textureViewTop = textureViewTop;
    this.tvCaptureModeTitle = tvCaptureModeTitle;
    this.tvCaptureSubtitle = tvCaptureSubtitle;
    this.tvLabelBottom = tvLabelBottom;
    this.tvLabelTop = tvLabelTop;
    this.tvReviewTitle = tvReviewTitle;
    this.tvShutterHint = tvShutterHint;
    this.tvStandbySubtitle = tvStandbySubtitle;
    this.tvStandbyTitle = tvStandbyTitle;
    this.viewBottomBarDivider = viewBottomBarDivider;
    this.viewTopBarDivider = viewTopBarDivider;
  }

  /**
   * Returns the root that bind received. The binding itself is not a View, so this is the object
   * that gets placed into a window or container.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a container. The result still goes through bind and its checks.
   */
  @NonNull
  public static ActivityDualCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must not be null,
   * because the root is then added to it with addView.
   */
  @NonNull
  public static ActivityDualCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent is used only to build the root's
    // layout parameters, and the attachment is done explicitly below. The inflater then returns
    // the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_dual_camera_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A required view missing from the inflated layout is detected here, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root. The root must be a ConstraintLayout, since it is cast
   * to one for rootDualCamera and for the constructor. A root of another class fails with
   * ClassCastException, unless an earlier lookup has already taken the error path.
   */
  @Nullable
  public static ActivityDualCameraCaptureBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when a break leaves the block, the error
    // path names exactly the view that was not found.
    int id;
    // Labeled block: each null result breaks out to the error path below, skipping all later
    // lookups and the constructor call. Only the return inside the block yields a binding. The
    // lookup order decides which id is reported when several are absent: with both badgeTop and
    // tvLabelTop missing, id still equals R.id.badgeTop at the break, so only badgeTop is named.
    missingId: {
      id = R.id.badgeBottom;
      // The cast checks type only after the lookup. A view with this id but another class throws
      // ClassCastException instead of reaching the missing-id path, while a null result passes the
      // cast and is caught by the check below. Every cast lookup in this block follows this
      // pattern.
      LinearLayout badgeBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeBottom == null) {
        break missingId;
      }

      id = R.id.badgeTop;
      LinearLayout badgeTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeTop == null) {
        break missingId;
      }

      id = R.id.btnCaptureShutter;
      ImageButton btnCaptureShutter = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureShutter == null) {
        break missingId;
      }

      id = R.id.btnCloseCapture;
      ImageButton btnCloseCapture = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCapture == null) {
        break missingId;
      }

      id = R.id.btnDividerSwap;
      ImageButton btnDividerSwap = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDividerSwap == null) {
        break missingId;
      }

      id = R.id.btnFlashToggleBottom;
      ImageButton btnFlashToggleBottom = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFlashToggleBottom == null) {
        break missingId;
      }

      id = R.id.btnFlipActiveCamera;
      ImageButton btnFlipActiveCamera = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFlipActiveCamera == null) {
        break missingId;
      }

      id = R.id.btnRetakeStep1;
      TextView btnRetakeStep1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRetakeStep1 == null) {
        break missingId;
      }

      id = R.id.btnReviewBack;
      ImageButton btnReviewBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReviewBack == null) {
        break missingId;
      }

      id = R.id.btnReviewConfirm;
      MaterialButton btnReviewConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReviewConfirm == null) {
        break missingId;
      }

      id = R.id.btnReviewRetake;
      MaterialButton btnReviewRetake = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReviewRetake == null) {
        break missingId;
      }

      id = R.id.btnReviewSwapHalves;
      TextView btnReviewSwapHalves = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReviewSwapHalves == null) {
        break missingId;
      }

      id = R.id.dotBottom;
      // No cast here, since the field type is View itself, so any view with this id is accepted. A
      // missing id still breaks out like the others.
      View dotBottom = ViewBindings.findChildViewById(rootView, id);
      if (dotBottom == null) {
        break missingId;
      }

      id = R.id.dotTop;
      View dotTop = ViewBindings.findChildViewById(rootView, id);
      if (dotTop == null) {
        break missingId;
      }

      id = R.id.frameBottomCamera;
      FrameLayout frameBottomCamera = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameBottomCamera == null) {
        break missingId;
      }

      id = R.id.frameTopCamera;
      FrameLayout frameTopCamera = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTopCamera == null) {
        break missingId;
      }

      id = R.id.ivFrozenBottom;
      ImageView ivFrozenBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrozenBottom == null) {
        break missingId;
      }

      id = R.id.ivFrozenTop;
      ImageView ivFrozenTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrozenTop == null) {
        break missingId;
      }

      id = R.id.ivReviewComposite;
      ImageView ivReviewComposite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReviewComposite == null) {
        break missingId;
      }

      id = R.id.ivStandbyIcon;
      ImageView ivStandbyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStandbyIcon == null) {
        break missingId;
      }

      id = R.id.layout5050Container;
      LinearLayout layout5050Container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout5050Container == null) {
        break missingId;
      }

      id = R.id.layoutBottomControls;
      LinearLayout layoutBottomControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomControls == null) {
        break missingId;
      }

      id = R.id.layoutDivider5050;
      LinearLayout layoutDivider5050 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider5050 == null) {
        break missingId;
      }

      id = R.id.layoutReviewBottomControls;
      LinearLayout layoutReviewBottomControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewBottomControls == null) {
        break missingId;
      }

      id = R.id.layoutReviewOverlay;
      ConstraintLayout layoutReviewOverlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewOverlay == null) {
        break missingId;
      }

      id = R.id.layoutReviewTopToolbar;
      LinearLayout layoutReviewTopToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewTopToolbar == null) {
        break missingId;
      }

      id = R.id.layoutStep2Standby;
      LinearLayout layoutStep2Standby = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2Standby == null) {
        break missingId;
      }

      id = R.id.layoutStep2StandbyContainer;
      FrameLayout layoutStep2StandbyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2StandbyContainer == null) {
        break missingId;
      }

      id = R.id.layoutTopToolbar;
      LinearLayout layoutTopToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopToolbar == null) {
        break missingId;
      }

      id = R.id.progressBarCapturing;
      ProgressBar progressBarCapturing = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarCapturing == null) {
        break missingId;
      }

      // The root itself, not a child, so there is no id to look up and no null check. id keeps
      // R.id.progressBarCapturing meanwhile, which is harmless because no break can happen before
      // the next id is assigned.
      ConstraintLayout rootDualCamera = (ConstraintLayout) rootView;

      // Lookups resume after the root cast, so a root of the wrong class fails before any of the
      // remaining ids are checked.
      id = R.id.textureViewBottom;
      TextureView textureViewBottom = (TextureView) ViewBindings.findChildViewById(rootView, id);
      if (textureViewBottom == null) {
        break missingId;
      }

      id = R.id.textureViewTop;
      TextureView textureViewTop = (TextureView) ViewBindings.findChildViewById(rootView, id);
      if (textureViewTop == null) {
        break missingId;
      }

      id = R.id.tvCaptureModeTitle;
      TextView tvCaptureModeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureModeTitle == null) {
        break missingId;
      }

      id = R.id.tvCaptureSubtitle;
      TextView tvCaptureSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaptureSubtitle == null) {
        break missingId;
      }

      id = R.id.tvLabelBottom;
      TextView tvLabelBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBottom == null) {
        break missingId;
      }

      id = R.id.tvLabelTop;
      TextView tvLabelTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTop == null) {
        break missingId;
      }

      id = R.id.tvReviewTitle;
      TextView tvReviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvShutterHint;
      TextView tvShutterHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShutterHint == null) {
        break missingId;
      }

      id = R.id.tvStandbySubtitle;
      TextView tvStandbySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStandbySubtitle == null) {
        break missingId;
      }

      id = R.id.tvStandbyTitle;
      TextView tvStandbyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStandbyTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomBarDivider;
      // Uncast like dotBottom and dotTop. The null check is still what sends a missing divider to
      // the error path.
      View viewBottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBarDivider == null) {
        break missingId;
      }

      id = R.id.viewTopBarDivider;
      View viewTopBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBarDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is passed twice, once as
      // rootView and once, already cast, as rootDualCamera.
      return new ActivityDualCameraCaptureBinding((ConstraintLayout) rootView, badgeBottom,
          badgeTop, btnCaptureShutter, btnCloseCapture, btnDividerSwap, btnFlashToggleBottom,
          btnFlipActiveCamera, btnRetakeStep1, btnReviewBack, btnReviewConfirm, btnReviewRetake,
          btnReviewSwapHalves, dotBottom, dotTop, frameBottomCamera, frameTopCamera,
          ivFrozenBottom, ivFrozenTop, ivReviewComposite, ivStandbyIcon, layout5050Container,
          layoutBottomControls, layoutDivider5050, layoutReviewBottomControls, layoutReviewOverlay,
          layoutReviewTopToolbar, layoutStep2Standby, layoutStep2StandbyContainer,
          layoutTopToolbar, progressBarCapturing, rootDualCamera, textureViewBottom, textureViewTop,
          tvCaptureModeTitle, tvCaptureSubtitle, tvLabelBottom, tvLabelTop, tvReviewTitle,
          tvShutterHint, tvStandbySubtitle, tvStandbyTitle, viewBottomBarDivider, viewTopBarDivider);
    }
    // Only reached through a break, so id holds the first missing view's id. getResourceName turns
    // it into the full resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix plus that resource name is the whole message handed to
    // BindingErrorReporter.throwNullPointer. The failing id is the only detail it carries.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the reporter call returns normally. bind is marked Nullable for this path, and
    // the inflate methods pass its result through unchanged.
    return null;
  }
}
