/*
 * Holds typed references to the views of the fragment_profile layout, so profile code reads and
 * updates them through fields instead of id lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up thirty-one required views in a fixed order under that root
 * and hands them, with the root cast to CoordinatorLayout, to the private constructor. When a
 * lookup finds nothing, bind stops at that id, builds a message naming it, and hands the message
 * to BindingErrorReporter.throwNullPointer. Unlike a nested binding, every field here is a single
 * view.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding with a CoordinatorLayout root; the thirty-one public final fields are set
 * once by the constructor and never reassigned.
 */
public final class FragmentProfileBinding implements ViewBinding {

  /**
   * Root of the inflated tree, cast in bind from the View it was given, and returned through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the app's own AmbientParticlesView, so the layout must place that class, or a
   * subclass, under this id for the cast in bind to succeed.
   */
  @NonNull
  public final AmbientParticlesView ambientProfileParticlesView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * These button fields are typed as TextView, not Button, so callers get only the TextView API
   * from them even if the layout uses a subclass.
   */
  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final TextView btnFollowToggle;

  @NonNull
  public final TextView btnMessageUser;

  @NonNull
  public final TextView btnShareProfile;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Kept as a plain View with no cast in bind, so any view class under this id is accepted.
   */
  @NonNull
  public final View dotProfileMoodColor;

  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final LinearLayout layoutEmptyPosts;

  @NonNull
  public final LinearLayout layoutOtherActions;

  @NonNull
  public final LinearLayout layoutOwnActions;

  @NonNull
  public final LinearLayout layoutProfileMood;

  @NonNull
  public final LinearLayout layoutStatFollowers;

  @NonNull
  public final LinearLayout layoutStatFollowing;

  @NonNull
  public final LinearLayout layoutStatPosts;

  @NonNull
  public final ProgressBar progressBarProfile;

  @NonNull
  public final RecyclerView rvUserPosts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshProfile;

  @NonNull
  public final TextView tvEmptySubtitle;

  @NonNull
  public final TextView tvProfileAvatarInitial;

  @NonNull
  public final TextView tvProfileBio;

  @NonNull
  public final TextView tvProfileFullName;

  @NonNull
  public final TextView tvProfileMoodEmoji;

  @NonNull
  public final TextView tvProfileMoodText;

  @NonNull
  public final TextView tvProfileUsername;

  @NonNull
  public final TextView tvProfileVipBadge;

  @NonNull
  public final TextView tvProfileVipTitle;

  @NonNull
  public final TextView tvStatFollowersCount;

  @NonNull
  public final TextView tvStatFollowingCount;

