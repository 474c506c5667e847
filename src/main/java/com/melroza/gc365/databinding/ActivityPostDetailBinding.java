/*
 * Binds the post-detail screen: a CoordinatorLayout root holding a loading bar, a swipe-to-refresh
 * container, a toolbar and an embedded community-post item. inflate builds the tree and calls
 * bind. bind finds the embedded item's root view by ID and passes it to
 * ItemCommunityPostBinding.bind, so the item's own views are exposed as a nested binding. It then
 * looks up the remaining three views, and the first absent ID stops the lookup and is reported by
 * its resource name.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityPostDetailBinding {
    private final CoordinatorLayout rootView;
    /**
     * A nested binding rather than a View: the item's views are reached through it, and the item's
     * root view is not kept as a separate field.
     */
    public final ItemCommunityPostBinding layoutPostItem;
    public final ProgressBar pbLoading;
    public final SwipeRefreshLayout swipeRefreshPostDetail;
    public final Toolbar toolbarPostDetail;
    private ActivityPostDetailBinding(CoordinatorLayout rootView,
            ItemCommunityPostBinding layoutPostItem, ProgressBar pbLoading,
            SwipeRefreshLayout swipeRefreshPostDetail,
            Toolbar toolbarPostDetail) {
        this.rootView = rootView;
        this.layoutPostItem = layoutPostItem;
        this.pbLoading = pbLoading;
        this.swipeRefreshPostDetail = swipeRefreshPostDetail;
        this.toolbarPostDetail = toolbarPostDetail;
    }
    public CoordinatorLayout getRoot() {
        return rootView;
    }
    public static ActivityPostDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ActivityPostDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static ActivityPostDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layoutPostItem;
            // Looked up as a plain View because only the nested binding needs it. The null check
            // comes before the nested bind, so a missing item is reported under this ID.
            View layoutPostItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutPostItem == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the nested binding is built even when a later
            // view is missing. In that case the method then reports the later ID.
            ItemCommunityPostBinding bindingLayoutPostItem = ItemCommunityPostBinding.bind(layoutPostItem);
            id = R.id.pbLoading;
            ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            id = R.id.swipeRefreshPostDetail;
            SwipeRefreshLayout swipeRefreshPostDetail = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshPostDetail == null) {
                break missingId;
            }
            id = R.id.toolbarPostDetail;
            Toolbar toolbarPostDetail = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbarPostDetail == null) {
                break missingId;
            }
            return new ActivityPostDetailBinding((CoordinatorLayout) rootView,
                    bindingLayoutPostItem, pbLoading, swipeRefreshPostDetail, toolbarPostDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message goes to BindingErrorReporter; null is returned only if that call comes back
        // instead of throwing.
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
