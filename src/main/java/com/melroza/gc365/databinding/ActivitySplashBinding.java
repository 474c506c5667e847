/*
 * Wraps the splash layout in one holder of view references. inflate builds the tree from
 * R.layout.activity_splash and passes its root to bind. bind looks up each required child by id
 * and either returns a holder with every field set or reports the first id it cannot find. The
 * root must be a RelativeLayout, because bind casts it to that type both for getRoot and for
 * rootSplash.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivitySplashBinding implements ViewBinding {

  @NonNull
  public final CardView cardSplashLogo;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final LinearLayout layoutCenterContent;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final ProgressBar progressBarSplash;

  /**
   * Kept private and exposed through getRoot; it is the same object as rootSplash.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is not looked up by id; bind fills it by casting the root itself, so it and getRoot
   * return one object.
   */
  @NonNull
  public final RelativeLayout rootSplash;

  @NonNull
  public final TextView tvSplashFooter;

  @NonNull
  public final TextView tvSplashSubtitle;

  @NonNull
  public final TextView tvSplashTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields can be
   * null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardSplashLogo, @NonNull ImageView ivSplashLogo,
      @NonNull LinearLayout layoutCenterContent, @NonNull LinearLayout layoutFooter,
      @NonNull ProgressBar progressBarSplash, @NonNull RelativeLayout rootSplash,
      @NonNull TextView tvSplashFooter, @NonNull TextView tvSplashSubtitle,
      @NonNull TextView tvSplashTitle) {
    this.rootView = rootView;
    this.cardSplashLogo = cardSplashLogo;
    this.ivSplashLogo = ivSplashLogo;
    this.layoutCenterContent = layoutCenterContent;
    this.layoutFooter = layoutFooter;
    this.progressBarSplash = progressBarSplash;
    this.rootSplash = rootSplash;
    this.tvSplashFooter = tvSplashFooter;
    this.tvSplashSubtitle = tvSplashSubtitle;
    this.tvSplashTitle = tvSplashTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached, so the caller must place it,
    // for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind gets the layout's own root and not the
    // parent; parent must be non-null when attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error report.
    int id;
    // Lookups run in field order, and a hit falls through to the next one. Only the final return
    // leaves the method from inside the block.
    missingId: {
      id = R.id.cardSplashLogo;
      CardView cardSplashLogo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSplashLogo == null) {
        break missingId;
      }

      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.layoutCenterContent;
      LinearLayout layoutCenterContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterContent == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      LinearLayout layoutFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.progressBarSplash;
      ProgressBar progressBarSplash = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarSplash == null) {
        break missingId;
      }

      // This cast runs midway through the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, before tvSplashFooter is checked, instead of producing a
      // missing-id report.
      RelativeLayout rootSplash = (RelativeLayout) rootView;

      id = R.id.tvSplashFooter;
      TextView tvSplashFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSplashFooter == null) {
        break missingId;
      }

      id = R.id.tvSplashSubtitle;
      TextView tvSplashSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSplashSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSplashTitle;
      TextView tvSplashTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSplashTitle == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, cardSplashLogo, ivSplashLogo,
          layoutCenterContent, layoutFooter, progressBarSplash, rootSplash, tvSplashFooter,
          tvSplashSubtitle, tvSplashTitle);
    }
    // Example: if ivSplashLogo is absent, id still holds R.id.ivSplashLogo, and the message ends
    // with its name in the form package:id/ivSplashLogo. The six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
