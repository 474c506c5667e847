/*
 * Binds the five required views of the dialog_forward_picker layout to typed final fields; the
 * layout's root must be a CoordinatorLayout. inflate creates the layout and calls bind. bind looks
 * up each child by ID and stops at the first null, with id naming that view, and passes the
 * message to BindingErrorReporter. Otherwise it returns a binding built through the private
 * constructor.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class DialogForwardPickerBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final EditText etSearch;

    /**
     * bind casts this lookup to the Material FloatingActionButton, so the layout must use that
     * class or a subclass for this ID.
     */
    @NonNull
    public final FloatingActionButton fabForward;

    @NonNull
    public final LinearLayout layoutSearch;

    @NonNull
    public final RecyclerView rvForwardRecipients;

    @NonNull
    public final TextView tvSelectedCount;

    /**
     * Only stores references. bind checks each one for null before calling this.
     */
    private DialogForwardPickerBinding(@NonNull CoordinatorLayout rootView, @NonNull EditText etSearch,
            @NonNull FloatingActionButton fabForward, @NonNull LinearLayout layoutSearch,
            @NonNull RecyclerView rvForwardRecipients, @NonNull TextView tvSelectedCount) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.fabForward = fabForward;
        this.layoutSearch = layoutSearch;
        this.rvForwardRecipients = rvForwardRecipients;
        this.tvSelectedCount = tvSelectedCount;
    }

    /**
     * Returns the CoordinatorLayout that bind received, which is the view to show or attach.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForwardPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForwardPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only. With attachToRoot false, the returned view is the
        // layout's root rather than parent.
        View root = inflater.inflate(R.layout.dialog_forward_picker, parent, false);
        // A true attachToParent needs a non-null parent, or addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForwardPickerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order. If several views are missing, only the first ID reached is
        // reported.
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.fabForward;
            FloatingActionButton fabForward = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabForward == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.rvForwardRecipients;
            RecyclerView rvForwardRecipients = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvForwardRecipients == null) {
                break missingId;
            }

            id = R.id.tvSelectedCount;
            TextView tvSelectedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) {
                break missingId;
            }

            // rootView is cast only here, so a root that is not a CoordinatorLayout throws
            // ClassCastException after all lookups succeed.
            return new DialogForwardPickerBinding((CoordinatorLayout) rootView, etSearch,
                    fabForward, layoutSearch, rvForwardRecipients, tvSelectedCount);
        }
        // Gives the package:type/entry form. For example, a missing fabForward gives
        // com.melroza.gc365:id/fabForward.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: " + missingId);
        // Needed for compilation because throwNullPointer is an ordinary method call. This line
        // runs only if that call returns.
        return null;
    }
}
