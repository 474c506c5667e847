/*
 * Wraps the views of the notifications screen, whose root is a LinearLayout, in a holder of nine
 * final typed fields plus the root. inflate builds the tree from activity_notifications,
 * optionally adds it to a parent, then hands it to bind. bind looks up each required child by ID
 * in a fixed order. It either returns a fully populated instance or throws a NullPointerException
 * naming the first ID it could not find, so a returned binding never holds a null view.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import androidx.viewbinding.ViewBindings;

public final class ActivityNotificationsBinding {
    private final LinearLayout rootView;
    public final AmbientParticlesView ambientNotificationsParticlesView;
    public final ImageButton btnBack;
    /**
     * Typed TextView, not Button. bind casts the found view to TextView, so the layout element
     * under this ID must be a TextView or a subclass of it.
     */
    public final TextView btnMarkAllRead;
    public final LinearLayout layoutEmptyState;
    public final LinearLayout layoutTopBar;
    public final ProgressBar progressBar;
    public final RecyclerView rvNotifications;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvTitle;
    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityNotificationsBinding(LinearLayout rootView,
            AmbientParticlesView ambientNotificationsParticlesView,
            ImageButton btnBack, TextView btnMarkAllRead,
            LinearLayout layoutEmptyState, LinearLayout layoutTopBar,
            ProgressBar progressBar, RecyclerView rvNotifications,
            SwipeRefreshLayout swipeRefresh, TextView tvTitle) {
        this.rootView = rootView;
        this.ambientNotificationsParticlesView = ambientNotificationsParticlesView;
        this.btnBack = btnBack;
        this.btnMarkAllRead = btnMarkAllRead;
        this.layoutEmptyState = layoutEmptyState;
        this.layoutTopBar = layoutTopBar;
        this.progressBar = progressBar;
        this.rvNotifications = rvNotifications;
        this.swipeRefresh = swipeRefresh;
        this.tvTitle = tvTitle;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Form for a view with no parent: nothing is attached and the root gets no layout parameters
     * from a parent.
     */
    public static ActivityNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ActivityNotificationsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notifications, parent, false);
        if (attachToParent) {
            // Adding the root only after inflation means bind receives the layout's own root
            // rather than the parent.
            parent.addView(root);
        }
        return bind(root);
    }
    public static ActivityNotificationsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ambientNotificationsParticlesView;
            // findChildViewById searches the views below rootView. A result of the wrong class
            // makes the cast throw ClassCastException rather than breaking out with the ID.
            AmbientParticlesView ambientNotificationsParticlesView = (AmbientParticlesView) ViewBindings.findChildViewById(rootView, id);
            if (ambientNotificationsParticlesView == null) {
                break missingId;
            }
            id = R.id.btnBack;
            ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnMarkAllRead;
            TextView btnMarkAllRead = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnMarkAllRead == null) {
                break missingId;
            }
            id = R.id.layoutEmptyState;
            LinearLayout layoutEmptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyState == null) {
                break missingId;
            }
            id = R.id.layoutTopBar;
            LinearLayout layoutTopBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTopBar == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rvNotifications;
            RecyclerView rvNotifications = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvNotifications == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout only after all nine lookups succeed. A root of
            // another type therefore throws ClassCastException even though every child was found.
            return new ActivityNotificationsBinding((LinearLayout) rootView,
                    ambientNotificationsParticlesView, btnBack, btnMarkAllRead, layoutEmptyState,
                    layoutTopBar, progressBar, rvNotifications, swipeRefresh, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown directly, so the method needs no return statement after it; id still holds the
        // first ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
