/*
 * Gives typed, final references to the views of the activity_pulse_viewer layout, so callers avoid
 * repeated id lookups. Callers start from inflate, which inflates the layout and passes its root
 * to bind, or they call bind directly on a root they already hold. bind fetches each required
 * child by id, casts it to its declared widget class and hands them all to the private
 * constructor. The reply bar is an included layout, so it is wrapped in its own
 * LayoutPulseReplyBarBinding rather than kept as a raw view. A binding is never changed after
 * construction, so its fields keep pointing at the same views for its whole lifetime.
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
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.TransientZoomImageView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityPulseViewerBinding {
  /**
   * Root of the inflated tree. bind requires it to be a ConstraintLayout, and it is the same
   * object as viewerRoot.
   */
  private final ConstraintLayout rootView;

  public final View bottomGradient;

  public final ImageView btnHighlightPulse;

  public final TextView btnPlaybackSpeed;

  public final AppCompatButton btnPulseViewAnyway;

  public final ImageView btnQuickDelete;

  public final ImageView btnReportPulse;

  public final LinearLayout btnViewersAnalytics;

  public final LinearLayout headerBar;

  /**
   * Nested binding for the included reply bar layout; that layout's own children are reached
   * through this object, not through fields of this class.
   */
  public final LayoutPulseReplyBarBinding includeReplyBar;

  public final ImageView ivAuthorAvatar;

  /**
   * Typed as the app's TransientZoomImageView, so the cast in bind throws ClassCastException if
   * the layout declares a different view class under this id.
   */
  public final TransientZoomImageView ivPulsePhoto;

  public final LinearLayout layoutBottomArea;

  public final LinearLayout layoutMusicBar;

  public final LinearLayout layoutPulseShieldOverlay;

  public final LinearLayout layoutSegments;

  public final FrameLayout mediaCanvas;

  public final ProgressBar pbMediaLoading;

  public final View topGradient;

  public final TextView tvAuthorInitial;

  public final TextView tvAuthorName;

  public final TextView tvMusicName;

  public final TextView tvPulseCaption;

  public final TextView tvPulseMeta;

  public final TextView tvPulseShieldMessage;

  public final TextView tvSkipFeedbackLeft;

  public final TextView tvSkipFeedbackRight;

  public final TextView tvTextPulseContent;

  public final TextView tvViewerCountLabel;

  public final VideoView videoPulse;

  /**
   * Same instance as rootView. The root carries this id, and the child search never looks at the
   * root itself, so bind fills this field by casting the root instead of searching for it.
   */
  public final ConstraintLayout viewerRoot;

  /**
   * Private so that instances come only from bind, which has already null-checked every child
   * argument before calling here.
   */
  private ActivityPulseViewerBinding(ConstraintLayout rootView,
      View bottomGradient, ImageView btnHighlightPulse,
      TextView btnPlaybackSpeed, AppCompatButton btnPulseViewAnyway,
      ImageView btnQuickDelete, ImageView btnReportPulse,
      LinearLayout btnViewersAnalytics, LinearLayout headerBar,
      LayoutPulseReplyBarBinding includeReplyBar, ImageView ivAuthorAvatar,
      TransientZoomImageView ivPulsePhoto, LinearLayout layoutBottomArea,
      LinearLayout layoutMusicBar, LinearLayout layoutPulseShieldOverlay,
      LinearLayout layoutSegments, FrameLayout mediaCanvas,
      ProgressBar pbMediaLoading, View topGradient,
      TextView tvAuthorInitial, TextView tvAuthorName,
      TextView tvMusicName, TextView tvPulseCaption,
      TextView tvPulseMeta, TextView tvPulseShieldMessage,
      TextView tvSkipFeedbackLeft, TextView tvSkipFeedbackRight,
      TextView tvTextPulseContent, TextView tvViewerCountLabel,
      VideoView videoPulse, ConstraintLayout viewerRoot) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.btnHighlightPulse = btnHighlightPulse;
    this.btnPlaybackSpeed = btnPlaybackSpeed;
    this.btnPulseViewAnyway = btnPulseViewAnyway;
    this.btnQuickDelete = btnQuickDelete;
    this.btnReportPulse = btnReportPulse;
    this.btnViewersAnalytics = btnViewersAnalytics;
    this.headerBar = headerBar;
    this.includeReplyBar = includeReplyBar;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivPulsePhoto = ivPulsePhoto;
    this.layoutBottomArea = layoutBottomArea;
    this.layoutMusicBar = layoutMusicBar;
    this.layoutPulseShieldOverlay = layoutPulseShieldOverlay;
    this.layoutSegments = layoutSegments;
    this.mediaCanvas = mediaCanvas;
    this.pbMediaLoading = pbMediaLoading;
    this.topGradient = topGradient;
    this.tvAuthorInitial = tvAuthorInitial;
    this.tvAuthorName = tvAuthorName;
    this.tvMusicName = tvMusicName;
    this.tvPulseCaption = tvPulseCaption;
    this.tvPulseMeta = tvPulseMeta;
    this.tvPulseShieldMessage = tvPulseShieldMessage;
    this.tvSkipFeedbackLeft = tvSkipFeedbackLeft;
    this.tvSkipFeedbackRight = tvSkipFeedbackRight;
    this.tvTextPulseContent = tvTextPulseContent;
    this.tvViewerCountLabel = tvViewerCountLabel;
    this.videoPulse = videoPulse;
    this.viewerRoot = viewerRoot;
  }

  /**
   * Returns the root typed as a plain View; getRootLayout returns the same object with its
   * ConstraintLayout type.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static ActivityPulseViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the root by hand. A non-null
   * parent still supplies layout params for the root. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  public static ActivityPulseViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pulse_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order follows the field order and decides which id is reported when several are
   * absent. For example, if both headerBar and videoPulse are missing, only headerBar is named,
   * because the block breaks before videoPulse is tried.
   */
  public static ActivityPulseViewerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomGradient;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // each null check below tests for that case.
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.btnHighlightPulse;
      // Each cast assumes the layout declares this widget class under the id. A mismatch throws
      // ClassCastException here instead of producing the missing-view message.
      ImageView btnHighlightPulse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnHighlightPulse == null) {
        break missingId;
      }

      id = R.id.btnPlaybackSpeed;
      TextView btnPlaybackSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.btnPulseViewAnyway;
      AppCompatButton btnPulseViewAnyway = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPulseViewAnyway == null) {
        break missingId;
      }

      id = R.id.btnQuickDelete;
      ImageView btnQuickDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnQuickDelete == null) {
        break missingId;
      }

      id = R.id.btnReportPulse;
      ImageView btnReportPulse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnReportPulse == null) {
        break missingId;
      }

      id = R.id.btnViewersAnalytics;
      LinearLayout btnViewersAnalytics = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnViewersAnalytics == null) {
        break missingId;
      }

      id = R.id.headerBar;
      LinearLayout headerBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.includeReplyBar;
      // The included layout's root is found like any other child view and then bound as a whole.
      View includeReplyBar = ViewBindings.findChildViewById(rootView, id);
      if (includeReplyBar == null) {
        break missingId;
      }
      // Lookups of the reply bar's inner children are left to LayoutPulseReplyBarBinding.bind;
      // this method only checks that the include itself exists.
      LayoutPulseReplyBarBinding binding_includeReplyBar = LayoutPulseReplyBarBinding.bind(includeReplyBar);

      id = R.id.ivAuthorAvatar;
      ImageView ivAuthorAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.ivPulsePhoto;
      TransientZoomImageView ivPulsePhoto = (TransientZoomImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPulsePhoto == null) {
        break missingId;
      }

      id = R.id.layoutBottomArea;
      LinearLayout layoutBottomArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomArea == null) {
        break missingId;
      }

      id = R.id.layoutMusicBar;
      LinearLayout layoutMusicBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicBar == null) {
        break missingId;
      }

      id = R.id.layoutPulseShieldOverlay;
      LinearLayout layoutPulseShieldOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPulseShieldOverlay == null) {
        break missingId;
      }

      id = R.id.layoutSegments;
      LinearLayout layoutSegments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSegments == null) {
        break missingId;
      }

      id = R.id.mediaCanvas;
      FrameLayout mediaCanvas = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaCanvas == null) {
        break missingId;
      }

      id = R.id.pbMediaLoading;
      ProgressBar pbMediaLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbMediaLoading == null) {
        break missingId;
      }

      id = R.id.topGradient;
      View topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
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

      id = R.id.tvMusicName;
      TextView tvMusicName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvPulseCaption;
      TextView tvPulseCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPulseCaption == null) {
        break missingId;
      }

      id = R.id.tvPulseMeta;
      TextView tvPulseMeta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPulseMeta == null) {
        break missingId;
      }

      id = R.id.tvPulseShieldMessage;
      TextView tvPulseShieldMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPulseShieldMessage == null) {
        break missingId;
      }

      id = R.id.tvSkipFeedbackLeft;
      TextView tvSkipFeedbackLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkipFeedbackLeft == null) {
        break missingId;
      }

      id = R.id.tvSkipFeedbackRight;
      TextView tvSkipFeedbackRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkipFeedbackRight == null) {
        break missingId;
      }

      id = R.id.tvTextPulseContent;
      TextView tvTextPulseContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextPulseContent == null) {
        break missingId;
      }

      id = R.id.tvViewerCountLabel;
      TextView tvViewerCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewerCountLabel == null) {
        break missingId;
      }

      id = R.id.videoPulse;
      // Last child lookup; passing this check means every required view was found.
      VideoView videoPulse = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoPulse == null) {
        break missingId;
      }

      // The root's own id gets no lookup or null check. The root is cast directly, which throws
      // ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout viewerRoot = (ConstraintLayout) rootView;

      // Reached only when all the lookups above succeeded. The root is cast again for the rootView
      // argument, so two fields end up pointing at one object.
      return new ActivityPulseViewerBinding((ConstraintLayout) rootView, bottomGradient,
          btnHighlightPulse, btnPlaybackSpeed, btnPulseViewAnyway, btnQuickDelete, btnReportPulse,
          btnViewersAnalytics, headerBar, binding_includeReplyBar, ivAuthorAvatar, ivPulsePhoto,
          layoutBottomArea, layoutMusicBar, layoutPulseShieldOverlay, layoutSegments, mediaCanvas,
          pbMediaLoading, topGradient, tvAuthorInitial, tvAuthorName, tvMusicName, tvPulseCaption,
          tvPulseMeta, tvPulseShieldMessage, tvSkipFeedbackLeft, tvSkipFeedbackRight,
          tvTextPulseContent, tvViewerCountLabel, videoPulse, viewerRoot);
    }
    // Reached only through a break, so id still holds the resource that was not found.
    // getResourceName turns it into package:type/entry text, for example ending in id/headerBar
    // when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole message is passed as one concatenated string to
    // BindingErrorReporter.throwNullPointer.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // If that call returns normally, the caller receives null instead of a binding.
    return null;
  }
}
