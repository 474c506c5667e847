/*
 * Wraps the activity_share_target layout in an object that holds a typed, final reference to each
 * of its named views, so screen code can reach them without repeated findViewById calls and casts.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required view in a fixed order and builds the object only if all of them are present. When a
 * lookup returns null, bind stops and passes the full resource name of that missing view to
 * BindingErrorReporter.throwNullPointer. The object keeps no other state, and its fields never
 * change after construction.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;
import unnamed.BindingErrorReporter;

/**
 * The constructor is private and bind calls it only after every lookup has succeeded, so a
 * constructed instance has all fourteen public view fields set to non-null views from one tree.
 */
public final class ActivityShareTargetBinding {
    public final ImageButton btnBack;
    public final EditText etSearch;
    public final FloatingActionButton fabSendForward;
    public final LinearLayout layoutEmpty;
    public final LinearLayout layoutHeader;
    public final LinearLayout layoutMainContainer;
    public final LinearLayout layoutSearch;
    /**
     * Kept private and exposed through getRootLayout. bind passes the same object here and to
     * rootShareTarget, so both refer to the layout root.
     */
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout rootShareTarget;
    public final RecyclerView rvShareChats;
    public final TextView tvEmptyTitle;
    public final TextView tvHeaderSubtitle;
    public final TextView tvHeaderTitle;
    public final TextView tvRecentLabel;
    public final TextView tvSelectedBadge;

    /**
     * Private so that the all-present check in bind cannot be skipped. Arguments must follow this
     * parameter order: several neighbours share a type, such as the five TextViews at the end, so
     * swapping two of them would still compile.
     */
    private ActivityShareTargetBinding(CoordinatorLayout rootView2, ImageButton btnBack2, EditText etSearch2, FloatingActionButton fabSendForward2, LinearLayout layoutEmpty2, LinearLayout layoutHeader2, LinearLayout layoutMainContainer2, LinearLayout layoutSearch2, CoordinatorLayout rootShareTarget2, RecyclerView rvShareChats2, TextView tvEmptyTitle2, TextView tvHeaderSubtitle2, TextView tvHeaderTitle2, TextView tvRecentLabel2, TextView tvSelectedBadge2) {
        this.rootView = rootView2;
        this.btnBack = btnBack2;
        this.etSearch = etSearch2;
        this.fabSendForward = fabSendForward2;
        this.layoutEmpty = layoutEmpty2;
        this.layoutHeader = layoutHeader2;
        this.layoutMainContainer = layoutMainContainer2;
        this.layoutSearch = layoutSearch2;
        this.rootShareTarget = rootShareTarget2;
        this.rvShareChats = rvShareChats2;
        this.tvEmptyTitle = tvEmptyTitle2;
        this.tvHeaderSubtitle = tvHeaderSubtitle2;
        this.tvHeaderTitle = tvHeaderTitle2;
        this.tvRecentLabel = tvRecentLabel2;
        this.tvSelectedBadge = tvSelectedBadge2;
    }

    /**
     * Returns the root typed as View, as APIs such as Activity.setContentView expect; it is the
     * same object that getRootLayout returns.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public CoordinatorLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the layout_ attributes on the layout's root are
     * not resolved against any parent.
     */
    public static ActivityShareTargetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShareTargetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent.
        // Passing parent still lets LayoutInflater build the root's layout params from the
        // parent's type.
        View root = inflater.inflate(R.layout.activity_share_target, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly. The view is added before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShareTargetBinding bind(View rootView2) {
        // id always holds the ID of the lookup about to run, so when the chain fails it names the
        // first view that came back null.
        int id = R.id.btnBack;
        // findChildViewById searches only the root's descendants and returns null when no view
        // carries the ID. A view that has the ID but is of another class makes the cast throw
        // ClassCastException instead of reaching the missing-view message.
        ImageButton btnBack2 = (ImageButton) ViewBindings.findChildViewById(rootView2, R.id.btnBack);
        if (btnBack2 != null) {
            id = R.id.etSearch;
            EditText etSearch2 = (EditText) ViewBindings.findChildViewById(rootView2, R.id.etSearch);
            if (etSearch2 != null) {
                id = R.id.fabSendForward;
                FloatingActionButton fabSendForward2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView2, R.id.fabSendForward);
                if (fabSendForward2 != null) {
                    id = R.id.layoutEmpty;
                    LinearLayout layoutEmpty2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutEmpty);
                    if (layoutEmpty2 != null) {
                        id = R.id.layoutHeader;
                        LinearLayout layoutHeader2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutHeader);
                        if (layoutHeader2 != null) {
                            id = R.id.layoutMainContainer;
                            LinearLayout layoutMainContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutMainContainer);
                            if (layoutMainContainer2 != null) {
                                id = R.id.layoutSearch;
                                LinearLayout layoutSearch2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.layoutSearch);
                                // The root is cast directly because findChildViewById never
                                // matches the root itself. If the root is not a CoordinatorLayout,
                                // the cast throws ClassCastException here, before the remaining
                                // six lookups run.
                                if (layoutSearch2 != null) {
                                    // The root view itself is the rootShareTarget layout
                                    CoordinatorLayout rootShareTarget2 = (CoordinatorLayout) rootView2;
                                    id = R.id.rvShareChats;
                                    RecyclerView rvShareChats2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rvShareChats);
                                    if (rvShareChats2 != null) {
                                        id = R.id.tvEmptyTitle;
                                        TextView tvEmptyTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvEmptyTitle);
                                        if (tvEmptyTitle2 != null) {
                                            id = R.id.tvHeaderSubtitle;
                                            TextView tvHeaderSubtitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvHeaderSubtitle);
                                            if (tvHeaderSubtitle2 != null) {
                                                id = R.id.tvHeaderTitle;
                                                TextView tvHeaderTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvHeaderTitle);
                                                if (tvHeaderTitle2 != null) {
                                                    id = R.id.tvRecentLabel;
                                                    TextView tvRecentLabel2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvRecentLabel);
                                                    if (tvRecentLabel2 != null) {
                                                        id = R.id.tvSelectedBadge;
                                                        TextView tvSelectedBadge2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvSelectedBadge);
                                                        if (tvSelectedBadge2 != null) {
                                                            // rootShareTarget2 is passed twice, once as the
                                                            // private root and once as the public field, so
                                                            // binding.getRoot() == binding.rootShareTarget
                                                            // holds.
                                                            return new ActivityShareTargetBinding(rootShareTarget2, btnBack2, etSearch2, fabSendForward2, layoutEmpty2, layoutHeader2, layoutMainContainer2, layoutSearch2, rootShareTarget2, rvShareChats2, tvEmptyTitle2, tvHeaderSubtitle2, tvHeaderTitle2, tvRecentLabel2, tvSelectedBadge2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message uses the full resource name of
        // `id`, for example "com.melroza.gc365:id/etSearch" if etSearch was the first view missing.
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
        return null;
    }
}
