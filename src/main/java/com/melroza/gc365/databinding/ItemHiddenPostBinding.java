/*
 * Binds one row of a hidden-posts list under a LinearLayout root: an unhide button, thumbnail,
 * author initial and name, hidden date, item-type badge and preview text. inflate builds the row
 * from its layout, optionally attaches it, and passes the root to bind. bind checks the seven
 * children in order and returns a holder only when all exist. Otherwise it passes the first
 * missing id's resource name to the error reporter. The holder exposes the views as public final
 * fields, read without further lookups.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemHiddenPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cast in bind requires this id to resolve to an AppCompatButton or a subclass of it.
   */
  @NonNull
  public final AppCompatButton btnUnhide;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvAuthorInitial;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvHiddenDate;

  @NonNull
  public final TextView tvItemTypeBadge;

  @NonNull
  public final TextView tvPreviewText;

  private ItemHiddenPostBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnUnhide,
      @NonNull ImageView ivThumb, @NonNull TextView tvAuthorInitial, @NonNull TextView tvAuthorName,
      @NonNull TextView tvHiddenDate, @NonNull TextView tvItemTypeBadge,
      @NonNull TextView tvPreviewText) {
    this.rootView = rootView;
    this.btnUnhide = btnUnhide;
    this.ivThumb = ivThumb;
    this.tvAuthorInitial = tvAuthorInitial;
    this.tvAuthorName = tvAuthorName;
    this.tvHiddenDate = tvHiddenDate;
    this.tvItemTypeBadge = tvItemTypeBadge;
    this.tvPreviewText = tvPreviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the row is neither attached nor sized by a container's layout
   * params.
   */
  @NonNull
  public static ItemHiddenPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHiddenPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hidden_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHiddenPostBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // btnUnhide is checked first and tvPreviewText last. For example, a row lacking only
    // tvPreviewText passes six lookups before id names it.
    missingId: {
      id = R.id.btnUnhide;
      AppCompatButton btnUnhide = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUnhide == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvAuthorInitial;
      TextView tvAuthorInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorInitial == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvHiddenDate;
      TextView tvHiddenDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenDate == null) {
        break missingId;
      }

      id = R.id.tvItemTypeBadge;
      TextView tvItemTypeBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemTypeBadge == null) {
        break missingId;
      }

      id = R.id.tvPreviewText;
      TextView tvPreviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewText == null) {
        break missingId;
      }

      return new ItemHiddenPostBinding((LinearLayout) rootView, btnUnhide, ivThumb,
          tvAuthorInitial, tvAuthorName, tvHiddenDate, tvItemTypeBadge, tvPreviewText);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
