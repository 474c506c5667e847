/*
 * Applies the result of an edit step to the currently selected pulse item in PulseStudioActivity.
 * The constructor's argument order picks the mode: (activity, item) gives mode 0, which takes a
 * drawn Bitmap and first writes it to a JPEG in the cache directory, and (item, activity) gives
 * mode 1, which takes an already-made cropped Uri. Both modes then store the Uri on the item, mark
 * the item edited and the activity saved, reload the preview with Glide, refresh that item's
 * thumbnail, and show a confirmation notice.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.databinding.ActivityPulseStudioBinding;
import com.melroza.gc365.ui.activities.PulseStudioActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PulseStudioResultHandler implements Function1 {
    /**
     * Fixed by the constructor used: 0 for a drawing result, 1 for a crop result.
     */
    public final byte mode;
    public final PulseStudioActivity activity;
    /**
     * The item that receives the new Uri and the edited flag.
     */
    public final PulseStudioItem state;

    /**
     * The item-first argument order selects the crop mode.
     */
    public PulseStudioResultHandler(PulseStudioItem state, PulseStudioActivity activity) {
        this.mode = 1;
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                Bitmap it = (Bitmap) obj;
                it.getClass();
                PulseStudioItem pulseStudioItem = this.state;
                PulseStudioActivity pulseStudioActivity = this.activity;
                
                // Save bitmap to file
                File outFile = new File(pulseStudioActivity.getCacheDir(), "pulse_draw_" + System.currentTimeMillis() + "_" + pulseStudioActivity.selectedIndex + ".jpg");
                try {
                    FileOutputStream outStream = new FileOutputStream(outFile);
                    try {
                        // JPEG at quality 95. If compress throws, closeFinally closes the stream
                        // and the original throwable is rethrown.
                        it.compress(Bitmap.CompressFormat.JPEG, 95, outStream);
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(outStream, t);
                        }
                    }
                    outStream.close();
                } catch (IOException e) {
                    // An I/O failure is rethrown unchecked, leaving the item and the preview
                    // unchanged.
                    throw sneakyThrow(e);
                }
                
                Uri newUri = Uri.fromFile(outFile);
                newUri.getClass();
                
                pulseStudioItem.uri = newUri;
                pulseStudioItem.edited = true;
                pulseStudioActivity.saved = true;
                
                RequestBuilder<Drawable> load = Glide.with(pulseStudioActivity).load(newUri);
                ActivityPulseStudioBinding activityPulseStudioBinding = pulseStudioActivity.binding;
                if (activityPulseStudioBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                load.into(activityPulseStudioBinding.ivPhotoPreview);
                
                RecyclerView.Adapter adapter = pulseStudioActivity.thumbnailAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thumbnailAdapter");
                    throw null;
                }
                // Only the selected position's thumbnail is rebound, showing the new Uri.
                adapter.notifyItemChanged(pulseStudioActivity.selectedIndex);
                
                // The in-app notice is posted only while the activity is alive. Otherwise a plain
                // short toast on the application context is tried, and any exception it throws is
                // ignored.
                if (!pulseStudioActivity.isFinishing() && !pulseStudioActivity.isDestroyed()) {
                    pulseStudioActivity.runOnUiThread(new NoticeTask(pulseStudioActivity, "Drawing applied! \ud83c\udfa8", ToastType.SUCCESS, 2400L, (byte) 0));
                } else {
                    try {
                        android.widget.Toast.makeText(pulseStudioActivity.getApplicationContext(), "Drawing applied! \ud83c\udfa8", 0).show();
                    } catch (Exception ignored) {
                    }
                }
                return unit;
            default:
                // Crop mode receives a ready Uri, so no file is written and the same update steps
                // follow.
                Uri newUri2 = (Uri) obj;
                newUri2.getClass();
                PulseStudioItem pulseStudioItem2 = this.state;
                PulseStudioActivity pulseStudioActivity2 = this.activity;
                
                pulseStudioItem2.uri = newUri2;
                pulseStudioItem2.edited = true;
                pulseStudioActivity2.saved = true;
                
                RequestBuilder<Drawable> load2 = Glide.with(pulseStudioActivity2).load(newUri2);
                ActivityPulseStudioBinding activityPulseStudioBinding2 = pulseStudioActivity2.binding;
                if (activityPulseStudioBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                load2.into(activityPulseStudioBinding2.ivPhotoPreview);
                
                RecyclerView.Adapter adapter2 = pulseStudioActivity2.thumbnailAdapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thumbnailAdapter");
                    throw null;
                }
                adapter2.notifyItemChanged(pulseStudioActivity2.selectedIndex);
                
                // Same liveness check as the drawing mode, but with the crop message.
                if (!pulseStudioActivity2.isFinishing() && !pulseStudioActivity2.isDestroyed()) {
                    pulseStudioActivity2.runOnUiThread(new NoticeTask(pulseStudioActivity2, "Photo cropped \u2702\ufe0f", ToastType.SUCCESS, 2400L, (byte) 0));
                } else {
                    try {
                        android.widget.Toast.makeText(pulseStudioActivity2.getApplicationContext(), "Photo cropped \u2702\ufe0f", 0).show();
                    } catch (Exception ignored) {
                    }
                }
                return unit;
        }
    }

    /**
     * The activity-first argument order selects the drawing mode.
     */
    public PulseStudioResultHandler(PulseStudioActivity activity, PulseStudioItem state) {
        this.mode = 0;
        this.activity = activity;
        this.state = state;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original checked exception propagates without a
        // throws clause. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
