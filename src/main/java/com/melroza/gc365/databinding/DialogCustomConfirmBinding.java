/*
 * Holds typed references to the dialog_custom_confirm layout, whose root is a LinearLayout with an
 * AppCompatButton, a Button and three TextViews below it. bind resolves those five children by ID
 * and takes layoutConfirmDialog straight from the root, so that field and getRoot refer to the
 * same object. Unlike bind in the other bindings here, this one throws NullPointerException itself
 * when an ID is missing.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

/**
 * Created only by bind, because the constructor is private.
 */
public final class DialogCustomConfirmBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirmAction;

    @NonNull
    public final Button btnConfirmCancel;

    /**
     * Same object as rootView: bind assigns the root here instead of searching for it, so this
     * field can never cause a missing-ID error.
     */
    @NonNull
    public final LinearLayout layoutConfirmDialog;

    /**
     * tvConfirmIcon is a TextView, so whatever it shows comes from text rather than from an image
     * drawable set through this binding.
     */
    @NonNull
    public final TextView tvConfirmIcon;

    @NonNull
    public final TextView tvConfirmMessage;

    @NonNull
    public final TextView tvConfirmTitle;

    private DialogCustomConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnConfirmAction, @NonNull Button btnConfirmCancel,
            @NonNull LinearLayout layoutConfirmDialog, @NonNull TextView tvConfirmIcon,
            @NonNull TextView tvConfirmMessage, @NonNull TextView tvConfirmTitle) {
        this.rootView = rootView;
        this.btnConfirmAction = btnConfirmAction;
        this.btnConfirmCancel = btnConfirmCancel;
        this.layoutConfirmDialog = layoutConfirmDialog;
        this.tvConfirmIcon = tvConfirmIcon;
        this.tvConfirmMessage = tvConfirmMessage;
        this.tvConfirmTitle = tvConfirmTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; when attachToParent is true, parent must be
        // non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_custom_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomConfirmBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks here and reaches the throw below, with id still holding the ID that
        // was not found.
        missingId: {
            id = R.id.btnConfirmAction;
            AppCompatButton btnConfirmAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmAction == null) {
                break missingId;
            }

            id = R.id.btnConfirmCancel;
            Button btnConfirmCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCancel == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so this view is taken from the root
            // by cast rather than looked up, and no break can happen on this step.
            LinearLayout layoutConfirmDialog = (LinearLayout) rootView;

            id = R.id.tvConfirmIcon;
            TextView tvConfirmIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmIcon == null) {
                break missingId;
            }

            id = R.id.tvConfirmMessage;
            TextView tvConfirmMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmMessage == null) {
                break missingId;
            }

            id = R.id.tvConfirmTitle;
            TextView tvConfirmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmTitle == null) {
                break missingId;
            }

            return new DialogCustomConfirmBinding((LinearLayout) rootView, btnConfirmAction,
                    btnConfirmCancel, layoutConfirmDialog, tvConfirmIcon, tvConfirmMessage,
                    tvConfirmTitle);
        }
        // Reached only by a break; the resource name, of the form package:id/entry, identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown here directly, so the method needs no return after the error path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
