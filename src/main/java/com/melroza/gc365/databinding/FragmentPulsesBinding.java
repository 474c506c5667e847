/*
 * Wraps an inflated fragment_pulses layout, whose root is a FrameLayout, and exposes its
 * twenty-one required child views as final fields, so callers need no findViewById calls. Either
 * inflate overload inflates the layout and passes the root to bind. A caller that already has the
 * view can call bind directly. bind is the only place that resolves the children, and it feeds
 * them positionally into the private constructor, so a binding never exists with a field left
 * unset.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;
import com.melroza.gc365.ui.views.SegmentedPulseRingView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private and each inflate overload ends
 * by calling bind.
 */
public final class FragmentPulsesBinding {
  /**
   * The same view object that was passed to bind, cast to FrameLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AmbientParticlesView ambientPulsesParticlesView;

  @NonNull
  public final FrameLayout btnCameraPulse;

  @NonNull
  public final TextView btnEmptyCreatePulse;

  @NonNull
  public final FrameLayout btnTextPulse;

  @NonNull
  public final ImageView ivAddBadge;

  @NonNull
  public final ImageView ivCameraPulseIcon;

  @NonNull
  public final ImageView ivEmptyPulseIcon;

  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final ImageView ivTextPulseIcon;

  @NonNull
  public final LinearLayout layoutEmptyPulses;

  @NonNull
  public final FrameLayout layoutMyAvatarWrapper;

  @NonNull
  public final LinearLayout layoutMyPulseCard;

  @NonNull
  public final LinearLayout layoutMyPulseText;

  /**
   * Declared as a plain View, so bind stores whatever view carries this id without any cast.
   */
  @NonNull
  public final View pulseSectionDivider;

  @NonNull
  public final RecyclerView rvPulsesFeed;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvMyInitial;

  @NonNull
  public final TextView tvMyPulseSubtitle;

  @NonNull
  public final TextView tvMyPulseTitle;

  @NonNull
  public final TextView tvPulsesHeader;

  @NonNull
  public final SegmentedPulseRingView viewMyPulseRing;

  /**
   * Parameters arrive in the same order as the fields and are matched by position in bind's call.
   * Adding or removing a view therefore means changing the field list, this parameter list and
   * that call together.
   */
  private FragmentPulsesBinding(@NonNull FrameLayout rootView,
      @NonNull AmbientParticlesView ambientPulsesParticlesView,
      @NonNull FrameLayout btnCameraPulse, @NonNull TextView btnEmptyCreatePulse,
      @NonNull FrameLayout btnTextPulse, @NonNull ImageView ivAddBadge,
      @NonNull ImageView ivCameraPulseIcon, @NonNull ImageView ivEmptyPulseIcon,
      @NonNull ImageView ivMyAvatar, @NonNull ImageView ivTextPulseIcon,
      @NonNull LinearLayout layoutEmptyPulses, @NonNull FrameLayout layoutMyAvatarWrapper,
      @NonNull LinearLayout layoutMyPulseCard, @NonNull LinearLayout layoutMyPulseText,
      @NonNull View pulseSectionDivider, @NonNull RecyclerView rvPulsesFeed,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvMyInitial,
      @NonNull TextView tvMyPulseSubtitle, @NonNull TextView tvMyPulseTitle,
      @NonNull TextView tvPulsesHeader, @NonNull SegmentedPulseRingView viewMyPulseRing) {
    this.rootView = rootView;
    this.ambientPulsesParticlesView = ambientPulsesParticlesView;
    this.btnCameraPulse = btnCameraPulse;
    this.btnEmptyCreatePulse = btnEmptyCreatePulse;
    this.btnTextPulse = btnTextPulse;
    this.ivAddBadge = ivAddBadge;
    this.ivCameraPulseIcon = ivCameraPulseIcon;
    this.ivEmptyPulseIcon = ivEmptyPulseIcon;
    this.ivMyAvatar = ivMyAvatar;
    this.ivTextPulseIcon = ivTextPulseIcon;
    this.layoutEmptyPulses = layoutEmptyPulses;
    this.layoutMyAvatarWrapper = layoutMyAvatarWrapper;
    this.layoutMyPulseCard = layoutMyPulseCard;
    this.layoutMyPulseText = layoutMyPulseText;
    this.pulseSectionDivider = pulseSectionDivider;
    this.rvPulsesFeed = rvPulsesFeed;
    this.swipeRefresh = swipeRefresh;
    this.tvMyInitial = tvMyInitial;
    this.tvMyPulseSubtitle = tvMyPulseSubtitle;
    this.tvMyPulseTitle = tvMyPulseTitle;
    this.tvPulsesHeader = tvPulsesHeader;
    this.viewMyPulseRing = viewMyPulseRing;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied until the caller adds it to a container.
   */
  @NonNull
  public static FragmentPulsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPulsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and parent is only used to generate LayoutParams. Attaching, when requested, is done
    // by the explicit addView below, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.fragment_pulses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child among rootView's descendants with ViewBindings.findChildViewById and casts
   * each hit to its declared type. A view with a matching id but a different type fails with
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static FragmentPulsesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break. The
    // label shares its name with the String declared after the block, which Java allows because
    // labels and variables are separate namespaces. id always holds the last id tried, so after a
    // break it names the absent view. For example, if btnTextPulse is missing, the first three
    // lookups succeed, id is left as R.id.btnTextPulse, and the message ends with that resource's
    // name.
    missingId: {
      id = R.id.ambientPulsesParticlesView;
      AmbientParticlesView ambientPulsesParticlesView = (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
      if (ambientPulsesParticlesView == null) {
        break missingId;
      }

      id = R.id.btnCameraPulse;
      FrameLayout btnCameraPulse = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCameraPulse == null) {
        break missingId;
      }

      id = R.id.btnEmptyCreatePulse;
      TextView btnEmptyCreatePulse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyCreatePulse == null) {
        break missingId;
      }

      id = R.id.btnTextPulse;
      FrameLayout btnTextPulse = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTextPulse == null) {
        break missingId;
      }

