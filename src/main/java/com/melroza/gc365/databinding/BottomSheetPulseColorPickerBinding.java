/*
 * Binds the pulse color picker bottom sheet, a LinearLayout root holding one RecyclerView. inflate
 * creates R.layout.bottom_sheet_pulse_color_picker, and bind fetches rvColors by id and stores it
 * with the root in final fields.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetPulseColorPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvColors;

  private BottomSheetPulseColorPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvColors) {
    this.rootView = rootView;
    this.rvColors = rvColors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetPulseColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetPulseColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the sheet's own view. attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_pulse_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetPulseColorPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvColors is the only required child, and without it bind goes straight to the error path.
      id = R.id.rvColors;
      RecyclerView rvColors = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      return new BottomSheetPulseColorPickerBinding((LinearLayout) rootView, rvColors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If BindingErrorReporter.throwNullPointer returns, bind returns null instead of a binding.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
