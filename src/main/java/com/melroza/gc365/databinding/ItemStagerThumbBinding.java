/*
 * Holds typed references to the three children of the item_stager_thumb layout: two ImageViews and
 * a border view under a FrameLayout root. Either inflate overload builds the layout and passes its
 * root to bind. bind resolves each child by id and constructs the holder only when all three are
 * found. As a result, every public field of an existing instance is non-null.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemStagerThumbBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStagerThumb;

  @NonNull
  public final ImageView ivStagerThumbVideo;

  @NonNull
  public final View viewStagerThumbBorder;

  private ItemStagerThumbBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStagerThumb,
      @NonNull ImageView ivStagerThumbVideo, @NonNull View viewStagerThumbBorder) {
    this.rootView = rootView;
    this.ivStagerThumb = ivStagerThumb;
    this.ivStagerThumbVideo = ivStagerThumbVideo;
    this.viewStagerThumbBorder = viewStagerThumbBorder;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStagerThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStagerThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the LayoutParams. The optional attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stager_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStagerThumbBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is declared outside the labeled block so the exit path still knows which lookup failed.
    // For example, if ivStagerThumbVideo is absent, id holds R.id.ivStagerThumbVideo when the
    // break fires, and the border lookup never runs.
    missingId: {
      id = R.id.ivStagerThumb;
      ImageView ivStagerThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStagerThumb == null) {
        break missingId;
      }

      id = R.id.ivStagerThumbVideo;
      ImageView ivStagerThumbVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStagerThumbVideo == null) {
        break missingId;
      }

      id = R.id.viewStagerThumbBorder;
      View viewStagerThumbBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewStagerThumbBorder == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast assumes the layout's top element
      // is a FrameLayout.
      return new ItemStagerThumbBinding((FrameLayout) rootView, ivStagerThumb, ivStagerThumbVideo,
          viewStagerThumbBorder);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
