/*
 * Binds the verification-sent dialog, whose root is a CardView holding a proceed-to-sign-in button
 * and four text views for the title, description, email chip and instructions. The inflate
 * overloads inflate dialog_verification_sent and pass it to bind. bind requires all five children
 * and throws an exception naming the first one it cannot find.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class DialogVerificationSentBinding {
    public final AppCompatButton btnProceedToSignIn;

    /**
     * Typed as CardView, unlike the LinearLayout roots of the other bindings; exposed by
     * getRootCard and, as a View, by getRoot.
     */
    private final CardView rootView;

    public final TextView tvVerifyDesc;

    public final TextView tvVerifyEmailChip;

    public final TextView tvVerifyInstructions;

    public final TextView tvVerifyTitle;

    private DialogVerificationSentBinding(CardView rootView, AppCompatButton btnProceedToSignIn,
            TextView tvVerifyDesc, TextView tvVerifyEmailChip, TextView tvVerifyInstructions,
            TextView tvVerifyTitle) {
        this.rootView = rootView;
        this.btnProceedToSignIn = btnProceedToSignIn;
        this.tvVerifyDesc = tvVerifyDesc;
        this.tvVerifyEmailChip = tvVerifyEmailChip;
        this.tvVerifyInstructions = tvVerifyInstructions;
        this.tvVerifyTitle = tvVerifyTitle;
    }

    public static DialogVerificationSentBinding bind(View rootView) {
        // id tracks the current lookup, so with tvVerifyEmailChip missing the exception message
        // names that id.
        int id = R.id.btnProceedToSignIn;
        AppCompatButton appCompatButton =
                (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnProceedToSignIn);
        if (appCompatButton != null) {
            id = R.id.tvVerifyDesc;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVerifyDesc);
            if (textView != null) {
                id = R.id.tvVerifyEmailChip;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVerifyEmailChip);
                if (textView2 != null) {
                    id = R.id.tvVerifyInstructions;
                    TextView textView3 =
                            (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVerifyInstructions);
                    if (textView3 != null) {
                        id = R.id.tvVerifyTitle;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVerifyTitle);
                        if (textView4 != null) {
                            // A root view that is not a CardView throws ClassCastException here,
                            // after all the children are found.
                            return new DialogVerificationSentBinding((CardView) rootView,
                                    appCompatButton, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static DialogVerificationSentBinding inflate(LayoutInflater inflater) {
        // No parent, so no parent layout parameters are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootCard();
    }

    public CardView getRootCard() {
        return this.rootView;
    }

    public static DialogVerificationSentBinding inflate(LayoutInflater inflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the inflated CardView as the returned and bound view; attaching
        // is a separate addView that needs a non-null viewGroup.
        View inflate =
                inflater.inflate(R.layout.dialog_verification_sent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
