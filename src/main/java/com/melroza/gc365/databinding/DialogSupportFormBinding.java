/*
 * Binds the support form dialog: a LinearLayout root holding cancel, close, copy and send
 * controls, a web link row, four category chips and their label texts, a message EditText, an
 * account info row, and phone and username texts. bind finds each of these by id under the root,
 * in a fixed order, and stops at the first one missing with an exception that names it. The
 * inflate overloads inflate dialog_support_form and hand the result to bind. layoutSupportDialog
 * and the private root are the same LinearLayout object, so either one reaches the dialog's top
 * view.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSupportFormBinding {
    /**
     * The view fields are public and final, and bind stores null in none of them because every
     * lookup is checked before the constructor runs.
     */
    public final Button btnCancelSupport;

    public final ImageView btnCloseSupport;

    public final TextView btnCopySupportNumber;

    public final TextView btnCopyWebUrlInDialog;

    public final AppCompatButton btnSendSupport;

    public final LinearLayout btnSupportWebLink;

    /**
     * chipBug, chipComplaint, chipDeletion and chipSuggestion are containers, and each has a label
     * field of its own (tvChipBugText and the others). bind finds each label by its own id and
     * does not check that it sits inside its chip.
     */
    public final LinearLayout chipBug;

    public final LinearLayout chipComplaint;

    public final LinearLayout chipDeletion;

    public final LinearLayout chipSuggestion;

    public final EditText etSupportMessage;

    public final LinearLayout layoutAccountInfo;

    /**
     * This is not a separate child: bind passes the root view itself here, so this field and
     * rootView refer to one object.
     */
    public final LinearLayout layoutSupportDialog;

    /**
     * Returned by both getRoot and getRootLayout.
     */
    private final LinearLayout rootView;

    public final TextView tvChipBugText;

    public final TextView tvChipComplaintText;

    public final TextView tvChipDeletionText;

    public final TextView tvChipSuggestionText;

    public final TextView tvSupportPhoneText;

    public final TextView tvSupportUsername;

    /**
     * Parameter order must match the argument list in bind. The constructor has long runs of
     * LinearLayout and TextView parameters, so a swapped pair would still compile and would
     * silently bind the wrong view to a field.
     */
    private DialogSupportFormBinding(LinearLayout rootView, Button btnCancelSupport,
            ImageView btnCloseSupport, TextView btnCopySupportNumber,
            TextView btnCopyWebUrlInDialog, AppCompatButton btnSendSupport,
            LinearLayout btnSupportWebLink, LinearLayout chipBug, LinearLayout chipComplaint,
            LinearLayout chipDeletion, LinearLayout chipSuggestion, EditText etSupportMessage,
            LinearLayout layoutAccountInfo, LinearLayout layoutSupportDialog,
            TextView tvChipBugText, TextView tvChipComplaintText, TextView tvChipDeletionText,
            TextView tvChipSuggestionText, TextView tvSupportPhoneText,
            TextView tvSupportUsername) {
        this.rootView = rootView;
        this.btnCancelSupport = btnCancelSupport;
        this.btnCloseSupport = btnCloseSupport;
        this.btnCopySupportNumber = btnCopySupportNumber;
        this.btnCopyWebUrlInDialog = btnCopyWebUrlInDialog;
        this.btnSendSupport = btnSendSupport;
        this.btnSupportWebLink = btnSupportWebLink;
        this.chipBug = chipBug;
        this.chipComplaint = chipComplaint;
        this.chipDeletion = chipDeletion;
        this.chipSuggestion = chipSuggestion;
        this.etSupportMessage = etSupportMessage;
        this.layoutAccountInfo = layoutAccountInfo;
        this.layoutSupportDialog = layoutSupportDialog;
        this.tvChipBugText = tvChipBugText;
        this.tvChipComplaintText = tvChipComplaintText;
        this.tvChipDeletionText = tvChipDeletionText;
        this.tvChipSuggestionText = tvChipSuggestionText;
        this.tvSupportPhoneText = tvSupportPhoneText;
        this.tvSupportUsername = tvSupportUsername;
    }

    public static DialogSupportFormBinding bind(View rootView) {
        // id tracks the id being searched, so the exception at the end names the first missing
        // view. Because the search order is fixed, if both chipBug and etSupportMessage were
        // absent the message would name chipBug.
        int id = R.id.btnCancelSupport;
        // Each cast assumes the layout declares this id on a view of the matching class; a view of
        // another class raises ClassCastException instead of the missing-view message.
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btnCancelSupport);
        if (button != null) {
            id = R.id.btnCloseSupport;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnCloseSupport);
            if (imageView != null) {
                id = R.id.btnCopySupportNumber;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnCopySupportNumber);
                if (textView != null) {
                    id = R.id.btnCopyWebUrlInDialog;
                    TextView textView2 =
                            (TextView) ViewBindings.findChildViewById(rootView, R.id.btnCopyWebUrlInDialog);
                    if (textView2 != null) {
                        id = R.id.btnSendSupport;
                        AppCompatButton appCompatButton =
                                (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnSendSupport);
                        if (appCompatButton != null) {
                            id = R.id.btnSupportWebLink;
                            LinearLayout linearLayout =
                                    (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnSupportWebLink);
                            if (linearLayout != null) {
                                id = R.id.chipBug;
                                LinearLayout linearLayout2 =
                                        (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.chipBug);
                                if (linearLayout2 != null) {
                                    id = R.id.chipComplaint;
                                    LinearLayout linearLayout3 =
                                            (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.chipComplaint);
                                    if (linearLayout3 != null) {
                                        id = R.id.chipDeletion;
                                        LinearLayout linearLayout4 =
                                                (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.chipDeletion);
                                        if (linearLayout4 != null) {
                                            id = R.id.chipSuggestion;
                                            LinearLayout linearLayout5 =
                                                    (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                            R.id.chipSuggestion);
                                            if (linearLayout5 != null) {
                                                id = R.id.etSupportMessage;
                                                EditText editText =
                                                        (EditText) ViewBindings.findChildViewById(rootView, R.id.etSupportMessage);
                                                if (editText != null) {
                                                    id = R.id.layoutAccountInfo;
                                                    LinearLayout linearLayout6 =
                                                            (LinearLayout) ViewBindings.findChildViewById(rootView,
                                                                    R.id.layoutAccountInfo);
                                                    if (linearLayout6 != null) {
                                                        // The root is cast here, part way through the chain,
                                                        // and reused below as layoutSupportDialog. A root
                                                        // that is not a LinearLayout therefore fails with
                                                        // ClassCastException before the tvChip and support
                                                        // text lookups run.
                                                        LinearLayout root = (LinearLayout) rootView;
                                                        id = R.id.tvChipBugText;
                                                        TextView textView3 =
                                                                (TextView) ViewBindings.findChildViewById(rootView, R.id.tvChipBugText);
                                                        if (textView3 != null) {
                                                            id = R.id.tvChipComplaintText;
                                                            TextView textView4 =
                                                                    (TextView) ViewBindings.findChildViewById(rootView,
                                                                            R.id.tvChipComplaintText);
                                                            if (textView4 != null) {
                                                                id = R.id.tvChipDeletionText;
                                                                TextView textView5 =
                                                                        (TextView) ViewBindings.findChildViewById(rootView,
                                                                                R.id.tvChipDeletionText);
                                                                if (textView5 != null) {
                                                                    id = R.id.tvChipSuggestionText;
                                                                    TextView textView6 =
                                                                            (TextView) ViewBindings.findChildViewById(rootView,
                                                                                    R.id.tvChipSuggestionText);
                                                                    if (textView6 != null) {
                                                                        id = R.id.tvSupportPhoneText;
                                                                        TextView textView7 =
                                                                                (TextView) ViewBindings.findChildViewById(rootView,
                                                                                        R.id.tvSupportPhoneText);
                                                                        if (textView7 != null) {
                                                                            id = R.id.tvSupportUsername;
                                                                            TextView textView8 =
                                                                                    (TextView) ViewBindings.findChildViewById(rootView,
                                                                                            R.id.tvSupportUsername);
                                                                            if (textView8 != null) {
                                                                                // rootView is cast again for the first argument,
                                                                                // which yields the same object as root; that is why
                                                                                // layoutSupportDialog and rootView are identical.
                                                                                return new DialogSupportFormBinding((LinearLayout) rootView,
                                                                                        button, imageView, textView, textView2,
                                                                                        appCompatButton, linearLayout, linearLayout2,
                                                                                        linearLayout3, linearLayout4, linearLayout5,
                                                                                        editText, linearLayout6, root, textView3,
                                                                                        textView4, textView5, textView6, textView7,
                                                                                        textView8);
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
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // resource name, so if only tvSupportUsername were missing the message would name
        // tvSupportUsername.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Convenience overload with no parent and no attachment, so no parent layout parameters are
     * applied.
     */
    public static DialogSupportFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same LinearLayout as getRootLayout, typed as View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    public static DialogSupportFormBinding inflate(LayoutInflater inflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the dialog root itself rather than the
        // parent; a non-null viewGroup still supplies layout parameters for it.
        View inflate =
                inflater.inflate(R.layout.dialog_support_form, viewGroup, false);
        if (attachToParent) {
            // attachToParent true needs a non-null viewGroup, because addView is called on it
            // without a check.
            viewGroup.addView(inflate);
        }
        // bind checks the freshly inflated view; if it throws after addView has run, the inflated
        // view stays inside viewGroup.
        return bind(inflate);
    }
}
