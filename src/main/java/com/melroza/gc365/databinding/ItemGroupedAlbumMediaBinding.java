/*
 * Binds one media cell of a grouped album: a media image, a video-marker icon and a download
 * overlay layout inside a ConstraintLayout root. inflate builds the cell and hands its root to
 * bind. bind locates the three children in order and either wraps them in a holder with final
 * fields or reports the first missing one by resource name.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemGroupedAlbumMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * The cast in bind requires this id to resolve to a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout layoutDownload;

  private ItemGroupedAlbumMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMedia, @NonNull ImageView ivVideoIcon,
      @NonNull FrameLayout layoutDownload) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
    this.ivVideoIcon = ivVideoIcon;
    this.layoutDownload = layoutDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupedAlbumMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupedAlbumMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the cell root itself, which is what bind
    // expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_grouped_album_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupedAlbumMediaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // With three lookups there are three possible ids to report. For example, a missing
    // ivVideoIcon leaves id at R.id.ivVideoIcon after ivMedia was found.
    missingId: {
      id = R.id.ivMedia;
      ImageView ivMedia = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      FrameLayout layoutDownload = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemGroupedAlbumMediaBinding((ConstraintLayout) rootView, ivMedia, ivVideoIcon,
          layoutDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
