/*
 * Gives typed, direct access to the views of the activity_media_picker layout: an ImageButton, an
 * ImageView, several TextViews and LinearLayouts, and a RecyclerView, so a screen needs no lookups
 * of its own. Both inflate methods only inflate the layout and then hand its root to bind. bind
 * finds each required child by ID, casts it, and passes all of them to the private constructor at
 * once. A binding therefore exists only with every field filled; if a child is absent, bind stops
 * at the first missing ID with an error that names it.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityMediaPickerBinding {

    /**
     * Kept private and read through getRoot. It is the very view bind was given, not a copy, so
     * this is the object the caller attaches to the window or to a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnBackMediaPicker;

    @NonNull
    public final ImageView btnDualCameraPicker;

    @NonNull
    public final TextView chipAllMedia;

    @NonNull
    public final TextView chipPhotos;

    @NonNull
    public final TextView chipVideos;

    @NonNull
    public final LinearLayout fabForwardSelected;

    @NonNull
    public final LinearLayout layoutAlbumDropdown;

    @NonNull
    public final LinearLayout layoutFilterChips;

    @NonNull
    public final LinearLayout layoutMediaPickerHeader;

    @NonNull
    public final RecyclerView rvMediaGrid;

    @NonNull
    public final TextView tvAlbumName;

    @NonNull
    public final TextView tvEmptyMedia;

    @NonNull
    public final TextView tvForwardCount;

    @NonNull
    public final TextView tvSelectedCountBadge;

    /**
     * Private, so instances come only from bind, which calls it after each lookup has returned a
     * non-null view; the final fields keep those references for the binding's lifetime.
     */
    private ActivityMediaPickerBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageButton btnBackMediaPicker, @NonNull ImageView btnDualCameraPicker,
        @NonNull TextView chipAllMedia, @NonNull TextView chipPhotos,
        @NonNull TextView chipVideos, @NonNull LinearLayout fabForwardSelected,
        @NonNull LinearLayout layoutAlbumDropdown, @NonNull LinearLayout layoutFilterChips,
        @NonNull LinearLayout layoutMediaPickerHeader, @NonNull RecyclerView rvMediaGrid,
        @NonNull TextView tvAlbumName, @NonNull TextView tvEmptyMedia,
        @NonNull TextView tvForwardCount, @NonNull TextView tvSelectedCountBadge) {
        this.rootView = rootView;
        this.btnBackMediaPicker = btnBackMediaPicker;
        this.btnDualCameraPicker = btnDualCameraPicker;
        this.chipAllMedia = chipAllMedia;
        this.chipPhotos = chipPhotos;
        this.chipVideos = chipVideos;
        this.fabForwardSelected = fabForwardSelected;
        this.layoutAlbumDropdown = layoutAlbumDropdown;
        this.layoutFilterChips = layoutFilterChips;
        this.layoutMediaPickerHeader = layoutMediaPickerHeader;
        this.rvMediaGrid = rvMediaGrid;
        this.tvAlbumName = tvAlbumName;
        this.tvEmptyMedia = tvEmptyMedia;
        this.tvForwardCount = tvForwardCount;
        this.tvSelectedCountBadge = tvSelectedCountBadge;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the code calls parent.addView on
     * it without a check.
     */
    @NonNull
    public static ActivityMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because with true LayoutInflater
        // returns the parent instead of the inflated root, and bind needs the root. Passing parent
        // still lets the root's layout_ attributes become LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.activity_media_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMediaPickerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup just failed, which the error path turns into a name.
        int id;
        // Each break leaves this block and skips the constructor call, landing on the error path.
        // Lookups run in the order written, so if chipPhotos and tvAlbumName are both absent, only
        // chipPhotos is reported.
        missingId: {
            id = R.id.btnBackMediaPicker;
            // findChildViewById searches below rootView, not rootView itself. A view with this ID
            // but of another type passes the null check and fails on the cast with
            // ClassCastException instead of producing the missing-view message.
            ImageButton btnBackMediaPicker = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnBackMediaPicker == null) {
                break missingId;
            }

            id = R.id.btnDualCameraPicker;
            ImageView btnDualCameraPicker = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnDualCameraPicker == null) {
                break missingId;
            }

            id = R.id.chipAllMedia;
            TextView chipAllMedia = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chipAllMedia == null) {
                break missingId;
            }

            id = R.id.chipPhotos;
            TextView chipPhotos = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chipPhotos == null) {
                break missingId;
            }

            id = R.id.chipVideos;
            TextView chipVideos = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chipVideos == null) {
                break missingId;
            }

            id = R.id.fabForwardSelected;
            LinearLayout fabForwardSelected = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fabForwardSelected == null) {
                break missingId;
            }

            id = R.id.layoutAlbumDropdown;
            LinearLayout layoutAlbumDropdown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAlbumDropdown == null) {
                break missingId;
            }

            id = R.id.layoutFilterChips;
            LinearLayout layoutFilterChips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterChips == null) {
                break missingId;
            }

            id = R.id.layoutMediaPickerHeader;
            LinearLayout layoutMediaPickerHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutMediaPickerHeader == null) {
                break missingId;
            }

            id = R.id.rvMediaGrid;
            RecyclerView rvMediaGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMediaGrid == null) {
                break missingId;
            }

            id = R.id.tvAlbumName;
            TextView tvAlbumName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumName == null) {
                break missingId;
            }

            id = R.id.tvEmptyMedia;
            TextView tvEmptyMedia = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMedia == null) {
                break missingId;
            }

            id = R.id.tvForwardCount;
            TextView tvForwardCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvForwardCount == null) {
                break missingId;
            }

            id = R.id.tvSelectedCountBadge;
            TextView tvSelectedCountBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCountBadge == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout.
            return new ActivityMediaPickerBinding((ConstraintLayout) rootView, btnBackMediaPicker,
                btnDualCameraPicker, chipAllMedia, chipPhotos, chipVideos, fabForwardSelected,
                layoutAlbumDropdown, layoutFilterChips, layoutMediaPickerHeader, rvMediaGrid,
                tvAlbumName, tvEmptyMedia, tvForwardCount, tvSelectedCountBadge);
        }
        // getResourceName gives the full package:type/entry form, for example
        // com.melroza.gc365:id/rvMediaGrid if that was the first missing view, rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
