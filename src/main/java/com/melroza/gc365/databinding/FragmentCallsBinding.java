/*
 * Holds typed references to the twelve named child views of the fragment_calls layout and to its
 * ConstraintLayout root, so callers do not look views up by ID themselves. Both inflate overloads
 * build the view tree and pass its root to bind. bind can also be called on a tree inflated
 * elsewhere, and it is the only place that constructs an instance. bind looks up each required ID
 * in a fixed order and builds the object only when all twelve are found. Otherwise it reports the
 * first absent ID by its resource name.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Every view field is final and set once by the private constructor, and only bind calls that
 * constructor, so any instance bind returns had every required view present.
 */
public final class FragmentCallsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmbientParticlesView ambientCallsParticlesView;

  @NonNull
  public final TextView chipAll;

  @NonNull
  public final TextView chipMissed;

  @NonNull
  public final EditText etSearchCalls;

  @NonNull
  public final FloatingActionButton fabNewCall;

  @NonNull
  public final LinearLayout layoutChips;

  @NonNull
  public final LinearLayout layoutEmptyCalls;

  @NonNull
  public final FrameLayout layoutEmptyCallsIconContainer;

  @NonNull
  public final RecyclerView rvCallLogs;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCalls;

  /**
   * Declared as plain View, so bind applies no cast here and accepts a view of any class with this
   * ID.
   */
  @NonNull
  public final View viewCallsTopDivider;

  /**
   * Only stores references. Every null check has already happened in bind before this runs.
   */
  private FragmentCallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AmbientParticlesView ambientCallsParticlesView, @NonNull TextView chipAll,
      @NonNull TextView chipMissed, @NonNull EditText etSearchCalls,
      @NonNull FloatingActionButton fabNewCall, @NonNull LinearLayout layoutChips,
      @NonNull LinearLayout layoutEmptyCalls,
      @NonNull FrameLayout layoutEmptyCallsIconContainer, @NonNull RecyclerView rvCallLogs,
      @NonNull LinearLayout searchLayout, @NonNull SwipeRefreshLayout swipeRefreshCalls,
      @NonNull View viewCallsTopDivider) {
    this.rootView = rootView;
    this.ambientCallsParticlesView = ambientCallsParticlesView;
    this.chipAll = chipAll;
    this.chipMissed = chipMissed;
    this.etSearchCalls = etSearchCalls;
    this.fabNewCall = fabNewCall;
    this.layoutChips = layoutChips;
    this.layoutEmptyCalls = layoutEmptyCalls;
    this.layoutEmptyCallsIconContainer = layoutEmptyCallsIconContainer;
    this.rvCallLogs = rvCallLogs;
    this.searchLayout = searchLayout;
    this.swipeRefreshCalls = swipeRefreshCalls;
    this.viewCallsTopDivider = viewCallsTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. Inflating with attach set to true would
    // return the parent instead of the layout root, and bind needs the root. The parent is still
    // passed so the root gets layout params built from it.
    View root = inflater.inflate(R.layout.fragment_calls, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallsBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labelled block. That skips the constructor call and falls
    // through to the error path, so no later IDs are checked.
    missingId: {
      id = R.id.ambientCallsParticlesView;
      // findChildViewById searches beneath rootView, not rootView itself. The cast throws
      // ClassCastException if a view with this ID exists but is not an AmbientParticlesView.
      AmbientParticlesView ambientCallsParticlesView = (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
      if (ambientCallsParticlesView == null) {
        break missingId;
      }

      id = R.id.chipAll;
      TextView chipAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipMissed;
      TextView chipMissed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chipMissed == null) {
        break missingId;
      }

      id = R.id.etSearchCalls;
      EditText etSearchCalls = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearchCalls == null) {
        break missingId;
      }

      id = R.id.fabNewCall;
      FloatingActionButton fabNewCall = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabNewCall == null) {
        break missingId;
      }

      id = R.id.layoutChips;
      LinearLayout layoutChips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChips == null) {
        break missingId;
      }

      id = R.id.layoutEmptyCalls;
      LinearLayout layoutEmptyCalls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCalls == null) {
        break missingId;
      }

      id = R.id.layoutEmptyCallsIconContainer;
      FrameLayout layoutEmptyCallsIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyCallsIconContainer == null) {
        break missingId;
      }

      id = R.id.rvCallLogs;
      RecyclerView rvCallLogs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCallLogs == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshCalls;
      SwipeRefreshLayout swipeRefreshCalls = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshCalls == null) {
        break missingId;
      }

      id = R.id.viewCallsTopDivider;
      View viewCallsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCallsTopDivider == null) {
        break missingId;
      }

      // This root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new FragmentCallsBinding((ConstraintLayout) rootView, ambientCallsParticlesView,
          chipAll, chipMissed, etSearchCalls, fabNewCall, layoutChips, layoutEmptyCalls,
          layoutEmptyCallsIconContainer, rvCallLogs, searchLayout, swipeRefreshCalls,
          viewCallsTopDivider);
    }
    // Example: if chipMissed is absent, the lookups for the first two IDs succeed and id equals
    // R.id.chipMissed. getResourceName then yields a package:type/entry name ending in
    // id/chipMissed, and the message reads "Missing required view with ID: " followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}
