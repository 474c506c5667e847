/*
 * Holds references to the views of the activity_group_call layout: the call-control icons, the
 * header and bottom-deck containers, the participant grid, the timer and count labels, and a plain
 * marker view. Both inflate overloads inflate the layout detached and pass its root to bind. bind
 * looks up the sixteen required IDs in a fixed order and builds the binding only if all are
 * present; otherwise it reports the first missing ID by resource name. The root view must be a
 * RelativeLayout.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;
import unnamed.BindingErrorReporter;

/**
 * Each field is final and non-null once bind returns an instance; the private constructor is
 * reachable only from bind.
 */
public final class ActivityGroupCallBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The call controls are typed ImageView, so the layout must put an ImageView, or a subclass of
   * it, under each of these IDs for bind's casts to pass.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEndCall;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final ImageView btnToggleMic;

  @NonNull
  public final ImageView btnToggleSpeaker;

  @NonNull
  public final ImageView btnToggleVideo;

  @NonNull
  public final LinearLayout layoutBottomDeck;

  @NonNull
  public final LinearLayout layoutParticipantChip;

  /**
   * layoutSwitchCamera and layoutToggleVideo are FrameLayouts that bind looks up separately from
   * the btnSwitchCamera and btnToggleVideo icons. Both the container IDs and the icon IDs must
   * exist in the layout.
   */
  @NonNull
  public final FrameLayout layoutSwitchCamera;

  @NonNull
  public final FrameLayout layoutToggleVideo;

  @NonNull
  public final LinearLayout layoutTopHeader;

  @NonNull
  public final RecyclerView rvParticipantsGrid;

  @NonNull
  public final TextView tvCallTimer;

  @NonNull
  public final TextView tvParticipantCount;

  @NonNull
  public final TextView tvSquadTitle;

  /**
   * Declared as a plain View, so bind applies no cast and accepts any view class under this ID.
   */
  @NonNull
  public final View viewLiveDot;

  /**
   * Arguments are positional, and the six ImageView parameters sit next to each other. Swapping
   * two of them here or in bind's call would compile and silently bind the wrong icon.
   */
  private ActivityGroupCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnEndCall, @NonNull ImageView btnSwitchCamera,
      @NonNull ImageView btnToggleMic, @NonNull ImageView btnToggleSpeaker,
      @NonNull ImageView btnToggleVideo, @NonNull LinearLayout layoutBottomDeck,
      @NonNull LinearLayout layoutParticipantChip, @NonNull FrameLayout layoutSwitchCamera,
      @NonNull FrameLayout layoutToggleVideo, @NonNull LinearLayout layoutTopHeader,
      @NonNull RecyclerView rvParticipantsGrid, @NonNull TextView tvCallTimer,
      @NonNull TextView tvParticipantCount, @NonNull TextView tvSquadTitle,
      @NonNull View viewLiveDot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEndCall = btnEndCall;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnToggleMic = btnToggleMic;
    this.btnToggleSpeaker = btnToggleSpeaker;
    this.btnToggleVideo = btnToggleVideo;
    this.layoutBottomDeck = layoutBottomDeck;
    this.layoutParticipantChip = layoutParticipantChip;
    this.layoutSwitchCamera = layoutSwitchCamera;
    this.layoutToggleVideo = layoutToggleVideo;
    this.layoutTopHeader = layoutTopHeader;
    this.rvParticipantsGrid = rvParticipantsGrid;
    this.tvCallTimer = tvCallTimer;
    this.tvParticipantCount = tvParticipantCount;
    this.tvSquadTitle = tvSquadTitle;
    this.viewLiveDot = viewLiveDot;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout params suited to it. Passing false keeps the
    // returned view as the layout's root. If attachToParent is true, parent must be non-null, or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_group_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID before looking it up, so on a null result the break leaves id naming
   * the missing view. Lookups after the first missing view never run, so a layout lacking both
   * btnBack and viewLiveDot reports only btnBack.
   */
  @NonNull
  public static ActivityGroupCallBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: break missingId jumps past the constructor call to the error-reporting code
    // after the block.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEndCall;
      ImageView btnEndCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageView btnSwitchCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btnToggleMic;
      ImageView btnToggleMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnToggleMic == null) {
        break missingId;
      }

      id = R.id.btnToggleSpeaker;
      ImageView btnToggleSpeaker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnToggleSpeaker == null) {
        break missingId;
      }

      id = R.id.btnToggleVideo;
      ImageView btnToggleVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnToggleVideo == null) {
        break missingId;
      }

      id = R.id.layoutBottomDeck;
      LinearLayout layoutBottomDeck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomDeck == null) {
        break missingId;
      }

      id = R.id.layoutParticipantChip;
      LinearLayout layoutParticipantChip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutParticipantChip == null) {
        break missingId;
      }

      id = R.id.layoutSwitchCamera;
      FrameLayout layoutSwitchCamera = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchCamera == null) {
        break missingId;
      }

      id = R.id.layoutToggleVideo;
      FrameLayout layoutToggleVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToggleVideo == null) {
        break missingId;
      }

      id = R.id.layoutTopHeader;
      LinearLayout layoutTopHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHeader == null) {
        break missingId;
      }

      id = R.id.rvParticipantsGrid;
      RecyclerView rvParticipantsGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvParticipantsGrid == null) {
        break missingId;
      }

      id = R.id.tvCallTimer;
      TextView tvCallTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimer == null) {
        break missingId;
      }

      id = R.id.tvParticipantCount;
      TextView tvParticipantCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      id = R.id.tvSquadTitle;
      TextView tvSquadTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSquadTitle == null) {
        break missingId;
      }

      id = R.id.viewLiveDot;
      // No cast here, unlike the other lookups, because the field is a plain View.
      View viewLiveDot = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveDot == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup passes, so a root of another
      // class throws ClassCastException here.
      return new ActivityGroupCallBinding((RelativeLayout) rootView, btnBack, btnEndCall,
          btnSwitchCamera, btnToggleMic, btnToggleSpeaker, btnToggleVideo, layoutBottomDeck,
          layoutParticipantChip, layoutSwitchCamera, layoutToggleVideo, layoutTopHeader,
          rvParticipantsGrid, tvCallTimer, tvParticipantCount, tvSquadTitle, viewLiveDot);
    }
    // Converts the stored ID into its full resource name for the message. A missing tvCallTimer,
    // for instance, is reported by that name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
