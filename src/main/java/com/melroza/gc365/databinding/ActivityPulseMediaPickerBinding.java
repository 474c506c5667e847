/*
 * Holds typed references to the media picker screen's views. These include a header with back,
 * camera and album controls, filter tabs, a media grid, permission and empty-state panels, a
 * progress bar and a bottom selection bar. inflate builds the tree from
 * activity_pulse_media_picker and passes it to bind. bind looks up twenty-one required children by
 * ID in a fixed order and stops at the first one absent. A returned instance has every field final
 * and non-null; a missing view's resource name is handed to BindingErrorReporter.throwNullPointer.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class ActivityPulseMediaPickerBinding {
    /**
     * Private; getRoot returns it typed as LinearLayout, the class bind casts the root to.
     */
    private final LinearLayout rootView;
    /**
     * Despite the btn prefix, btnAlbumSelector and btnToggleMultiSelect are LinearLayouts, and
     * btnBack, btnCamera and btnDualCamera are ImageViews. The layout must declare each with a
     * type that matches its cast in bind.
     */
    public final LinearLayout btnAlbumSelector;
    public final ImageView btnBack;
    public final ImageView btnCamera;
    public final ImageView btnDualCamera;
    /**
     * btnGrantPermission and btnNext are TextViews. A Button in the layout would also satisfy the
     * cast, since Button extends TextView.
     */
    public final TextView btnGrantPermission;
    public final TextView btnNext;
    public final LinearLayout btnToggleMultiSelect;
    public final ImageView ivMultiSelectIcon;
    public final LinearLayout layoutBottomSelectionBar;
    public final LinearLayout layoutEmpty;
    public final LinearLayout layoutFilterTabs;
    public final LinearLayout layoutHeader;
    public final LinearLayout layoutPermission;
    public final ProgressBar progressBar;
    public final RecyclerView rvMediaGrid;
    /**
     * The three tabs are separate TextViews rather than a tab widget, each found by its own ID and
     * cast to TextView.
     */
    public final TextView tabAll;
    public final TextView tabPhotos;
    public final TextView tabVideos;
    public final TextView tvMultiSelectLabel;
    public final TextView tvSelectedAlbum;
    public final TextView tvSelectedCount;
    /**
     * Parameter order mirrors the single call in bind. There are eight TextView and eight
     * LinearLayout parameters (counting the root), so a reordering here still compiles and would
     * silently bind the wrong views.
     */
    private ActivityPulseMediaPickerBinding(LinearLayout rootView,
            LinearLayout btnAlbumSelector, ImageView btnBack,
            ImageView btnCamera, ImageView btnDualCamera,
            TextView btnGrantPermission, TextView btnNext,
            LinearLayout btnToggleMultiSelect, ImageView ivMultiSelectIcon,
            LinearLayout layoutBottomSelectionBar, LinearLayout layoutEmpty,
            LinearLayout layoutFilterTabs, LinearLayout layoutHeader,
            LinearLayout layoutPermission, ProgressBar progressBar,
            RecyclerView rvMediaGrid, TextView tabAll,
            TextView tabPhotos, TextView tabVideos,
            TextView tvMultiSelectLabel, TextView tvSelectedAlbum,
            TextView tvSelectedCount) {
        this.rootView = rootView;
        this.btnAlbumSelector = btnAlbumSelector;
        this.btnBack = btnBack;
        this.btnCamera = btnCamera;
        this.btnDualCamera = btnDualCamera;
        this.btnGrantPermission = btnGrantPermission;
        this.btnNext = btnNext;
        this.btnToggleMultiSelect = btnToggleMultiSelect;
        this.ivMultiSelectIcon = ivMultiSelectIcon;
        this.layoutBottomSelectionBar = layoutBottomSelectionBar;
        this.layoutEmpty = layoutEmpty;
        this.layoutFilterTabs = layoutFilterTabs;
        this.layoutHeader = layoutHeader;
        this.layoutPermission = layoutPermission;
        this.progressBar = progressBar;
        this.rvMediaGrid = rvMediaGrid;
        this.tabAll = tabAll;
        this.tabPhotos = tabPhotos;
        this.tabVideos = tabVideos;
        this.tvMultiSelectLabel = tvMultiSelectLabel;
        this.tvSelectedAlbum = tvSelectedAlbum;
        this.tvSelectedCount = tvSelectedCount;
    }
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * No parent is passed, so the inflated root gets no layout parameters from a parent; this form
     * suits a view set directly as an activity's content.
     */
    public static ActivityPulseMediaPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static ActivityPulseMediaPickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout's root must be a LinearLayout for the final cast in bind to succeed.
        View root = inflater.inflate(R.layout.activity_pulse_media_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    public static ActivityPulseMediaPickerBinding bind(View rootView) {
        int id;
        // The lookups run in field order, and the first null breaks out with id still holding that
        // ID. For example, if tabPhotos is absent, sixteen views from btnAlbumSelector through
        // tabAll were already found, and the message carries the resource name of tabPhotos.
        missingId: {
            id = R.id.btnAlbumSelector;
            LinearLayout btnAlbumSelector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnAlbumSelector == null) {
                break missingId;
            }
            id = R.id.btnBack;
            // btnBack is cast to ImageView, so an ImageButton in the layout still passes because
            // ImageButton extends ImageView. A plain View there would throw ClassCastException
            // instead of reaching the null check.
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.btnCamera;
            ImageView btnCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }
            id = R.id.btnDualCamera;
            ImageView btnDualCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnDualCamera == null) {
                break missingId;
            }
            id = R.id.btnGrantPermission;
            TextView btnGrantPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnGrantPermission == null) {
                break missingId;
            }
            id = R.id.btnNext;
            TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.btnToggleMultiSelect;
            LinearLayout btnToggleMultiSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnToggleMultiSelect == null) {
                break missingId;
            }
            id = R.id.ivMultiSelectIcon;
            ImageView ivMultiSelectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMultiSelectIcon == null) {
                break missingId;
            }
            id = R.id.layoutBottomSelectionBar;
            LinearLayout layoutBottomSelectionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomSelectionBar == null) {
                break missingId;
            }
            id = R.id.layoutEmpty;
            LinearLayout layoutEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.layoutFilterTabs;
            LinearLayout layoutFilterTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterTabs == null) {
                break missingId;
            }
            id = R.id.layoutHeader;
            LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            id = R.id.layoutPermission;
            LinearLayout layoutPermission = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPermission == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rvMediaGrid;
            // This class sets no adapter or layout manager on the grid; it only stores the
            // reference.
            RecyclerView rvMediaGrid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMediaGrid == null) {
                break missingId;
            }
            id = R.id.tabAll;
            TextView tabAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabAll == null) {
                break missingId;
            }
            id = R.id.tabPhotos;
            TextView tabPhotos = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabPhotos == null) {
                break missingId;
            }
            id = R.id.tabVideos;
            TextView tabVideos = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabVideos == null) {
                break missingId;
            }
            id = R.id.tvMultiSelectLabel;
            TextView tvMultiSelectLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMultiSelectLabel == null) {
                break missingId;
            }
            id = R.id.tvSelectedAlbum;
            TextView tvSelectedAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedAlbum == null) {
                break missingId;
            }
            id = R.id.tvSelectedCount;
            TextView tvSelectedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedCount == null) {
                break missingId;
            }
            // Reached only after all twenty-one lookups succeed. The LinearLayout cast of the root
            // is the last step here that can fail.
            return new ActivityPulseMediaPickerBinding((LinearLayout) rootView, btnAlbumSelector,
                    btnBack, btnCamera, btnDualCamera, btnGrantPermission, btnNext,
                    btnToggleMultiSelect, ivMultiSelectIcon, layoutBottomSelectionBar, layoutEmpty,
                    layoutFilterTabs, layoutHeader, layoutPermission, progressBar, rvMediaGrid,
                    tabAll, tabPhotos, tabVideos, tvMultiSelectLabel, tvSelectedAlbum,
                    tvSelectedCount);
        }
        // getResourceName turns the integer ID into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if the reporter call returns instead of throwing; bind then gives null
        // rather than a binding.
        return null;
    }
}
