/*
 * Binds the connectivity strip layout: inflate builds it from R.layout.layout_connectivity_strip,
 * and bind resolves the dot view and the message text. If either is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutConnectivityStripBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutConnectivityStrip;

    public final View stripDot;

    public final TextView tvStripMessage;

    private LayoutConnectivityStripBinding(LinearLayout rootView,
            LinearLayout layoutConnectivityStrip, View stripDot,
            TextView tvStripMessage) {
        this.rootView = rootView;
        this.layoutConnectivityStrip = layoutConnectivityStrip;
        this.stripDot = stripDot;
        this.tvStripMessage = tvStripMessage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutConnectivityStripBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutConnectivityStripBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_connectivity_strip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutConnectivityStripBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any id is checked. layoutConnectivityStrip and rootView
            // end up as the same object.
            LinearLayout layoutConnectivityStrip = (LinearLayout) rootView;

            id = R.id.stripDot;
            // Kept as a plain View with no cast, so any view type carrying this id is accepted.
            View stripDot = ViewBindings.findChildViewById(rootView, id);
            if (stripDot == null) {
                break missingId;
            }

            id = R.id.tvStripMessage;
            TextView tvStripMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStripMessage == null) {
                break missingId;
            }

            return new LayoutConnectivityStripBinding((LinearLayout) rootView, layoutConnectivityStrip, stripDot,
                    tvStripMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown directly. A missing tvStripMessage, for example, gives a message ending in
        // :id/tvStripMessage.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
