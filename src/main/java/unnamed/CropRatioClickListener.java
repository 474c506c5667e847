/*
 * Handles every button of the photo-crop dialog, with actionType choosing the behavior:
 * aspect-ratio presets, rotate, flip, cancel or confirm. The ratio, rotate and flip actions set
 * the dialog's initialized flag, and that flag later decides whether cancelling asks for
 * confirmation first. Confirming reads the cropped bitmap from the crop view, writes it as a JPEG
 * under the cache directory, passes the file Uri to the dialog's onCropListener and dismisses. The
 * listener keeps no state of its own, so every effect lands on the shared dialog and its binding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogCropPostPhotoBinding;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.io.CloseableKt;

public final class CropRatioClickListener implements View.OnClickListener {
    public final ImageCropperFragment dialog;
    /**
     * Selects the branch in onClick. Codes 0 to 8 have fixed actions, and any other value applies
     * the 0.0f ratio branch.
     */
    public final byte actionType;

    public CropRatioClickListener(ImageCropperFragment dialog, byte actionType) {
        this.actionType = actionType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        byte b = this.actionType;
        ImageCropperFragment dialog = this.dialog;
        switch (b) {
            case 0:
                // Each ratio preset stores the ratio, marks the dialog as changed, refreshes the
                // chip selection, then applies the ratio to the crop view with false as the second
                // argument.
                dialog.initialRatio = 1.0f;
                dialog.initialized = true;
                dialog.updateRatioChips(1.0f);
                DialogCropPostPhotoBinding binding = dialog.binding;
                binding.postSquareCropView.setCropAspectRatio(1.0f, false);
                break;
            case 1:
                dialog.initialRatio = 0.8f;
                dialog.initialized = true;
                dialog.updateRatioChips(0.8f);
                DialogCropPostPhotoBinding binding1 = dialog.binding;
                binding1.postSquareCropView.setCropAspectRatio(0.8f, false);
                break;
            case 2:
                dialog.initialRatio = 0.75f;
                dialog.initialized = true;
                dialog.updateRatioChips(0.75f);
                DialogCropPostPhotoBinding binding2 = dialog.binding;
                binding2.postSquareCropView.setCropAspectRatio(0.75f, false);
                break;
            case 3:
                // The ratios in cases 3 and 4 are reciprocals of each other: 1.7777778 × 0.5625 ≈
                // 1.0.
                dialog.initialRatio = 1.7777778f;
                dialog.initialized = true;
                dialog.updateRatioChips(1.7777778f);
                DialogCropPostPhotoBinding binding3 = dialog.binding;
                binding3.postSquareCropView.setCropAspectRatio(1.7777778f, false);
                break;
            case 4:
                dialog.initialRatio = 0.5625f;
                dialog.initialized = true;
                dialog.updateRatioChips(0.5625f);
                DialogCropPostPhotoBinding binding4 = dialog.binding;
                binding4.postSquareCropView.setCropAspectRatio(0.5625f, false);
                break;
            case 5:
                // Asks for confirmation only when something has changed since the dialog opened;
                // an untouched dialog closes at once. Confirming the prompt runs
                // DialogDismissAction with code 0.
                if (dialog.initialized) {
                    Context context = dialog.requireContext();
                    ErrorNotifier.showConfirmationDialog(context, "Discard crop?", "Your changes will be lost.", "Discard", "Keep Editing", R.drawable.ic_warning_amber, true, new DialogDismissAction(dialog, (byte) 0));
                } else {
                    dialog.dismiss();
                }
                break;
            case 6:
                dialog.initialized = true;
                DialogCropPostPhotoBinding binding5 = dialog.binding;
                binding5.postSquareCropView.rotate();
                break;
            case 7:
                dialog.initialized = true;
                DialogCropPostPhotoBinding binding6 = dialog.binding;
                binding6.postSquareCropView.flip();
                break;
            // Confirm leaves initialized alone. It either closes the dialog after delivering the
            // file or leaves it open with a warning toast.
            case 8:
                DialogCropPostPhotoBinding binding7 = dialog.binding;

                Bitmap croppedBitmap = binding7.postSquareCropView.getCroppedBitmap();

                // A null bitmap ends the action here, with the dialog still open.
                if (croppedBitmap == null) {
                    Context context = dialog.requireContext();

                    ErrorNotifier.showToast(context, "Failed to crop image", ToastType.WARNING);
                    return;
                }
                try {
                    File outputDir = new File(dialog.requireContext().getCacheDir(), "cropped_post_photos");
                    // The mkdirs result is ignored; if the folder still doesn't exist, the
                    // FileOutputStream constructor throws and the outer catch reports it.
                    outputDir.mkdirs();

                    // A millisecond timestamp in the name, as in crop_<millis>.jpg, keeps
                    // successive crops in separate files.
                    File outputFile = new File(outputDir, "crop_" + System.currentTimeMillis() + ".jpg");

                    FileOutputStream stream = new FileOutputStream(outputFile);
                    try {
                        // Quality 92 on the 0–100 JPEG scale.
                        croppedBitmap.compress(
                                Bitmap.CompressFormat.JPEG,
                                92,
                                stream
                        );
                    } catch (Throwable t) {
                        // closeFinally closes the stream while keeping t as the primary error. The
                        // rethrow then reaches the outer catch when t is an Exception.
                        CloseableKt.closeFinally(stream, t);
                        throw t;
                    }

                    // The stream is closed before the bitmap is recycled and before the Uri is
                    // handed out, so the listener receives a finished file.
                    stream.close();
                    croppedBitmap.recycle();

                    Uri croppedUri = Uri.fromFile(outputFile);

                    Function1 listener = dialog.onCropListener;
                    if (listener != null) {
                        // The listener receives a file Uri. With no listener set, the crop is
                        // still saved and the dialog still dismissed.
                        listener.invoke(croppedUri);
                    }

                    dialog.dismiss();

                } catch (Exception e) {
                    Context context = dialog.requireContext();

                    // The toast text includes the exception message, which may print as null.
                    ErrorNotifier.showToast(context, "Crop failed: " + e.getMessage(), ToastType.WARNING);
                }

                break;
            default:
                dialog.initialRatio = 0.0f;
                dialog.initialized = true;
                dialog.updateRatioChips(0.0f);
                DialogCropPostPhotoBinding binding8 = dialog.binding;
                binding8.postSquareCropView.setCropAspectRatio(0.0f, false);
                break;
        }
    }
}
