/*
 * Holds typed references to the seven views of the layout_app_input_dialog layout: an EditText for
 * the entered value, submit and cancel buttons, an icon in a frame, and title and message text.
 * inflate builds the view tree and passes its root to bind. bind finds every child by ID and only
 * then calls the private constructor, so a returned instance has all fields set. Nothing in this
 * class reads the input or sets listeners; that happens through the public fields.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAppInputDialogBinding {
  /**
   * Unlike the child fields, which are public final, the root is private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnInputDialogCancel;

  @NonNull
  public final AppCompatButton btnInputDialogSubmit;

  @NonNull
  public final EditText etDialogInput;

  @NonNull
  public final ImageView ivInputDialogIcon;

  @NonNull
  public final FrameLayout layoutInputDialogIconContainer;

  @NonNull
  public final TextView tvInputDialogMessage;

  @NonNull
  public final TextView tvInputDialogTitle;

  private LayoutAppInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnInputDialogCancel, @NonNull AppCompatButton btnInputDialogSubmit,
      @NonNull EditText etDialogInput, @NonNull ImageView ivInputDialogIcon,
      @NonNull FrameLayout layoutInputDialogIconContainer,
      @NonNull TextView tvInputDialogMessage, @NonNull TextView tvInputDialogTitle) {
    this.rootView = rootView;
    this.btnInputDialogCancel = btnInputDialogCancel;
    this.btnInputDialogSubmit = btnInputDialogSubmit;
    this.etDialogInput = etDialogInput;
    this.ivInputDialogIcon = ivInputDialogIcon;
    this.layoutInputDialogIconContainer = layoutInputDialogIconContainer;
    this.tvInputDialogMessage = tvInputDialogMessage;
    this.tvInputDialogTitle = tvInputDialogTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root carries no layout parameters from
   * a container until it is added somewhere.
   */
  @NonNull
  public static LayoutAppInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root here; attachment is done by addView when requested, which
   * requires parent to be non-null.
   */
  @NonNull
  public static LayoutAppInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppInputDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, its resource name is reported.
    int id;
    // Each child's ID is stored before its lookup so that, on break, id names the child that was
    // not found. For example, a layout without etDialogInput reports that child even if the later
    // views exist.
    missingId: {
      id = R.id.btnInputDialogCancel;
      AppCompatButton btnInputDialogCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView,id);
      if (btnInputDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnInputDialogSubmit;
      AppCompatButton btnInputDialogSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView,id);
      if (btnInputDialogSubmit == null) {
        break missingId;
      }

      id = R.id.etDialogInput;
      // The input field is cast to EditText, so a plain TextView under this ID raises
      // ClassCastException.
      EditText etDialogInput = (EditText) ViewBindings.findChildViewById(rootView,id);
      if (etDialogInput == null) {
        break missingId;
      }

      id = R.id.ivInputDialogIcon;
      ImageView ivInputDialogIcon = (ImageView) ViewBindings.findChildViewById(rootView,id);
      if (ivInputDialogIcon == null) {
        break missingId;
      }

      id = R.id.layoutInputDialogIconContainer;
      FrameLayout layoutInputDialogIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView,id);
      if (layoutInputDialogIconContainer == null) {
        break missingId;
      }

      id = R.id.tvInputDialogMessage;
      TextView tvInputDialogMessage = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvInputDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvInputDialogTitle;
      TextView tvInputDialogTitle = (TextView) ViewBindings.findChildViewById(rootView,id);
      if (tvInputDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the cast happens only after all
      // seven lookups pass.
      return new LayoutAppInputDialogBinding((LinearLayout) rootView, btnInputDialogCancel,
          btnInputDialogSubmit, etDialogInput, ivInputDialogIcon, layoutInputDialogIconContainer,
          tvInputDialogMessage, tvInputDialogTitle);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
