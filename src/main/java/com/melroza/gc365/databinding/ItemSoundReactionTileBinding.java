/*
 * Binds the item_sound_reaction_tile layout, a LinearLayout tile with three text views for an
 * emoji, a title and a description, to typed final fields. inflate creates the tree and hands it
 * to bind. bind takes the tile container from the root itself and looks up only the three text
 * views, building the binding once all are found. A missing text view is reported by resource name
 * through BindingErrorReporter.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemSoundReactionTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind sets both from the root view.
   */
  @NonNull
  public final LinearLayout cardReactionTile;

  @NonNull
  public final TextView tvReactionDesc;

  @NonNull
  public final TextView tvReactionEmoji;

  @NonNull
  public final TextView tvReactionTitle;

  private ItemSoundReactionTileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardReactionTile, @NonNull TextView tvReactionDesc,
      @NonNull TextView tvReactionEmoji, @NonNull TextView tvReactionTitle) {
    this.rootView = rootView;
    this.cardReactionTile = cardReactionTile;
    this.tvReactionDesc = tvReactionDesc;
    this.tvReactionEmoji = tvReactionEmoji;
    this.tvReactionTitle = tvReactionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSoundReactionTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSoundReactionTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done just below when requested, so bind
    // always gets the tile root.
    View root = inflater.inflate(R.layout.item_sound_reaction_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSoundReactionTileBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported below.
    int id;
    missingId: {
      // The root carries the cardReactionTile ID, so it is cast instead of searched for. No break
      // can occur before id is first set below, so id is always assigned when the message code
      // runs.
      LinearLayout cardReactionTile = (LinearLayout) rootView;

      // id now tracks each lookup, so a break leaves it on the text view that was not found.
      id = R.id.tvReactionDesc;
      TextView tvReactionDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReactionDesc == null) {
        break missingId;
      }

      id = R.id.tvReactionEmoji;
      TextView tvReactionEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReactionEmoji == null) {
        break missingId;
      }

      id = R.id.tvReactionTitle;
      TextView tvReactionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReactionTitle == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as cardReactionTile; both casts need the top
      // element to be a LinearLayout.
      return new ItemSoundReactionTileBinding((LinearLayout) rootView, cardReactionTile,
          tvReactionDesc, tvReactionEmoji, tvReactionTitle);
    }
    // For example, if tvReactionDesc resolves but tvReactionEmoji does not, the message names
    // tvReactionEmoji.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
