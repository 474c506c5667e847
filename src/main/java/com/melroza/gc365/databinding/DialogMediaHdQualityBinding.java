/*
 * Holds typed references to the views of the dialog_media_hd_quality layout: a done button, two
 * option rows with a radio button and a description text each, all under a LinearLayout root. Both
 * inflate overloads end in bind, and a caller that already has the inflated root can call bind
 * directly. bind looks up every required child by id in a fixed order and builds the object only
 * after all lookups succeed, so every public field of an instance is non-null. The root stays
 * private and is reached through getRoot or getRootLayout.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances only come from bind, and all fields are final, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class DialogMediaHdQualityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnDoneHdQuality;

    @NonNull
    public final LinearLayout optionHdQuality;

    @NonNull
    public final LinearLayout optionStandardQuality;

    @NonNull
    public final RadioButton rbHd;

    @NonNull
    public final RadioButton rbStandard;

    @NonNull
    public final TextView tvHdDesc;

    @NonNull
    public final TextView tvStandardDesc;

    private DialogMediaHdQualityBinding(@NonNull final LinearLayout rootView,
            @NonNull final AppCompatButton btnDoneHdQuality,
            @NonNull final LinearLayout optionHdQuality,
            @NonNull final LinearLayout optionStandardQuality, @NonNull final RadioButton rbHd,
            @NonNull final RadioButton rbStandard, @NonNull final TextView tvHdDesc,
            @NonNull final TextView tvStandardDesc) {
        this.rootView = rootView;
        this.btnDoneHdQuality = btnDoneHdQuality;
        this.optionHdQuality = optionHdQuality;
        this.optionStandardQuality = optionStandardQuality;
        this.rbHd = rbHd;
        this.rbStandard = rbStandard;
        this.tvHdDesc = tvHdDesc;
        this.tvStandardDesc = tvStandardDesc;
    }

    /**
     * Returns the same object as getRootLayout, only widened to View for callers that need no
     * LinearLayout methods.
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
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
     * a container and is not attached anywhere.
     */
    public static DialogMediaHdQualityBinding inflate(@NonNull final LayoutInflater inflater) {
        return DialogMediaHdQualityBinding.inflate(inflater, null, false);
    }

    public static DialogMediaHdQualityBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent goes to the inflater only so the root's layout params can be built from it;
        // attaching is always off here, so the inflater returns the layout root itself and not the
        // parent.
        View root = inflater.inflate(R.layout.dialog_media_hd_quality, parent, false);
        // Passing true requires a non-null parent, because the root is added with parent.addView
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout containing all seven ids looked up below; the cast at
     * construction fails for any other root type.
     */
    public static DialogMediaHdQualityBinding bind(@NonNull final View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btnDoneHdQuality;
            // findChildViewById searches under rootView and yields null when no view has the id,
            // which the check below turns into the error path.
            AppCompatButton btnDoneHdQuality = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDoneHdQuality == null) {
                break missingId;
            }

            id = R.id.optionHdQuality;
            LinearLayout optionHdQuality = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionHdQuality == null) {
                break missingId;
            }

            id = R.id.optionStandardQuality;
            LinearLayout optionStandardQuality = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionStandardQuality == null) {
                break missingId;
            }

            id = R.id.rbHd;
            RadioButton rbHd = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbHd == null) {
                break missingId;
            }

            id = R.id.rbStandard;
            RadioButton rbStandard = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbStandard == null) {
                break missingId;
            }

            id = R.id.tvHdDesc;
            TextView tvHdDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHdDesc == null) {
                break missingId;
            }

            id = R.id.tvStandardDesc;
            TextView tvStandardDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStandardDesc == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; the two RadioButtons and
            // the two TextViews share types, so swapping a pair would still compile but bind each
            // field to the other view.
            return new DialogMediaHdQualityBinding((LinearLayout) rootView, btnDoneHdQuality,
                    optionHdQuality, optionStandardQuality, rbHd, rbStandard, tvHdDesc,
                    tvStandardDesc);
        }
        // getResourceName turns the integer id of the first missing view into its full resource
        // name, for example one ending in id/rbStandard when only rbStandard is absent, so the
        // message names the view instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
