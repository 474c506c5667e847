/*
 * Binds the bottom_sheet_time_capsule layout to an object holding its root LinearLayout and twelve
 * typed child views. inflate creates the tree from the layout resource, optionally adds it to a
 * parent, and passes the root to bind. bind fetches each child by id in a fixed order and reaches
 * the private constructor only when all twelve are present. Ten children are TextViews, even those
 * named as buttons. btnCustomDateTime and cardPreviewLock are LinearLayouts. A missing view raises
 * a NullPointerException directly here, instead of going through a reporter class as the
 * neighbouring bindings do.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetTimeCapsuleBinding implements ViewBinding {
  /**
   * The top view of the sheet, returned by getRoot. It comes from the cast in bind, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelCapsule;

  @NonNull
  public final TextView btnConfirmCapsule;

  /**
   * Typed as LinearLayout, unlike the other btn-prefixed fields. bind casts to this type, so
   * changing the layout element requires changing the field, the constructor parameter and the
   * cast together.
   */
  @NonNull
  public final LinearLayout btnCustomDateTime;

  @NonNull
  public final TextView btnPreset1Hour;

  @NonNull
  public final TextView btnPreset5Mins;

  @NonNull
  public final TextView btnPreset6Hours;

  @NonNull
  public final TextView btnPresetTomorrowMorning;

  @NonNull
  public final TextView btnPresetWeekend;

  /**
   * Also a LinearLayout container rather than a text view. Code setting text on it would need to
   * reach its children instead.
   */
  @NonNull
  public final LinearLayout cardPreviewLock;

  @NonNull
  public final TextView tvCapsuleCountdownPreview;

  @NonNull
  public final TextView tvCapsuleFullDatePreview;

  @NonNull
  public final TextView tvCapsuleTargetPreview;

  private BottomSheetTimeCapsuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelCapsule, @NonNull TextView btnConfirmCapsule,
      @NonNull LinearLayout btnCustomDateTime, @NonNull TextView btnPreset1Hour,
      @NonNull TextView btnPreset5Mins, @NonNull TextView btnPreset6Hours,
      @NonNull TextView btnPresetTomorrowMorning, @NonNull TextView btnPresetWeekend,
      @NonNull LinearLayout cardPreviewLock, @NonNull TextView tvCapsuleCountdownPreview,
      @NonNull TextView tvCapsuleFullDatePreview, @NonNull TextView tvCapsuleTargetPreview) {
    this.rootView = rootView;
    this.btnCancelCapsule = btnCancelCapsule;
    this.btnConfirmCapsule = btnConfirmCapsule;
    this.btnCustomDateTime = btnCustomDateTime;
    this.btnPreset1Hour = btnPreset1Hour;
    this.btnPreset5Mins = btnPreset5Mins;
    this.btnPreset6Hours = btnPreset6Hours;
    this.btnPresetTomorrowMorning = btnPresetTomorrowMorning;
    this.btnPresetWeekend = btnPresetWeekend;
    this.cardPreviewLock = cardPreviewLock;
    this.tvCapsuleCountdownPreview = tvCapsuleCountdownPreview;
    this.tvCapsuleFullDatePreview = tvCapsuleFullDatePreview;
    this.tvCapsuleTargetPreview = tvCapsuleTargetPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTimeCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach. The caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTimeCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given. The parent only supplies
    // layout params, and attaching happens in the branch below, so the root is added at most once.
    View root = inflater.inflate(R.layout.bottom_sheet_time_capsule, parent, false);
    // Requires a non-null parent when true. A null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTimeCapsuleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // id tracks the lookup in progress. For example, if the first four views exist and
      // btnPreset5Mins is absent, the loop breaks at the fifth step with id equal to
      // R.id.btnPreset5Mins, and that is the name reported.
      id = R.id.btnCancelCapsule;
      TextView btnCancelCapsule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCapsule == null) {
        break missingId;
      }

      id = R.id.btnConfirmCapsule;
      TextView btnConfirmCapsule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCapsule == null) {
        break missingId;
      }

      id = R.id.btnCustomDateTime;
      // A view found under this id but of another class throws a ClassCastException here rather
      // than the missing-view error.
      LinearLayout btnCustomDateTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCustomDateTime == null) {
        break missingId;
      }

      id = R.id.btnPreset1Hour;
      TextView btnPreset1Hour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPreset1Hour == null) {
        break missingId;
      }

      id = R.id.btnPreset5Mins;
      TextView btnPreset5Mins = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPreset5Mins == null) {
        break missingId;
      }

      id = R.id.btnPreset6Hours;
      TextView btnPreset6Hours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPreset6Hours == null) {
        break missingId;
      }

      id = R.id.btnPresetTomorrowMorning;
      TextView btnPresetTomorrowMorning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPresetTomorrowMorning == null) {
        break missingId;
      }

      id = R.id.btnPresetWeekend;
      TextView btnPresetWeekend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPresetWeekend == null) {
        break missingId;
      }

      id = R.id.cardPreviewLock;
      LinearLayout cardPreviewLock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardPreviewLock == null) {
        break missingId;
      }

      id = R.id.tvCapsuleCountdownPreview;
      TextView tvCapsuleCountdownPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleCountdownPreview == null) {
        break missingId;
      }

      id = R.id.tvCapsuleFullDatePreview;
      TextView tvCapsuleFullDatePreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleFullDatePreview == null) {
        break missingId;
      }

      id = R.id.tvCapsuleTargetPreview;
      TextView tvCapsuleTargetPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCapsuleTargetPreview == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, and the root cast is the last step
      // that can fail.
      return new BottomSheetTimeCapsuleBinding((LinearLayout) rootView, btnCancelCapsule,
          btnConfirmCapsule, btnCustomDateTime, btnPreset1Hour, btnPreset5Mins, btnPreset6Hours,
          btnPresetTomorrowMorning, btnPresetWeekend, cardPreviewLock, tvCapsuleCountdownPreview,
          tvCapsuleFullDatePreview, tvCapsuleTargetPreview);
    }
    // Converts the remembered int id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text reads "Missing required view with ID: " followed by that resource name,
    // for example ending in id/btnCancelCapsule when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
