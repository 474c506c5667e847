/*
 * Binds the dialog_sticker_preview layout, whose root is a MaterialCardView, to a sticker
 * ImageView and four TextViews, two of them named as buttons. inflate builds the tree and calls
 * bind. bind finds the five children by id in order and either constructs the binding or passes
 * the first missing id's resource name to BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogStickerPreviewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared TextView despite the btn prefix; bind casts to TextView, so any TextView subclass
   * with this id fits.
   */
  @NonNull
  public final TextView btnPreviewFavorite;

  @NonNull
  public final TextView btnPreviewSend;

  @NonNull
  public final ImageView ivPreviewSticker;

  @NonNull
  public final TextView tvPreviewName;

  @NonNull
  public final TextView tvPreviewTags;

  private DialogStickerPreviewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnPreviewFavorite, @NonNull TextView btnPreviewSend,
      @NonNull ImageView ivPreviewSticker, @NonNull TextView tvPreviewName,
      @NonNull TextView tvPreviewTags) {
    this.rootView = rootView;
    this.btnPreviewFavorite = btnPreviewFavorite;
    this.btnPreviewSend = btnPreviewSend;
    this.ivPreviewSticker = ivPreviewSticker;
    this.tvPreviewName = tvPreviewName;
    this.tvPreviewTags = tvPreviewTags;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public MaterialCardView getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogStickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card root; a null parent with attachToParent true
    // throws from addView.
    View root = inflater.inflate(R.layout.dialog_sticker_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogStickerPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets a break report exactly which of the five views was
    // absent; with ivPreviewSticker missing, the name and tags lookups are skipped.
    missingId: {
      id = R.id.btnPreviewFavorite;
      TextView btnPreviewFavorite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewFavorite == null) {
        break missingId;
      }

      id = R.id.btnPreviewSend;
      TextView btnPreviewSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewSend == null) {
        break missingId;
      }

      id = R.id.ivPreviewSticker;
      ImageView ivPreviewSticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewSticker == null) {
        break missingId;
      }

      id = R.id.tvPreviewName;
      TextView tvPreviewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewName == null) {
        break missingId;
      }

      id = R.id.tvPreviewTags;
      TextView tvPreviewTags = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTags == null) {
        break missingId;
      }

      // The root cast requires a MaterialCardView at the top of the layout.
      return new DialogStickerPreviewBinding((MaterialCardView) rootView, btnPreviewFavorite,
          btnPreviewSend, ivPreviewSticker, tvPreviewName, tvPreviewTags);
    }
    // getResourceName turns the int id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
