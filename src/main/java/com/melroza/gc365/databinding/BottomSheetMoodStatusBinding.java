/*
 * Wraps the mood-status bottom sheet layout. inflate creates it from
 * R.layout.bottom_sheet_mood_status, and bind resolves nineteen child views under a LinearLayout
 * root into final fields. The six dot views are kept as plain View, so their ids may point at any
 * view type. The other views are cast to the widget classes their fields declare. bind checks ids
 * in field order and throws NullPointerException naming the first absent one, so a returned
 * binding never has a null field.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetMoodStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnClearStatus is a TextView while btnSaveStatus is a Button. A Button would still pass the
   * TextView cast, but a plain TextView under btnSaveStatus's id fails the Button cast.
   */
  @NonNull
  public final TextView btnClearStatus;

  @NonNull
  public final Button btnSaveStatus;

  /**
   * The dot fields are typed View, so bind stores them with no cast, and any view class in the
   * layout is accepted.
   */
  @NonNull
  public final View dotAmber;

  @NonNull
  public final View dotCyan;

  @NonNull
  public final View dotGreen;

  @NonNull
  public final View dotOrange;

  @NonNull
  public final View dotPurple;

  @NonNull
  public final View dotRed;

  @NonNull
  public final EditText etCustomStatus;

  /**
   * layoutColorDots and layoutPresetsContainer are bound as LinearLayouts of their own. bind still
   * finds the dots and presets from rootView, not from inside these containers.
   */
  @NonNull
  public final LinearLayout layoutColorDots;

  @NonNull
  public final LinearLayout layoutPresetsContainer;

  /**
   * Each of the six preset fields is a LinearLayout, and bind requires all of them.
   */
  @NonNull
  public final LinearLayout presetAvailable;

  @NonNull
  public final LinearLayout presetBreak;

  @NonNull
  public final LinearLayout presetDnd;

  @NonNull
  public final LinearLayout presetFocused;

  @NonNull
  public final LinearLayout presetListening;

  @NonNull
  public final LinearLayout presetTraveling;

  @NonNull
  public final TextView tvCharCounter;

  @NonNull
  public final TextView tvSelectedEmoji;

  /**
   * Only bind calls this. It passes the root cast to LinearLayout and each view already checked
   * non-null.
   */
  private BottomSheetMoodStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClearStatus, @NonNull Button btnSaveStatus, @NonNull View dotAmber,
      @NonNull View dotCyan, @NonNull View dotGreen, @NonNull View dotOrange,
      @NonNull View dotPurple, @NonNull View dotRed, @NonNull EditText etCustomStatus,
      @NonNull LinearLayout layoutColorDots, @NonNull LinearLayout layoutPresetsContainer,
      @NonNull LinearLayout presetAvailable, @NonNull LinearLayout presetBreak,
      @NonNull LinearLayout presetDnd, @NonNull LinearLayout presetFocused,
      @NonNull LinearLayout presetListening, @NonNull LinearLayout presetTraveling,
      @NonNull TextView tvCharCounter, @NonNull TextView tvSelectedEmoji) {
    this.rootView = rootView;
    this.btnClearStatus = btnClearStatus;
    this.btnSaveStatus = btnSaveStatus;
    this.dotAmber = dotAmber;
    this.dotCyan = dotCyan;
    this.dotGreen = dotGreen;
    this.dotOrange = dotOrange;
    this.dotPurple = dotPurple;
    this.dotRed = dotRed;
    this.etCustomStatus = etCustomStatus;
    this.layoutColorDots = layoutColorDots;
    this.layoutPresetsContainer = layoutPresetsContainer;
    this.presetAvailable = presetAvailable;
    this.presetBreak = presetBreak;
    this.presetDnd = presetDnd;
    this.presetFocused = presetFocused;
    this.presetListening = presetListening;
    this.presetTraveling = presetTraveling;
    this.tvCharCounter = tvCharCounter;
    this.tvSelectedEmoji = tvSelectedEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() wherever it is
   * needed.
   */
  public static BottomSheetMoodStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetMoodStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the sheet's own root rather than the parent.
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_mood_status, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides a missing id, bind fails with ClassCastException if rootView is not a LinearLayout or
   * a found view is not the class its field declares.
   */
  public static BottomSheetMoodStatusBinding bind(@NonNull View rootView) {
    int id;
    // A full pass of all nineteen lookups returns from inside this block, so the code after it
    // runs only after a break. When that happens, id holds the lookup that found nothing.
    missingId: {
      id = R.id.btnClearStatus;
      TextView btnClearStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnClearStatus == null) {
        break missingId;
      }

      id = R.id.btnSaveStatus;
      Button btnSaveStatus = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveStatus == null) {
        break missingId;
      }

      id = R.id.dotAmber;
      // No cast is needed, because findChildViewById already returns View.
      View dotAmber = ViewBindings.findChildViewById(rootView, id);
      if (dotAmber == null) {
        break missingId;
      }

      id = R.id.dotCyan;
      View dotCyan = ViewBindings.findChildViewById(rootView, id);
      if (dotCyan == null) {
        break missingId;
      }

      id = R.id.dotGreen;
      View dotGreen = ViewBindings.findChildViewById(rootView, id);
      if (dotGreen == null) {
        break missingId;
      }

      id = R.id.dotOrange;
      View dotOrange = ViewBindings.findChildViewById(rootView, id);
      if (dotOrange == null) {
        break missingId;
      }

      id = R.id.dotPurple;
      View dotPurple = ViewBindings.findChildViewById(rootView, id);
      if (dotPurple == null) {
        break missingId;
      }

      id = R.id.dotRed;
      View dotRed = ViewBindings.findChildViewById(rootView, id);
      if (dotRed == null) {
        break missingId;
      }

      id = R.id.etCustomStatus;
      EditText etCustomStatus = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCustomStatus == null) {
        break missingId;
      }

      id = R.id.layoutColorDots;
      LinearLayout layoutColorDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutColorDots == null) {
        break missingId;
      }

      id = R.id.layoutPresetsContainer;
      LinearLayout layoutPresetsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPresetsContainer == null) {
        break missingId;
      }

      id = R.id.presetAvailable;
      LinearLayout presetAvailable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (presetAvailable == null) {
        break missingId;
      }

      id = R.id.presetBreak;
      LinearLayout presetBreak = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (presetBreak == null) {
        break missingId;
      }

      id = R.id.presetDnd;
      LinearLayout presetDnd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (presetDnd == null) {
        break missingId;
      }

      id = R.id.presetFocused;
      LinearLayout presetFocused = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (presetFocused == null) {
        break missingId;
      }

      id = R.id.presetListening;
      LinearLayout presetListening = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (presetListening == null) {
        break missingId;
      }

      id = R.id.presetTraveling;
      LinearLayout presetTraveling = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (presetTraveling == null) {
        break missingId;
      }

      id = R.id.tvCharCounter;
      TextView tvCharCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharCounter == null) {
        break missingId;
      }

      id = R.id.tvSelectedEmoji;
      TextView tvSelectedEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedEmoji == null) {
        break missingId;
      }

      return new BottomSheetMoodStatusBinding((LinearLayout) rootView, btnClearStatus,
          btnSaveStatus, dotAmber, dotCyan, dotGreen, dotOrange, dotPurple, dotRed, etCustomStatus,
          layoutColorDots, layoutPresetsContainer, presetAvailable, presetBreak, presetDnd,
          presetFocused, presetListening, presetTraveling, tvCharCounter, tvSelectedEmoji);
    }
    // getResourceName maps the int id to its package:id/entry name. For example, if every earlier
    // id is present but tvCharCounter is absent, the message ends in id/tvCharCounter.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws directly rather than through a reporter call, so bind either returns a complete
    // binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
