/*
 * Holds typed references to the four child views of the activity_blocked_users layout plus its
 * CoordinatorLayout root. The inflate methods inflate the layout and pass its root to bind, which
 * looks up each child id in order and builds the binding only when all four are found; otherwise
 * it throws with the name of the first id not found.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import androidx.viewbinding.ViewBindings;

public final class ActivityBlockedUsersBinding {
  @NonNull
  public final AmbientParticlesView ambientBlockedParticlesView;

  @NonNull
  public final LinearLayout layoutBlockedEmpty;

  @NonNull
  public final RecyclerView rvBlockedUsers;

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbarBlocked;

  /**
   * Called only from bind, after each argument has been found.
   */
  private ActivityBlockedUsersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AmbientParticlesView ambientBlockedParticlesView,
      @NonNull LinearLayout layoutBlockedEmpty, @NonNull RecyclerView rvBlockedUsers,
      @NonNull Toolbar toolbarBlocked) {
    this.rootView = rootView;
    this.ambientBlockedParticlesView = ambientBlockedParticlesView;
    this.layoutBlockedEmpty = layoutBlockedEmpty;
    this.rvBlockedUsers = rvBlockedUsers;
    this.toolbarBlocked = toolbarBlocked;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by hand below, so bind always receives the
    // layout's own root; a null parent with attachToParent true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_blocked_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedUsersBinding bind(@NonNull View rootView) {
    // Every required child view must be found; otherwise the missing id is reported.
    int id;
    // id is updated before each lookup so that after a break it names the failed one. For example,
    // if rvBlockedUsers were absent, the message would end with
    // com.melroza.gc365:id/rvBlockedUsers, and toolbarBlocked would not be checked.
    missingId: {
      id = R.id.ambientBlockedParticlesView;
      AmbientParticlesView ambientBlockedParticlesView = (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
      if (ambientBlockedParticlesView == null) {
        break missingId;
      }

      id = R.id.layoutBlockedEmpty;
      LinearLayout layoutBlockedEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockedEmpty == null) {
        break missingId;
      }

      id = R.id.rvBlockedUsers;
      RecyclerView rvBlockedUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBlockedUsers == null) {
        break missingId;
      }

      id = R.id.toolbarBlocked;
      Toolbar toolbarBlocked = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlocked == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // CoordinatorLayout throws ClassCastException rather than the missing-view error.
      return new ActivityBlockedUsersBinding((CoordinatorLayout) rootView,
          ambientBlockedParticlesView, layoutBlockedEmpty, rvBlockedUsers, toolbarBlocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws directly, unlike ActivityAuthBinding.bind, so this method needs no return statement
    // after it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
