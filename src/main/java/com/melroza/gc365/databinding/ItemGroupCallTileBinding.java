/*
 * Binds one participant tile of a group call: a CardView root holding a video renderer, avatar
 * image and fallback layouts, name labels, a mute icon and a speaker highlight view. inflate
 * produces the tile from its layout and, after optional attachment, hands the root to bind. bind
 * takes the root itself as cardTileContainer, then finds the nine child views one by one. It stops
 * at the first id not present and passes its resource name to the error reporter. A successful
 * bind yields a holder whose fields can be read repeatedly without further view searches.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melroza.gc365.R;

import org.webrtc.SurfaceViewRenderer;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemGroupCallTileBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up: bind assigns the root itself here, so this field and getRoot() return the same
   * CardView.
   */
  @NonNull
  public final CardView cardTileContainer;

  @NonNull
  public final ImageView ivMuteIndicator;

  @NonNull
  public final ShapeableImageView ivParticipantAvatar;

  @NonNull
  public final FrameLayout layoutAvatarFallback;

  @NonNull
  public final FrameLayout layoutAvatarRing;

  @NonNull
  public final TextView tvAvatarInitials;

  @NonNull
  public final TextView tvAvatarName;

  @NonNull
  public final TextView tvParticipantLabel;

  /**
   * Typed as the WebRTC SurfaceViewRenderer, and the lookup in bind casts to that class. The
   * layout must therefore use it, or a subclass, for this id.
   */
  @NonNull
  public final SurfaceViewRenderer videoRenderer;

  /**
   * Held as a plain View, so bind needs no cast for it and any view type at this id is accepted.
   */
  @NonNull
  public final View viewSpeakerHighlight;

  private ItemGroupCallTileBinding(@NonNull CardView rootView, @NonNull CardView cardTileContainer,
      @NonNull ImageView ivMuteIndicator, @NonNull ShapeableImageView ivParticipantAvatar,
      @NonNull FrameLayout layoutAvatarFallback, @NonNull FrameLayout layoutAvatarRing,
      @NonNull TextView tvAvatarInitials, @NonNull TextView tvAvatarName,
      @NonNull TextView tvParticipantLabel, @NonNull SurfaceViewRenderer videoRenderer,
      @NonNull View viewSpeakerHighlight) {
    this.rootView = rootView;
    this.cardTileContainer = cardTileContainer;
    this.ivMuteIndicator = ivMuteIndicator;
    this.ivParticipantAvatar = ivParticipantAvatar;
    this.layoutAvatarFallback = layoutAvatarFallback;
    this.layoutAvatarRing = layoutAvatarRing;
    this.tvAvatarInitials = tvAvatarInitials;
    this.tvAvatarName = tvAvatarName;
    this.tvParticipantLabel = tvParticipantLabel;
    this.videoRenderer = videoRenderer;
    this.viewSpeakerHighlight = viewSpeakerHighlight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCallTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCallTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_call_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCallTileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it can never trigger the missing-view report. The
      // cast throws ClassCastException if the root is not a CardView.
      CardView cardTileContainer = (CardView) rootView;

      // The first break follows this assignment, so id is always set before the report below reads
      // it.
      id = R.id.ivMuteIndicator;
      ImageView ivMuteIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMuteIndicator == null) {
        break missingId;
      }

      id = R.id.ivParticipantAvatar;
      ShapeableImageView ivParticipantAvatar =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAvatarFallback;
      FrameLayout layoutAvatarFallback = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarFallback == null) {
        break missingId;
      }

      id = R.id.layoutAvatarRing;
      FrameLayout layoutAvatarRing = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarRing == null) {
        break missingId;
      }

      id = R.id.tvAvatarInitials;
      TextView tvAvatarInitials = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarInitials == null) {
        break missingId;
      }

      id = R.id.tvAvatarName;
      TextView tvAvatarName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = R.id.tvParticipantLabel;
      TextView tvParticipantLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantLabel == null) {
        break missingId;
      }

      id = R.id.videoRenderer;
      SurfaceViewRenderer videoRenderer =
          (SurfaceViewRenderer) ViewBindings.findChildViewById(rootView, id);
      if (videoRenderer == null) {
        break missingId;
      }

      id = R.id.viewSpeakerHighlight;
      View viewSpeakerHighlight = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeakerHighlight == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardTileContainer.
      return new ItemGroupCallTileBinding((CardView) rootView, cardTileContainer, ivMuteIndicator,
          ivParticipantAvatar, layoutAvatarFallback, layoutAvatarRing, tvAvatarInitials,
          tvAvatarName, tvParticipantLabel, videoRenderer, viewSpeakerHighlight);
    }
    // For a missing renderer, for example, id holds R.id.videoRenderer and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
