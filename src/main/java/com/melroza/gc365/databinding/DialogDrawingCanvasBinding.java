/*
 * Binds the views of the dialog_drawing_canvas layout to typed final fields, so callers can reach
 * them without their own findViewById calls. Either inflate overload creates the layout and hands
 * its root to bind. bind looks up each required child by ID, casts it, and passes all of them to
 * the private constructor; it can also be called on a view inflated elsewhere. If any lookup
 * returns null, bind stops at that ID and throws NullPointerException naming it, so a returned
 * binding has every field set. The root must be a LinearLayout, and it is stored twice, as
 * rootView and as drawingRoot.
 */
package com.melroza.gc365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.DrawingView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view. Instances come only from bind, directly or through
 * inflate, because the constructor is private.
 */
public final class DialogDrawingCanvasBinding {
    /**
     * Top-level view of the layout, returned by getRoot. It is the same object as drawingRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomActionArea;

    @NonNull
    public final FrameLayout btnClearDrawing;

    @NonNull
    public final ImageButton btnCloseDrawing;

    @NonNull
    public final ImageButton btnEraserDrawing;

    @NonNull
    public final FrameLayout btnSendDrawing;

    @NonNull
    public final ImageButton btnUndoDrawing;

    /**
     * Refers to the root itself, not to a child. bind fills it by casting rootView, so it is
     * always identical to getRoot().
     */
    @NonNull
    public final LinearLayout drawingRoot;

    /**
     * bind casts the view found under this ID to DrawingView, so the layout must use that class or
     * a subclass there, or the cast throws ClassCastException.
     */
    @NonNull
    public final DrawingView drawingView;

    /**
     * All seven swatch fields are typed as plain View, so bind accepts any view class for these
     * IDs without a cast.
     */
    @NonNull
    public final View swatchBlack;

    @NonNull
    public final View swatchBlue;

    @NonNull
    public final View swatchGreen;

    @NonNull
    public final View swatchOrange;

    @NonNull
    public final View swatchPurple;

    @NonNull
    public final View swatchRed;

    @NonNull
    public final View swatchYellow;

    @NonNull
    public final LinearLayout topToolbar;

    @NonNull
    public final TextView tvSendDrawingText;

    @NonNull
    public final TextView tvTitleDrawing;

