/*
 * Binds the item_pulse_music_track layout: a LinearLayout root containing a FrameLayout play
 * button, a TextView select button, a play-state ImageView, a buffering ProgressBar, and title and
 * artist TextViews. inflate builds the tree and passes it to bind, which resolves the six children
 * in order. It builds the holder only if all six are present; otherwise it reports the first id
 * missing.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemPulseMusicTrackBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout rather than a button class, so bind casts the found view to FrameLayout.
   */
  @NonNull
  public final FrameLayout btnPlayTrack;

  /**
   * Typed TextView; bind's cast fails with ClassCastException if that id belongs to a view that is
   * not a TextView.
   */
  @NonNull
  public final TextView btnSelectTrack;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ProgressBar pbTrackBuffering;

  @NonNull
  public final TextView tvTrackArtist;

  @NonNull
  public final TextView tvTrackTitle;

  private ItemPulseMusicTrackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnPlayTrack, @NonNull TextView btnSelectTrack,
      @NonNull ImageView ivPlayState, @NonNull ProgressBar pbTrackBuffering,
      @NonNull TextView tvTrackArtist, @NonNull TextView tvTrackTitle) {
    this.rootView = rootView;
    this.btnPlayTrack = btnPlayTrack;
    this.btnSelectTrack = btnSelectTrack;
    this.ivPlayState = ivPlayState;
    this.pbTrackBuffering = pbTrackBuffering;
    this.tvTrackArtist = tvTrackArtist;
    this.tvTrackTitle = tvTrackTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPulseMusicTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPulseMusicTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; the optional addView that follows
    // relies on parent being non-null.
    View root = inflater.inflate(R.layout.item_pulse_music_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPulseMusicTrackBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the error path always sees the id of the lookup that
    // returned null. With pbTrackBuffering missing, for instance, the message names it, and
    // tvTrackArtist and tvTrackTitle are not looked up.
    missingId: {
      id = R.id.btnPlayTrack;
      FrameLayout btnPlayTrack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayTrack == null) {
        break missingId;
      }

      id = R.id.btnSelectTrack;
      TextView btnSelectTrack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTrack == null) {
        break missingId;
      }

      id = R.id.ivPlayState;
      ImageView ivPlayState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.pbTrackBuffering;
      ProgressBar pbTrackBuffering = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbTrackBuffering == null) {
        break missingId;
      }

      id = R.id.tvTrackArtist;
      TextView tvTrackArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrackArtist == null) {
        break missingId;
      }

      id = R.id.tvTrackTitle;
      TextView tvTrackTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrackTitle == null) {
        break missingId;
      }

      return new ItemPulseMusicTrackBinding((LinearLayout) rootView, btnPlayTrack, btnSelectTrack,
          ivPlayState, pbTrackBuffering, tvTrackArtist, tvTrackTitle);
    }
    // Builds the message from the failing id's resource name and passes it to
    // BindingErrorReporter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
