/*
 * Binds the pulse music picker bottom sheet. inflate builds
 * R.layout.bottom_sheet_pulse_music_picker, and bind resolves six children under a LinearLayout
 * root: an ImageView, an EditText, a ProgressBar, a RecyclerView and two TextViews. Lookups run in
 * field order and stop at the first missing id, whose resource name is passed to
 * BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetPulseMusicPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCloseMusicPicker is typed ImageView, so the layout can use ImageView or a subclass such as
   * ImageButton for this id, but not a Button.
   */
  @NonNull
  public final ImageView btnCloseMusicPicker;

  @NonNull
  public final EditText etSearchMusic;

  @NonNull
  public final ProgressBar pbLoadingMusic;

  @NonNull
  public final RecyclerView rvMusicTracks;

  @NonNull
  public final TextView tvMusicSubtitle;

  @NonNull
  public final TextView tvNoMusicFound;

  private BottomSheetPulseMusicPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseMusicPicker, @NonNull EditText etSearchMusic,
      @NonNull ProgressBar pbLoadingMusic, @NonNull RecyclerView rvMusicTracks,
      @NonNull TextView tvMusicSubtitle, @NonNull TextView tvNoMusicFound) {
    this.rootView = rootView;
    this.btnCloseMusicPicker = btnCloseMusicPicker;
    this.etSearchMusic = etSearchMusic;
    this.pbLoadingMusic = pbLoadingMusic;
    this.rvMusicTracks = rvMusicTracks;
    this.tvMusicSubtitle = tvMusicSubtitle;
    this.tvNoMusicFound = tvNoMusicFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetPulseMusicPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetPulseMusicPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned root is the sheet itself. When attachToParent is true,
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_pulse_music_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and must contain all six ids.
   */
  public static BottomSheetPulseMusicPickerBinding bind(@NonNull View rootView) {
    int id;
    // For example, if rvMusicTracks is missing, the first three lookups succeed and id is left as
    // R.id.rvMusicTracks. tvMusicSubtitle and tvNoMusicFound are then never searched.
    missingId: {
      id = R.id.btnCloseMusicPicker;
      ImageView btnCloseMusicPicker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMusicPicker == null) {
        break missingId;
      }

      id = R.id.etSearchMusic;
      EditText etSearchMusic = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearchMusic == null) {
        break missingId;
      }

      id = R.id.pbLoadingMusic;
      ProgressBar pbLoadingMusic = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMusic == null) {
        break missingId;
      }

      id = R.id.rvMusicTracks;
      RecyclerView rvMusicTracks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMusicTracks == null) {
        break missingId;
      }

      id = R.id.tvMusicSubtitle;
      TextView tvMusicSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSubtitle == null) {
        break missingId;
      }

      id = R.id.tvNoMusicFound;
      TextView tvNoMusicFound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoMusicFound == null) {
        break missingId;
      }

      return new BottomSheetPulseMusicPickerBinding((LinearLayout) rootView, btnCloseMusicPicker,
          etSearchMusic, pbLoadingMusic, rvMusicTracks, tvMusicSubtitle, tvNoMusicFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the reporter call returns, bind gives back null rather than a binding with missing views.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
