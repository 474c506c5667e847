/*
 * Holds typed references to a close button, the stickers and voice-model action buttons and their
 * two status badge texts, all under a LinearLayout root. Callers either use an inflate overload,
 * which inflates the layout and then calls bind, or call bind on a view that is already inflated.
 * bind looks up each required child by id and throws on the first one it cannot find, so a
 * constructed instance has every field set.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.melroza.gc365.R;

import androidx.viewbinding.ViewBindings;

public final class DialogStorageAddonsManagerBinding {
    public final ImageButton btnCloseStorageSheet;

    public final MaterialButton btnStickersAction;

    public final MaterialButton btnVoiceModelAction;

    /**
     * Private, so callers reach the root only through getRoot or getRootLayout, and both return
     * this same object.
     */
    private final LinearLayout rootView;

    public final TextView tvStickersStatusBadge;

    public final TextView tvVoiceModelStatusBadge;

    /**
     * Private: instances come only from bind, which passes only views it has already checked for
     * null.
     */
    private DialogStorageAddonsManagerBinding(LinearLayout rootView,
            ImageButton btnCloseStorageSheet, MaterialButton btnStickersAction,
            MaterialButton btnVoiceModelAction, TextView tvStickersStatusBadge,
            TextView tvVoiceModelStatusBadge) {
        this.rootView = rootView;
        this.btnCloseStorageSheet = btnCloseStorageSheet;
        this.btnStickersAction = btnStickersAction;
        this.btnVoiceModelAction = btnVoiceModelAction;
        this.tvStickersStatusBadge = tvStickersStatusBadge;
        this.tvVoiceModelStatusBadge = tvVoiceModelStatusBadge;
    }

    public static DialogStorageAddonsManagerBinding bind(View rootView) {
        // id always holds the id being looked up at that moment, so the throw below names the
        // exact view that failed; for example, if btnStickersAction is absent, id was just set to
        // R.id.btnStickersAction.
        int id = R.id.btnCloseStorageSheet;
        ImageButton imageButton =
                (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnCloseStorageSheet);
        if (imageButton != null) {
            id = R.id.btnStickersAction;
            MaterialButton materialButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnStickersAction);
            if (materialButton != null) {
                id = R.id.btnVoiceModelAction;
                MaterialButton materialButton2 =
                        (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnVoiceModelAction);
                if (materialButton2 != null) {
                    id = R.id.tvStickersStatusBadge;
                    TextView textView =
                            (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStickersStatusBadge);
                    if (textView != null) {
                        id = R.id.tvVoiceModelStatusBadge;
                        TextView textView2 =
                                (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVoiceModelStatusBadge);
                        if (textView2 != null) {
                            // The root is cast only after all five children are found, so a root
                            // that is not a LinearLayout raises ClassCastException here rather
                            // than the missing-view exception.
                            return new DialogStorageAddonsManagerBinding((LinearLayout) rootView,
                                    imageButton, materialButton, materialButton2, textView,
                                    textView2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // resource name so the message names the view readably.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static DialogStorageAddonsManagerBinding inflate(LayoutInflater inflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
        // and the returned view stays the inflated root rather than the parent.
        View inflate =
                inflater.inflate(R.layout.dialog_storage_addons_manager, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup, since addView is called on it
            // directly.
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

    public static DialogStorageAddonsManagerBinding inflate(LayoutInflater inflater) {
        // With no parent, no parent layout parameters are applied and the view is left unattached.
        return inflate(inflater, null, false);
    }
}
