/*
 * Binds the tone picker bottom sheet: a LinearLayout root with close and retry buttons, four tone
 * cards and four matching tone text views, loading and error sections with an error message text,
 * a NestedScrollView of options and a text view for the original draft. bind checks fifteen
 * children by id in a fixed order. It reports the first missing one through
 * BindingErrorReporter.throwNullPointer instead of a direct throw. The inflate overloads inflate
 * dialog_tone_picker_bottom_sheet and hand the view to bind.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;
import unnamed.BindingErrorReporter;

public final class DialogTonePickerBottomSheetBinding {
    /**
     * All public view fields are final and are set once by the private constructor.
     */
    public final ImageButton btnCloseTonePicker;

    public final Button btnRetryToneShift;

    /**
     * The card containers and the tvTone...Text fields are separate fields. bind finds each one by
     * its own id and does not check that a text view lies inside its card.
     */
    public final LinearLayout cardToneConcise;

    public final LinearLayout cardToneEmpathetic;

    public final LinearLayout cardToneProfessional;

    public final LinearLayout cardToneWitty;

    /**
     * layoutToneError and layoutToneLoading are bound like any other view; nothing in this class
     * changes their visibility.
     */
    public final LinearLayout layoutToneError;

    public final LinearLayout layoutToneLoading;

    public final NestedScrollView scrollToneOptions;

    public final TextView tvOriginalDraft;

    public final TextView tvToneConciseText;

    public final TextView tvToneEmpatheticText;

    public final TextView tvToneErrorMessage;

    public final TextView tvToneProfessionalText;

    public final TextView tvToneWittyText;

    /**
     * Declared last but assigned first in the constructor; getRoot and getRootLayout both return
     * it.
     */
    private final LinearLayout rootView;

    /**
     * Argument order in bind must follow this list. Runs of LinearLayout and TextView parameters
     * share a type, so swapped arguments would compile and bind the wrong views.
     */
    private DialogTonePickerBottomSheetBinding(LinearLayout rootView,
            ImageButton btnCloseTonePicker, Button btnRetryToneShift,
            LinearLayout cardToneConcise, LinearLayout cardToneEmpathetic,
            LinearLayout cardToneProfessional, LinearLayout cardToneWitty,
            LinearLayout layoutToneError, LinearLayout layoutToneLoading,
            NestedScrollView scrollToneOptions, TextView tvOriginalDraft,
            TextView tvToneConciseText, TextView tvToneEmpatheticText,
            TextView tvToneErrorMessage, TextView tvToneProfessionalText,
            TextView tvToneWittyText) {
        this.rootView = rootView;
        this.btnCloseTonePicker = btnCloseTonePicker;
        this.btnRetryToneShift = btnRetryToneShift;
        this.cardToneConcise = cardToneConcise;
        this.cardToneEmpathetic = cardToneEmpathetic;
        this.cardToneProfessional = cardToneProfessional;
        this.cardToneWitty = cardToneWitty;
        this.layoutToneError = layoutToneError;
        this.layoutToneLoading = layoutToneLoading;
        this.scrollToneOptions = scrollToneOptions;
        this.tvOriginalDraft = tvOriginalDraft;
        this.tvToneConciseText = tvToneConciseText;
        this.tvToneEmpatheticText = tvToneEmpatheticText;
        this.tvToneErrorMessage = tvToneErrorMessage;
        this.tvToneProfessionalText = tvToneProfessionalText;
        this.tvToneWittyText = tvToneWittyText;
    }

    public static DialogTonePickerBottomSheetBinding bind(View rootView) {
        // id tracks the lookup in progress so the error message names the first missing view. For
        // example, if only tvToneWittyText is absent, every earlier lookup succeeds and id ends as
        // R.id.tvToneWittyText.
        int id = R.id.btnCloseTonePicker;
        ImageButton imageButton =
                (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnCloseTonePicker);
        if (imageButton != null) {
            id = R.id.btnRetryToneShift;
            // A view with this id of a class other than Button gives ClassCastException, not the
            // missing-view message.
            Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btnRetryToneShift);
            if (button != null) {
                id = R.id.cardToneConcise;
                LinearLayout linearLayout =
                        (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cardToneConcise);
                if (linearLayout != null) {
                    id = R.id.cardToneEmpathetic;
                    LinearLayout linearLayout2 =
                            (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cardToneEmpathetic);
                    if (linearLayout2 != null) {
                        id = R.id.cardToneProfessional;
                        LinearLayout linearLayout3 =
                                (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cardToneProfessional);
                        if (linearLayout3 != null) {
                            id = R.id.cardToneWitty;
                            LinearLayout linearLayout4 =
                                    (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cardToneWitty);
                            if (linearLayout4 != null) {
                                id = R.id.layoutToneError;
                                LinearLayout linearLayout5 =
                                        (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutToneError);
                                if (linearLayout5 != null) {
                                    id = R.id.layoutToneLoading;
                                    LinearLayout linearLayout6 =
                                            (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutToneLoading);
                                    if (linearLayout6 != null) {
                                        id = R.id.scrollToneOptions;
                                        NestedScrollView nestedScrollView =
                                                (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollToneOptions);
                                        if (nestedScrollView != null) {
                                            id = R.id.tvOriginalDraft;
                                            TextView textView =
                                                    (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOriginalDraft);
                                            if (textView != null) {
                                                id = R.id.tvToneConciseText;
                                                TextView textView2 =
                                                        (TextView) ViewBindings.findChildViewById(rootView, R.id.tvToneConciseText);
                                                if (textView2 != null) {
                                                    id = R.id.tvToneEmpatheticText;
                                                    TextView textView3 =
                                                            (TextView) ViewBindings.findChildViewById(rootView, R.id.tvToneEmpatheticText);
                                                    if (textView3 != null) {
                                                        id = R.id.tvToneErrorMessage;
                                                        TextView textView4 =
                                                                (TextView) ViewBindings.findChildViewById(rootView, R.id.tvToneErrorMessage);
                                                        if (textView4 != null) {
                                                            id = R.id.tvToneProfessionalText;
                                                            TextView textView5 =
                                                                    (TextView) ViewBindings.findChildViewById(rootView, R.id.tvToneProfessionalText);
                                                            if (textView5 != null) {
                                                                id = R.id.tvToneWittyText;
                                                                TextView textView6 =
                                                                        (TextView) ViewBindings.findChildViewById(rootView, R.id.tvToneWittyText);
                                                                if (textView6 != null) {
                                                                    // The root is cast after all fifteen lookups
                                                                    // succeed, so a root of another class throws
                                                                    // ClassCastException here.
                                                                    return new DialogTonePickerBottomSheetBinding((LinearLayout) rootView,
                                                                            imageButton, button, linearLayout,
                                                                            linearLayout2, linearLayout3, linearLayout4,
                                                                            linearLayout5, linearLayout6, nestedScrollView,
                                                                            textView, textView2, textView3, textView4,
                                                                            textView5, textView6);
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
            }
        }
        // Reached only after a null lookup; the message has the same form as in the other bindings
        // and names the missing view by resource name.
        BindingErrorReporter.throwNullPointer("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
        // Gives the method a value to return after the reporter call, and is reached only if that
        // call returns.
        return null;
    }

    public static DialogTonePickerBottomSheetBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so no parent layout parameters are applied.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View.
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public static DialogTonePickerBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the value handed to bind.
        View inflate =
                inflater.inflate(R.layout.dialog_tone_picker_bottom_sheet, viewGroup, false);
        // true requires a non-null viewGroup, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // If bind fails after addView has run, the view stays attached to viewGroup.
        return bind(inflate);
    }
}
