/*
 * Binds the activity_share_media_preview layout to twelve typed child fields under a
 * ConstraintLayout root. Callers either inflate the layout, which then passes the new root to
 * bind, or bind a root they already have. bind resolves the children in field order and stops at
 * the first id with no matching view, reporting that view's resource name through
 * BindingErrorReporter. The fields are final and set once in the private constructor, so a binding
 * keeps referring to the tree it was built from.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityShareMediaPreviewBinding {
  /**
   * Root of the tree, returned by getRoot and getRootLayout; bind casts the incoming root to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageButton btnCancelPreview;

  public final ImageButton btnSendShare;

  /**
   * Typed as EditText, so the cast in bind fails if the layout uses a plain TextView for this id.
   */
  public final EditText etCaption;

  public final ImageView ivPreviewMedia;

  public final LinearLayout layoutBottomBar;

  public final LinearLayout layoutDocInfo;

  public final LinearLayout layoutProgress;

  public final LinearLayout layoutTopBar;

  public final TextView tvDocFileName;

  public final TextView tvDocFileSize;

  public final TextView tvProgressText;

  public final TextView tvRecipientName;

  private ActivityShareMediaPreviewBinding(ConstraintLayout rootView,
      ImageButton btnCancelPreview, ImageButton btnSendShare,
      EditText etCaption, ImageView ivPreviewMedia,
      LinearLayout layoutBottomBar, LinearLayout layoutDocInfo,
      LinearLayout layoutProgress, LinearLayout layoutTopBar,
      TextView tvDocFileName, TextView tvDocFileSize,
      TextView tvProgressText, TextView tvRecipientName) {
    this.rootView = rootView;
    this.btnCancelPreview = btnCancelPreview;
    this.btnSendShare = btnSendShare;
    this.etCaption = etCaption;
    this.ivPreviewMedia = ivPreviewMedia;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutDocInfo = layoutDocInfo;
    this.layoutProgress = layoutProgress;
    this.layoutTopBar = layoutTopBar;
    this.tvDocFileName = tvDocFileName;
    this.tvDocFileSize = tvDocFileSize;
    this.tvProgressText = tvProgressText;
    this.tvRecipientName = tvRecipientName;
  }

  /**
   * Returns the same object as getRootLayout, widened to View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Same as calling inflate with a null parent and no attaching.
   */
  public static ActivityShareMediaPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent without attaching lets the inflater build layout params for the root from it.
   * The root joins parent only through the addView call below, which fails if parent is null.
   */
  public static ActivityShareMediaPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if layoutDocInfo is absent but every view before it is present, the block breaks
   * with id set to R.id.layoutDocInfo, and the later lookups never run.
   */
  public static ActivityShareMediaPreviewBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancelPreview;
      ImageButton btnCancelPreview = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPreview == null) {
        break missingId;
      }

      id = R.id.btnSendShare;
      ImageButton btnSendShare = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSendShare == null) {
        break missingId;
      }

      id = R.id.etCaption;
      // Each cast throws ClassCastException when the id is present but belongs to a different
      // widget class; only a missing view leads to the missing-view message.
      EditText etCaption = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.id.ivPreviewMedia;
      ImageView ivPreviewMedia = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewMedia == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutDocInfo;
      LinearLayout layoutDocInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDocInfo == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      LinearLayout layoutTopBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.tvDocFileName;
      TextView tvDocFileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDocFileName == null) {
        break missingId;
      }

      id = R.id.tvDocFileSize;
      TextView tvDocFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDocFileSize == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tvRecipientName;
      TextView tvRecipientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded.
      return new ActivityShareMediaPreviewBinding((ConstraintLayout) rootView, btnCancelPreview,
          btnSendShare, etCaption, ivPreviewMedia, layoutBottomBar, layoutDocInfo, layoutProgress,
          layoutTopBar, tvDocFileName, tvDocFileSize, tvProgressText, tvRecipientName);
    }
    // getResourceName gives the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // The caller receives null if the reporter call returns instead of throwing.
    return null;
  }
}
