/*
 * Maps the fragment_community layout, rooted in a CoordinatorLayout, onto twenty-one typed view
 * fields. These cover the top bar, the feed toggle and filters, the status dots, the feed list
 * with its refresh wrapper, the progress bar and the empty state. Both inflate overloads produce
 * the view tree and hand its root to bind. bind resolves every required ID in a fixed sequence and
 * builds the object only if none is missing. On the first miss it stops and reports that ID's
 * resource name instead. Nothing is stored besides the final view references set by the private
 * constructor.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * bind is the only caller of the private constructor, so every field of a returned instance refers
 * to a view that was found in the tree.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the object passed to bind, after the cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AmbientParticlesView ambientCommunityParticlesView;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout or a subclass, or the
   * cast in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCountryFilter;

  @NonNull
  public final LinearLayout btnCreatePost;

  /**
   * bind casts this view to TextView, so the layout must declare a TextView or a subclass under
   * this ID.
   */
  @NonNull
  public final TextView btnFeedFollowing;

  @NonNull
  public final TextView btnFeedGlobal;

  @NonNull
  public final LinearLayout btnNewPostsScroll;

  /**
   * Plain View type: bind applies no cast and accepts any view class under this ID.
   */
  @NonNull
  public final View dotBreathingGlow;

  /**
   * Also a plain View, checked only for presence.
   */
  @NonNull
  public final View dotLiveStatus;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final LinearLayout layoutFeedFilters;

  /**
   * Must be a ProgressBar or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCommunityFeed;

  @NonNull
  public final LinearLayout segmentedFeedToggle;

  /**
   * bind requires a SwipeRefreshLayout under this ID, or the cast fails.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvCountryFilterLabel;

  @NonNull
  public final TextView tvCreatePostLabel;

  @NonNull
  public final TextView tvCreatePostPlus;

  @NonNull
  public final TextView tvFeedStatus;

  @NonNull
  public final TextView tvNewPostsScrollLabel;

  /**
   * Plain View, so its presence is the only requirement bind enforces.
   */
  @NonNull
  public final View viewTopDivider;

  /**
   * Parameter order must match the constructor call in bind. Many adjacent parameters share
   * LinearLayout, TextView or View, so a swapped argument would compile yet store the wrong view
   * in a field.
   */
  private FragmentCommunityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AmbientParticlesView ambientCommunityParticlesView,
      @NonNull LinearLayout btnCountryFilter, @NonNull LinearLayout btnCreatePost,
      @NonNull TextView btnFeedFollowing, @NonNull TextView btnFeedGlobal,
      @NonNull LinearLayout btnNewPostsScroll, @NonNull View dotBreathingGlow,
      @NonNull View dotLiveStatus, @NonNull LinearLayout layoutEmptyState,
      @NonNull LinearLayout layoutFeedFilters, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCommunityFeed, @NonNull LinearLayout segmentedFeedToggle,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout topBar,
      @NonNull TextView tvCountryFilterLabel, @NonNull TextView tvCreatePostLabel,
      @NonNull TextView tvCreatePostPlus, @NonNull TextView tvFeedStatus,
      @NonNull TextView tvNewPostsScrollLabel, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.ambientCommunityParticlesView = ambientCommunityParticlesView;
    this.btnCountryFilter = btnCountryFilter;
    this.btnCreatePost = btnCreatePost;
    this.btnFeedFollowing = btnFeedFollowing;
    this.btnFeedGlobal = btnFeedGlobal;
    this.btnNewPostsScroll = btnNewPostsScroll;
    this.dotBreathingGlow = dotBreathingGlow;
    this.dotLiveStatus = dotLiveStatus;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutFeedFilters = layoutFeedFilters;
    this.progressBar = progressBar;
    this.rvCommunityFeed = rvCommunityFeed;
    this.segmentedFeedToggle = segmentedFeedToggle;
    this.swipeRefresh = swipeRefresh;
    this.topBar = topBar;
    this.tvCountryFilterLabel = tvCountryFilterLabel;
    this.tvCreatePostLabel = tvCreatePostLabel;
    this.tvCreatePostPlus = tvCreatePostPlus;
    this.tvFeedStatus = tvFeedStatus;
    this.tvNewPostsScrollLabel = tvNewPostsScrollLabel;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach set to true returns the parent,
    // not the layout root that bind needs. Attaching happens by hand below. The parent argument
    // still gives the root matching layout params.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so it always holds the ID of the most recent lookup,
    // including the one that failed.
    int id;
    // A null lookup breaks out of this labelled block. That skips every later lookup and the
    // constructor call, and control falls through to the error reporting after the block.
    missingId: {
      id = R.id.ambientCommunityParticlesView;
      // ViewBindings.findChildViewById searches below rootView and returns null when no descendant
      // has this ID. The cast then checks the view's class.
      AmbientParticlesView ambientCommunityParticlesView = (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
      if (ambientCommunityParticlesView == null) {
        break missingId;
      }

      id = R.id.btnCountryFilter;
      LinearLayout btnCountryFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCountryFilter == null) {
        break missingId;
      }

      id = R.id.btnCreatePost;
      LinearLayout btnCreatePost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePost == null) {
        break missingId;
      }

      id = R.id.btnFeedFollowing;
      TextView btnFeedFollowing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFeedFollowing == null) {
        break missingId;
      }

      id = R.id.btnFeedGlobal;
      TextView btnFeedGlobal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFeedGlobal == null) {
        break missingId;
      }

      id = R.id.btnNewPostsScroll;
      LinearLayout btnNewPostsScroll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnNewPostsScroll == null) {
        break missingId;
      }

      id = R.id.dotBreathingGlow;
      // No cast is applied, matching the plain View field type.
      View dotBreathingGlow = ViewBindings.findChildViewById(rootView, id);
      if (dotBreathingGlow == null) {
        break missingId;
      }

      id = R.id.dotLiveStatus;
      View dotLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (dotLiveStatus == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      LinearLayout layoutEmptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layoutFeedFilters;
      LinearLayout layoutFeedFilters = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedFilters == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCommunityFeed;
      RecyclerView rvCommunityFeed = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityFeed == null) {
        break missingId;
      }

      id = R.id.segmentedFeedToggle;
      LinearLayout segmentedFeedToggle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (segmentedFeedToggle == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvCountryFilterLabel;
      TextView tvCountryFilterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFilterLabel == null) {
        break missingId;
      }

      id = R.id.tvCreatePostLabel;
      TextView tvCreatePostLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePostLabel == null) {
        break missingId;
      }

      id = R.id.tvCreatePostPlus;
      TextView tvCreatePostPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePostPlus == null) {
        break missingId;
      }

      id = R.id.tvFeedStatus;
      TextView tvFeedStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedStatus == null) {
        break missingId;
      }

      id = R.id.tvNewPostsScrollLabel;
      TextView tvNewPostsScrollLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewPostsScrollLabel == null) {
        break missingId;
      }

      id = R.id.viewTopDivider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, which throws ClassCastException if bind was given
      // some other kind of view.
      return new FragmentCommunityBinding((CoordinatorLayout) rootView,
          ambientCommunityParticlesView, btnCountryFilter, btnCreatePost, btnFeedFollowing,
          btnFeedGlobal, btnNewPostsScroll, dotBreathingGlow, dotLiveStatus, layoutEmptyState,
          layoutFeedFilters, progressBar, rvCommunityFeed, segmentedFeedToggle, swipeRefresh,
          topBar, tvCountryFilterLabel, tvCreatePostLabel, tvCreatePostPlus, tvFeedStatus,
          tvNewPostsScrollLabel, viewTopDivider);
    }
    // Example: if progressBar is absent, the ten lookups before it succeed and id equals
    // R.id.progressBar. getResourceName returns a package:type/entry name ending in
    // id/progressBar, which is appended to "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}
