/*
 * Binds the dialog_relationship_timeline layout, rooted at a LinearLayout, to one close
 * ImageButton and eleven TextView fields. inflate turns the layout into a view tree and passes its
 * root to bind. bind walks the twelve ids in a fixed order and returns a binding holding all of
 * them when each is found; otherwise it throws NullPointerException with the resource name of the
 * first absent one. The binding sets no text itself; callers write into the exposed TextViews.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRelationshipTimelineBinding {
  /**
   * Returned by getRootView and, typed as View, by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnTimelineClose;

  @NonNull
  public final TextView tvBadgeDesc;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TextView tvCallCount;

  @NonNull
  public final TextView tvDaysConnected;

  @NonNull
  public final TextView tvFirstDate;

  @NonNull
  public final TextView tvMessageMilestone;

  @NonNull
  public final TextView tvSharedMedia;

  @NonNull
  public final TextView tvTimelineSubtitle;

  @NonNull
  public final TextView tvTimelineTitle;

  @NonNull
  public final TextView tvTotalCallHours;

  @NonNull
  public final TextView tvTotalMessages;

  /**
   * Private, so the only route to an instance is bind, which passes only views it has checked to
   * be non-null.
   */
  private DialogRelationshipTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnTimelineClose, @NonNull TextView tvBadgeDesc,
      @NonNull TextView tvBadgeTitle, @NonNull TextView tvCallCount,
      @NonNull TextView tvDaysConnected, @NonNull TextView tvFirstDate,
      @NonNull TextView tvMessageMilestone, @NonNull TextView tvSharedMedia,
      @NonNull TextView tvTimelineSubtitle, @NonNull TextView tvTimelineTitle,
      @NonNull TextView tvTotalCallHours, @NonNull TextView tvTotalMessages) {
    this.rootView = rootView;
    this.btnTimelineClose = btnTimelineClose;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvCallCount = tvCallCount;
    this.tvDaysConnected = tvDaysConnected;
    this.tvFirstDate = tvFirstDate;
    this.tvMessageMilestone = tvMessageMilestone;
    this.tvSharedMedia = tvSharedMedia;
    this.tvTimelineSubtitle = tvTimelineSubtitle;
    this.tvTimelineTitle = tvTimelineTitle;
    this.tvTotalCallHours = tvTotalCallHours;
    this.tvTotalMessages = tvTotalMessages;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogRelationshipTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRelationshipTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape the root's layout params without attaching;
    // attaching through the inflater would make it return the parent, and bind would then search
    // from the wrong view.
    View root = inflater.inflate(R.layout.dialog_relationship_timeline, parent, false);
    // Only a non-null parent may be combined with attachToParent true; a null one throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRelationshipTimelineBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on break it still holds the id that came back
    // null; with tvFirstDate absent, the six lookups after it never run.
    missingId: {
      id = R.id.btnTimelineClose;
      // A view with this id that is not an ImageButton ends bind with ClassCastException, not the
      // missing-view message.
      ImageButton btnTimelineClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTimelineClose == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      TextView tvBadgeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvBadgeTitle;
      TextView tvBadgeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tvCallCount;
      TextView tvCallCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallCount == null) {
        break missingId;
      }

      id = R.id.tvDaysConnected;
      TextView tvDaysConnected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDaysConnected == null) {
        break missingId;
      }

      id = R.id.tvFirstDate;
      TextView tvFirstDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDate == null) {
        break missingId;
      }

      id = R.id.tvMessageMilestone;
      TextView tvMessageMilestone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMilestone == null) {
        break missingId;
      }

      id = R.id.tvSharedMedia;
      TextView tvSharedMedia = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSharedMedia == null) {
        break missingId;
      }

      id = R.id.tvTimelineSubtitle;
      TextView tvTimelineSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTimelineTitle;
      TextView tvTimelineTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCallHours;
      TextView tvTotalCallHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCallHours == null) {
        break missingId;
      }

      id = R.id.tvTotalMessages;
      TextView tvTotalMessages = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMessages == null) {
        break missingId;
      }

      // Runs only after all twelve lookups return non-null; the cast requires a LinearLayout root.
      return new DialogRelationshipTimelineBinding((LinearLayout) rootView, btnTimelineClose,
          tvBadgeDesc, tvBadgeTitle, tvCallCount, tvDaysConnected, tvFirstDate, tvMessageMilestone,
          tvSharedMedia, tvTimelineSubtitle, tvTimelineTitle, tvTotalCallHours, tvTotalMessages);
    }
    // Turns the saved int id into a package:id/name string so the message names the layout entry,
    // for example ending in id/tvTotalMessages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
