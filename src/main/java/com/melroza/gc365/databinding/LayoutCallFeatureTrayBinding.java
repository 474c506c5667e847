/*
 * Wraps the call feature tray layout and keeps typed references to its tray buttons, icons and
 * labels, so callers do not have to look them up again. inflate builds the view tree from
 * R.layout.layout_call_feature_tray, attaches it to a parent if asked, and passes the root to
 * bind. bind resolves each required child by id and either builds the binding or reports the first
 * id it could not find. Every field is final and set once, so a binding always describes the
 * single tree it was bound to.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class LayoutCallFeatureTrayBinding {
    /**
     * The root handed to bind, cast to LinearLayout; getRoot returns it so callers can place the
     * whole tray in a container or dialog.
     */
    private final LinearLayout rootView;

    public final LinearLayout btnTrayArWardrobe;

    public final ImageButton btnTrayClose;

    public final LinearLayout btnTrayDualCamera;

    public final LinearLayout btnTrayQuality;

    public final LinearLayout btnTraySubtitles;

    public final LinearLayout btnTrayVoiceChanger;

    public final ImageView ivTrayDualCamIcon;

    public final ImageView ivTraySubtitlesIcon;

    /**
     * This is the same object as rootView: bind fills it with a cast of the root, not with a
     * lookup by id.
     */
    public final LinearLayout layoutFeatureTrayRoot;

    public final TextView tvTrayDualCamLabel;

    public final TextView tvTrayQualityLabel;

    public final TextView tvTraySubtitlesLabel;

    /**
     * Private, so instances come only from bind, which passes a value here only after every lookup
     * returned non-null; each field is therefore non-null.
     */
    private LayoutCallFeatureTrayBinding(
            LinearLayout rootView,
            LinearLayout btnTrayArWardrobe,
            ImageButton btnTrayClose,
            LinearLayout btnTrayDualCamera,
            LinearLayout btnTrayQuality,
            LinearLayout btnTraySubtitles,
            LinearLayout btnTrayVoiceChanger,
            ImageView ivTrayDualCamIcon,
            ImageView ivTraySubtitlesIcon,
            LinearLayout layoutFeatureTrayRoot,
            TextView tvTrayDualCamLabel,
            TextView tvTrayQualityLabel,
            TextView tvTraySubtitlesLabel
    ) {
        this.rootView = rootView;
        this.btnTrayArWardrobe = btnTrayArWardrobe;
        this.btnTrayClose = btnTrayClose;
        this.btnTrayDualCamera = btnTrayDualCamera;
        this.btnTrayQuality = btnTrayQuality;
        this.btnTraySubtitles = btnTraySubtitles;
        this.btnTrayVoiceChanger = btnTrayVoiceChanger;
        this.ivTrayDualCamIcon = ivTrayDualCamIcon;
        this.ivTraySubtitlesIcon = ivTraySubtitlesIcon;
        this.layoutFeatureTrayRoot = layoutFeatureTrayRoot;
        this.tvTrayDualCamLabel = tvTrayDualCamLabel;
        this.tvTrayQualityLabel = tvTrayQualityLabel;
        this.tvTraySubtitlesLabel = tvTraySubtitlesLabel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has no ViewGroup to build LayoutParams from, so the
     * root's layout_ attributes stay unapplied until the caller adds the view somewhere.
     */
    public static LayoutCallFeatureTrayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCallFeatureTrayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false even when attaching lets the inflater use parent only to build
        // LayoutParams and return the inflated root. With true it would return the parent, and
        // bind would then run against the wrong view.
        View root = inflater.inflate(R.layout.layout_call_feature_tray, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a LinearLayout root whose subtree holds all eleven ids looked up below. The checks
     * run in a fixed order, and id always holds the id being checked, so when several views are
     * missing, the first one in this order is the one reported.
     */
    public static LayoutCallFeatureTrayBinding bind(View rootView) {
        int id;
        // Each break leaves the block with id still set to the failed lookup, which the error path
        // after the block turns into a readable name.
        missingId: {
            id = R.id.btnTrayArWardrobe;
            LinearLayout btnTrayArWardrobe = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnTrayArWardrobe == null) {
                break missingId;
            }

            id = R.id.btnTrayClose;
            ImageButton btnTrayClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnTrayClose == null) {
                break missingId;
            }

            id = R.id.btnTrayDualCamera;
            LinearLayout btnTrayDualCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnTrayDualCamera == null) {
                break missingId;
            }

            id = R.id.btnTrayQuality;
            LinearLayout btnTrayQuality = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnTrayQuality == null) {
                break missingId;
            }

            id = R.id.btnTraySubtitles;
            LinearLayout btnTraySubtitles = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnTraySubtitles == null) {
                break missingId;
            }

            id = R.id.btnTrayVoiceChanger;
            LinearLayout btnTrayVoiceChanger = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnTrayVoiceChanger == null) {
                break missingId;
            }

            id = R.id.ivTrayDualCamIcon;
            ImageView ivTrayDualCamIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTrayDualCamIcon == null) {
                break missingId;
            }

            id = R.id.ivTraySubtitlesIcon;
            ImageView ivTraySubtitlesIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTraySubtitlesIcon == null) {
                break missingId;
            }

            // The root is cast only after the eight lookups above succeed. A root that is not a
            // LinearLayout therefore fails here with ClassCastException, not with the missing-view
            // message.
            LinearLayout layoutFeatureTrayRoot = (LinearLayout) rootView;

            id = R.id.tvTrayDualCamLabel;
            TextView tvTrayDualCamLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrayDualCamLabel == null) {
                break missingId;
            }

            id = R.id.tvTrayQualityLabel;
            TextView tvTrayQualityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrayQualityLabel == null) {
                break missingId;
            }

            id = R.id.tvTraySubtitlesLabel;
            TextView tvTraySubtitlesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTraySubtitlesLabel == null) {
                break missingId;
            }

            return new LayoutCallFeatureTrayBinding((LinearLayout) rootView, btnTrayArWardrobe, btnTrayClose,
                    btnTrayDualCamera, btnTrayQuality, btnTraySubtitles, btnTrayVoiceChanger, ivTrayDualCamIcon,
                    ivTraySubtitlesIcon, layoutFeatureTrayRoot, tvTrayDualCamLabel, tvTrayQualityLabel,
                    tvTraySubtitlesLabel);
        }
        // getResourceName gives the package:type/entry form. For example, a missing btnTrayQuality
        // yields a name ending in :id/btnTrayQuality, appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if BindingErrorReporter.throwNullPointer returns; in that case bind gives
        // back null instead of a binding.
        return null;
    }
}
