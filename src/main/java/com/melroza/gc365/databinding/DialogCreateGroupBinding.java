/*
 * Holds typed references to every view of the dialog_create_group layout, whose root is a
 * CoordinatorLayout, so callers reach each widget without repeated lookups. Both inflate overloads
 * inflate that layout and pass the root to bind. bind finds each required child by resource ID in
 * a fixed order and builds an instance only when all fifteen are present. Fields are final and set
 * once in the private constructor, so a binding stays tied to the single view tree it was built
 * from.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are made only through bind, either directly or through inflate, because the
 * constructor is private; a half-filled binding cannot be obtained.
 */
public final class DialogCreateGroupBinding {
    /**
     * The inflated root, kept private and handed out by getRoot with its concrete
     * CoordinatorLayout type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final Button btnCreateGroup;

    /**
     * Typed as LinearLayout despite its name; bind fails with ClassCastException if the layout
     * puts this ID on a view of any other class.
     */
    @NonNull
    public final LinearLayout btnModeApproval;

    @NonNull
    public final LinearLayout btnModeOpen;

    @NonNull
    public final EditText etGroupDesc;

    @NonNull
    public final EditText etGroupName;

    @NonNull
    public final EditText etSearchContacts;

    /**
     * bind only locates this list and sets no adapter or layout manager, so the caller must supply
     * both before it can show items.
     */
    @NonNull
    public final RecyclerView rvMembersList;

    @NonNull
    public final TextView tvDescCounter;

    @NonNull
    public final TextView tvModeApprovalSub;

    @NonNull
    public final TextView tvModeApprovalTitle;

    @NonNull
    public final TextView tvModeOpenSub;

    @NonNull
    public final TextView tvModeOpenTitle;

    @NonNull
    public final TextView tvNameCounter;

    @NonNull
    public final TextView tvSelectedMembersCount;

    /**
     * Stores views that bind has already checked and does no checks of its own; bind is what
     * guarantees that every argument is non-null and comes from the same tree.
     */
    private DialogCreateGroupBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnClose,
            @NonNull Button btnCreateGroup, @NonNull LinearLayout btnModeApproval,
            @NonNull LinearLayout btnModeOpen, @NonNull EditText etGroupDesc,
            @NonNull EditText etGroupName, @NonNull EditText etSearchContacts,
            @NonNull RecyclerView rvMembersList, @NonNull TextView tvDescCounter,
            @NonNull TextView tvModeApprovalSub, @NonNull TextView tvModeApprovalTitle,
            @NonNull TextView tvModeOpenSub, @NonNull TextView tvModeOpenTitle,
            @NonNull TextView tvNameCounter, @NonNull TextView tvSelectedMembersCount) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnCreateGroup = btnCreateGroup;
        this.btnModeApproval = btnModeApproval;
        this.btnModeOpen = btnModeOpen;
        this.etGroupDesc = etGroupDesc;
        this.etGroupName = etGroupName;
        this.etSearchContacts = etSearchContacts;
        this.rvMembersList = rvMembersList;
        this.tvDescCounter = tvDescCounter;
        this.tvModeApprovalSub = tvModeApprovalSub;
        this.tvModeApprovalTitle = tvModeApprovalTitle;
        this.tvModeOpenSub = tvModeOpenSub;
        this.tvModeOpenTitle = tvModeOpenTitle;
        this.tvNameCounter = tvNameCounter;
        this.tvSelectedMembersCount = tvSelectedMembersCount;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes are not resolved against any container, and
     * the view comes back detached.
     */
    @NonNull
    public static DialogCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the inflater uses parent only to build matching
        // LayoutParams; the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_create_group, parent, false);
        // A true attachToParent needs a non-null parent, or addView raises NullPointerException;
        // with false, a null parent is accepted.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that holds the required IDs, not only one from inflate; the root itself
     * must be a CoordinatorLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static DialogCreateGroupBinding bind(@NonNull View rootView) {
        // Always holds the ID looked up last, so after a break it names the view that was not
        // found.
        int id;
        // A null lookup breaks out of this labeled block, which skips the constructor and falls to
        // the error path below; reaching the return means all fifteen children exist.
        missingId: {
            // Lookups run in this order and stop at the first miss, so if btnClose and
            // tvNameCounter are both absent, only btnClose is reported.
            id = R.id.btnClose;
            // findChildViewById searches the root's descendants, not the root itself. A view with
            // this ID but another class fails here with ClassCastException instead of taking the
            // missing-ID path.
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnCreateGroup;
            Button btnCreateGroup = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCreateGroup == null) {
                break missingId;
            }

            id = R.id.btnModeApproval;
            LinearLayout btnModeApproval = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnModeApproval == null) {
                break missingId;
            }

            id = R.id.btnModeOpen;
            LinearLayout btnModeOpen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnModeOpen == null) {
                break missingId;
            }

            id = R.id.etGroupDesc;
            EditText etGroupDesc = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etGroupDesc == null) {
                break missingId;
            }

            id = R.id.etGroupName;
            EditText etGroupName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etGroupName == null) {
                break missingId;
            }

            id = R.id.etSearchContacts;
            EditText etSearchContacts = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearchContacts == null) {
                break missingId;
            }

            id = R.id.rvMembersList;
            RecyclerView rvMembersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMembersList == null) {
                break missingId;
            }

            id = R.id.tvDescCounter;
            TextView tvDescCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescCounter == null) {
                break missingId;
            }

            id = R.id.tvModeApprovalSub;
            TextView tvModeApprovalSub = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvModeApprovalSub == null) {
                break missingId;
            }

            id = R.id.tvModeApprovalTitle;
            TextView tvModeApprovalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvModeApprovalTitle == null) {
                break missingId;
            }

            id = R.id.tvModeOpenSub;
            TextView tvModeOpenSub = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvModeOpenSub == null) {
                break missingId;
            }

            id = R.id.tvModeOpenTitle;
            TextView tvModeOpenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvModeOpenTitle == null) {
                break missingId;
            }

            id = R.id.tvNameCounter;
            TextView tvNameCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNameCounter == null) {
                break missingId;
            }

            id = R.id.tvSelectedMembersCount;
            TextView tvSelectedMembersCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedMembersCount == null) {
                break missingId;
            }

            // The root is cast only here, so a wrong root type surfaces only after every child
            // check has passed.
            return new DialogCreateGroupBinding((CoordinatorLayout) rootView, btnClose,
                    btnCreateGroup, btnModeApproval, btnModeOpen, etGroupDesc, etGroupName,
                    etSearchContacts, rvMembersList, tvDescCounter, tvModeApprovalSub,
                    tvModeApprovalTitle, tvModeOpenSub, tvModeOpenTitle, tvNameCounter,
                    tvSelectedMembersCount);
        }
        // Turns the numeric ID into a name of the form package:id/entry, so a missing
        // tvNameCounter is reported by its resource name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the exact view the layout lacks, which points to the layout file that
        // no longer matches this binding.
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
