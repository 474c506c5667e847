/*
 * Holds typed references to the views of the dialog_priority_support layout under a LinearLayout
 * root: a submit button, two TextInputEditText fields for title and description, a RadioGroup with
 * bug-report and feature-suggestion buttons, and a priority badge. The inflate overloads build the
 * view tree and pass its root to bind, which looks up the seven required children in order and
 * constructs the binding only when all are present. Unlike the other bindings, a missing view ends
 * bind by throwing NullPointerException directly.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set only by the private constructor, so each binding keeps the same views
 * for its whole life.
 */
public final class DialogPrioritySupportBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnSubmitSupport;

    /**
     * Both text fields are the Material library's TextInputEditText, so the layout must use that
     * class for these ids or the casts in bind fail.
     */
    @NonNull
    public final TextInputEditText etSupportDescription;

    @NonNull
    public final TextInputEditText etSupportTitle;

    @NonNull
    public final RadioButton rbBugReport;

    @NonNull
    public final RadioButton rbFeatureSuggestion;

    @NonNull
    public final RadioGroup rgSupportType;

    @NonNull
    public final TextView tvPriorityBadge;

    /**
     * etSupportDescription and etSupportTitle share a type, as do the two RadioButtons, so their
     * order in the parameter list is what keeps them apart.
     */
    private DialogPrioritySupportBinding(@NonNull final LinearLayout rootView,
            @NonNull final AppCompatButton btnSubmitSupport,
            @NonNull final TextInputEditText etSupportDescription,
            @NonNull final TextInputEditText etSupportTitle, @NonNull final RadioButton rbBugReport,
            @NonNull final RadioButton rbFeatureSuggestion,
            @NonNull final RadioGroup rgSupportType,
            @NonNull final TextView tvPriorityBadge) {
        this.rootView = rootView;
        this.btnSubmitSupport = btnSubmitSupport;
        this.etSupportDescription = etSupportDescription;
        this.etSupportTitle = etSupportTitle;
        this.rbBugReport = rbBugReport;
        this.rbFeatureSuggestion = rbFeatureSuggestion;
        this.rgSupportType = rgSupportType;
        this.tvPriorityBadge = tvPriorityBadge;
    }

    /**
     * Returns the same object as getRootLayout, widened to View.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no container gives layout params and nothing is
     * attached.
     */
    public static DialogPrioritySupportBinding inflate(@NonNull final LayoutInflater inflater) {
        return DialogPrioritySupportBinding.inflate(inflater, null, false);
    }

    public static DialogPrioritySupportBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only lets the inflater build layout params for the root; attaching is always
        // off here so the layout root itself is returned.
        View root = inflater.inflate(R.layout.dialog_priority_support, parent, false);
        // Passing true requires a non-null parent, because the root is added with parent.addView
        // before bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout containing all seven ids below; any other root type fails at
     * the cast when the binding is built.
     */
    public static DialogPrioritySupportBinding bind(@NonNull final View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btnSubmitSupport;
            AppCompatButton btnSubmitSupport = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitSupport == null) {
                break missingId;
            }

            id = R.id.etSupportDescription;
            TextInputEditText etSupportDescription = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etSupportDescription == null) {
                break missingId;
            }

            id = R.id.etSupportTitle;
            TextInputEditText etSupportTitle = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etSupportTitle == null) {
                break missingId;
            }

            id = R.id.rbBugReport;
            // Both radio buttons are found by id under rootView on their own, apart from the
            // rgSupportType lookup, so neither lookup depends on the buttons sitting inside that
            // group.
            RadioButton rbBugReport = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbBugReport == null) {
                break missingId;
            }

            id = R.id.rbFeatureSuggestion;
            RadioButton rbFeatureSuggestion = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbFeatureSuggestion == null) {
                break missingId;
            }

            id = R.id.rgSupportType;
            RadioGroup rgSupportType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgSupportType == null) {
                break missingId;
            }

            id = R.id.tvPriorityBadge;
            TextView tvPriorityBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPriorityBadge == null) {
                break missingId;
            }

            // Argument order must follow the constructor's; swapping the two text fields or the
            // two radio buttons would compile but bind each field to the other view.
            return new DialogPrioritySupportBinding((LinearLayout) rootView, btnSubmitSupport,
                    etSupportDescription, etSupportTitle, rbBugReport, rbFeatureSuggestion,
                    rgSupportType, tvPriorityBadge);
        }
        // Converts the id of the first missing view to its resource name, for example one ending
        // in id/tvPriorityBadge when only the badge is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here ends the method on this path, so no return statement follows the labeled
        // block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
