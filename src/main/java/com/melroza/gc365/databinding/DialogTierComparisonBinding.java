/*
 * Binds the tier comparison dialog: a LinearLayout root with close and upgrade buttons, a
 * LinearLayout that holds the comparison items, a loading ProgressBar, a NestedScrollView and an
 * active plan badge text. The inflate overloads inflate dialog_tier_comparison and pass it to
 * bind. bind requires all six children and throws an exception naming the first one it cannot
 * find.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class DialogTierComparisonBinding {
    public final Button btnCloseTierDialog;

    public final Button btnUpgradeTier;

    /**
     * Typed as LinearLayout because bind casts the view with this id to that class; a layout
     * change to another container class would fail at that cast.
     */
    public final LinearLayout containerComparisonItems;

    public final ProgressBar pbLoadingLimits;

    public final NestedScrollView scrollComparison;

    /**
     * Private, and reached through getRoot or getRootLayout, which both return it.
     */
    private final LinearLayout rootView;

    public final TextView tvActivePlanBadge;

    private DialogTierComparisonBinding(LinearLayout rootView, Button btnCloseTierDialog,
            Button btnUpgradeTier, LinearLayout containerComparisonItems,
            ProgressBar pbLoadingLimits, NestedScrollView scrollComparison,
            TextView tvActivePlanBadge) {
        this.rootView = rootView;
        this.btnCloseTierDialog = btnCloseTierDialog;
        this.btnUpgradeTier = btnUpgradeTier;
        this.containerComparisonItems = containerComparisonItems;
        this.pbLoadingLimits = pbLoadingLimits;
        this.scrollComparison = scrollComparison;
        this.tvActivePlanBadge = tvActivePlanBadge;
    }

    public static DialogTierComparisonBinding bind(View rootView) {
        // id follows the lookup in progress; for example, with the close button present but
        // btnUpgradeTier missing, id is R.id.btnUpgradeTier when the throw runs.
        int id = R.id.btnCloseTierDialog;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btnCloseTierDialog);
        if (button != null) {
            id = R.id.btnUpgradeTier;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnUpgradeTier);
            if (button2 != null) {
                id = R.id.containerComparisonItems;
                LinearLayout linearLayout =
                        (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.containerComparisonItems);
                if (linearLayout != null) {
                    id = R.id.pbLoadingLimits;
                    ProgressBar progressBar =
                            (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pbLoadingLimits);
                    if (progressBar != null) {
                        id = R.id.scrollComparison;
                        NestedScrollView nestedScrollView =
                                (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollComparison);
                        if (nestedScrollView != null) {
                            id = R.id.tvActivePlanBadge;
                            TextView textView =
                                    (TextView) ViewBindings.findChildViewById(rootView, R.id.tvActivePlanBadge);
                            if (textView != null) {
                                // The root cast happens only after all children are found, so a
                                // root that is not a LinearLayout throws ClassCastException here.
                                return new DialogTierComparisonBinding((LinearLayout) rootView,
                                        button, button2, linearLayout, progressBar,
                                        nestedScrollView, textView);
                            }
                        }
                    }
                }
            }
        }
        // The message names the missing view by its resource name, built from the id that was
        // being looked up when the chain stopped.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static DialogTierComparisonBinding inflate(LayoutInflater inflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated root, so bind always receives
        // that root; attaching, when asked, is a separate addView.
        View inflate = inflater.inflate(R.layout.dialog_tier_comparison, viewGroup, false);
        // true requires a non-null viewGroup, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public static DialogTierComparisonBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so there are no parent layout parameters and no attachment.
        return inflate(inflater, null, false);
    }
}
