/*
 * Holds direct references to the root and thirteen child views of the item_in_call_message layout.
 * A caller either inflates the layout through one of the inflate overloads, both of which end in
 * bind, or passes an already inflated view straight to bind. bind looks up each required child by
 * id in a fixed order. Only when every child is found does it call the private constructor, which
 * stores them in final fields; getRoot returns the root. When a child is missing, the lookup stops
 * at that id and its resource name goes to BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * An instance is only built after bind has found every required child, so each public field refers
 * to a view inside the same tree that getRoot returns.
 */
public final class ItemInCallMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnTranslateInCall;

  @NonNull
  public final LinearLayout layoutReceivedBubble;

  @NonNull
  public final LinearLayout layoutReceivedRow;

  @NonNull
  public final LinearLayout layoutReceivedTranslation;

  @NonNull
  public final LinearLayout layoutSentRow;

  @NonNull
  public final ProgressBar pbTranslateInCall;

  @NonNull
  public final TextView tvReceivedMessage;

  @NonNull
  public final TextView tvReceivedSender;

  @NonNull
  public final TextView tvReceivedTime;

  @NonNull
  public final TextView tvReceivedTranslatedText;

  @NonNull
  public final TextView tvReceivedTranslationTag;

  @NonNull
  public final TextView tvSentMessage;

  @NonNull
  public final TextView tvSentTime;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores the
   * references without checking them, because bind has already ruled out nulls.
   */
  private ItemInCallMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnTranslateInCall, @NonNull LinearLayout layoutReceivedBubble,
      @NonNull LinearLayout layoutReceivedRow, @NonNull LinearLayout layoutReceivedTranslation,
      @NonNull LinearLayout layoutSentRow, @NonNull ProgressBar pbTranslateInCall,
      @NonNull TextView tvReceivedMessage, @NonNull TextView tvReceivedSender,
      @NonNull TextView tvReceivedTime, @NonNull TextView tvReceivedTranslatedText,
      @NonNull TextView tvReceivedTranslationTag, @NonNull TextView tvSentMessage,
      @NonNull TextView tvSentTime) {
    this.rootView = rootView;
    this.btnTranslateInCall = btnTranslateInCall;
    this.layoutReceivedBubble = layoutReceivedBubble;
    this.layoutReceivedRow = layoutReceivedRow;
    this.layoutReceivedTranslation = layoutReceivedTranslation;
    this.layoutSentRow = layoutSentRow;
    this.pbTranslateInCall = pbTranslateInCall;
    this.tvReceivedMessage = tvReceivedMessage;
    this.tvReceivedSender = tvReceivedSender;
    this.tvReceivedTime = tvReceivedTime;
    this.tvReceivedTranslatedText = tvReceivedTranslatedText;
    this.tvReceivedTranslationTag = tvReceivedTranslationTag;
    this.tvSentMessage = tvSentMessage;
    this.tvSentTime = tvSentTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInCallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row comes back detached and without layout parameters
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInCallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here: a non-null parent only supplies layout parameters, and any
    // attaching is done in the next step, before bind runs.
    View root = inflater.inflate(R.layout.item_in_call_message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInCallMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first child that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first gap. If btnTranslateInCall is found but
      // layoutReceivedBubble is not, the message names layoutReceivedBubble and the eleven later
      // ids are never checked.
      id = R.id.btnTranslateInCall;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself.
      // If a view has this id but a different class, the cast throws ClassCastException before the
      // null check is reached.
      ImageButton btnTranslateInCall = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTranslateInCall == null) {
        break missingId;
      }

      id = R.id.layoutReceivedBubble;
      LinearLayout layoutReceivedBubble = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivedBubble == null) {
        break missingId;
      }

      id = R.id.layoutReceivedRow;
      LinearLayout layoutReceivedRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivedRow == null) {
        break missingId;
      }

      id = R.id.layoutReceivedTranslation;
      LinearLayout layoutReceivedTranslation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivedTranslation == null) {
        break missingId;
      }

      id = R.id.layoutSentRow;
      LinearLayout layoutSentRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSentRow == null) {
        break missingId;
      }

      id = R.id.pbTranslateInCall;
      ProgressBar pbTranslateInCall = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbTranslateInCall == null) {
        break missingId;
      }

      id = R.id.tvReceivedMessage;
      TextView tvReceivedMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedMessage == null) {
        break missingId;
      }

      id = R.id.tvReceivedSender;
      TextView tvReceivedSender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedSender == null) {
        break missingId;
      }

      id = R.id.tvReceivedTime;
      TextView tvReceivedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTime == null) {
        break missingId;
      }

      id = R.id.tvReceivedTranslatedText;
      TextView tvReceivedTranslatedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTranslatedText == null) {
        break missingId;
      }

      id = R.id.tvReceivedTranslationTag;
      TextView tvReceivedTranslationTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTranslationTag == null) {
        break missingId;
      }

      id = R.id.tvSentMessage;
      TextView tvSentMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentMessage == null) {
        break missingId;
      }

      id = R.id.tvSentTime;
      TextView tvSentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentTime == null) {
        break missingId;
      }

      // This is the only success path. The root cast throws ClassCastException if the view passed
      // to bind is not a LinearLayout, even when all thirteen children were found.
      return new ItemInCallMessageBinding((LinearLayout) rootView, btnTranslateInCall,
          layoutReceivedBubble, layoutReceivedRow, layoutReceivedTranslation, layoutSentRow,
          pbTranslateInCall, tvReceivedMessage, tvReceivedSender, tvReceivedTime,
          tvReceivedTranslatedText, tvReceivedTranslationTag, tvSentMessage, tvSentTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java needs a return statement on this path because the reporter call is an ordinary method
    // call; this line runs only if that call returns.
    return null;
  }
}
