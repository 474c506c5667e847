/*
 * Inflates the dialog_image_editor layout and holds its ConstraintLayout root plus twenty-five
 * views found by ID, including an ImageEditorView and seven plain View fields. The inflate
 * overloads build the tree and pass it to bind. bind checks each ID in a fixed order and builds
 * the holder only once every lookup has returned a view. Unlike the sibling bindings, this one
 * throws NullPointerException itself when a view is missing, so bind never returns null. The root
 * is stored twice, once as rootView and once as rootStagerLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.ImageEditorView;

import androidx.viewbinding.ViewBindings;

public final class DialogImageEditorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnCrop;

  @NonNull
  public final ImageButton btnEraser;

  /**
   * btnHdQuality and btnRotate are LinearLayouts, not ImageButtons, so bind casts them to
   * LinearLayout. Any click handling is set on the container itself.
   */
  @NonNull
  public final LinearLayout btnHdQuality;

  @NonNull
  public final ImageButton btnPen;

  @NonNull
  public final LinearLayout btnRotate;

  @NonNull
  public final ImageButton btnSendImage;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final ImageButton btnViewOnce;

  /**
   * Typed as the app's own ImageEditorView, so the layout must declare that class, or a subclass,
   * under this ID, or the cast in bind fails.
   */
  @NonNull
  public final ImageEditorView editorView;

  @NonNull
  public final EditText etCaption;

  @NonNull
  public final ImageView ivHdIcon;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final LinearLayout layoutColorPalette;

  @NonNull
  public final LinearLayout layoutToolsGroup;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRootLayout()
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootStagerLayout;

  /**
   * The swatch fields are plain Views, with no cast in bind, so any view type in the layout is
   * accepted under these IDs.
   */
  @NonNull
  public final View swatchBlack;

  @NonNull
  public final View swatchBlue;

  @NonNull
  public final View swatchGreen;

  @NonNull
  public final View swatchOrange;

  @NonNull
  public final View swatchPurple;

  @NonNull
  public final View swatchRed;

  @NonNull
  public final View swatchWhite;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvHdBadgeText;

  /**
   * Private, so instances come only from bind, after every lookup has been checked for null.
   */
  private DialogImageEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClear, @NonNull ImageButton btnClose, @NonNull ImageButton btnCrop,
      @NonNull ImageButton btnEraser, @NonNull LinearLayout btnHdQuality,
      @NonNull ImageButton btnPen, @NonNull LinearLayout btnRotate,
      @NonNull ImageButton btnSendImage, @NonNull ImageButton btnUndo,
      @NonNull ImageButton btnViewOnce, @NonNull ImageEditorView editorView,
      @NonNull EditText etCaption, @NonNull ImageView ivHdIcon,
      @NonNull LinearLayout layoutBottomBar, @NonNull LinearLayout layoutColorPalette,
      @NonNull LinearLayout layoutToolsGroup, @NonNull ConstraintLayout rootStagerLayout,
      @NonNull View swatchBlack, @NonNull View swatchBlue, @NonNull View swatchGreen,
      @NonNull View swatchOrange, @NonNull View swatchPurple, @NonNull View swatchRed,
      @NonNull View swatchWhite, @NonNull LinearLayout topBar, @NonNull TextView tvHdBadgeText) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnCrop = btnCrop;
    this.btnEraser = btnEraser;
    this.btnHdQuality = btnHdQuality;
    this.btnPen = btnPen;
    this.btnRotate = btnRotate;
    this.btnSendImage = btnSendImage;
    this.btnUndo = btnUndo;
    this.btnViewOnce = btnViewOnce;
    this.editorView = editorView;
    this.etCaption = etCaption;
    this.ivHdIcon = ivHdIcon;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutColorPalette = layoutColorPalette;
    this.layoutToolsGroup = layoutToolsGroup;
    this.rootStagerLayout = rootStagerLayout;
    this.swatchBlack = swatchBlack;
    this.swatchBlue = swatchBlue;
    this.swatchGreen = swatchGreen;
    this.swatchOrange = swatchOrange;
    this.swatchPurple = swatchPurple;
    this.swatchRed = swatchRed;
    this.swatchWhite = swatchWhite;
    this.topBar = topBar;
    this.tvHdBadgeText = tvHdBadgeText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static DialogImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout rather than the parent. The
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_image_editor, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogImageEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id left at that view's ID. Only the first
    // missing view is reported, even if later ones are also absent.
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches under rootView by ID; a null result sends control to the error
      // path below.
      ImageButton btnClear = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCrop;
      ImageButton btnCrop = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btnEraser;
      ImageButton btnEraser = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btnHdQuality;
      LinearLayout btnHdQuality = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnHdQuality == null) {
        break missingId;
      }

      id = R.id.btnPen;
      ImageButton btnPen = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPen == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      LinearLayout btnRotate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnSendImage;
      ImageButton btnSendImage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSendImage == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageButton btnUndo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btnViewOnce;
      ImageButton btnViewOnce = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnce == null) {
        break missingId;
      }

      id = R.id.editorView;
      // Example: if btnClear through btnViewOnce are all found and editorView is absent, this is
      // the eleventh lookup to fail, and id holds R.id.editorView.
      ImageEditorView editorView = (ImageEditorView) ViewBindings.findChildViewById(rootView, id);
      if (editorView == null) {
        break missingId;
      }

      id = R.id.etCaption;
      EditText etCaption = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.id.ivHdIcon;
      ImageView ivHdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHdIcon == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layoutColorPalette;
      LinearLayout layoutColorPalette = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutColorPalette == null) {
        break missingId;
      }

      id = R.id.layoutToolsGroup;
      LinearLayout layoutToolsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutToolsGroup == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. A root that is not a ConstraintLayout raises
      // ClassCastException here, before any swatch, topBar or tvHdBadgeText check, even if one of
      // those views is also missing.
      ConstraintLayout rootStagerLayout = (ConstraintLayout) rootView;

      id = R.id.swatchBlack;
      // No cast is needed because the swatch fields are typed as View.
      View swatchBlack = ViewBindings.findChildViewById(rootView, id);
      if (swatchBlack == null) {
        break missingId;
      }

      id = R.id.swatchBlue;
      View swatchBlue = ViewBindings.findChildViewById(rootView, id);
      if (swatchBlue == null) {
        break missingId;
      }

      id = R.id.swatchGreen;
      View swatchGreen = ViewBindings.findChildViewById(rootView, id);
      if (swatchGreen == null) {
        break missingId;
      }

      id = R.id.swatchOrange;
      View swatchOrange = ViewBindings.findChildViewById(rootView, id);
      if (swatchOrange == null) {
        break missingId;
      }

      id = R.id.swatchPurple;
      View swatchPurple = ViewBindings.findChildViewById(rootView, id);
      if (swatchPurple == null) {
        break missingId;
      }

      id = R.id.swatchRed;
      View swatchRed = ViewBindings.findChildViewById(rootView, id);
      if (swatchRed == null) {
        break missingId;
      }

      id = R.id.swatchWhite;
      View swatchWhite = ViewBindings.findChildViewById(rootView, id);
      if (swatchWhite == null) {
        break missingId;
      }

      id = R.id.topBar;
      // topBar is cast to LinearLayout, so a different container type under this ID fails with
      // ClassCastException rather than returning null.
      LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHdBadgeText;
      TextView tvHdBadgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHdBadgeText == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups pass. rootView is cast again here and passed as
      // the first argument, and rootStagerLayout is passed separately; both are the same object.
      return new DialogImageEditorBinding((ConstraintLayout) rootView, btnClear, btnClose, btnCrop,
          btnEraser, btnHdQuality, btnPen, btnRotate, btnSendImage, btnUndo, btnViewOnce,
          editorView, etCaption, ivHdIcon, layoutBottomBar, layoutColorPalette, layoutToolsGroup,
          rootStagerLayout, swatchBlack, swatchBlue, swatchGreen, swatchOrange, swatchPurple,
          swatchRed, swatchWhite, topBar, tvHdBadgeText);
    }
    // Example: if only swatchRed is missing, twenty-one lookups succeed first, and id holds
    // R.id.swatchRed. getResourceName turns it into its package:id/swatchRed form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws directly, so no return statement follows; a missing view always ends bind with this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
