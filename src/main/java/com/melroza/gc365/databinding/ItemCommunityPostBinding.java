/*
 * Gives typed, ready-made references to the views of the item_community_post layout, so callers
 * can reach them without their own ID lookups. The inflate overloads build the layout from XML and
 * pass its root to bind. bind finds each child by ID in a fixed order, casts it to its declared
 * type and hands them all to the private constructor. A binding exists only when every looked-up
 * child was found. Otherwise the first missing ID is turned into a message naming that resource,
 * and no binding is built. The root card is exposed twice, through getRoot() and through
 * cardPostRoot.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ItemCommunityPostBinding implements ViewBinding {
  /**
   * The top-level card of the inflated layout, returned by getRoot(). bind casts the root it is
   * given to MaterialCardView, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Held only as a plain View, so callers get just the View API here unless they cast it
   * themselves.
   */
  @NonNull
  public final View borderPictureLeft;

  @NonNull
  public final View borderPictureRight;

  @NonNull
  public final LinearLayout btnComment;

  @NonNull
  public final FrameLayout btnForward;

  @NonNull
  public final LinearLayout btnLike;

  /**
   * Typed as a TextView, not a button class, so click handling goes through the View listener API
   * and its label through TextView methods.
   */
  @NonNull
  public final TextView btnPostFollow;

  @NonNull
  public final ImageButton btnPostMore;

  @NonNull
  public final AppCompatButton btnPostViewAnyway;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final FrameLayout cardMediaContainer;

  /**
   * The same object as rootView: bind casts the root to fill this field rather than looking it up
   * as a child, because the child search never matches the root itself.
   */
  @NonNull
  public final MaterialCardView cardPostRoot;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivHeartPop;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final ImageView ivPostAvatar;

  @NonNull
  public final ImageView ivSaveIcon;

  @NonNull
  public final LinearLayout layoutAuthorProfile;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final FrameLayout layoutHeartPopContainer;

  @NonNull
  public final LinearLayout layoutPostDivider;

  @NonNull
  public final LinearLayout layoutShieldOverlay;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvLikesCount;

  @NonNull
  public final TextView tvMediaPageIndicator;

  @NonNull
  public final TextView tvPostAvatarInitial;

  @NonNull
  public final TextView tvPostCaption;

  @NonNull
  public final TextView tvPostFullName;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPostUsername;

  @NonNull
  public final TextView tvPostVipBadge;

  @NonNull
  public final TextView tvSavesCount;

  @NonNull
  public final TextView tvShieldBadgeDesc;

  @NonNull
  public final TextView tvShieldBadgeTitle;

  @NonNull
  public final TextView tvViewAllComments;

  /**
   * A plain View like the border views, so only View properties such as visibility, alpha or scale
   * can be changed without a cast.
   */
  @NonNull
  public final View viewHeartRipple;

  /**
   * The pager for the post's media. This binding only holds the reference; the caller must attach
   * an adapter to it.
   */
  @NonNull
  public final ViewPager2 vpMediaCarousel;

  private ItemCommunityPostBinding(@NonNull MaterialCardView rootView, @NonNull View borderPictureLeft,
      @NonNull View borderPictureRight, @NonNull LinearLayout btnComment,
      @NonNull FrameLayout btnForward, @NonNull LinearLayout btnLike,
      @NonNull TextView btnPostFollow, @NonNull ImageButton btnPostMore,
      @NonNull AppCompatButton btnPostViewAnyway, @NonNull LinearLayout btnSave,
      @NonNull FrameLayout btnShare, @NonNull FrameLayout cardMediaContainer,
      @NonNull MaterialCardView cardPostRoot, @NonNull ImageView ivCommentIcon,
      @NonNull ImageView ivHeartPop, @NonNull ImageView ivLikeIcon,
      @NonNull ImageView ivPostAvatar, @NonNull ImageView ivSaveIcon,
      @NonNull LinearLayout layoutAuthorProfile, @NonNull FrameLayout layoutAvatar,
      @NonNull FrameLayout layoutHeartPopContainer, @NonNull LinearLayout layoutPostDivider,
      @NonNull LinearLayout layoutShieldOverlay, @NonNull TextView tvCommentsCount,
      @NonNull TextView tvLikesCount, @NonNull TextView tvMediaPageIndicator,
      @NonNull TextView tvPostAvatarInitial, @NonNull TextView tvPostCaption,
      @NonNull TextView tvPostFullName, @NonNull TextView tvPostTime,
      @NonNull TextView tvPostUsername, @NonNull TextView tvPostVipBadge,
      @NonNull TextView tvSavesCount, @NonNull TextView tvShieldBadgeDesc,
      @NonNull TextView tvShieldBadgeTitle, @NonNull TextView tvViewAllComments,
      @NonNull View viewHeartRipple, @NonNull ViewPager2 vpMediaCarousel) {
    this.rootView = rootView;
    this.borderPictureLeft = borderPictureLeft;
    this.borderPictureRight = borderPictureRight;
    this.btnComment = btnComment;
    this.btnForward = btnForward;
    this.btnLike = btnLike;
    this.btnPostFollow = btnPostFollow;
    this.btnPostMore = btnPostMore;
    this.btnPostViewAnyway = btnPostViewAnyway;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cardMediaContainer = cardMediaContainer;
    this.cardPostRoot = cardPostRoot;
    this.ivCommentIcon = ivCommentIcon;
    this.ivHeartPop = ivHeartPop;
    this.ivLikeIcon = ivLikeIcon;
    this.ivPostAvatar = ivPostAvatar;
    this.ivSaveIcon = ivSaveIcon;
    this.layoutAuthorProfile = layoutAuthorProfile;
    this.layoutAvatar = layoutAvatar;
    this.layoutHeartPopContainer = layoutHeartPopContainer;
    this.layoutPostDivider = layoutPostDivider;
    this.layoutShieldOverlay = layoutShieldOverlay;
    this.tvCommentsCount = tvCommentsCount;
    this.tvLikesCount = tvLikesCount;
    this.tvMediaPageIndicator = tvMediaPageIndicator;
    this.tvPostAvatarInitial = tvPostAvatarInitial;
    this.tvPostCaption = tvPostCaption;
    this.tvPostFullName = tvPostFullName;
    this.tvPostTime = tvPostTime;
    this.tvPostUsername = tvPostUsername;
    this.tvPostVipBadge = tvPostVipBadge;
    this.tvSavesCount = tvSavesCount;
    this.tvShieldBadgeDesc = tvShieldBadgeDesc;
    this.tvShieldBadgeTitle = tvShieldBadgeTitle;
    this.tvViewAllComments = tvViewAllComments;
    this.viewHeartRipple = viewHeartRipple;
    this.vpMediaCarousel = vpMediaCarousel;
  }

  /**
   * Gives the ViewBinding interface the inflated card, so generic code such as an adapter or
   * fragment can insert or return the item's root.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout_* attributes on the root of the XML then have no parent to
   * be resolved against, and the caller must set layout parameters when adding the view.
   */
  @NonNull
  public static ItemCommunityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since the method calls parent.addView
   * on it directly.
   */
  @NonNull
  public static ItemCommunityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params suited to that
    // parent. The view is still not added, and the method gets the root view back rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_community_post, parent, false);
    // The view is attached here instead of by the inflater, so the return value of inflate is
    // always the item root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order, so with several IDs missing, only the first in this order is
   * reported; for example, if both btnLike and tvPostCaption are absent, btnLike is named. Does
   * not need to be called after inflate, since inflate already calls it, but can wrap a view
   * inflated elsewhere.
   */
  public static ItemCommunityPostBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it identifies exactly the
    // view that was not found.
    int id;
    // Any failed lookup leaves this labeled block at once, skipping the constructor call and going
    // straight to the error message below it.
    missingId: {
      id = R.id.borderPictureLeft;
      // findChildViewById looks only among the root's children and their descendants, never at the
      // root itself, and returns null when nothing carries the ID.
      View borderPictureLeft = ViewBindings.findChildViewById(rootView, id);
      if (borderPictureLeft == null) {
        break missingId;
      }

      id = R.id.borderPictureRight;
      View borderPictureRight = ViewBindings.findChildViewById(rootView, id);
      if (borderPictureRight == null) {
        break missingId;
      }

      id = R.id.btnComment;
      // The cast succeeds only if the view with this ID in the XML is a LinearLayout or a
      // subclass; any other type ends bind with a ClassCastException rather than the missing-ID
      // path.
      LinearLayout btnComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnForward;
      FrameLayout btnForward = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnLike;
      LinearLayout btnLike = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnPostFollow;
      TextView btnPostFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPostFollow == null) {
        break missingId;
      }

      id = R.id.btnPostMore;
      ImageButton btnPostMore = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPostMore == null) {
        break missingId;
      }

      id = R.id.btnPostViewAnyway;
      AppCompatButton btnPostViewAnyway = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPostViewAnyway == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      FrameLayout btnShare = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardMediaContainer;
      FrameLayout cardMediaContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardMediaContainer == null) {
        break missingId;
      }

      // No lookup and no null check here: the root was passed in as @NonNull, so this step cannot
      // break out of the block.
      MaterialCardView cardPostRoot = (MaterialCardView) rootView;

      id = R.id.ivCommentIcon;
      ImageView ivCommentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.ivHeartPop;
      ImageView ivHeartPop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeartPop == null) {
        break missingId;
      }

      id = R.id.ivLikeIcon;
      ImageView ivLikeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLikeIcon == null) {
        break missingId;
      }

      id = R.id.ivPostAvatar;
      ImageView ivPostAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPostAvatar == null) {
        break missingId;
      }

      id = R.id.ivSaveIcon;
      ImageView ivSaveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSaveIcon == null) {
        break missingId;
      }

      id = R.id.layoutAuthorProfile;
      LinearLayout layoutAuthorProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorProfile == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      FrameLayout layoutAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layoutHeartPopContainer;
      FrameLayout layoutHeartPopContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartPopContainer == null) {
        break missingId;
      }

      id = R.id.layoutPostDivider;
      LinearLayout layoutPostDivider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPostDivider == null) {
        break missingId;
      }

      id = R.id.layoutShieldOverlay;
      LinearLayout layoutShieldOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShieldOverlay == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvLikesCount;
      TextView tvLikesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikesCount == null) {
        break missingId;
      }

      id = R.id.tvMediaPageIndicator;
      TextView tvMediaPageIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMediaPageIndicator == null) {
        break missingId;
      }

      id = R.id.tvPostAvatarInitial;
      TextView tvPostAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvPostCaption;
      TextView tvPostCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostCaption == null) {
        break missingId;
      }

      id = R.id.tvPostFullName;
      TextView tvPostFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostFullName == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvPostUsername;
      TextView tvPostUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostUsername == null) {
        break missingId;
      }

      id = R.id.tvPostVipBadge;
      TextView tvPostVipBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostVipBadge == null) {
        break missingId;
      }

      id = R.id.tvSavesCount;
      TextView tvSavesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSavesCount == null) {
        break missingId;
      }

      id = R.id.tvShieldBadgeDesc;
      TextView tvShieldBadgeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShieldBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvShieldBadgeTitle;
      TextView tvShieldBadgeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShieldBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAllComments;
      TextView tvViewAllComments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllComments == null) {
        break missingId;
      }

      id = R.id.viewHeartRipple;
      View viewHeartRipple = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartRipple == null) {
        break missingId;
      }

      id = R.id.vpMediaCarousel;
      ViewPager2 vpMediaCarousel = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpMediaCarousel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here for
      // the rootView field and points to the same object as cardPostRoot.
      return new ItemCommunityPostBinding((MaterialCardView) rootView, borderPictureLeft,
          borderPictureRight, btnComment, btnForward, btnLike, btnPostFollow, btnPostMore,
          btnPostViewAnyway, btnSave, btnShare, cardMediaContainer, cardPostRoot, ivCommentIcon,
          ivHeartPop, ivLikeIcon, ivPostAvatar, ivSaveIcon, layoutAuthorProfile, layoutAvatar,
          layoutHeartPopContainer, layoutPostDivider, layoutShieldOverlay, tvCommentsCount,
          tvLikesCount, tvMediaPageIndicator, tvPostAvatarInitial, tvPostCaption, tvPostFullName,
          tvPostTime, tvPostUsername, tvPostVipBadge, tvSavesCount, tvShieldBadgeDesc,
          tvShieldBadgeTitle, tvViewAllComments, viewHeartRipple, vpMediaCarousel);
    }
    // getResourceName gives the full name of the ID in package:type/entry form, so the message
    // names the view as it appears in the layout rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the reporter call returns normally; callers then get null despite the
    // inflate methods' @NonNull mark.
    return null;
  }
}
