/*
 * Binds the root LinearLayout of the dialog_voice_fx_bottom_sheet layout and three children: an
 * ImageButton, a GridLayout and a TextView. The inflate overloads inflate the layout and defer to
 * bind, which looks up each id in turn, casts it, and passes all three to the private constructor.
 * On the first missing id, bind builds a message from that id's resource name and hands it to
 * BindingErrorReporter.throwNullPointer rather than throwing directly.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogVoiceFxBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCloseVoiceFx;

  /**
   * Typed as android.widget.GridLayout, so a view of any other grid class at this id fails the
   * cast in bind.
   */
  @NonNull
  public final GridLayout layoutSoundReactionsGrid;

  @NonNull
  public final TextView tvVoiceFxTitle;

  /**
   * Private, so every instance comes from bind after all three lookups have returned non-null
   * views.
   */
  private DialogVoiceFxBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCloseVoiceFx, @NonNull GridLayout layoutSoundReactionsGrid,
      @NonNull TextView tvVoiceFxTitle) {
    this.rootView = rootView;
    this.btnCloseVoiceFx = btnCloseVoiceFx;
    this.layoutSoundReactionsGrid = layoutSoundReactionsGrid;
    this.tvVoiceFxTitle = tvVoiceFxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceFxBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceFxBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params; the
    // explicit addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_voice_fx_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceFxBottomSheetBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.btnCloseVoiceFx;
      ImageButton btnCloseVoiceFx = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseVoiceFx == null) {
        break missingId;
      }

      id = R.id.layoutSoundReactionsGrid;
      GridLayout layoutSoundReactionsGrid = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSoundReactionsGrid == null) {
        break missingId;
      }

      id = R.id.tvVoiceFxTitle;
      TextView tvVoiceFxTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceFxTitle == null) {
        break missingId;
      }

      return new DialogVoiceFxBottomSheetBinding((LinearLayout) rootView, btnCloseVoiceFx,
          layoutSoundReactionsGrid, tvVoiceFxTitle);
    }
    // Converts that numeric id into its resource name for the message passed below.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
