/*
 * Binds the item_ai_call_language layout, whose root is a LinearLayout, and exposes one ImageView
 * and three TextViews as final fields. inflate inflates without attaching, adds the root to the
 * parent if asked, then passes it to bind. bind resolves the four children and builds the instance
 * through the private constructor.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemAiCallLanguageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLangCheck;

  @NonNull
  public final TextView tvLangEmoji;

  @NonNull
  public final TextView tvLangName;

  @NonNull
  public final TextView tvLangSubtitle;

  private ItemAiCallLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLangCheck,
      @NonNull TextView tvLangEmoji, @NonNull TextView tvLangName,
      @NonNull TextView tvLangSubtitle) {
    this.rootView = rootView;
    this.ivLangCheck = ivLangCheck;
    this.tvLangEmoji = tvLangEmoji;
    this.tvLangName = tvLangName;
    this.tvLangSubtitle = tvLangSubtitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCallLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCallLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; here parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_ai_call_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCallLanguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in field order, and id keeps the last one tried. If only the check and emoji
    // views exist, for example, the third lookup returns null and id is left as R.id.tvLangName
    // for the message.
    missingId: {
      id = R.id.ivLangCheck;
      ImageView ivLangCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLangCheck == null) {
        break missingId;
      }

      id = R.id.tvLangEmoji;
      TextView tvLangEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLangEmoji == null) {
        break missingId;
      }

      id = R.id.tvLangName;
      TextView tvLangName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLangName == null) {
        break missingId;
      }

      id = R.id.tvLangSubtitle;
      TextView tvLangSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLangSubtitle == null) {
        break missingId;
      }

      // The root is cast after all four lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view report.
      return new ItemAiCallLanguageBinding((LinearLayout) rootView, ivLangCheck, tvLangEmoji,
          tvLangName, tvLangSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
