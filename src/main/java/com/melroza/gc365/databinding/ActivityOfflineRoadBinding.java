/*
 * Holds typed references to the offline screen's views. These are a LinearLayout root with refresh
 * and home buttons, kicker and status texts with their dot views, and an AutoRickshawRoadView.
 * inflate creates the tree from activity_offline_road and passes it to bind, which finds thirteen
 * required children by ID, one after another, and stops at the first absent one. On success all
 * fields are final and non-null; on failure a NullPointerException carries the resource name of
 * the missing ID.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.AutoRickshawRoadView;

import androidx.viewbinding.ViewBindings;

public final class ActivityOfflineRoadBinding {
    private final LinearLayout rootView;
    /**
     * Both button fields are LinearLayouts, not Buttons. The layout must use a LinearLayout or a
     * subclass under these IDs, or the cast in bind throws ClassCastException.
     */
    public final LinearLayout btnRefreshPage;
    public final LinearLayout btnTakeMeHome;
    public final ImageView ivRefreshIcon;
    public final LinearLayout layoutKicker;
    public final LinearLayout layoutStatusPill;
    /**
     * Typed as the app's own view class. The cast in bind requires the layout to declare this
     * exact class or a subclass under this ID.
     */
    public final AutoRickshawRoadView rickshawRoadView;
    public final TextView tvDescription;
    public final TextView tvHeadline;
    public final TextView tvKickerText;
    public final TextView tvRefreshBtnText;
    public final TextView tvStatusMessage;
    /**
     * The two dot fields are plain View, so bind casts nothing for them and accepts any view class
     * under these IDs.
     */
    public final View viewKickerDot;
    public final View viewStatusDot;
    /**
     * Argument order must match the single call in bind. Many parameters share a type, so swapping
     * two LinearLayouts or two TextViews would still compile but bind the wrong views.
     */
    private ActivityOfflineRoadBinding(LinearLayout rootView,
            LinearLayout btnRefreshPage, LinearLayout btnTakeMeHome,
            ImageView ivRefreshIcon, LinearLayout layoutKicker,
            LinearLayout layoutStatusPill,
            AutoRickshawRoadView rickshawRoadView, TextView tvDescription,
            TextView tvHeadline, TextView tvKickerText,
            TextView tvRefreshBtnText, TextView tvStatusMessage,
            View viewKickerDot, View viewStatusDot) {
        this.rootView = rootView;
        this.btnRefreshPage = btnRefreshPage;
        this.btnTakeMeHome = btnTakeMeHome;
        this.ivRefreshIcon = ivRefreshIcon;
        this.layoutKicker = layoutKicker;
        this.layoutStatusPill = layoutStatusPill;
        this.rickshawRoadView = rickshawRoadView;
        this.tvDescription = tvDescription;
        this.tvHeadline = tvHeadline;
        this.tvKickerText = tvKickerText;
        this.tvRefreshBtnText = tvRefreshBtnText;
        this.tvStatusMessage = tvStatusMessage;
        this.viewKickerDot = viewKickerDot;
        this.viewStatusDot = viewStatusDot;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    public static ActivityOfflineRoadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ActivityOfflineRoadBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_offline_road, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static ActivityOfflineRoadBinding bind(View rootView) {
        int id;
        // id is set before each search, so a break leaves it holding the first ID not found. For
        // example, if btnTakeMeHome is absent, btnRefreshPage was already found and id equals
        // R.id.btnTakeMeHome when the exception is built.
        missingId: {
            id = R.id.btnRefreshPage;
            LinearLayout btnRefreshPage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnRefreshPage == null) {
                break missingId;
            }
            id = R.id.btnTakeMeHome;
            LinearLayout btnTakeMeHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnTakeMeHome == null) {
                break missingId;
            }
            id = R.id.ivRefreshIcon;
            ImageView ivRefreshIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRefreshIcon == null) {
                break missingId;
            }
            id = R.id.layoutKicker;
            LinearLayout layoutKicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutKicker == null) {
                break missingId;
            }
            id = R.id.layoutStatusPill;
            LinearLayout layoutStatusPill = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutStatusPill == null) {
                break missingId;
            }
            id = R.id.rickshawRoadView;
            AutoRickshawRoadView rickshawRoadView = (AutoRickshawRoadView) ViewBindings.findChildViewById(rootView, id);
            if (rickshawRoadView == null) {
                break missingId;
            }
            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tvHeadline;
            TextView tvHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeadline == null) {
                break missingId;
            }
            id = R.id.tvKickerText;
            TextView tvKickerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKickerText == null) {
                break missingId;
            }
            id = R.id.tvRefreshBtnText;
            TextView tvRefreshBtnText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshBtnText == null) {
                break missingId;
            }
            id = R.id.tvStatusMessage;
            TextView tvStatusMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatusMessage == null) {
                break missingId;
            }
            id = R.id.viewKickerDot;
            // No cast here, since the field type is View.
            View viewKickerDot = ViewBindings.findChildViewById(rootView, id);
            if (viewKickerDot == null) {
                break missingId;
            }
            id = R.id.viewStatusDot;
            View viewStatusDot = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusDot == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeed. The root cast to LinearLayout can
            // still throw ClassCastException if the layout root is another type.
            return new ActivityOfflineRoadBinding((LinearLayout) rootView, btnRefreshPage,
                    btnTakeMeHome, ivRefreshIcon, layoutKicker, layoutStatusPill, rickshawRoadView,
                    tvDescription, tvHeadline, tvKickerText, tvRefreshBtnText, tvStatusMessage,
                    viewKickerDot, viewStatusDot);
        }
        // getResourceName throws Resources.NotFoundException if id has no resource name, which
        // would replace the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
