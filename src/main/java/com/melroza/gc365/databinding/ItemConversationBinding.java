/*
 * Gives typed references to the views of the item_conversation layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout from XML and pass the root to bind.
 * bind finds each child by ID in a fixed order, casts it to its declared type and passes all of
 * them to the private constructor. The binding is only built when every child lookup succeeds.
 * Otherwise the ID of the first one not found is turned into a message naming that resource.
 * Unlike the community post binding, the root is exposed only through getRoot() and has no
 * separate public field.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemConversationBinding implements ViewBinding {
  /**
   * The inflated root, cast from the view handed to bind. Its own ID is never looked up, because
   * the child search does not match the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMuteBadge;

  @NonNull
  public final ImageView ivPinnedBadge;

  @NonNull
  public final LinearLayout layoutEndBadges;

  @NonNull
  public final LinearLayout layoutLastMessageRow;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final FrameLayout layoutSelectionCheck;

  @NonNull
  public final TextView tvAvatarInitial;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvMoodBadge;

  @NonNull
  public final TextView tvStatusTicks;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadBadge;

  @NonNull
  public final TextView tvVipBadge;

  @NonNull
  public final TextView tvVipTitleBadge;

  /**
   * viewDivider, viewOnlineDot and viewPulseRing are held only as View. Showing, hiding or
   * animating them works through View methods, without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewOnlineDot;

  @NonNull
  public final View viewPulseRing;

  /**
   * Private, so instances come only from bind, after all its lookups returned non-null.
   */
  private ItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarContainer, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMuteBadge, @NonNull ImageView ivPinnedBadge,
      @NonNull LinearLayout layoutEndBadges, @NonNull LinearLayout layoutLastMessageRow,
      @NonNull LinearLayout layoutName, @NonNull FrameLayout layoutSelectionCheck,
      @NonNull TextView tvAvatarInitial, @NonNull TextView tvFullName, @NonNull TextView tvLastMessage,
      @NonNull TextView tvMoodBadge, @NonNull TextView tvStatusTicks, @NonNull TextView tvTime,
      @NonNull TextView tvUnreadBadge, @NonNull TextView tvVipBadge, @NonNull TextView tvVipTitleBadge,
      @NonNull View viewDivider, @NonNull View viewOnlineDot, @NonNull View viewPulseRing) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.ivAvatar = ivAvatar;
    this.ivMuteBadge = ivMuteBadge;
    this.ivPinnedBadge = ivPinnedBadge;
    this.layoutEndBadges = layoutEndBadges;
    this.layoutLastMessageRow = layoutLastMessageRow;
    this.layoutName = layoutName;
    this.layoutSelectionCheck = layoutSelectionCheck;
    this.tvAvatarInitial = tvAvatarInitial;
    this.tvFullName = tvFullName;
    this.tvLastMessage = tvLastMessage;
    this.tvMoodBadge = tvMoodBadge;
    this.tvStatusTicks = tvStatusTicks;
    this.tvTime = tvTime;
    this.tvUnreadBadge = tvUnreadBadge;
    this.tvVipBadge = tvVipBadge;
    this.tvVipTitleBadge = tvVipTitleBadge;
    this.viewDivider = viewDivider;
    this.viewOnlineDot = viewOnlineDot;
    this.viewPulseRing = viewPulseRing;
  }

  /**
   * Returns the ConstraintLayout root, which is what gets added to a parent or list; the fields
   * below it are all children of this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* XML attributes are not applied, so a caller using this
   * overload must supply layout params itself.
   */
  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of through the inflater, so the returned
    // root stays the item view that bind needs.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // A true flag with a null parent fails at this call, so parent must be given whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry these IDs with matching types, not only views from
   * inflate. A child with the right ID but the wrong type fails its cast with a ClassCastException
   * rather than being reported as missing.
   */
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so when a lookup fails it still names that view. For
    // example, if only tvTime is absent, id equals R.id.tvTime when the block is left.
    int id;
    // A failed check jumps past the constructor call to the reporting code after this block; the
    // lookups after it are not run.
    missingId: {
      id = R.id.avatarContainer;
      // Searches the root's descendants but not the root, and returns null if the root is not a
      // ViewGroup or no child has the ID.
      FrameLayout avatarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMuteBadge;
      ImageView ivMuteBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMuteBadge == null) {
        break missingId;
      }

      id = R.id.ivPinnedBadge;
      ImageView ivPinnedBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPinnedBadge == null) {
        break missingId;
      }

      id = R.id.layoutEndBadges;
      LinearLayout layoutEndBadges = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEndBadges == null) {
        break missingId;
      }

      id = R.id.layoutLastMessageRow;
      LinearLayout layoutLastMessageRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMessageRow == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutSelectionCheck;
      FrameLayout layoutSelectionCheck = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionCheck == null) {
        break missingId;
      }

      id = R.id.tvAvatarInitial;
      TextView tvAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvMoodBadge;
      TextView tvMoodBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoodBadge == null) {
        break missingId;
      }

      id = R.id.tvStatusTicks;
      TextView tvStatusTicks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTicks == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnreadBadge;
      TextView tvUnreadBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadBadge == null) {
        break missingId;
      }

      id = R.id.tvVipBadge;
      TextView tvVipBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipBadge == null) {
        break missingId;
      }

      id = R.id.tvVipTitleBadge;
      TextView tvVipTitleBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitleBadge == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewOnlineDot;
      View viewOnlineDot = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineDot == null) {
        break missingId;
      }

      id = R.id.viewPulseRing;
      View viewPulseRing = ViewBindings.findChildViewById(rootView, id);
      if (viewPulseRing == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point. The root cast fails if the layout's root
      // is not a ConstraintLayout.
      return new ItemConversationBinding((ConstraintLayout) rootView, avatarContainer, ivAvatar,
          ivMuteBadge, ivPinnedBadge, layoutEndBadges, layoutLastMessageRow, layoutName,
          layoutSelectionCheck, tvAvatarInitial, tvFullName, tvLastMessage, tvMoodBadge,
          tvStatusTicks, tvTime, tvUnreadBadge, tvVipBadge, tvVipTitleBadge, viewDivider,
          viewOnlineDot, viewPulseRing);
    }
    // Turns the integer ID into its resource name in package:type/entry form, so the message names
    // the view as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the reporter returns normally, in which case the caller receives null.
    return null;
  }
}
