/*
 * Wraps the inflated dialog_video_preview layout in an object whose final fields hold the root and
 * its child views, each already cast to its widget type, so callers reach them without
 * findViewById. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up every child id, casts it, and hands all of them to the private constructor. If any id is
 * absent, bind throws a NullPointerException naming that id instead of returning a partial object,
 * so every public field of a returned binding is non-null.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.RangeTrimView;

import androidx.viewbinding.ViewBindings;

public final class DialogVideoPreviewBinding implements ViewBinding {
  /**
   * The same object getRoot returns, and the same one stored in rootVideoPreview; it is private,
   * so outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCancelPreview;

  @NonNull
  public final ImageButton btnCenterPlayPause;

  /**
   * Typed as TextView rather than a button class, so bind's cast accepts any TextView subclass at
   * this id.
   */
  @NonNull
  public final TextView btnHdToggle;

  @NonNull
  public final ImageButton btnSendVideo;

  @NonNull
  public final ImageButton btnViewOnceVideo;

  @NonNull
  public final EditText etVideoCaption;

  @NonNull
  public final LinearLayout layoutBottomControls;

  @NonNull
  public final LinearLayout layoutBottomInput;

  @NonNull
  public final LinearLayout layoutFilmstripFrames;

  @NonNull
  public final LinearLayout layoutTopBar;

  @NonNull
  public final LinearLayout layoutTrimmerContainer;

  @NonNull
  public final FrameLayout layoutTrimmingLoading;

  /**
   * Held as the app's RangeTrimView type, so the layout must declare that class at this id or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final RangeTrimView rangeTrimView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills it from the root itself rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout rootVideoPreview;

  @NonNull
  public final TextView tvTrimDurationLabel;

  @NonNull
  public final TextView tvTrimEnd;

  @NonNull
  public final TextView tvTrimSelectedLength;

  @NonNull
  public final TextView tvTrimStart;

  @NonNull
  public final VideoView videoPreviewView;

  /**
   * Held as a plain View, so bind needs no cast and any view type at this id is accepted.
   */
  @NonNull
  public final View viewVideoTouchOverlay;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present; the constructor just stores them.
   */
  private DialogVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCancelPreview, @NonNull ImageButton btnCenterPlayPause,
      @NonNull TextView btnHdToggle, @NonNull ImageButton btnSendVideo,
      @NonNull ImageButton btnViewOnceVideo, @NonNull EditText etVideoCaption,
      @NonNull LinearLayout layoutBottomControls, @NonNull LinearLayout layoutBottomInput,
      @NonNull LinearLayout layoutFilmstripFrames, @NonNull LinearLayout layoutTopBar,
      @NonNull LinearLayout layoutTrimmerContainer, @NonNull FrameLayout layoutTrimmingLoading,
      @NonNull RangeTrimView rangeTrimView, @NonNull ConstraintLayout rootVideoPreview,
      @NonNull TextView tvTrimDurationLabel, @NonNull TextView tvTrimEnd,
      @NonNull TextView tvTrimSelectedLength, @NonNull TextView tvTrimStart,
      @NonNull VideoView videoPreviewView, @NonNull View viewVideoTouchOverlay) {
    this.rootView = rootView;
    this.btnCancelPreview = btnCancelPreview;
    this.btnCenterPlayPause = btnCenterPlayPause;
    this.btnHdToggle = btnHdToggle;
    this.btnSendVideo = btnSendVideo;
    this.btnViewOnceVideo = btnViewOnceVideo;
    this.etVideoCaption = etVideoCaption;
    this.layoutBottomControls = layoutBottomControls;
    this.layoutBottomInput = layoutBottomInput;
    this.layoutFilmstripFrames = layoutFilmstripFrames;
    this.layoutTopBar = layoutTopBar;
    this.layoutTrimmerContainer = layoutTrimmerContainer;
    this.layoutTrimmingLoading = layoutTrimmingLoading;
    this.rangeTrimView = rangeTrimView;
    this.rootVideoPreview = rootVideoPreview;
    this.tvTrimDurationLabel = tvTrimDurationLabel;
    this.tvTrimEnd = tvTrimEnd;
    this.tvTrimSelectedLength = tvTrimSelectedLength;
    this.tvTrimStart = tvTrimStart;
    this.videoPreviewView = videoPreviewView;
    this.viewVideoTouchOverlay = viewVideoTouchOverlay;
  }

  /**
   * Returns the root passed to bind, which is the view to put into a dialog or container; the cast
   * in bind guarantees it is a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static DialogVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so it can supply layout params but keeps attachToRoot false, then adds the root
   * by hand; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPreviewBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call; id is
    // assigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    missingId: {
      id = R.id.btnCancelPreview;
      // findChildViewById returns null when no view with this id is found under rootView; if a
      // view is found but has another type, the cast throws ClassCastException instead.
      ImageButton btnCancelPreview = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPreview == null) {
        break missingId;
      }

      id = R.id.btnCenterPlayPause;
      ImageButton btnCenterPlayPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCenterPlayPause == null) {
        break missingId;
      }

      id = R.id.btnHdToggle;
      TextView btnHdToggle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHdToggle == null) {
        break missingId;
      }

      id = R.id.btnSendVideo;
      ImageButton btnSendVideo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSendVideo == null) {
        break missingId;
      }

      id = R.id.btnViewOnceVideo;
      ImageButton btnViewOnceVideo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnceVideo == null) {
        break missingId;
      }

      id = R.id.etVideoCaption;
      EditText etVideoCaption = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etVideoCaption == null) {
        break missingId;
      }

      id = R.id.layoutBottomControls;
      LinearLayout layoutBottomControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomControls == null) {
        break missingId;
      }

      id = R.id.layoutBottomInput;
      LinearLayout layoutBottomInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomInput == null) {
        break missingId;
      }

      id = R.id.layoutFilmstripFrames;
      LinearLayout layoutFilmstripFrames = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFilmstripFrames == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      LinearLayout layoutTopBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.layoutTrimmerContainer;
      LinearLayout layoutTrimmerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTrimmerContainer == null) {
        break missingId;
      }

      id = R.id.layoutTrimmingLoading;
      FrameLayout layoutTrimmingLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTrimmingLoading == null) {
        break missingId;
      }

      id = R.id.rangeTrimView;
      RangeTrimView rangeTrimView = (RangeTrimView) ViewBindings.findChildViewById(rootView, id);
      if (rangeTrimView == null) {
        break missingId;
      }

      // The root is itself this view, so it is cast rather than looked up; no id is set here, and
      // a root that is not a ConstraintLayout fails with ClassCastException, not the missing-view
      // message.
      ConstraintLayout rootVideoPreview = (ConstraintLayout) rootView;

      id = R.id.tvTrimDurationLabel;
      TextView tvTrimDurationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrimDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvTrimEnd;
      TextView tvTrimEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrimEnd == null) {
        break missingId;
      }

      id = R.id.tvTrimSelectedLength;
      TextView tvTrimSelectedLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrimSelectedLength == null) {
        break missingId;
      }

      id = R.id.tvTrimStart;
      TextView tvTrimStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrimStart == null) {
        break missingId;
      }

      // Lookups run in field-name order, so when several ids are missing only the earliest is
      // reported: with tvTrimEnd and videoPreviewView both absent, the message names tvTrimEnd.
      id = R.id.videoPreviewView;
      VideoView videoPreviewView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewView == null) {
        break missingId;
      }

      id = R.id.viewVideoTouchOverlay;
      View viewVideoTouchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoTouchOverlay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the private
      // root and once as rootVideoPreview.
      return new DialogVideoPreviewBinding((ConstraintLayout) rootView, btnCancelPreview,
          btnCenterPlayPause, btnHdToggle, btnSendVideo, btnViewOnceVideo, etVideoCaption,
          layoutBottomControls, layoutBottomInput, layoutFilmstripFrames, layoutTopBar,
          layoutTrimmerContainer, layoutTrimmingLoading, rangeTrimView, rootVideoPreview,
          tvTrimDurationLabel, tvTrimEnd, tvTrimSelectedLength, tvTrimStart, videoPreviewView,
          viewVideoTouchOverlay);
    }
    // Turns the numeric id left by the break into its resource name, of the form
    // package:id/tvTrimEnd, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a binding
    // with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
