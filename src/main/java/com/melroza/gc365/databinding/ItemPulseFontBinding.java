/*
 * Binds the item_pulse_font layout, a LinearLayout root with a font-name TextView and a preview
 * TextView. inflate creates the tree and bind finds both children by id before wrapping them.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemPulseFontBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFontName;

  @NonNull
  public final TextView tvFontPreview;

  private ItemPulseFontBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFontName,
      @NonNull TextView tvFontPreview) {
    this.rootView = rootView;
    this.tvFontName = tvFontName;
    this.tvFontPreview = tvFontPreview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPulseFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand with addView when asked, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ItemPulseFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pulse_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPulseFontBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tvFontName then tvFontPreview. A missing tvFontName is reported even if
    // tvFontPreview is also absent, since the search stops at the first null.
    missingId: {
      id = R.id.tvFontName;
      TextView tvFontName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFontName == null) {
        break missingId;
      }

      id = R.id.tvFontPreview;
      TextView tvFontPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFontPreview == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root class fails this cast.
      return new ItemPulseFontBinding((LinearLayout) rootView, tvFontName, tvFontPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
