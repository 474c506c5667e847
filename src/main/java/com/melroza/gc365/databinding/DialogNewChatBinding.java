/*
 * Holds typed references to the views of the dialog_new_chat layout under a LinearLayout root: a
 * close button, a search field and a RecyclerView of users. Both inflate overloads end in bind,
 * which checks the three children in order and creates the binding only when all are found, so
 * each public field is non-null.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogNewChatBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnCloseNewChat;

    @NonNull
    public final EditText etSearchNewChat;

    @NonNull
    public final RecyclerView rvNewChatUsers;

    /**
     * Only bind calls this constructor, after all three lookups have succeeded.
     */
    private DialogNewChatBinding(@NonNull final LinearLayout rootView,
            @NonNull final ImageButton btnCloseNewChat, @NonNull final EditText etSearchNewChat,
            @NonNull final RecyclerView rvNewChatUsers) {
        this.rootView = rootView;
        this.btnCloseNewChat = btnCloseNewChat;
        this.etSearchNewChat = etSearchNewChat;
        this.rvNewChatUsers = rvNewChatUsers;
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

    public static DialogNewChatBinding inflate(@NonNull final LayoutInflater inflater) {
        return DialogNewChatBinding.inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater; attaching is done separately and
     * needs a non-null parent when attachToParent is true.
     */
    public static DialogNewChatBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_new_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding btnCloseNewChat, etSearchNewChat and rvNewChatUsers;
     * the first one missing is the one named in the error.
     */
    public static DialogNewChatBinding bind(@NonNull final View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btnCloseNewChat;
            ImageButton btnCloseNewChat = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCloseNewChat == null) {
                break missingId;
            }

            id = R.id.etSearchNewChat;
            EditText etSearchNewChat = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearchNewChat == null) {
                break missingId;
            }

            id = R.id.rvNewChatUsers;
            RecyclerView rvNewChatUsers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvNewChatUsers == null) {
                break missingId;
            }

            // Each argument has a distinct type, so a misordered call here would fail to compile
            // rather than bind the wrong view.
            return new DialogNewChatBinding((LinearLayout) rootView, btnCloseNewChat, etSearchNewChat,
                    rvNewChatUsers);
        }
        // For example, with only the search field missing, id still holds R.id.etSearchNewChat and
        // its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
