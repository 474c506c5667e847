/*
 * Binds the VIP upgrade dialog layout and holds typed references to its title, subtitle, three
 * plan rows with their image views, and the subscribe and dismiss controls. inflate builds the
 * tree from R.layout.layout_dialog_vip_upgrade and optionally attaches it to a parent. bind then
 * resolves all ten children by id before constructing the binding. A missing child makes bind
 * throw a NullPointerException that names the id, so a layout and binding that disagree fail at
 * bind time, not later at first use.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDialogVipUpgradeBinding {
    private final LinearLayout rootView;

    /**
     * Typed as TextView, so the cast in bind accepts a TextView or any subclass of it under this
     * id.
     */
    public final TextView btnVipDismiss;

    /**
     * If the view under this id is not an AppCompatButton, the cast in bind throws
     * ClassCastException rather than the missing-view error.
     */
    public final AppCompatButton btnVipSubscribe;

    public final ImageView ivRadioLifetime;

    public final ImageView ivRadioMonthly;

    public final ImageView ivRadioYearly;

    public final LinearLayout layoutPlanLifetime;

    public final LinearLayout layoutPlanMonthly;

    public final LinearLayout layoutPlanYearly;

    public final TextView tvVipDialogSubtitle;

    public final TextView tvVipDialogTitle;

    /**
     * Private, reached only from bind with ten checked, non-null children plus the root, so no
     * field is ever null.
     */
    private LayoutDialogVipUpgradeBinding(
            LinearLayout rootView,
            TextView btnVipDismiss,
            AppCompatButton btnVipSubscribe,
            ImageView ivRadioLifetime,
            ImageView ivRadioMonthly,
            ImageView ivRadioYearly,
            LinearLayout layoutPlanLifetime,
            LinearLayout layoutPlanMonthly,
            LinearLayout layoutPlanYearly,
            TextView tvVipDialogSubtitle,
            TextView tvVipDialogTitle
    ) {
        this.rootView = rootView;
        this.btnVipDismiss = btnVipDismiss;
        this.btnVipSubscribe = btnVipSubscribe;
        this.ivRadioLifetime = ivRadioLifetime;
        this.ivRadioMonthly = ivRadioMonthly;
        this.ivRadioYearly = ivRadioYearly;
        this.layoutPlanLifetime = layoutPlanLifetime;
        this.layoutPlanMonthly = layoutPlanMonthly;
        this.layoutPlanYearly = layoutPlanYearly;
        this.tvVipDialogSubtitle = tvVipDialogSubtitle;
        this.tvVipDialogTitle = tvVipDialogTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutDialogVipUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false so that it returns the dialog root itself; attaching is done here by
     * hand. parent must be non-null whenever attachToParent is true.
     */
    public static LayoutDialogVipUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dialog_vip_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ten ids in declaration order and stops at the first miss. If both
     * ivRadioMonthly and tvVipDialogTitle are absent, for example, only ivRadioMonthly is
     * reported, because it is checked first.
     */
    public static LayoutDialogVipUpgradeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnVipDismiss;
            TextView btnVipDismiss = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnVipDismiss == null) {
                break missingId;
            }

            id = R.id.btnVipSubscribe;
            AppCompatButton btnVipSubscribe = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnVipSubscribe == null) {
                break missingId;
            }

            id = R.id.ivRadioLifetime;
            ImageView ivRadioLifetime = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRadioLifetime == null) {
                break missingId;
            }

            id = R.id.ivRadioMonthly;
            ImageView ivRadioMonthly = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRadioMonthly == null) {
                break missingId;
            }

            id = R.id.ivRadioYearly;
            ImageView ivRadioYearly = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRadioYearly == null) {
                break missingId;
            }

            id = R.id.layoutPlanLifetime;
            LinearLayout layoutPlanLifetime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanLifetime == null) {
                break missingId;
            }

            id = R.id.layoutPlanMonthly;
            LinearLayout layoutPlanMonthly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanMonthly == null) {
                break missingId;
            }

            id = R.id.layoutPlanYearly;
            LinearLayout layoutPlanYearly = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanYearly == null) {
                break missingId;
            }

            id = R.id.tvVipDialogSubtitle;
            TextView tvVipDialogSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVipDialogSubtitle == null) {
                break missingId;
            }

            id = R.id.tvVipDialogTitle;
            TextView tvVipDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVipDialogTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all ten lookups pass, so a root that is not a
            // LinearLayout surfaces as ClassCastException at this point.
            return new LayoutDialogVipUpgradeBinding((LinearLayout) rootView, btnVipDismiss, btnVipSubscribe,
                    ivRadioLifetime, ivRadioMonthly, ivRadioYearly, layoutPlanLifetime, layoutPlanMonthly,
                    layoutPlanYearly, tvVipDialogSubtitle, tvVipDialogTitle);
        }
        // id still holds the failed lookup, so a missing layoutPlanYearly, for example, produces a
        // message ending in :id/layoutPlanYearly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
