/*
 * Binds the post options sheet to typed references for its thirteen child views: ten LinearLayouts
 * and three TextViews. The inflate overloads create the tree from
 * R.layout.bottom_sheet_community_post_options and pass it to bind. bind checks every id in a
 * fixed order and only then calls the private constructor. A missing view ends the lookup and is
 * reported by its resource name. Callers receive either a binding with no null fields or the
 * reported failure, never a partial binding.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetCommunityPostOptionsBinding {
  /**
   * Exposed through getRoot(). bind casts the view it receives to LinearLayout, so this layout's
   * root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other btnOption fields, this is typed LinearLayout because bind casts the found view
   * to LinearLayout. Changing that element's type in the layout requires changing this field, the
   * constructor and the cast together.
   */
  @NonNull
  public final LinearLayout btnOptionCopyLink;

  @NonNull
  public final LinearLayout btnOptionDeletePost;

  @NonNull
  public final LinearLayout btnOptionEditCaption;

  @NonNull
  public final LinearLayout btnOptionForwardPost;

  @NonNull
  public final LinearLayout btnOptionMuteUser;

  @NonNull
  public final LinearLayout btnOptionReportPost;

  @NonNull
  public final LinearLayout btnOptionSharePost;

  @NonNull
  public final LinearLayout btnOptionViewContact;

  @NonNull
  public final LinearLayout layoutOtherUserActions;

  @NonNull
  public final LinearLayout layoutPublisherActions;

  @NonNull
  public final TextView tvOptionMuteUser;

  @NonNull
  public final TextView tvPostOptionsSubtitle;

  @NonNull
  public final TextView tvPostOptionsTitle;

  /**
   * Private and fed only by bind, after each argument has been checked for null. The argument
   * order must match the call in bind exactly, because most parameters share the LinearLayout type
   * and a swap would still compile.
   */
  private BottomSheetCommunityPostOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnOptionCopyLink, @NonNull LinearLayout btnOptionDeletePost,
      @NonNull LinearLayout btnOptionEditCaption, @NonNull LinearLayout btnOptionForwardPost,
      @NonNull LinearLayout btnOptionMuteUser, @NonNull LinearLayout btnOptionReportPost,
      @NonNull LinearLayout btnOptionSharePost, @NonNull LinearLayout btnOptionViewContact,
      @NonNull LinearLayout layoutOtherUserActions,
      @NonNull LinearLayout layoutPublisherActions, @NonNull TextView tvOptionMuteUser,
      @NonNull TextView tvPostOptionsSubtitle, @NonNull TextView tvPostOptionsTitle) {
    this.rootView = rootView;
    this.btnOptionCopyLink = btnOptionCopyLink;
    this.btnOptionDeletePost = btnOptionDeletePost;
    this.btnOptionEditCaption = btnOptionEditCaption;
    this.btnOptionForwardPost = btnOptionForwardPost;
    this.btnOptionMuteUser = btnOptionMuteUser;
    this.btnOptionReportPost = btnOptionReportPost;
    this.btnOptionSharePost = btnOptionSharePost;
    this.btnOptionViewContact = btnOptionViewContact;
    this.layoutOtherUserActions = layoutOtherUserActions;
    this.layoutPublisherActions = layoutPublisherActions;
    this.tvOptionMuteUser = tvOptionMuteUser;
    this.tvPostOptionsSubtitle = tvPostOptionsSubtitle;
    this.tvPostOptionsTitle = tvPostOptionsTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCommunityPostOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching, then adds the root by hand when
   * attachToParent is true, which requires parent to be non-null.
   */
  public static BottomSheetCommunityPostOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_community_post_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups run in order from btnOptionCopyLink to tvPostOptionsTitle. The first one that
   * comes back null stops the rest, so a layout missing both btnOptionMuteUser and
   * tvOptionMuteUser reports only btnOptionMuteUser.
   */
  public static BottomSheetCommunityPostOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break from this block leads to the shared reporting code below, and id keeps the value
    // set just before the failed lookup.
    missingId: {
      id = R.id.btnOptionCopyLink;
      // findChildViewById searches beneath rootView, not rootView itself. A view with this id that
      // is not a LinearLayout throws ClassCastException here rather than being reported as
      // missing.
      LinearLayout btnOptionCopyLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionCopyLink == null) {
        break missingId;
      }

      id = R.id.btnOptionDeletePost;
      LinearLayout btnOptionDeletePost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionDeletePost == null) {
        break missingId;
      }

      id = R.id.btnOptionEditCaption;
      LinearLayout btnOptionEditCaption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionEditCaption == null) {
        break missingId;
      }

      id = R.id.btnOptionForwardPost;
      LinearLayout btnOptionForwardPost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionForwardPost == null) {
        break missingId;
      }

      id = R.id.btnOptionMuteUser;
      LinearLayout btnOptionMuteUser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionMuteUser == null) {
        break missingId;
      }

      id = R.id.btnOptionReportPost;
      LinearLayout btnOptionReportPost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionReportPost == null) {
        break missingId;
      }

      id = R.id.btnOptionSharePost;
      LinearLayout btnOptionSharePost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionSharePost == null) {
        break missingId;
      }

      id = R.id.btnOptionViewContact;
      LinearLayout btnOptionViewContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionViewContact == null) {
        break missingId;
      }

      id = R.id.layoutOtherUserActions;
      // Both action group containers are required, so a layout that drops either one fails binding
      // even if the caller never shows it.
      LinearLayout layoutOtherUserActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherUserActions == null) {
        break missingId;
      }

      id = R.id.layoutPublisherActions;
      LinearLayout layoutPublisherActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPublisherActions == null) {
        break missingId;
      }

      id = R.id.tvOptionMuteUser;
      TextView tvOptionMuteUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMuteUser == null) {
        break missingId;
      }

      id = R.id.tvPostOptionsSubtitle;
      TextView tvPostOptionsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostOptionsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPostOptionsTitle;
      TextView tvPostOptionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostOptionsTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have succeeded.
      return new BottomSheetCommunityPostOptionsBinding((LinearLayout) rootView, btnOptionCopyLink,
          btnOptionDeletePost, btnOptionEditCaption, btnOptionForwardPost, btnOptionMuteUser,
          btnOptionReportPost, btnOptionSharePost, btnOptionViewContact, layoutOtherUserActions,
          layoutPublisherActions, tvOptionMuteUser, tvPostOptionsSubtitle, tvPostOptionsTitle);
    }
    // The resource name has the form package:id/entry, so a missing tvPostOptionsSubtitle yields
    // "Missing required view with ID: " plus its full name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Executes only if the reporter call does not throw.
    return null;
  }
}
