/*
 * Binds the item_profile_highlight layout: a LinearLayout root with a cover ImageView, a ring view
 * and two TextViews. inflate always ends in bind. bind resolves the four children in declaration
 * order before building the holder, and reports the first id it cannot find.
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

public final class ItemProfileHighlightBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHighlightCover;

  /**
   * Held as a plain View, since bind takes it without a cast; any view class under that id is
   * accepted.
   */
  @NonNull
  public final View ringHighlightStory;

  @NonNull
  public final TextView tvHighlightInitial;

  @NonNull
  public final TextView tvHighlightTitle;

  private ItemProfileHighlightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHighlightCover, @NonNull View ringHighlightStory,
      @NonNull TextView tvHighlightInitial, @NonNull TextView tvHighlightTitle) {
    this.rootView = rootView;
    this.ivHighlightCover = ivHighlightCover;
    this.ringHighlightStory = ringHighlightStory;
    this.tvHighlightInitial = tvHighlightInitial;
    this.tvHighlightTitle = tvHighlightTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so parent just shapes the layout parameters, then adds the view when
   * attachToParent is true; that path requires parent to be non-null.
   */
  @NonNull
  public static ItemProfileHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHighlightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the failing view.
    // With all four present, control reaches the return and never the error path.
    missingId: {
      id = R.id.ivHighlightCover;
      ImageView ivHighlightCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHighlightCover == null) {
        break missingId;
      }

      id = R.id.ringHighlightStory;
      View ringHighlightStory = ViewBindings.findChildViewById(rootView, id);
      if (ringHighlightStory == null) {
        break missingId;
      }

      id = R.id.tvHighlightInitial;
      TextView tvHighlightInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightInitial == null) {
        break missingId;
      }

      id = R.id.tvHighlightTitle;
      TextView tvHighlightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightTitle == null) {
        break missingId;
      }

      return new ItemProfileHighlightBinding((LinearLayout) rootView, ivHighlightCover,
          ringHighlightStory, tvHighlightInitial, tvHighlightTitle);
    }
    // Turns the numeric id into its resource name for the message passed to
    // BindingErrorReporter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
