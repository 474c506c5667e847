/*
 * Wraps an inflated reply-bar layout whose root is a LinearLayout and exposes its required child
 * views as typed final fields. Both inflate overloads end in bind, as do direct callers of bind.
 * bind looks up each child by id under the root, casts it to its declared type and only then calls
 * the private constructor. An instance therefore exists only when every lookup succeeded, so none
 * of its fields is null, and it holds the view references and no other state.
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
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LayoutPulseReplyBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReactFire;

  @NonNull
  public final TextView btnReactHeart;

  @NonNull
  public final TextView btnReactLaugh;

  @NonNull
  public final FrameLayout btnReactMore;

  @NonNull
  public final TextView btnReactSad;

  @NonNull
  public final TextView btnReactThumbsUp;

  @NonNull
  public final TextView btnReactWow;

  @NonNull
  public final ImageView btnSendPulseReply;

  @NonNull
  public final EditText etPulseReply;

  @NonNull
  public final LinearLayout layoutInputRow;

  @NonNull
  public final LinearLayout layoutQuickReactions;

  /**
   * Not a looked-up child: bind fills it with the root view itself, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutReplyBar;

  /**
   * Called only from bind after all eleven lookups have succeeded, so every argument is already
   * non-null and correctly typed.
   */
  private LayoutPulseReplyBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReactFire, @NonNull TextView btnReactHeart,
      @NonNull TextView btnReactLaugh, @NonNull FrameLayout btnReactMore,
      @NonNull TextView btnReactSad, @NonNull TextView btnReactThumbsUp,
      @NonNull TextView btnReactWow, @NonNull ImageView btnSendPulseReply,
      @NonNull EditText etPulseReply, @NonNull LinearLayout layoutInputRow,
      @NonNull LinearLayout layoutQuickReactions, @NonNull LinearLayout layoutReplyBar) {
    this.rootView = rootView;
    this.btnReactFire = btnReactFire;
    this.btnReactHeart = btnReactHeart;
    this.btnReactLaugh = btnReactLaugh;
    this.btnReactMore = btnReactMore;
    this.btnReactSad = btnReactSad;
    this.btnReactThumbsUp = btnReactThumbsUp;
    this.btnReactWow = btnReactWow;
    this.btnSendPulseReply = btnSendPulseReply;
    this.etPulseReply = etPulseReply;
    this.layoutInputRow = layoutInputRow;
    this.layoutQuickReactions = layoutQuickReactions;
    this.layoutReplyBar = layoutReplyBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulseReplyBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPulseReplyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // type without attaching it, and attaching is done explicitly below. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_pulse_reply_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPulseReplyBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // When a lookup fails, break leaves this block with id still holding the id just searched,
    // which is all the code after the block needs. Lookups after a failure never run: if
    // btnReactLaugh and btnReactSad are both absent, only btnReactLaugh is reported.
    missingId: {
      id = R.id.btnReactFire;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has this id. If the found view is of another type, the cast throws
      // ClassCastException.
      TextView btnReactFire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReactFire == null) {
        break missingId;
      }

      id = R.id.btnReactHeart;
      TextView btnReactHeart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReactHeart == null) {
        break missingId;
      }

      id = R.id.btnReactLaugh;
      TextView btnReactLaugh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReactLaugh == null) {
        break missingId;
      }

      id = R.id.btnReactMore;
      FrameLayout btnReactMore = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnReactMore == null) {
        break missingId;
      }

      id = R.id.btnReactSad;
      TextView btnReactSad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReactSad == null) {
        break missingId;
      }

      id = R.id.btnReactThumbsUp;
      TextView btnReactThumbsUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReactThumbsUp == null) {
        break missingId;
      }

      id = R.id.btnReactWow;
      TextView btnReactWow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReactWow == null) {
        break missingId;
      }

      id = R.id.btnSendPulseReply;
      ImageView btnSendPulseReply = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSendPulseReply == null) {
        break missingId;
      }

      id = R.id.etPulseReply;
      EditText etPulseReply = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPulseReply == null) {
        break missingId;
      }

      id = R.id.layoutInputRow;
      LinearLayout layoutInputRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInputRow == null) {
        break missingId;
      }

      id = R.id.layoutQuickReactions;
      LinearLayout layoutQuickReactions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickReactions == null) {
        break missingId;
      }

      // Uses the root itself, so this field needs no lookup and cannot be reported missing. If the
      // root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout layoutReplyBar = (LinearLayout) rootView;

      return new LayoutPulseReplyBarBinding((LinearLayout) rootView, btnReactFire, btnReactHeart,
          btnReactLaugh, btnReactMore, btnReactSad, btnReactThumbsUp, btnReactWow,
          btnSendPulseReply, etPulseReply, layoutInputRow, layoutQuickReactions, layoutReplyBar);
    }
    // getResourceName turns the int into the full package:id/entry name, for example one ending in
    // id/etPulseReply when that view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