    /**
     * Only stores references. bind has already checked every argument for null before calling
     * this.
     */
    private DialogDrawingCanvasBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomActionArea, @NonNull FrameLayout btnClearDrawing,
            @NonNull ImageButton btnCloseDrawing, @NonNull ImageButton btnEraserDrawing,
            @NonNull FrameLayout btnSendDrawing, @NonNull ImageButton btnUndoDrawing,
            @NonNull LinearLayout drawingRoot, @NonNull DrawingView drawingView,
            @NonNull View swatchBlack, @NonNull View swatchBlue, @NonNull View swatchGreen,
            @NonNull View swatchOrange, @NonNull View swatchPurple, @NonNull View swatchRed,
            @NonNull View swatchYellow, @NonNull LinearLayout topToolbar,
            @NonNull TextView tvSendDrawingText, @NonNull TextView tvTitleDrawing) {
        this.rootView = rootView;
        this.bottomActionArea = bottomActionArea;
        this.btnClearDrawing = btnClearDrawing;
        this.btnCloseDrawing = btnCloseDrawing;
        this.btnEraserDrawing = btnEraserDrawing;
        this.btnSendDrawing = btnSendDrawing;
        this.btnUndoDrawing = btnUndoDrawing;
        this.drawingRoot = drawingRoot;
        this.drawingView = drawingView;
        this.swatchBlack = swatchBlack;
        this.swatchBlue = swatchBlue;
        this.swatchGreen = swatchGreen;
        this.swatchOrange = swatchOrange;
        this.swatchPurple = swatchPurple;
        this.swatchRed = swatchRed;
        this.swatchYellow = swatchYellow;
        this.topToolbar = topToolbar;
        this.tvSendDrawingText = tvSendDrawingText;
        this.tvTitleDrawing = tvTitleDrawing;
    }

    /**
     * Returns the LinearLayout that was passed to bind. This is the view to add to a window or
     * parent.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from XML get no parent-generated LayoutParams,
     * and the view stays detached.
     */
    @NonNull
    public static DialogDrawingCanvasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDrawingCanvasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from parent while still returning the root itself rather than parent. Attaching is then
        // done separately.
        View root = inflater.inflate(R.layout.dialog_drawing_canvas, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order inside the labeled block. On the first null, the
     * break jumps past the return, leaving id set to that view's ID. Only that first missing view
     * is reported, even if more are absent. A view that exists but has another class fails with
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public static DialogDrawingCanvasBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID of the view that was not found.
        int id;
        missingId: {
            id = R.id.bottomActionArea;
            LinearLayout bottomActionArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomActionArea == null) {
                break missingId;
            }

            id = R.id.btnClearDrawing;
            FrameLayout btnClearDrawing = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnClearDrawing == null) {
                break missingId;
            }

            id = R.id.btnCloseDrawing;
            ImageButton btnCloseDrawing = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCloseDrawing == null) {
                break missingId;
            }

            id = R.id.btnEraserDrawing;
            ImageButton btnEraserDrawing = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnEraserDrawing == null) {
                break missingId;
            }

            id = R.id.btnSendDrawing;
            FrameLayout btnSendDrawing = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSendDrawing == null) {
                break missingId;
            }

            id = R.id.btnUndoDrawing;
            ImageButton btnUndoDrawing = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnUndoDrawing == null) {
                break missingId;
            }

            // Taken from rootView by a cast rather than by an ID lookup. A root that is not a
            // LinearLayout throws ClassCastException here, before the remaining lookups run.
            LinearLayout drawingRoot = (LinearLayout) rootView;

            id = R.id.drawingView;
            DrawingView drawingView = (DrawingView) ViewBindings.findChildViewById(rootView, id);
            if (drawingView == null) {
                break missingId;
            }

            id = R.id.swatchBlack;
            View swatchBlack = ViewBindings.findChildViewById(rootView, id);
            if (swatchBlack == null) {
                break missingId;
            }

            id = R.id.swatchBlue;
            View swatchBlue = ViewBindings.findChildViewById(rootView, id);
            if (swatchBlue == null) {
                break missingId;
            }

            id = R.id.swatchGreen;
            View swatchGreen = ViewBindings.findChildViewById(rootView, id);
            if (swatchGreen == null) {
                break missingId;
            }

            id = R.id.swatchOrange;
            View swatchOrange = ViewBindings.findChildViewById(rootView, id);
            if (swatchOrange == null) {
                break missingId;
            }

            id = R.id.swatchPurple;
            View swatchPurple = ViewBindings.findChildViewById(rootView, id);
            if (swatchPurple == null) {
                break missingId;
            }

            id = R.id.swatchRed;
            View swatchRed = ViewBindings.findChildViewById(rootView, id);
            if (swatchRed == null) {
                break missingId;
            }

            id = R.id.swatchYellow;
            View swatchYellow = ViewBindings.findChildViewById(rootView, id);
            if (swatchYellow == null) {
                break missingId;
            }

            id = R.id.topToolbar;
            LinearLayout topToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topToolbar == null) {
                break missingId;
            }

            id = R.id.tvSendDrawingText;
            TextView tvSendDrawingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSendDrawingText == null) {
                break missingId;
            }

            id = R.id.tvTitleDrawing;
            TextView tvTitleDrawing = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDrawing == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again here, so the same
            // object fills both rootView and drawingRoot.
            return new DialogDrawingCanvasBinding((LinearLayout) rootView, bottomActionArea,
                    btnClearDrawing, btnCloseDrawing, btnEraserDrawing, btnSendDrawing,
                    btnUndoDrawing, drawingRoot, drawingView, swatchBlack, swatchBlue, swatchGreen,
                    swatchOrange, swatchPurple, swatchRed, swatchYellow, topToolbar,
                    tvSendDrawingText, tvTitleDrawing);
        }
        // getResourceName returns the full package:type/entry form. For example, a missing
        // btnUndoDrawing gives com.melroza.gc365:id/btnUndoDrawing.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only by a break out of the labeled block, so it always means exactly one lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
