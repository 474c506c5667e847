/*
 * Binds the views of the dialog_clear_chat_confirm layout, a LinearLayout root holding two
 * Buttons. Both inflate methods end in bind, and bind can also take a root inflated elsewhere.
 * bind looks up each button by id and builds the binding only when both are found; otherwise it
 * passes the missing view's resource name to BindingErrorReporter.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogClearChatConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelClear;

  @NonNull
  public final Button btnConfirmClear;

  private DialogClearChatConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelClear, @NonNull Button btnConfirmClear) {
    this.rootView = rootView;
    this.btnCancelClear = btnCancelClear;
    this.btnConfirmClear = btnConfirmClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearChatConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearChatConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // while a non-null parent still supplies layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_clear_chat_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogClearChatConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancelClear;
      Button btnCancelClear = (Button) ViewBindings.findChildViewById(rootView, id);
      // If this lookup fails, the break leaves id at R.id.btnCancelClear, so the message names
      // this view and the second button is never searched for.
      if (btnCancelClear == null) {
        break missingId;
      }

      id = R.id.btnConfirmClear;
      Button btnConfirmClear = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmClear == null) {
        break missingId;
      }

      return new DialogClearChatConfirmBinding((LinearLayout) rootView, btnCancelClear,
          btnConfirmClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