      id = R.id.ivAddBadge;
      ImageView ivAddBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddBadge == null) {
        break missingId;
      }

      id = R.id.ivCameraPulseIcon;
      ImageView ivCameraPulseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCameraPulseIcon == null) {
        break missingId;
      }

      id = R.id.ivEmptyPulseIcon;
      ImageView ivEmptyPulseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyPulseIcon == null) {
        break missingId;
      }

      id = R.id.ivMyAvatar;
      ImageView ivMyAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.ivTextPulseIcon;
      ImageView ivTextPulseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTextPulseIcon == null) {
        break missingId;
      }

      id = R.id.layoutEmptyPulses;
      LinearLayout layoutEmptyPulses = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyPulses == null) {
        break missingId;
      }

      id = R.id.layoutMyAvatarWrapper;
      FrameLayout layoutMyAvatarWrapper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAvatarWrapper == null) {
        break missingId;
      }

      id = R.id.layoutMyPulseCard;
      LinearLayout layoutMyPulseCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPulseCard == null) {
        break missingId;
      }

      id = R.id.layoutMyPulseText;
      LinearLayout layoutMyPulseText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPulseText == null) {
        break missingId;
      }

      id = R.id.pulseSectionDivider;
      View pulseSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (pulseSectionDivider == null) {
        break missingId;
      }

      id = R.id.rvPulsesFeed;
      RecyclerView rvPulsesFeed = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPulsesFeed == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvMyInitial;
      TextView tvMyInitial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyInitial == null) {
        break missingId;
      }

      id = R.id.tvMyPulseSubtitle;
      TextView tvMyPulseSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyPulseSubtitle == null) {
        break missingId;
      }

      id = R.id.tvMyPulseTitle;
      TextView tvMyPulseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyPulseTitle == null) {
        break missingId;
      }

      id = R.id.tvPulsesHeader;
      TextView tvPulsesHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPulsesHeader == null) {
        break missingId;
      }

      id = R.id.viewMyPulseRing;
      SegmentedPulseRingView viewMyPulseRing = (SegmentedPulseRingView) ViewBindings.findChildViewById(rootView, id);
      if (viewMyPulseRing == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root that is not a
      // FrameLayout therefore surfaces as ClassCastException, never as a missing-view message.
      return new FragmentPulsesBinding((FrameLayout) rootView, ambientPulsesParticlesView,
          btnCameraPulse, btnEmptyCreatePulse, btnTextPulse, ivAddBadge, ivCameraPulseIcon,
          ivEmptyPulseIcon, ivMyAvatar, ivTextPulseIcon, layoutEmptyPulses, layoutMyAvatarWrapper,
          layoutMyPulseCard, layoutMyPulseText, pulseSectionDivider, rvPulsesFeed, swipeRefresh,
          tvMyInitial, tvMyPulseSubtitle, tvMyPulseTitle, tvPulsesHeader, viewMyPulseRing);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to BindingErrorReporter.throwNullPointer; the return of null below runs
    // only if that call comes back normally.
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
