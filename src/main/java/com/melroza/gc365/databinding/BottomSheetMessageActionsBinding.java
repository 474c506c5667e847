/*
 * Binds the message-actions bottom sheet layout to typed view references. inflate builds the view
 * tree from R.layout.bottom_sheet_message_actions and hands its root to bind. bind looks up
 * sixteen child views by id under a LinearLayout root and stores them in final public fields.
 * Lookups run in a fixed order and stop at the first id that is not found, and that id's resource
 * name goes into the error message. An instance keeps the same view objects for its lifetime, so
 * callers read the fields rather than searching the tree again.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so getRoot returns the LinearLayout under which every bound view was
 * found.
 */
public final class BottomSheetMessageActionsBinding implements ViewBinding {
  /**
   * Root of the inflated sheet; it is private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnActionCopy;

  @NonNull
  public final LinearLayout btnActionForward;

  @NonNull
  public final LinearLayout btnActionPin;

  @NonNull
  public final LinearLayout btnActionReply;

  @NonNull
  public final LinearLayout btnActionStar;

  @NonNull
  public final LinearLayout btnActionUnsend;

  /**
   * ivPinIcon and ivStarIcon are typed TextView, so the layout must give these ids a TextView or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivPinIcon;

  @NonNull
  public final TextView ivStarIcon;

  /**
   * The five rx fields are separate TextViews, each found by its own id in bind, and every one
   * must exist in the layout.
   */
  @NonNull
  public final TextView rxFire;

  @NonNull
  public final TextView rxHeart;

  @NonNull
  public final TextView rxLaugh;

  @NonNull
  public final TextView rxSurprise;

  @NonNull
  public final TextView rxThumb;

  @NonNull
  public final TextView tvPinLabel;

  @NonNull
  public final TextView tvStarLabel;

  @NonNull
  public final TextView tvUnsendLabel;

  /**
   * Private, so instances come only from bind, which passes each view only after checking it is
   * not null.
   */
  private BottomSheetMessageActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnActionCopy, @NonNull LinearLayout btnActionForward,
      @NonNull LinearLayout btnActionPin, @NonNull LinearLayout btnActionReply,
      @NonNull LinearLayout btnActionStar, @NonNull LinearLayout btnActionUnsend,
      @NonNull TextView ivPinIcon, @NonNull TextView ivStarIcon, @NonNull TextView rxFire,
      @NonNull TextView rxHeart, @NonNull TextView rxLaugh, @NonNull TextView rxSurprise,
      @NonNull TextView rxThumb, @NonNull TextView tvPinLabel, @NonNull TextView tvStarLabel,
      @NonNull TextView tvUnsendLabel) {
    this.rootView = rootView;
    this.btnActionCopy = btnActionCopy;
    this.btnActionForward = btnActionForward;
    this.btnActionPin = btnActionPin;
    this.btnActionReply = btnActionReply;
    this.btnActionStar = btnActionStar;
    this.btnActionUnsend = btnActionUnsend;
    this.ivPinIcon = ivPinIcon;
    this.ivStarIcon = ivStarIcon;
    this.rxFire = rxFire;
    this.rxHeart = rxHeart;
    this.rxLaugh = rxLaugh;
    this.rxSurprise = rxSurprise;
    this.rxThumb = rxThumb;
    this.tvPinLabel = tvPinLabel;
    this.tvStarLabel = tvStarLabel;
    this.tvUnsendLabel = tvUnsendLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * to anything.
   */
  public static BottomSheetMessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetMessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because inflate returns the parent rather
    // than the inflated view when it attaches; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_message_actions, parent, false);
    // A true attachToParent needs a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast before the constructor call throws
   * ClassCastException.
   */
  public static BottomSheetMessageActionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, which skips the constructor call. For example, if btnActionCopy is found but
    // btnActionForward is not, id stays R.id.btnActionForward and no later lookup runs.
    missingId: {
      id = R.id.btnActionCopy;
      LinearLayout btnActionCopy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionCopy == null) {
        break missingId;
      }

      id = R.id.btnActionForward;
      LinearLayout btnActionForward = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionForward == null) {
        break missingId;
      }

      id = R.id.btnActionPin;
      LinearLayout btnActionPin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionPin == null) {
        break missingId;
      }

      id = R.id.btnActionReply;
      LinearLayout btnActionReply = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionReply == null) {
        break missingId;
      }

      id = R.id.btnActionStar;
      LinearLayout btnActionStar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionStar == null) {
        break missingId;
      }

      id = R.id.btnActionUnsend;
      LinearLayout btnActionUnsend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionUnsend == null) {
        break missingId;
      }

      id = R.id.ivPinIcon;
      TextView ivPinIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivPinIcon == null) {
        break missingId;
      }

      id = R.id.ivStarIcon;
      TextView ivStarIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivStarIcon == null) {
        break missingId;
      }

      id = R.id.rxFire;
      TextView rxFire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rxFire == null) {
        break missingId;
      }

      id = R.id.rxHeart;
      TextView rxHeart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rxHeart == null) {
        break missingId;
      }

      id = R.id.rxLaugh;
      TextView rxLaugh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rxLaugh == null) {
        break missingId;
      }

      id = R.id.rxSurprise;
      TextView rxSurprise = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rxSurprise == null) {
        break missingId;
      }

      id = R.id.rxThumb;
      TextView rxThumb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rxThumb == null) {
        break missingId;
      }

      id = R.id.tvPinLabel;
      TextView tvPinLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPinLabel == null) {
        break missingId;
      }

      id = R.id.tvStarLabel;
      TextView tvStarLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarLabel == null) {
        break missingId;
      }

      id = R.id.tvUnsendLabel;
      TextView tvUnsendLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnsendLabel == null) {
        break missingId;
      }

      return new BottomSheetMessageActionsBinding((LinearLayout) rootView, btnActionCopy,
          btnActionForward, btnActionPin, btnActionReply, btnActionStar, btnActionUnsend,
          ivPinIcon, ivStarIcon, rxFire, rxHeart, rxLaugh, rxSurprise, rxThumb, tvPinLabel,
          tvStarLabel, tvUnsendLabel);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is passed to BindingErrorReporter.throwNullPointer. If that call returns
    // normally, bind returns null, so a binding comes back only when all sixteen lookups succeed.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
