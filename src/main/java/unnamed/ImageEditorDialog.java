/*
 * Loads the photo at imageUri into the editor view, wires seventeen controls to
 * ImageEditorClickListener instances that call back into this dialog, and keeps the toolbar,
 * palette and toggle visuals in step with the editor view's drawingEnabled and eraserMode flags
 * and with the viewOnce and hdQuality fields. The binding only exists after onCreate, so every
 * other method here must run after it. The window is drawn edge to edge, and DialogInsetsListener
 * pads the bars from the system insets.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogImageEditorBinding;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import java.io.InputStream;

/**
 * Full-screen editor for one picked photo before it is sent: draw, erase, undo, clear, crop,
 * rotate, brush colours, a caption, and the view-once and HD toggles. Send hands the edited bitmap,
 * the caption and both toggles to the callback. Every button is an ImageEditorClickListener told
 * apart by its action byte.
 */
public final class ImageEditorDialog extends Dialog {

    /** Receives the edited photo when the user presses send. */
    public interface Callback {
        void onImageSaved(Bitmap bitmap, String caption, boolean viewOnce, boolean hdQuality);
    }

    public final Uri imageUri;
    public final Callback callback;

    /**
     * Null until onCreate inflates it; every other method reads it.
     */
    public DialogImageEditorBinding binding;
    /**
     * onCreate pairs the starting colour with the red swatch, so the pen colour and the
     * highlighted swatch agree from the start.
     */
    public int selectedColor = Color.parseColor("#EF4444");
    public boolean viewOnce = false;
    public boolean hdQuality = false;

    public ImageEditorDialog(Context context, Uri imageUri, Callback callback) {
        super(context, R.style.Theme_App_MediaStager);
        this.imageUri = imageUri;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window features requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogImageEditorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Content now draws behind the status and navigation bars. The bars are made
            // transparent, and the insets listener adds the space back as padding.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Same bar paddings as the document stager, re-applied from the window insets (variant 1).
        float density = getContext().getResources().getDisplayMetrics().density;
        // Sizes are given in dp and truncated to pixels: at density 2.625 the side padding is 18 ×
        // 2.625 = 47.25, kept as 47.
        int paddingSide = (int) (18f * density);
        int paddingTop = (int) (14f * density);
        int basePaddingBottom = (int) (24f * density);
        int statusBarHeight = (int) (42f * density);
        // getIdentifier returns 0 when the platform has no such dimen, which leaves the 42 dp
        // estimate in place.
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootStagerLayout,
                new DialogInsetsListener(statusBarHeight, density, this, paddingSide, paddingTop, basePaddingBottom, (byte) 1));

        // A photo that cannot be read leaves the editor empty; send is then refused by the view.
        try (InputStream input = getContext().getContentResolver().openInputStream(imageUri)) {
            Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(input);
            if (bitmap != null) {
                binding.editorView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            ErrorNotifier.showToast(getContext(), "Could not open image", ToastType.ERROR);
        }

        // Each control gets its own listener holding this dialog and an action byte, and every
        // control has a different byte from 0 to 16.
        binding.btnCrop.setOnClickListener(new ImageEditorClickListener(this, (byte) 0));
        binding.btnPen.setOnClickListener(new ImageEditorClickListener(this, (byte) 1));
        binding.btnEraser.setOnClickListener(new ImageEditorClickListener(this, (byte) 2));
        binding.btnUndo.setOnClickListener(new ImageEditorClickListener(this, (byte) 3));
        binding.btnClear.setOnClickListener(new ImageEditorClickListener(this, (byte) 4));
        binding.swatchRed.setOnClickListener(new ImageEditorClickListener(this, (byte) 5));
        binding.swatchOrange.setOnClickListener(new ImageEditorClickListener(this, (byte) 6));
        binding.swatchGreen.setOnClickListener(new ImageEditorClickListener(this, (byte) 7));
        binding.btnClose.setOnClickListener(new ImageEditorClickListener(this, (byte) 8));
        binding.swatchBlue.setOnClickListener(new ImageEditorClickListener(this, (byte) 9));
        binding.swatchPurple.setOnClickListener(new ImageEditorClickListener(this, (byte) 10));
        binding.swatchWhite.setOnClickListener(new ImageEditorClickListener(this, (byte) 11));
        binding.swatchBlack.setOnClickListener(new ImageEditorClickListener(this, (byte) 12));
        binding.btnViewOnce.setOnClickListener(new ImageEditorClickListener(this, (byte) 13));
        binding.btnHdQuality.setOnClickListener(new ImageEditorClickListener(this, (byte) 14));
        binding.btnSendImage.setOnClickListener(new ImageEditorClickListener(this, (byte) 15));
        binding.btnRotate.setOnClickListener(new ImageEditorClickListener(this, (byte) 16));

        // The palette starts hidden; in this class only onDrawingEnabled makes it visible again.
        binding.layoutColorPalette.setVisibility(View.GONE);
        // This call also turns eraser mode off and sets the brush colour before the first stroke.
        selectBrushColor(selectedColor, binding.swatchRed);
        // These calls bring the pen and eraser alpha, the view-once background and the HD/SD badge
        // in line with the initial state.
        refreshToolbar();
        refreshViewOnceLabel();
        refreshQualityLabel();
    }

