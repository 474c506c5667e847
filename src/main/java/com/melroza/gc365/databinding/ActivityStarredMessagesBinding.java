/*
 * Wraps the starred-messages layout, whose root is a CoordinatorLayout, holding four required
 * children. inflate creates the tree from R.layout.activity_starred_messages and passes the root
 * to bind. bind resolves each child id in a fixed order and builds the holder only when all four
 * are found; otherwise it reports the first missing id by resource name.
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
import androidx.viewbinding.ViewBinding;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityStarredMessagesBinding implements ViewBinding {

  @NonNull
  public final AmbientParticlesView ambientStarredParticlesView;

  @NonNull
  public final LinearLayout layoutStarredEmpty;

  /**
   * Returned by getRoot; unlike the splash binding, no public field points at the root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvStarredMessages;

  @NonNull
  public final Toolbar toolbarStarred;

  /**
   * Called only from bind once all four lookups have returned non-null, so every field is set.
   */
  private ActivityStarredMessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AmbientParticlesView ambientStarredParticlesView,
      @NonNull LinearLayout layoutStarredEmpty, @NonNull RecyclerView rvStarredMessages,
      @NonNull Toolbar toolbarStarred) {
    this.rootView = rootView;
    this.ambientStarredParticlesView = ambientStarredParticlesView;
    this.layoutStarredEmpty = layoutStarredEmpty;
    this.rvStarredMessages = rvStarredMessages;
    this.toolbarStarred = toolbarStarred;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarredMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarredMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root equal to the
    // layout root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_starred_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarredMessagesBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error report.
    int id;
    missingId: {
      // AmbientParticlesView is a project view type; if the XML element is any other class, this
      // cast throws ClassCastException instead of the missing-id path running.
      id = R.id.ambientStarredParticlesView;
      AmbientParticlesView ambientStarredParticlesView =
          (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
      if (ambientStarredParticlesView == null) {
        break missingId;
      }

      id = R.id.layoutStarredEmpty;
      LinearLayout layoutStarredEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutStarredEmpty == null) {
        break missingId;
      }

      id = R.id.rvStarredMessages;
      RecyclerView rvStarredMessages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStarredMessages == null) {
        break missingId;
      }

      id = R.id.toolbarStarred;
      Toolbar toolbarStarred = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarStarred == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed, so a root of the wrong type
      // fails at this line with ClassCastException.
      return new ActivityStarredMessagesBinding((CoordinatorLayout) rootView,
          ambientStarredParticlesView, layoutStarredEmpty, rvStarredMessages, toolbarStarred);
    }
    // Example: if rvStarredMessages is missing, the first two lookups have succeeded, id holds
    // R.id.rvStarredMessages, and toolbarStarred is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
