/*
 * Holds typed references to the views of the dialog_crop_post_photo layout, whose root is a
 * RelativeLayout. The thirteen children are a SquareCropView, six TextViews, four LinearLayouts,
 * an AppCompatButton and an ImageButton. inflate builds the tree and passes it to bind, which
 * resolves each child by ID in a fixed order before calling the private constructor. A failed
 * lookup ends binding with an error that names the missing ID, and no instance is produced.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.SquareCropView;

import unnamed.BindingErrorReporter;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so every public field is known to be non-null and to belong to the
 * tree returned by getRoot.
 */
public final class DialogCropPostPhotoBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnApplyPostCrop;

    @NonNull
    public final ImageButton btnClosePostCrop;

    /**
     * The six ratio controls are TextViews rather than buttons, and bind requires all six, so a
     * layout that drops any one of them fails to bind.
     */
    @NonNull
    public final TextView btnCropRatio16x9;

    @NonNull
    public final TextView btnCropRatio1x1;

    @NonNull
    public final TextView btnCropRatio3x4;

    @NonNull
    public final TextView btnCropRatio4x5;

    @NonNull
    public final TextView btnCropRatio9x16;

    @NonNull
    public final TextView btnCropRatioOrig;

    /**
     * Like btnRotateCrop, this is a LinearLayout container; bind casts to LinearLayout, so
     * changing its tag in the layout breaks binding.
     */
    @NonNull
    public final LinearLayout btnResetCrop;

    @NonNull
    public final LinearLayout btnRotateCrop;

    @NonNull
    public final LinearLayout layoutPostCropBottom;

    @NonNull
    public final LinearLayout layoutPostCropTopBar;

    /**
     * The layout must declare this ID on a SquareCropView or a subclass of it, because bind casts
     * the found view to that class.
     */
    @NonNull
    public final SquareCropView postSquareCropView;

    /**
     * Receives the thirteen children plus the root from bind and assigns them once; it performs no
     * validation itself.
     */
    private DialogCropPostPhotoBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnApplyPostCrop, @NonNull ImageButton btnClosePostCrop,
            @NonNull TextView btnCropRatio16x9, @NonNull TextView btnCropRatio1x1,
            @NonNull TextView btnCropRatio3x4, @NonNull TextView btnCropRatio4x5,
            @NonNull TextView btnCropRatio9x16, @NonNull TextView btnCropRatioOrig,
            @NonNull LinearLayout btnResetCrop, @NonNull LinearLayout btnRotateCrop,
            @NonNull LinearLayout layoutPostCropBottom, @NonNull LinearLayout layoutPostCropTopBar,
            @NonNull SquareCropView postSquareCropView) {
        this.rootView = rootView;
        this.btnApplyPostCrop = btnApplyPostCrop;
        this.btnClosePostCrop = btnClosePostCrop;
        this.btnCropRatio16x9 = btnCropRatio16x9;
        this.btnCropRatio1x1 = btnCropRatio1x1;
        this.btnCropRatio3x4 = btnCropRatio3x4;
        this.btnCropRatio4x5 = btnCropRatio4x5;
        this.btnCropRatio9x16 = btnCropRatio9x16;
        this.btnCropRatioOrig = btnCropRatioOrig;
        this.btnResetCrop = btnResetCrop;
        this.btnRotateCrop = btnRotateCrop;
        this.layoutPostCropBottom = layoutPostCropBottom;
        this.layoutPostCropTopBar = layoutPostCropTopBar;
        this.postSquareCropView = postSquareCropView;
    }

    /**
     * Returns the RelativeLayout the binding was built on; every field is a descendant of it, so
     * this is the view to attach or show.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCropPostPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the result is a standalone tree whose
        // root layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCropPostPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only supplies LayoutParams, and attachment
        // is left to the addView branch so both cases end in the same bind call.
        View root = inflater.inflate(R.layout.dialog_crop_post_photo, parent, false);
        // Requires a non-null parent; a null parent with attachToParent set to true fails in
        // addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCropPostPhotoBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error path always reports the ID of the first child
        // that was missing.
        int id;
        // Any null result breaks out of this block, skipping the return; for example, if
        // btnRotateCrop is absent, the ten lookups before it succeed and the error names
        // btnRotateCrop.
        missingId: {
            id = R.id.btnApplyPostCrop;
            // A view with this ID that is a plain Button, not an AppCompatButton, fails this cast
            // with ClassCastException rather than reaching the missing-ID report.
            AppCompatButton btnApplyPostCrop = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnApplyPostCrop == null) {
                break missingId;
            }

            id = R.id.btnClosePostCrop;
            ImageButton btnClosePostCrop = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClosePostCrop == null) {
                break missingId;
            }

            id = R.id.btnCropRatio16x9;
            TextView btnCropRatio16x9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCropRatio16x9 == null) {
                break missingId;
            }

            id = R.id.btnCropRatio1x1;
            TextView btnCropRatio1x1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCropRatio1x1 == null) {
                break missingId;
            }

            id = R.id.btnCropRatio3x4;
            TextView btnCropRatio3x4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCropRatio3x4 == null) {
                break missingId;
            }

            id = R.id.btnCropRatio4x5;
            TextView btnCropRatio4x5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCropRatio4x5 == null) {
                break missingId;
            }

            id = R.id.btnCropRatio9x16;
            TextView btnCropRatio9x16 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCropRatio9x16 == null) {
                break missingId;
            }

            id = R.id.btnCropRatioOrig;
            TextView btnCropRatioOrig = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCropRatioOrig == null) {
                break missingId;
            }

            id = R.id.btnResetCrop;
            LinearLayout btnResetCrop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnResetCrop == null) {
                break missingId;
            }

            id = R.id.btnRotateCrop;
            LinearLayout btnRotateCrop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnRotateCrop == null) {
                break missingId;
            }

            id = R.id.layoutPostCropBottom;
            LinearLayout layoutPostCropBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPostCropBottom == null) {
                break missingId;
            }

            id = R.id.layoutPostCropTopBar;
            LinearLayout layoutPostCropTopBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPostCropTopBar == null) {
                break missingId;
            }

            id = R.id.postSquareCropView;
            // This is the last lookup; the view is only cast, not configured, so any setup of the
            // crop view is left to whoever holds the binding.
            SquareCropView postSquareCropView = (SquareCropView) ViewBindings.findChildViewById(rootView, id);
            if (postSquareCropView == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the root cast happens here, after
            // the children are checked.
            return new DialogCropPostPhotoBinding((RelativeLayout) rootView, btnApplyPostCrop,
                    btnClosePostCrop, btnCropRatio16x9, btnCropRatio1x1, btnCropRatio3x4,
                    btnCropRatio4x5, btnCropRatio9x16, btnCropRatioOrig, btnResetCrop,
                    btnRotateCrop, layoutPostCropBottom, layoutPostCropTopBar, postSquareCropView);
        }
        // Converts the stored ID to its package:id/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Naming the ID shows which view the layout has lost or renamed relative to this binding.
        BindingErrorReporter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