    /** Uses the colour for the pen (leaving eraser mode) and marks its swatch as the chosen one. */
    public final void selectBrushColor(int color, View swatch) {
        selectedColor = color;
        binding.editorView.setEraserMode(false);
        binding.editorView.setBrushColor(color);
        // All seven swatches are rescaled, so the previous choice shrinks back; a view not in this
        // array leaves every swatch at 1.0.
        for (View each : new View[]{binding.swatchRed, binding.swatchOrange, binding.swatchGreen, binding.swatchBlue,
                binding.swatchPurple, binding.swatchWhite, binding.swatchBlack}) {
            float scale = each == swatch ? 1.25f : 1.0f;
            each.setScaleX(scale);
            each.setScaleY(scale);
        }
        refreshToolbar();
    }

    /** Shows the colour palette while drawing. */
    public final void onDrawingEnabled() {
        binding.layoutColorPalette.setVisibility(View.VISIBLE);
        // Alpha is reset first so the fade always starts from invisible, even if a fade-out was
        // still running.
        binding.layoutColorPalette.setAlpha(0f);
        binding.layoutColorPalette.animate().alpha(1f).setDuration(180L).start();
    }

    /** Fades the colour palette out; DeferredTask 26 hides it once the fade ends. */
    public final void onDrawingDisabled() {
        binding.layoutColorPalette.animate().alpha(0f).setDuration(180L).withEndAction(new DeferredTask(this, (byte) 26)).start();
    }

    /** Highlights the active tool: the pen while drawing, the eraser in eraser mode. */
    public final void refreshToolbar() {
        boolean drawing = binding.editorView.drawingEnabled;
        boolean eraser = binding.editorView.eraserMode;
        // Drawing with the eraser off gives pen 1.0 and eraser 0.6, drawing with the eraser on
        // gives the reverse, and not drawing dims both to 0.6.
        binding.btnPen.setAlpha(drawing && !eraser ? 1.0f : 0.6f);
        binding.btnEraser.setAlpha(drawing && eraser ? 1.0f : 0.6f);
    }

    public final void refreshViewOnceLabel() {
        binding.btnViewOnce.setBackgroundResource(viewOnce ? R.drawable.bg_view_once_btn_active : R.drawable.bg_view_once_btn);
    }

    public final void refreshQualityLabel() {
        binding.btnHdQuality.setBackgroundResource(hdQuality ? R.drawable.bg_hd_btn_active : R.drawable.bg_hd_btn);
        // The background and the badge text follow the same flag in one call, so they cannot
        // disagree.
        binding.tvHdBadgeText.setText(hdQuality ? "HD" : "SD");
    }
}
