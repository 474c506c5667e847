/*
 * Holds typed references to the views of the dialog_media_resolution_picker layout under a
 * LinearLayout root: a done button, a divider, four option rows (data saver, full HD, original,
 * standard) each with a radio button, title and description, a RadioGroup, a badge and the
 * picker's title and subtitle. The inflate overloads and bind work the same way as in the other
 * binding classes: inflate builds the view tree, bind looks up the 22 required children one by one
 * and creates the binding only when all of them exist. Every public field is therefore non-null,
 * and a layout lacking any one of these ids makes bind fail with the name of the first one
 * missing.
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

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once by the private constructor, which only bind calls after all
 * lookups have passed.
 */
public final class DialogMediaResolutionPickerBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnDoneResolution;

    /**
     * Typed as plain View, so the layout may use any view class for this divider without changing
     * the binding.
     */
    @NonNull
    public final View dividerOriginal;

    @NonNull
    public final LinearLayout optionDataSaver;

    @NonNull
    public final LinearLayout optionFullHd;

    @NonNull
    public final LinearLayout optionOriginal;

    @NonNull
    public final LinearLayout optionStandard;

    @NonNull
    public final RadioButton rbDataSaver;

    @NonNull
    public final RadioButton rbFullHd;

    @NonNull
    public final RadioButton rbOriginal;

    @NonNull
    public final RadioButton rbStandard;

    /**
     * Held apart from the four RadioButtons, which have their own fields, so callers can reach
     * both the group and each single button.
     */
    @NonNull
    public final RadioGroup rgResolutionOptions;

    @NonNull
    public final TextView tvDataSaverDesc;

    @NonNull
    public final TextView tvDataSaverTitle;

    @NonNull
    public final TextView tvFullHdDesc;

    @NonNull
    public final TextView tvFullHdTitle;

    @NonNull
    public final TextView tvOriginalBadge;

    @NonNull
    public final TextView tvOriginalDesc;

    @NonNull
    public final TextView tvOriginalTitle;

    @NonNull
    public final TextView tvResolutionPickerSubtitle;

    @NonNull
    public final TextView tvResolutionPickerTitle;

    @NonNull
    public final TextView tvStandardDesc;

    @NonNull
    public final TextView tvStandardTitle;

    /**
     * Takes the root and all 22 children; eleven of the parameters are TextViews, so their order
     * is the only thing tying each argument to the right field.
     */
    private DialogMediaResolutionPickerBinding(@NonNull final LinearLayout rootView,
            @NonNull final AppCompatButton btnDoneResolution,
            @NonNull final View dividerOriginal,
            @NonNull final LinearLayout optionDataSaver,
            @NonNull final LinearLayout optionFullHd,
            @NonNull final LinearLayout optionOriginal,
            @NonNull final LinearLayout optionStandard, @NonNull final RadioButton rbDataSaver,
            @NonNull final RadioButton rbFullHd, @NonNull final RadioButton rbOriginal,
            @NonNull final RadioButton rbStandard,
            @NonNull final RadioGroup rgResolutionOptions,
            @NonNull final TextView tvDataSaverDesc, @NonNull final TextView tvDataSaverTitle,
            @NonNull final TextView tvFullHdDesc, @NonNull final TextView tvFullHdTitle,
            @NonNull final TextView tvOriginalBadge, @NonNull final TextView tvOriginalDesc,
            @NonNull final TextView tvOriginalTitle,
            @NonNull final TextView tvResolutionPickerSubtitle,
            @NonNull final TextView tvResolutionPickerTitle,
            @NonNull final TextView tvStandardDesc, @NonNull final TextView tvStandardTitle) {
        this.rootView = rootView;
        this.btnDoneResolution = btnDoneResolution;
        this.dividerOriginal = dividerOriginal;
        this.optionDataSaver = optionDataSaver;
        this.optionFullHd = optionFullHd;
        this.optionOriginal = optionOriginal;
        this.optionStandard = optionStandard;
        this.rbDataSaver = rbDataSaver;
        this.rbFullHd = rbFullHd;
        this.rbOriginal = rbOriginal;
        this.rbStandard = rbStandard;
        this.rgResolutionOptions = rgResolutionOptions;
        this.tvDataSaverDesc = tvDataSaverDesc;
        this.tvDataSaverTitle = tvDataSaverTitle;
        this.tvFullHdDesc = tvFullHdDesc;
        this.tvFullHdTitle = tvFullHdTitle;
        this.tvOriginalBadge = tvOriginalBadge;
        this.tvOriginalDesc = tvOriginalDesc;
        this.tvOriginalTitle = tvOriginalTitle;
        this.tvResolutionPickerSubtitle = tvResolutionPickerSubtitle;
        this.tvResolutionPickerTitle = tvResolutionPickerTitle;
        this.tvStandardDesc = tvStandardDesc;
        this.tvStandardTitle = tvStandardTitle;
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
     * Same as inflate(inflater, null, false): the root is neither given layout params from a
     * container nor attached anywhere.
     */
    public static DialogMediaResolutionPickerBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return DialogMediaResolutionPickerBinding.inflate(inflater, null, false);
    }

    public static DialogMediaResolutionPickerBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The parent is handed to the inflater only for building the root's layout params;
        // attaching is always off here and done by hand below, so inflate returns the layout root
        // and not the parent.
        View root = inflater.inflate(R.layout.dialog_media_resolution_picker, parent, false);
        // Passing true needs a non-null parent, since the root is added with parent.addView before
        // binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout that contains all 22 ids below; the lookups run in the
     * listed order and stop at the first id that is not found.
     */
    public static DialogMediaResolutionPickerBinding bind(@NonNull final View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btnDoneResolution;
            AppCompatButton btnDoneResolution = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDoneResolution == null) {
                break missingId;
            }

            id = R.id.dividerOriginal;
            // No cast here, unlike the other lookups, because the field is a plain View.
            View dividerOriginal = ViewBindings.findChildViewById(rootView, id);
            if (dividerOriginal == null) {
                break missingId;
            }

            id = R.id.optionDataSaver;
            // The four option rows are found one after another; if, say, optionFullHd is absent
            // while optionDataSaver exists, the block is left with id set to R.id.optionFullHd and
            // the later rows are never looked up.
            LinearLayout optionDataSaver = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionDataSaver == null) {
                break missingId;
            }

            id = R.id.optionFullHd;
            LinearLayout optionFullHd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionFullHd == null) {
                break missingId;
            }

            id = R.id.optionOriginal;
            LinearLayout optionOriginal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionOriginal == null) {
                break missingId;
            }

            id = R.id.optionStandard;
            LinearLayout optionStandard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionStandard == null) {
                break missingId;
            }

            id = R.id.rbDataSaver;
            // The radio buttons are checked only by id under rootView, not by whether they sit
            // inside rgResolutionOptions, so the group and the buttons are found independently.
            RadioButton rbDataSaver = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbDataSaver == null) {
                break missingId;
            }

            id = R.id.rbFullHd;
            RadioButton rbFullHd = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbFullHd == null) {
                break missingId;
            }

            id = R.id.rbOriginal;
            RadioButton rbOriginal = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbOriginal == null) {
                break missingId;
            }

            id = R.id.rbStandard;
            RadioButton rbStandard = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbStandard == null) {
                break missingId;
            }

            id = R.id.rgResolutionOptions;
            // A view with this id that is not a RadioGroup makes this cast fail instead of
            // reaching the null check.
            RadioGroup rgResolutionOptions = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgResolutionOptions == null) {
                break missingId;
            }

            id = R.id.tvDataSaverDesc;
            // The eleven TextView lookups follow the same order as the constructor's TextView
            // parameters, which keeps the lookup list and the argument list easy to compare when a
            // view is added.
            TextView tvDataSaverDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDataSaverDesc == null) {
                break missingId;
            }

            id = R.id.tvDataSaverTitle;
            TextView tvDataSaverTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDataSaverTitle == null) {
                break missingId;
            }

            id = R.id.tvFullHdDesc;
            TextView tvFullHdDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFullHdDesc == null) {
                break missingId;
            }

            id = R.id.tvFullHdTitle;
            TextView tvFullHdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFullHdTitle == null) {
                break missingId;
            }

            id = R.id.tvOriginalBadge;
            TextView tvOriginalBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalBadge == null) {
                break missingId;
            }

            id = R.id.tvOriginalDesc;
            TextView tvOriginalDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalDesc == null) {
                break missingId;
            }

            id = R.id.tvOriginalTitle;
            TextView tvOriginalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalTitle == null) {
                break missingId;
            }

            id = R.id.tvResolutionPickerSubtitle;
            TextView tvResolutionPickerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResolutionPickerSubtitle == null) {
                break missingId;
            }

            id = R.id.tvResolutionPickerTitle;
            TextView tvResolutionPickerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvResolutionPickerTitle == null) {
                break missingId;
            }

            id = R.id.tvStandardDesc;
            TextView tvStandardDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStandardDesc == null) {
                break missingId;
            }

            id = R.id.tvStandardTitle;
            TextView tvStandardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStandardTitle == null) {
                break missingId;
            }

            // The argument list must match the constructor's parameter order exactly; with eleven
            // TextViews and four RadioButtons and LinearLayouts each, a swapped pair would compile
            // and silently bind the wrong view to a field.
            return new DialogMediaResolutionPickerBinding((LinearLayout) rootView,
                    btnDoneResolution, dividerOriginal, optionDataSaver, optionFullHd, optionOriginal, optionStandard,
                    rbDataSaver, rbFullHd, rbOriginal, rbStandard,
                    rgResolutionOptions, tvDataSaverDesc, tvDataSaverTitle, tvFullHdDesc, tvFullHdTitle,
                    tvOriginalBadge, tvOriginalDesc,
                    tvOriginalTitle, tvResolutionPickerSubtitle,
                    tvResolutionPickerTitle, tvStandardDesc, tvStandardTitle
            );
        }
        // Turns the id left by the first failed lookup into its resource name, for example one
        // ending in id/rbFullHd when only rbFullHd is missing, so the message reports the view by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