  @NonNull
  public final TextView tvStatPostsCount;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; parameters map one
   * to one onto the fields of the same name.
   */
  private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AmbientParticlesView ambientProfileParticlesView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnEditProfile,
      @NonNull TextView btnFollowToggle, @NonNull TextView btnMessageUser,
      @NonNull TextView btnShareProfile, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull View dotProfileMoodColor, @NonNull ImageView ivProfileAvatar,
      @NonNull LinearLayout layoutEmptyPosts, @NonNull LinearLayout layoutOtherActions,
      @NonNull LinearLayout layoutOwnActions, @NonNull LinearLayout layoutProfileMood,
      @NonNull LinearLayout layoutStatFollowers, @NonNull LinearLayout layoutStatFollowing,
      @NonNull LinearLayout layoutStatPosts, @NonNull ProgressBar progressBarProfile,
      @NonNull RecyclerView rvUserPosts, @NonNull SwipeRefreshLayout swipeRefreshProfile,
      @NonNull TextView tvEmptySubtitle, @NonNull TextView tvProfileAvatarInitial,
      @NonNull TextView tvProfileBio, @NonNull TextView tvProfileFullName,
      @NonNull TextView tvProfileMoodEmoji, @NonNull TextView tvProfileMoodText,
      @NonNull TextView tvProfileUsername, @NonNull TextView tvProfileVipBadge,
      @NonNull TextView tvProfileVipTitle, @NonNull TextView tvStatFollowersCount,
      @NonNull TextView tvStatFollowingCount, @NonNull TextView tvStatPostsCount) {
    // No checks here: each argument is non-null only because bind exits before the constructor
    // call whenever a lookup returns null.
    this.rootView = rootView;
    this.ambientProfileParticlesView = ambientProfileParticlesView;
    this.appBarLayout = appBarLayout;
    this.btnEditProfile = btnEditProfile;
    this.btnFollowToggle = btnFollowToggle;
    this.btnMessageUser = btnMessageUser;
    this.btnShareProfile = btnShareProfile;
    this.collapsingToolbar = collapsingToolbar;
    this.dotProfileMoodColor = dotProfileMoodColor;
    this.ivProfileAvatar = ivProfileAvatar;
    this.layoutEmptyPosts = layoutEmptyPosts;
    this.layoutOtherActions = layoutOtherActions;
    this.layoutOwnActions = layoutOwnActions;
    this.layoutProfileMood = layoutProfileMood;
    this.layoutStatFollowers = layoutStatFollowers;
    this.layoutStatFollowing = layoutStatFollowing;
    this.layoutStatPosts = layoutStatPosts;
    this.progressBarProfile = progressBarProfile;
    this.rvUserPosts = rvUserPosts;
    this.swipeRefreshProfile = swipeRefreshProfile;
    this.tvEmptySubtitle = tvEmptySubtitle;
    this.tvProfileAvatarInitial = tvProfileAvatarInitial;
    this.tvProfileBio = tvProfileBio;
    this.tvProfileFullName = tvProfileFullName;
    this.tvProfileMoodEmoji = tvProfileMoodEmoji;
    this.tvProfileMoodText = tvProfileMoodText;
    this.tvProfileUsername = tvProfileUsername;
    this.tvProfileVipBadge = tvProfileVipBadge;
    this.tvProfileVipTitle = tvProfileVipTitle;
    this.tvStatFollowersCount = tvStatFollowersCount;
    this.tvStatFollowingCount = tvStatFollowingCount;
    this.tvStatPostsCount = tvStatPostsCount;
  }

  /**
   * Narrows getRoot to CoordinatorLayout, returning the exact object that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root's layout parameters are not resolved against
   * any container and the view stays detached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the attach step calls addView on
   * it without a check.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. Passing true would make LayoutInflater return the parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching separately keeps bind working on the layout's own root, while layout parameters
    // were still resolved against parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either builds a full binding or reaches the error path. The root must be a CoordinatorLayout,
   * or the final cast throws ClassCastException after all lookups have passed.
   */
  @Nullable
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in alphabetical order of their names, and the first miss ends the search.
    // With both tvProfileBio and btnShareProfile absent, only btnShareProfile is reported, because
    // it is checked first.
    missingId: {
      id = R.id.ambientProfileParticlesView;
      // A view found under this id but of an incompatible class fails the cast with
      // ClassCastException rather than going through the missing-id path.
      AmbientParticlesView ambientProfileParticlesView = (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
      if (ambientProfileParticlesView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnEditProfile;
      TextView btnEditProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btnFollowToggle;
      TextView btnFollowToggle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFollowToggle == null) {
        break missingId;
      }

      id = R.id.btnMessageUser;
      TextView btnMessageUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMessageUser == null) {
        break missingId;
      }

      id = R.id.btnShareProfile;
      TextView btnShareProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnShareProfile == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // Material layout types are cast like any other; the layout must use
      // CollapsingToolbarLayout, or a subclass, under this id.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dotProfileMoodColor;
      View dotProfileMoodColor = ViewBindings.findChildViewById(rootView, id);
      if (dotProfileMoodColor == null) {
        break missingId;
      }

      id = R.id.ivProfileAvatar;
      ImageView ivProfileAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.layoutEmptyPosts;
      LinearLayout layoutEmptyPosts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPosts == null) {
        break missingId;
      }

      id = R.id.layoutOtherActions;
      LinearLayout layoutOtherActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherActions == null) {
        break missingId;
      }

      id = R.id.layoutOwnActions;
      LinearLayout layoutOwnActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOwnActions == null) {
        break missingId;
      }

      id = R.id.layoutProfileMood;
      LinearLayout layoutProfileMood = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileMood == null) {
        break missingId;
      }

      id = R.id.layoutStatFollowers;
      LinearLayout layoutStatFollowers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStatFollowers == null) {
        break missingId;
      }

      id = R.id.layoutStatFollowing;
      LinearLayout layoutStatFollowing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStatFollowing == null) {
        break missingId;
      }

      id = R.id.layoutStatPosts;
      LinearLayout layoutStatPosts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStatPosts == null) {
        break missingId;
      }

      id = R.id.progressBarProfile;
      ProgressBar progressBarProfile = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfile == null) {
        break missingId;
      }

      id = R.id.rvUserPosts;
      RecyclerView rvUserPosts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUserPosts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshProfile;
      // A view of another class under this id fails the cast with ClassCastException before the
      // remaining text views are looked up.
      SwipeRefreshLayout swipeRefreshProfile = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshProfile == null) {
        break missingId;
      }

      id = R.id.tvEmptySubtitle;
      TextView tvEmptySubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tvProfileAvatarInitial;
      TextView tvProfileAvatarInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAvatarInitial == null) {
        break missingId;
      }

      id = R.id.tvProfileBio;
      TextView tvProfileBio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBio == null) {
        break missingId;
      }

      id = R.id.tvProfileFullName;
      TextView tvProfileFullName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileFullName == null) {
        break missingId;
      }

      id = R.id.tvProfileMoodEmoji;
      TextView tvProfileMoodEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMoodEmoji == null) {
        break missingId;
      }

      id = R.id.tvProfileMoodText;
      TextView tvProfileMoodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMoodText == null) {
        break missingId;
      }

      id = R.id.tvProfileUsername;
      TextView tvProfileUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUsername == null) {
        break missingId;
      }

      id = R.id.tvProfileVipBadge;
      TextView tvProfileVipBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileVipBadge == null) {
        break missingId;
      }

      id = R.id.tvProfileVipTitle;
      TextView tvProfileVipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfileVipTitle == null) {
        break missingId;
      }

      id = R.id.tvStatFollowersCount;
      TextView tvStatFollowersCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatFollowersCount == null) {
        break missingId;
      }

      id = R.id.tvStatFollowingCount;
      TextView tvStatFollowingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatFollowingCount == null) {
        break missingId;
      }

      // Last lookup in the chain; after it passes, every local below is known to be non-null.
      id = R.id.tvStatPostsCount;
      TextView tvStatPostsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatPostsCount == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order exactly: most are distinct
      // types, but many adjacent TextView and LinearLayout arguments could be swapped without a
      // compile error.
      return new FragmentProfileBinding((CoordinatorLayout) rootView, ambientProfileParticlesView,
          appBarLayout, btnEditProfile, btnFollowToggle, btnMessageUser, btnShareProfile,
          collapsingToolbar, dotProfileMoodColor, ivProfileAvatar, layoutEmptyPosts,
          layoutOtherActions, layoutOwnActions, layoutProfileMood, layoutStatFollowers,
          layoutStatFollowing, layoutStatPosts, progressBarProfile, rvUserPosts,
          swipeRefreshProfile, tvEmptySubtitle, tvProfileAvatarInitial, tvProfileBio,
          tvProfileFullName, tvProfileMoodEmoji, tvProfileMoodText, tvProfileUsername,
          tvProfileVipBadge, tvProfileVipTitle, tvStatFollowersCount, tvStatFollowingCount,
          tvStatPostsCount);
    }
    // Reached only through a break, so id holds the failing id; getResourceName renders it in
    // package:type/entry form, for example ending in id/tvStatPostsCount.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is handed to BindingErrorReporter instead of a throw written here, so what
    // happens next depends on that call.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the reporter call returns normally; bind is annotated Nullable, so its callers
    // must allow for this null.
    return null;
  }
}
