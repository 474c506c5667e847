/*
 * Serves the image editor dialog's controls through one listener, with the constructor's byte
 * picking the control. Drawing state lives on the ImageEditorView reached through the dialog's
 * binding: drawingEnabled, eraserMode, strokes, zoom, pan and rotation. The dialog keeps the
 * chosen colour and the view-once and HD flags, and refreshes its toolbar or labels after each
 * toggle. Cropping renders the current image to a cache file and opens ImageCropperFragment on it.
 * Saving renders the image, passes it with the caption and flags to the dialog's callback, and
 * closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melroza.gc365.databinding.DialogImageEditorBinding;
import com.melroza.gc365.ui.views.ImageEditorView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

public final class ImageEditorClickListener implements View.OnClickListener {
    public final byte action;
    public final ImageEditorDialog editorDialog;

    public ImageEditorClickListener(ImageEditorDialog imageEditorDialog, byte b) {
        this.action = b;
        this.editorDialog = imageEditorDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The three toast types are fetched once up front and shared by the branches below.
        ToastType toastType = ToastType.ERROR;
        ToastType toastType2 = ToastType.INFO;
        ImageEditorDialog imageEditorDialog = this.editorDialog;
        ToastType toastType3 = ToastType.SUCCESS;
        switch (this.action) {
            case 0:
                // The dialog's context may be a ContextWrapper around the activity, so base
                // contexts are followed until a FragmentActivity or a non-wrapper is reached. The
                // cropper is shown through that activity's fragment manager.
                Context context = imageEditorDialog.getContext();
                // Unwrap the context until the hosting activity is found
                while (true) {
                    if (!(context instanceof ContextWrapper) || (context instanceof FragmentActivity)) {
                        break;
                    } else {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                }
                FragmentActivity fragmentActivity = null;
                if (context instanceof FragmentActivity) {
                    fragmentActivity = (FragmentActivity) context;
                }
                // Without a hosting activity, cropping is skipped with an info toast.
                if (fragmentActivity == null) {
                    Context context2 = imageEditorDialog.getContext();
                    context2.getClass();
                    ErrorNotifier.showToast(context2, "Cropping not available", toastType2);
                    return;
                }
                // The edited image is rendered, written to the cache directory as a JPEG at
                // quality 92, and its file URI is handed to the cropper. The cropped result comes
                // back through CaseDispatcher action 8 on this dialog.
                try {
                    DialogImageEditorBinding dialogImageEditorBinding = imageEditorDialog.binding;
                    if (dialogImageEditorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Bitmap renderToBitmap = dialogImageEditorBinding.editorView.renderToBitmap();
                    // The name includes the current time in milliseconds, so each crop writes its
                    // own cache file.
                    File file = new File(imageEditorDialog.getContext().getCacheDir(), "editor_crop_input_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // If compress throws, closeFinally closes the stream and the exception is
                    // rethrown into the outer catch, which turns it into a toast.
                    try {
                        renderToBitmap.compress(Bitmap.CompressFormat.JPEG, 92, fileOutputStream);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    Uri fromFile = Uri.fromFile(file);
                    fromFile.getClass();
                    ImageCropperFragment imageCropperFragment = new ImageCropperFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ARG_IMAGE_URI", fromFile);
                    bundle.putFloat("ARG_INITIAL_RATIO", 0.0f);
                    imageCropperFragment.setArguments(bundle);
                    imageCropperFragment.onCropListener = new CaseDispatcher(imageEditorDialog, (byte) 8);
                    imageCropperFragment.show(fragmentActivity.getSupportFragmentManager(), "ImageEditorCropper");
                    return;
                } catch (Exception e) {
                    Context context3 = imageEditorDialog.getContext();
                    context3.getClass();
                    ErrorNotifier.showToast(context3, "Crop error: " + e.getMessage(), toastType);
                    return;
                }
            case 1:
                // The binding is a Kotlin lateinit property. Each read is checked, and a click
                // that arrives before it is set throws the uninitialized-property exception.
                DialogImageEditorBinding dialogImageEditorBinding2 = imageEditorDialog.binding;
                if (dialogImageEditorBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageEditorView imageEditorView = dialogImageEditorBinding2.editorView;
                // Pen toggle: from off or from eraser mode it switches to pen drawing with the
                // dialog's selectedColor. Only when the pen is already active does it turn drawing
                // off. The toolbar is refreshed in both cases.
                if (!imageEditorView.drawingEnabled || imageEditorView.eraserMode) {
                    imageEditorView.setDrawingEnabled(true);
                    // The binding is read again for each step, and each read repeats the same
                    // lateinit check.
                    DialogImageEditorBinding dialogImageEditorBinding3 = imageEditorDialog.binding;
                    if (dialogImageEditorBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dialogImageEditorBinding3.editorView.setEraserMode(false);
                    DialogImageEditorBinding dialogImageEditorBinding4 = imageEditorDialog.binding;
                    if (dialogImageEditorBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dialogImageEditorBinding4.editorView.setBrushColor(imageEditorDialog.selectedColor);
                    imageEditorDialog.onDrawingEnabled();
                } else {
                    imageEditorView.setDrawingEnabled(false);
                    imageEditorDialog.onDrawingDisabled();
                }
                imageEditorDialog.refreshToolbar();
                return;
            case 2:
                DialogImageEditorBinding dialogImageEditorBinding5 = imageEditorDialog.binding;
                if (dialogImageEditorBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageEditorView imageEditorView2 = dialogImageEditorBinding5.editorView;
                // The eraser toggle mirrors the pen. From off or from pen mode it turns eraser
                // mode on, and a tap while already erasing turns drawing off.
                if (!imageEditorView2.drawingEnabled || !imageEditorView2.eraserMode) {
                    imageEditorView2.setEraserMode(true);
                    imageEditorDialog.onDrawingEnabled();
                } else {
                    imageEditorView2.setDrawingEnabled(false);
                    imageEditorDialog.onDrawingDisabled();
                }
                imageEditorDialog.refreshToolbar();
                return;
            case 3:
                DialogImageEditorBinding dialogImageEditorBinding6 = imageEditorDialog.binding;
                if (dialogImageEditorBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageEditorView imageEditorView3 = dialogImageEditorBinding6.editorView;
                // Undo drops only the last stroke in the view's list and redraws. With no strokes
                // it just shows a toast.
                ArrayList arrayList = imageEditorView3.strokes;
                if (!arrayList.isEmpty()) {
                    arrayList.remove(arrayList.size() - 1);
                    imageEditorView3.invalidate();
                    return;
                } else {
                    Context context4 = imageEditorDialog.getContext();
                    context4.getClass();
                    ErrorNotifier.showToast(context4, "Nothing to undo", toastType2);
                    return;
                }
            case 4:
                DialogImageEditorBinding dialogImageEditorBinding7 = imageEditorDialog.binding;
                if (dialogImageEditorBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clear empties the stroke list and also resets currentPath before redrawing. An
                // empty list only produces a toast.
                if (!dialogImageEditorBinding7.editorView.strokes.isEmpty()) {
                    DialogImageEditorBinding dialogImageEditorBinding8 = imageEditorDialog.binding;
                    if (dialogImageEditorBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageEditorView imageEditorView4 = dialogImageEditorBinding8.editorView;
                    imageEditorView4.strokes.clear();
                    imageEditorView4.currentPath.reset();
                    imageEditorView4.invalidate();
                    Context context5 = imageEditorDialog.getContext();
                    context5.getClass();
                    ErrorNotifier.showToast(context5, "All drawings cleared", toastType2);
                    return;
                }
                Context context6 = imageEditorDialog.getContext();
                context6.getClass();
                ErrorNotifier.showToast(context6, "No drawings to clear", toastType2);
                return;
            case 5:
                // Each swatch passes a fixed colour and the clicked view to selectBrushColor. The
                // getClass() call is only a null check on the view.
                view.getClass();
                imageEditorDialog.selectBrushColor(Color.parseColor("#EF4444"), view);
                return;
            case 6:
                view.getClass();
                imageEditorDialog.selectBrushColor(Color.parseColor("#F59E0B"), view);
                return;
            case 7:
                view.getClass();
                imageEditorDialog.selectBrushColor(Color.parseColor("#10B981"), view);
                return;
            case 8:
                // Closes the dialog without calling the save callback.
                imageEditorDialog.dismiss();
                return;
            case 9:
                view.getClass();
                imageEditorDialog.selectBrushColor(Color.parseColor("#3B82F6"), view);
                return;
            case 10:
                view.getClass();
                imageEditorDialog.selectBrushColor(Color.parseColor("#8B5CF6"), view);
                return;
            case 11:
                view.getClass();
                imageEditorDialog.selectBrushColor(Color.parseColor("#FFFFFF"), view);
                return;
            case 12:
                view.getClass();
                imageEditorDialog.selectBrushColor(Color.parseColor("#000000"), view);
                return;
            case 13:
                // View-once is a plain flag on the dialog. Each tap flips it, refreshes its label,
                // then confirms the new state with a toast.
                imageEditorDialog.viewOnce = !imageEditorDialog.viewOnce;
                imageEditorDialog.refreshViewOnceLabel();
                if (imageEditorDialog.viewOnce) {
                    Context context7 = imageEditorDialog.getContext();
                    context7.getClass();
                    ErrorNotifier.showToast(context7, "View-Once photo enabled \ud83d\udd12", toastType3);
                    return;
                } else {
                    Context context8 = imageEditorDialog.getContext();
                    context8.getClass();
                    ErrorNotifier.showToast(context8, "View-Once photo disabled", toastType2);
                    return;
                }
            case 14:
                // HD quality works the same way as view-once: flip the flag, refresh the quality
                // label, then show a toast that names the mode now in effect.
                imageEditorDialog.hdQuality = !imageEditorDialog.hdQuality;
                imageEditorDialog.refreshQualityLabel();
                if (imageEditorDialog.hdQuality) {
                    Context context9 = imageEditorDialog.getContext();
                    context9.getClass();
                    ErrorNotifier.showToast(context9, "HD Quality selected: Full untouched resolution ✨", toastType3);
                    return;
                } else {
                    Context context10 = imageEditorDialog.getContext();
                    context10.getClass();
                    ErrorNotifier.showToast(context10, "Standard Quality selected: Fast delivery ⚡", toastType2);
                    return;
                }
            case 15:
                DialogImageEditorBinding dialogImageEditorBinding9 = imageEditorDialog.binding;
                if (dialogImageEditorBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Save renders the edited bitmap and passes it, with the caption text and both
                // flags, to the callback. The dismiss comes after the callback, so the callback
                // runs while the dialog is still shown.
                Bitmap renderToBitmap2 = dialogImageEditorBinding9.editorView.renderToBitmap();
                DialogImageEditorBinding dialogImageEditorBinding10 = imageEditorDialog.binding;
                if (dialogImageEditorBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageEditorDialog.callback.onImageSaved(renderToBitmap2, String.valueOf(dialogImageEditorBinding10.etCaption.getText()), imageEditorDialog.viewOnce, imageEditorDialog.hdQuality);
                imageEditorDialog.dismiss();
                return;
            default:
                DialogImageEditorBinding dialogImageEditorBinding11 = imageEditorDialog.binding;
                if (dialogImageEditorBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageEditorView imageEditorView5 = dialogImageEditorBinding11.editorView;
                // Rotation steps by 90 degrees and wraps, so 270 becomes 360 % 360 = 0. Strokes
                // are discarded, and zoom and pan are reset to 1 and 0 before redrawing.
                imageEditorView5.rotation = (imageEditorView5.rotation + 90.0f) % 360.0f;
                imageEditorView5.strokes.clear();
                imageEditorView5.zoom = 1.0f;
                imageEditorView5.panX = 0.0f;
                imageEditorView5.panY = 0.0f;
                imageEditorView5.invalidate();
                imageEditorView5.invalidate();
                return;
        }
    }
}
