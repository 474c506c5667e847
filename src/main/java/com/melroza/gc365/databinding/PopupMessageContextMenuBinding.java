/*
 * Binds a message context-menu popup whose root is a CardView. It gives typed access to nine
 * action rows, a reactions row with five reaction images, the pin and star icons, and the pin,
 * speak, star and unsend labels. Both inflate overloads finish in bind, which runs twenty-one id
 * lookups in a fixed order under the root and stops at the first miss. When every lookup succeeds
 * it passes every view to the private constructor, so a built instance has no null field and keeps
 * only these view references.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class PopupMessageContextMenuBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to CardView. It is not among the twenty-one lookups,
   * since those search only below the root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnActionCopy;

  @NonNull
  public final LinearLayout btnActionEdit;

  @NonNull
  public final LinearLayout btnActionForward;

  @NonNull
  public final LinearLayout btnActionInfo;

  @NonNull
  public final LinearLayout btnActionPin;

  @NonNull
  public final LinearLayout btnActionReply;

  @NonNull
  public final LinearLayout btnActionSpeak;

  @NonNull
  public final LinearLayout btnActionStar;

  @NonNull
  public final LinearLayout btnActionUnsend;

  /**
   * Bound as a TextView, like ivStarIcon, so the view under this id must be a TextView or a
   * subclass, otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivPinIcon;

  @NonNull
  public final TextView ivStarIcon;

  /**
   * Looked up by its own id. bind does not check that the five rx image views sit inside this row,
   * only that each exists somewhere under the root.
   */
  @NonNull
  public final LinearLayout layoutReactionsRow;

  @NonNull
  public final ImageView rxFire;

  @NonNull
  public final ImageView rxHeart;

  @NonNull
  public final ImageView rxLaugh;

  @NonNull
  public final ImageView rxSurprise;

  @NonNull
  public final ImageView rxThumb;

  @NonNull
  public final TextView tvPinLabel;

  @NonNull
  public final TextView tvSpeakLabel;

  @NonNull
  public final TextView tvStarLabel;

  @NonNull
  public final TextView tvUnsendLabel;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type, so swapping two LinearLayout or TextView arguments would still compile but bind
   * views to the wrong fields.
   */
  private PopupMessageContextMenuBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnActionCopy, @NonNull LinearLayout btnActionEdit,
      @NonNull LinearLayout btnActionForward, @NonNull LinearLayout btnActionInfo,
      @NonNull LinearLayout btnActionPin, @NonNull LinearLayout btnActionReply,
      @NonNull LinearLayout btnActionSpeak, @NonNull LinearLayout btnActionStar,
      @NonNull LinearLayout btnActionUnsend, @NonNull TextView ivPinIcon,
      @NonNull TextView ivStarIcon, @NonNull LinearLayout layoutReactionsRow,
      @NonNull ImageView rxFire, @NonNull ImageView rxHeart, @NonNull ImageView rxLaugh,
      @NonNull ImageView rxSurprise, @NonNull ImageView rxThumb, @NonNull TextView tvPinLabel,
      @NonNull TextView tvSpeakLabel, @NonNull TextView tvStarLabel,
      @NonNull TextView tvUnsendLabel) {
    this.rootView = rootView;
    this.btnActionCopy = btnActionCopy;
    this.btnActionEdit = btnActionEdit;
    this.btnActionForward = btnActionForward;
    this.btnActionInfo = btnActionInfo;
    this.btnActionPin = btnActionPin;
    this.btnActionReply = btnActionReply;
    this.btnActionSpeak = btnActionSpeak;
    this.btnActionStar = btnActionStar;
    this.btnActionUnsend = btnActionUnsend;
    this.ivPinIcon = ivPinIcon;
    this.ivStarIcon = ivStarIcon;
    this.layoutReactionsRow = layoutReactionsRow;
    this.rxFire = rxFire;
    this.rxHeart = rxHeart;
    this.rxLaugh = rxLaugh;
    this.rxSurprise = rxSurprise;
    this.rxThumb = rxThumb;
    this.tvPinLabel = tvPinLabel;
    this.tvSpeakLabel = tvSpeakLabel;
    this.tvStarLabel = tvStarLabel;
    this.tvUnsendLabel = tvUnsendLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageContextMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the CardView root and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageContextMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, and attaching is
    // done below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_message_context_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a child is missing the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static PopupMessageContextMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still holding the id it searched. How much work runs
    // before a failure depends on position: if btnActionCopy is missing no other lookup runs,
    // while a missing tvUnsendLabel is found only after the twenty earlier lookups all succeed.
    missingId: {
      id = R.id.btnActionCopy;
      LinearLayout btnActionCopy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionCopy == null) {
        break missingId;
      }

      id = R.id.btnActionEdit;
      LinearLayout btnActionEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionEdit == null) {
        break missingId;
      }

      id = R.id.btnActionForward;
      LinearLayout btnActionForward = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionForward == null) {
        break missingId;
      }

      id = R.id.btnActionInfo;
      LinearLayout btnActionInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionInfo == null) {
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

      id = R.id.btnActionSpeak;
      LinearLayout btnActionSpeak = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnActionSpeak == null) {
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

      id = R.id.layoutReactionsRow;
      LinearLayout layoutReactionsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutReactionsRow == null) {
        break missingId;
      }

      id = R.id.rxFire;
      ImageView rxFire = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rxFire == null) {
        break missingId;
      }

      id = R.id.rxHeart;
      ImageView rxHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rxHeart == null) {
        break missingId;
      }

      id = R.id.rxLaugh;
      ImageView rxLaugh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rxLaugh == null) {
        break missingId;
      }

      id = R.id.rxSurprise;
      ImageView rxSurprise = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rxSurprise == null) {
        break missingId;
      }

      id = R.id.rxThumb;
      ImageView rxThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rxThumb == null) {
        break missingId;
      }

      id = R.id.tvPinLabel;
      TextView tvPinLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPinLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeakLabel;
      TextView tvSpeakLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakLabel == null) {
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

      // Reached only after all twenty-one lookups succeed. Casting the root throws
      // ClassCastException if the layout's top view is not a CardView.
      return new PopupMessageContextMenuBinding((CardView) rootView, btnActionCopy, btnActionEdit,
          btnActionForward, btnActionInfo, btnActionPin, btnActionReply, btnActionSpeak,
          btnActionStar, btnActionUnsend, ivPinIcon, ivStarIcon, layoutReactionsRow, rxFire, rxHeart,
          rxLaugh, rxSurprise, rxThumb, tvPinLabel, tvSpeakLabel, tvStarLabel, tvUnsendLabel);
    }
    // getResourceName gives the package:id/entry form of the failing id, so the message names the
    // missing view, for example one ending in id/rxHeart.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the reporter call returns, in which case bind yields null.
    return null;
  }
}
