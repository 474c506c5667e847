/*
 * Holds typed references to the views of the dialog_message_info layout, whose root is a
 * CoordinatorLayout: a close button, a progress bar, the message snippet, time and ticks, a status
 * summary and two sections, each with a header, a count and a RecyclerView, for delivered-to and
 * read-by lists. The inflate overloads create the view tree and pass its root to bind, which looks
 * up the 14 required children in a fixed order and builds the binding only when all of them exist.
 * Every public field of an instance is therefore non-null, and the root is exposed through getRoot
 * and getRootLayout.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and only the private constructor sets them, which bind calls after every lookup
 * has succeeded.
 */
public final class DialogMessageInfoBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView btnClose;

    /**
     * This container and layoutReadBySection group the header, count and list views of each
     * section, so a caller can act on a whole section through one view.
     */
    @NonNull
    public final LinearLayout layoutDeliveredToSection;

    @NonNull
    public final LinearLayout layoutReadBySection;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvDeliveredTo;

    @NonNull
    public final RecyclerView rvReadBy;

    @NonNull
    public final TextView tvDeliveredToCount;

    @NonNull
    public final TextView tvDeliveredToHeader;

    @NonNull
    public final TextView tvMessageSnippet;

    @NonNull
    public final TextView tvMessageTicks;

    @NonNull
    public final TextView tvMessageTime;

    @NonNull
    public final TextView tvReadByCount;

    @NonNull
    public final TextView tvReadByHeader;

    @NonNull
    public final TextView tvStatusSummary;

    /**
     * Takes the root and 14 children; nine of them are TextViews and two are RecyclerViews, so
     * only the parameter order keeps each argument on its intended field.
     */
    private DialogMessageInfoBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final ImageView btnClose,
            @NonNull final LinearLayout layoutDeliveredToSection,
            @NonNull final LinearLayout layoutReadBySection,
            @NonNull final ProgressBar progressBar, @NonNull final RecyclerView rvDeliveredTo,
            @NonNull final RecyclerView rvReadBy,
            @NonNull final TextView tvDeliveredToCount,
            @NonNull final TextView tvDeliveredToHeader,
            @NonNull final TextView tvMessageSnippet, @NonNull final TextView tvMessageTicks,
            @NonNull final TextView tvMessageTime, @NonNull final TextView tvReadByCount,
            @NonNull final TextView tvReadByHeader, @NonNull final TextView tvStatusSummary) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.layoutDeliveredToSection = layoutDeliveredToSection;
        this.layoutReadBySection = layoutReadBySection;
        this.progressBar = progressBar;
        this.rvDeliveredTo = rvDeliveredTo;
        this.rvReadBy = rvReadBy;
        this.tvDeliveredToCount = tvDeliveredToCount;
        this.tvDeliveredToHeader = tvDeliveredToHeader;
        this.tvMessageSnippet = tvMessageSnippet;
        this.tvMessageTicks = tvMessageTicks;
        this.tvMessageTime = tvMessageTime;
        this.tvReadByCount = tvReadByCount;
        this.tvReadByHeader = tvReadByHeader;
        this.tvStatusSummary = tvStatusSummary;
    }

    /**
     * Returns the same object as getRootLayout, widened to View.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Typed as CoordinatorLayout, matching the cast that bind applies to the root it receives.
     */
    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no container supplies layout params and nothing is
     * attached.
     */
    public static DialogMessageInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return DialogMessageInfoBinding.inflate(inflater, null, false);
    }

    public static DialogMessageInfoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only serves to build the root's layout params; attaching stays off here so
        // the inflater returns the CoordinatorLayout root itself.
        View root = inflater.inflate(R.layout.dialog_message_info, parent, false);
        // Passing true requires a non-null parent, because the root is added with parent.addView
        // before bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CoordinatorLayout holding all 14 ids below; another root type fails at
     * the cast when the binding is built.
     */
    public static DialogMessageInfoBinding bind(@NonNull final View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btnClose;
            // A close control found under this id must be an ImageView, or this cast fails before
            // the null check.
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.layoutDeliveredToSection;
            LinearLayout layoutDeliveredToSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutDeliveredToSection == null) {
                break missingId;
            }

            id = R.id.layoutReadBySection;
            LinearLayout layoutReadBySection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutReadBySection == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The progress bar is required like every other view here, so a layout without it
            // fails binding even if the lists are present.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvDeliveredTo;
            // Both lists are looked up only as RecyclerViews; adapters and layout managers are
            // left to the caller.
            RecyclerView rvDeliveredTo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvDeliveredTo == null) {
                break missingId;
            }

            id = R.id.rvReadBy;
            RecyclerView rvReadBy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvReadBy == null) {
                break missingId;
            }

            id = R.id.tvDeliveredToCount;
            // The count and header TextViews of each section are looked up separately, so a
            // missing count is reported on its own id even when the header exists.
            TextView tvDeliveredToCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveredToCount == null) {
                break missingId;
            }

            id = R.id.tvDeliveredToHeader;
            TextView tvDeliveredToHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveredToHeader == null) {
                break missingId;
            }

            id = R.id.tvMessageSnippet;
            TextView tvMessageSnippet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessageSnippet == null) {
                break missingId;
            }

            id = R.id.tvMessageTicks;
            TextView tvMessageTicks = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTicks == null) {
                break missingId;
            }

            id = R.id.tvMessageTime;
            TextView tvMessageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMessageTime == null) {
                break missingId;
            }

            id = R.id.tvReadByCount;
            TextView tvReadByCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReadByCount == null) {
                break missingId;
            }

            id = R.id.tvReadByHeader;
            TextView tvReadByHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReadByHeader == null) {
                break missingId;
            }

            id = R.id.tvStatusSummary;
            TextView tvStatusSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatusSummary == null) {
                break missingId;
            }

            // Argument order must match the constructor's; swapping two TextViews or the two
            // RecyclerViews would compile but bind each field to the other view.
            return new DialogMessageInfoBinding((CoordinatorLayout) rootView, btnClose,
                    layoutDeliveredToSection, layoutReadBySection, progressBar, rvDeliveredTo, rvReadBy,
                    tvDeliveredToCount, tvDeliveredToHeader, tvMessageSnippet,
                    tvMessageTicks, tvMessageTime, tvReadByCount, tvReadByHeader,
                    tvStatusSummary);
        }
        // Converts the id kept from the failed lookup to its resource name, for example one ending
        // in id/rvReadBy when only that list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
