/*
 * Wraps an inflated activity_media_links_docs view tree and keeps its tab strip, toolbar and pager
 * as final fields. inflate builds the tree and hands the root to bind. bind looks up each view by
 * id, casts it and passes them all to the private constructor, and on the first missing id it
 * reports that id instead of building the object.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityMediaLinksDocsBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final TabLayout tabLayoutMedia;
    @NonNull
    public final Toolbar toolbarMedia;
    @NonNull
    public final ViewPager2 viewPagerMedia;

    private ActivityMediaLinksDocsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TabLayout tabLayoutMedia, @NonNull Toolbar toolbarMedia,
            @NonNull ViewPager2 viewPagerMedia) {
        this.rootView = rootView;
        this.tabLayoutMedia = tabLayoutMedia;
        this.toolbarMedia = toolbarMedia;
        this.viewPagerMedia = viewPagerMedia;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaLinksDocsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMediaLinksDocsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind gets the root itself; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_media_links_docs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMediaLinksDocsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tabLayoutMedia, then toolbarMedia, then viewPagerMedia; id keeps the one
        // that failed, so only the first missing view is named.
        missingId: {
            id = R.id.tabLayoutMedia;
            TabLayout tabLayoutMedia = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutMedia == null) {
                break missingId;
            }

            id = R.id.toolbarMedia;
            Toolbar toolbarMedia = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbarMedia == null) {
                break missingId;
            }

            id = R.id.viewPagerMedia;
            ViewPager2 viewPagerMedia = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPagerMedia == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout, which throws ClassCastException if the
            // layout's root is of another class.
            return new ActivityMediaLinksDocsBinding((CoordinatorLayout) rootView, tabLayoutMedia,
                    toolbarMedia, viewPagerMedia);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message goes to BindingErrorReporter.throwNullPointer rather than to a throw
        // statement here; the null return is reached only if that call returns.
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
