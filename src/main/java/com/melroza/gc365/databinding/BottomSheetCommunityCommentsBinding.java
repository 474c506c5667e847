/*
 * Binds the comments sheet layout to typed references for its nine views, so callers can reach
 * them without their own findViewById calls. Either inflate overload creates the view tree from
 * R.layout.bottom_sheet_community_comments and passes it to bind. bind looks up each required id
 * in turn and builds the binding only when every one is present. Otherwise it reports the first
 * missing id by resource name. Instances are built only through bind, and every field is final, so
 * a binding always refers to one fixed view tree.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetCommunityCommentsBinding {
  /**
   * Kept private and exposed through getRoot(). bind casts the root it is given to LinearLayout,
   * so a root of any other view type fails there with ClassCastException rather than through the
   * missing-view report.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancelReply;

  @NonNull
  public final ImageButton btnCloseSheet;

  @NonNull
  public final ImageButton btnSendComment;

  @NonNull
  public final EditText etCommentInput;

  @NonNull
  public final LinearLayout layoutReplyBanner;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvEmptyComments;

  @NonNull
  public final TextView tvReplyingTo;

  @NonNull
  public final TextView tvSheetTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and every view passed here has already
   * been checked for null.
   */
  private BottomSheetCommunityCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnCancelReply, @NonNull ImageButton btnCloseSheet,
      @NonNull ImageButton btnSendComment, @NonNull EditText etCommentInput,
      @NonNull LinearLayout layoutReplyBanner, @NonNull RecyclerView rvComments,
      @NonNull TextView tvEmptyComments, @NonNull TextView tvReplyingTo,
      @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.btnCancelReply = btnCancelReply;
    this.btnCloseSheet = btnCloseSheet;
    this.btnSendComment = btnSendComment;
    this.etCommentInput = etCommentInput;
    this.layoutReplyBanner = layoutReplyBanner;
    this.rvComments = rvComments;
    this.tvEmptyComments = tvEmptyComments;
    this.tvReplyingTo = tvReplyingTo;
    this.tvSheetTitle = tvSheetTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomSheetCommunityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets the root's layout params resolve against it, while
   * inflating with attach false and adding by hand keeps the returned root equal to the layout
   * root. A true attachToParent needs a non-null parent, since it is dereferenced directly.
   */
  public static BottomSheetCommunityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_community_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and stop at the first failure. If both btnSendComment and
   * rvComments were absent, only btnSendComment would be reported.
   */
  public static BottomSheetCommunityCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block with break skips the constructor call and falls through to the error
    // path, with id still naming the lookup that failed.
    missingId: {
      id = R.id.btnCancelReply;
      // findChildViewById searches the views below rootView, not rootView itself. A view that
      // exists but is not an ImageButton fails at this cast instead of reaching the missing-view
      // path.
      ImageButton btnCancelReply = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReply == null) {
        break missingId;
      }

      id = R.id.btnCloseSheet;
      ImageButton btnCloseSheet = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSheet == null) {
        break missingId;
      }

      id = R.id.btnSendComment;
      ImageButton btnSendComment = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.etCommentInput;
      EditText etCommentInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.layoutReplyBanner;
      LinearLayout layoutReplyBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyBanner == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tvEmptyComments;
      TextView tvEmptyComments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyComments == null) {
        break missingId;
      }

      id = R.id.tvReplyingTo;
      TextView tvReplyingTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplyingTo == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextView tvSheetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new BottomSheetCommunityCommentsBinding((LinearLayout) rootView, btnCancelReply,
          btnCloseSheet, btnSendComment, etCommentInput, layoutReplyBanner, rvComments,
          tvEmptyComments, tvReplyingTo, tvSheetTitle);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing etCommentInput is
    // reported as "Missing required view with ID: " followed by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Executes only if the reporter call returns instead of throwing.
    return null;
  }
}
