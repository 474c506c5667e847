/*
 * Binds the nineteen child views of the dialog_create_community_post layout under a LinearLayout
 * root. Buttons, a text input, an avatar image, several labels, a RecyclerView, two LinearLayouts
 * and a FrameLayout are exposed as public final fields. Both inflate methods inflate the layout
 * without attaching it themselves and then call bind. bind also accepts a root inflated elsewhere.
 * It resolves the views by id one at a time, in field order, and either builds the binding from
 * all of them or stops at the first missing one and passes that id's resource name to
 * BindingErrorReporter.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogCreateCommunityPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, so the view under R.id.btnAddPhotos must be a LinearLayout or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnAddPhotos;

  @NonNull
  public final ImageButton btnClose;

  /**
   * A plain TextView, like the four ratio fields below, so the cast in bind accepts any TextView
   * subclass under these ids.
   */
  @NonNull
  public final TextView btnHdToggle;

  @NonNull
  public final AppCompatButton btnPublish;

  @NonNull
  public final TextView btnRatio11;

  @NonNull
  public final TextView btnRatio169;

  @NonNull
  public final TextView btnRatio45;

  @NonNull
  public final TextView btnRatioOrig;

  @NonNull
  public final EditText etCaption;

  @NonNull
  public final ImageView ivCreatorAvatar;

  @NonNull
  public final LinearLayout layoutAspectRatioBar;

  @NonNull
  public final LinearLayout layoutCreatePostHeader;

  /**
   * The only FrameLayout-typed child; its view must be a FrameLayout or a subclass for the cast in
   * bind to pass.
   */
  @NonNull
  public final FrameLayout layoutPublishLoading;

  @NonNull
  public final RecyclerView rvSelectedMedia;

  @NonNull
  public final TextView tvActiveRatioDescription;

  @NonNull
  public final TextView tvCreatorInitial;

  @NonNull
  public final TextView tvCreatorName;

  @NonNull
  public final TextView tvPhotosCountLabel;

  @NonNull
  public final TextView tvPublishStatusText;

  /**
   * Private and called only from bind. Ten of the view parameters are TextView, and three more
   * share LinearLayout with rootView, so swapping two of the same type still compiles. The
   * argument order in bind must follow this parameter order exactly.
   */
  private DialogCreateCommunityPostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddPhotos, @NonNull ImageButton btnClose,
      @NonNull TextView btnHdToggle, @NonNull AppCompatButton btnPublish,
      @NonNull TextView btnRatio11, @NonNull TextView btnRatio169, @NonNull TextView btnRatio45,
      @NonNull TextView btnRatioOrig, @NonNull EditText etCaption,
      @NonNull ImageView ivCreatorAvatar, @NonNull LinearLayout layoutAspectRatioBar,
      @NonNull LinearLayout layoutCreatePostHeader, @NonNull FrameLayout layoutPublishLoading,
      @NonNull RecyclerView rvSelectedMedia, @NonNull TextView tvActiveRatioDescription,
      @NonNull TextView tvCreatorInitial, @NonNull TextView tvCreatorName,
      @NonNull TextView tvPhotosCountLabel, @NonNull TextView tvPublishStatusText) {
    this.rootView = rootView;
    this.btnAddPhotos = btnAddPhotos;
    this.btnClose = btnClose;
    this.btnHdToggle = btnHdToggle;
    this.btnPublish = btnPublish;
    this.btnRatio11 = btnRatio11;
    this.btnRatio169 = btnRatio169;
    this.btnRatio45 = btnRatio45;
    this.btnRatioOrig = btnRatioOrig;
    this.etCaption = etCaption;
    this.ivCreatorAvatar = ivCreatorAvatar;
    this.layoutAspectRatioBar = layoutAspectRatioBar;
    this.layoutCreatePostHeader = layoutCreatePostHeader;
    this.layoutPublishLoading = layoutPublishLoading;
    this.rvSelectedMedia = rvSelectedMedia;
    this.tvActiveRatioDescription = tvActiveRatioDescription;
    this.tvCreatorInitial = tvCreatorInitial;
    this.tvCreatorName = tvCreatorName;
    this.tvPhotosCountLabel = tvPhotosCountLabel;
    this.tvPublishStatusText = tvPublishStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateCommunityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateCommunityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root rather than the
    // parent. A non-null parent still supplies layout params, and attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_create_community_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCreateCommunityPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the reporting code with id holding the view that was not
    // found.
    missingId: {
      // Lookups follow field order, so the first missing view wins. If the eight views through
      // btnRatioOrig are found but etCaption is missing, id is R.id.etCaption and the ten
      // remaining lookups never run.
      id = R.id.btnAddPhotos;
      LinearLayout btnAddPhotos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhotos == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHdToggle;
      TextView btnHdToggle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHdToggle == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      AppCompatButton btnPublish = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btnRatio11;
      TextView btnRatio11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRatio11 == null) {
        break missingId;
      }

      id = R.id.btnRatio169;
      TextView btnRatio169 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRatio169 == null) {
        break missingId;
      }

      id = R.id.btnRatio45;
      TextView btnRatio45 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRatio45 == null) {
        break missingId;
      }

      id = R.id.btnRatioOrig;
      TextView btnRatioOrig = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRatioOrig == null) {
        break missingId;
      }

      id = R.id.etCaption;
      EditText etCaption = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.id.ivCreatorAvatar;
      ImageView ivCreatorAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreatorAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAspectRatioBar;
      LinearLayout layoutAspectRatioBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAspectRatioBar == null) {
        break missingId;
      }

      id = R.id.layoutCreatePostHeader;
      LinearLayout layoutCreatePostHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCreatePostHeader == null) {
        break missingId;
      }

      id = R.id.layoutPublishLoading;
      FrameLayout layoutPublishLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPublishLoading == null) {
        break missingId;
      }

      id = R.id.rvSelectedMedia;
      RecyclerView rvSelectedMedia = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMedia == null) {
        break missingId;
      }

      id = R.id.tvActiveRatioDescription;
      TextView tvActiveRatioDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActiveRatioDescription == null) {
        break missingId;
      }

      id = R.id.tvCreatorInitial;
      TextView tvCreatorInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorInitial == null) {
        break missingId;
      }

      id = R.id.tvCreatorName;
      TextView tvCreatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorName == null) {
        break missingId;
      }

      id = R.id.tvPhotosCountLabel;
      TextView tvPhotosCountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosCountLabel == null) {
        break missingId;
      }

      id = R.id.tvPublishStatusText;
      TextView tvPublishStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublishStatusText == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogCreateCommunityPostBinding((LinearLayout) rootView, btnAddPhotos, btnClose,
          btnHdToggle, btnPublish, btnRatio11, btnRatio169, btnRatio45, btnRatioOrig, etCaption,
          ivCreatorAvatar, layoutAspectRatioBar, layoutCreatePostHeader, layoutPublishLoading,
          rvSelectedMedia, tvActiveRatioDescription, tvCreatorInitial, tvCreatorName,
          tvPhotosCountLabel, tvPublishStatusText);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/etCaption, which
    // makes the message name the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Callers get null only if the reporter call returns normally.
    return null;
  }
}
