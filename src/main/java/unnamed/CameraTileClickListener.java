package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.melroza.gc365.ui.activities.MediaPickerActivity;

import java.io.File;

/**
 * The camera tile of the chat media picker (kind 7): takes a photo into the cache; the capture
 * result (MediaPickerCallbacks kind 3) opens the stager with it.
 */
public final class CameraTileClickListener implements View.OnClickListener {
    public final MediaPickerActivity activity;
    public final byte kind;

    public CameraTileClickListener(MediaPickerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MediaPickerActivity activity = this.activity;
        try {
            // Same place and naming as the pulse picker's camera, e.g. camera_1700000000000.jpg.
            File photoDir = new File(activity.getCacheDir(), "pulse_camera");
            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }
            File photoFile = new File(photoDir, "camera_" + System.currentTimeMillis() + ".jpg");
            Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photoFile);
            // Stored before launching so the result handler finds the captured file.
            activity.mediaUri = photoUri;
            ((ActivityResultLauncher) activity.cameraPermissionLauncher).launch(photoUri);
        } catch (Exception ignored) {
        }
    }
}
