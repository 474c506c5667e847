/*
 * Holds typed references to the views of the muted-users screen, whose root is a
 * CoordinatorLayout. Callers use inflate to build the tree from the layout resource, or bind to
 * wrap a tree that already exists; both paths end in bind. bind looks up the four required
 * children by ID and either wraps them or reports the first one absent. Every field is final and
 * set once in the private constructor.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityMutedUsersBinding {
    /**
     * Kept private and returned by getRoot, so callers receive the root as its concrete
     * CoordinatorLayout type.
     */
    private final CoordinatorLayout rootView;
    public final AmbientParticlesView ambientMutedParticlesView;
    public final LinearLayout layoutMutedEmpty;
    public final RecyclerView rvMutedUsers;
    public final Toolbar toolbarMuted;
    private ActivityMutedUsersBinding(CoordinatorLayout rootView,
            AmbientParticlesView ambientMutedParticlesView,
            LinearLayout layoutMutedEmpty, RecyclerView rvMutedUsers,
            Toolbar toolbarMuted) {
        this.rootView = rootView;
        this.ambientMutedParticlesView = ambientMutedParticlesView;
        this.layoutMutedEmpty = layoutMutedEmpty;
        this.rvMutedUsers = rvMutedUsers;
        this.toolbarMuted = toolbarMuted;
    }
    public CoordinatorLayout getRoot() {
        return rootView;
    }
    public static ActivityMutedUsersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ActivityMutedUsersBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for
        // that parent while still returning the layout's own root. Attaching, if requested,
        // happens in the next step; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_muted_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static ActivityMutedUsersBinding bind(View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, in the order written here. A break
        // therefore leaves id naming exactly the first view that was not found.
        missingId: {
            id = R.id.ambientMutedParticlesView;
            AmbientParticlesView ambientMutedParticlesView = (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
            if (ambientMutedParticlesView == null) {
                break missingId;
            }
            id = R.id.layoutMutedEmpty;
            LinearLayout layoutMutedEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMutedEmpty == null) {
                break missingId;
            }
            id = R.id.rvMutedUsers;
            RecyclerView rvMutedUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMutedUsers == null) {
                break missingId;
            }
            id = R.id.toolbarMuted;
            Toolbar toolbarMuted = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbarMuted == null) {
                break missingId;
            }
            return new ActivityMutedUsersBinding((CoordinatorLayout) rootView,
                    ambientMutedParticlesView, layoutMutedEmpty, rvMutedUsers, toolbarMuted);
        }
        // Reached only through a break. getResourceName turns the integer ID into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if the reporter call returns instead of throwing; bind then gives null.
        return null;
    }
}
