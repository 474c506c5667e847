/*
 * Binds the grouped album sheet to typed references for a RecyclerView and a title TextView under
 * a LinearLayout root. inflate creates the tree from R.layout.bottom_sheet_grouped_album and calls
 * bind. bind looks up rvAlbum and then tvTitle, and reports the first one that is missing.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetGroupedAlbumBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetGroupedAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAlbum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvAlbum = rvAlbum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetGroupedAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, and the root is added to it only
   * when attachToParent is true, which then requires a non-null parent.
   */
  public static BottomSheetGroupedAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_grouped_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetGroupedAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If rvAlbum is absent, the block exits before tvTitle is checked, and id holds R.id.rvAlbum
    // for the message.
    missingId: {
      id = R.id.rvAlbum;
      RecyclerView rvAlbum = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BottomSheetGroupedAlbumBinding((LinearLayout) rootView, rvAlbum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the reporter call returns.
    return null;
  }
}
