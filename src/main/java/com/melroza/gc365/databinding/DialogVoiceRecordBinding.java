/*
 * Binds the dialog_voice_record layout: its root LinearLayout, two AppCompatButtons, a TextView
 * and the app's WaveformView, each held in a final field. Both inflate overloads inflate the
 * layout and call bind. bind looks up the four children in field-name order and constructs the
 * binding only if all are found. The first missing id is turned into its resource name and passed
 * to BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.WaveformView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton; the cast in bind throws ClassCastException if the inflated view at
   * this id is not one.
   */
  @NonNull
  public final AppCompatButton btnCancelRecord;

  @NonNull
  public final AppCompatButton btnSendRecord;

  @NonNull
  public final TextView tvRecordTimer;

  /**
   * Held as the app's WaveformView, so the layout must declare that class at this id for bind's
   * cast to succeed.
   */
  @NonNull
  public final WaveformView waveformRecordLive;

  private DialogVoiceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancelRecord, @NonNull AppCompatButton btnSendRecord,
      @NonNull TextView tvRecordTimer, @NonNull WaveformView waveformRecordLive) {
    this.rootView = rootView;
    this.btnCancelRecord = btnCancelRecord;
    this.btnSendRecord = btnSendRecord;
    this.tvRecordTimer = tvRecordTimer;
    this.waveformRecordLive = waveformRecordLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root has no container layout params
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. That is the view bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRecordBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // Lookups run btnCancelRecord, btnSendRecord, tvRecordTimer, waveformRecordLive; when more
    // than one is missing, the earliest is the one reported, for example tvRecordTimer ahead of
    // waveformRecordLive.
    missingId: {
      id = R.id.btnCancelRecord;
      AppCompatButton btnCancelRecord = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRecord == null) {
        break missingId;
      }

      id = R.id.btnSendRecord;
      AppCompatButton btnSendRecord = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSendRecord == null) {
        break missingId;
      }

      id = R.id.tvRecordTimer;
      TextView tvRecordTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTimer == null) {
        break missingId;
      }

      id = R.id.waveformRecordLive;
      WaveformView waveformRecordLive = (WaveformView) ViewBindings.findChildViewById(rootView, id);
      if (waveformRecordLive == null) {
        break missingId;
      }

      return new DialogVoiceRecordBinding((LinearLayout) rootView, btnCancelRecord, btnSendRecord,
          tvRecordTimer, waveformRecordLive);
    }
    // id still holds the failed lookup's id here, since every break skips the constructor call.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
