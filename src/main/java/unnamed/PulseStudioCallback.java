/*
 * One class serves two roles for PulseStudioActivity, told apart by kind: as an activity result
 * callback it turns a returned intent into a list of Uris for addMedia, and as an insets listener
 * it pads the view to the system bars. Kinds 1 and 2 share the result path; only kind 1 looks for
 * the array extra before falling back to the intent's data Uri.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.melroza.gc365.ui.activities.PulseStudioActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Callbacks of the pulse studio: kind 0 pads the screen for the system bars, kind 1 adds the
 * media picked in PulseMediaPickerActivity ("extra_media_uris", or the data Uri of a dual photo it
 * hands on), kind 2 adds the photo taken with the camera (the result's data Uri).
 */
public final class PulseStudioCallback implements ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    public final PulseStudioActivity activity;
    public final byte kind;

    public PulseStudioCallback(PulseStudioActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancel or an empty result leaves the reel as it is.
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = kind == 1 ? data.getParcelableArrayListExtra("extra_media_uris") : null;
        // An empty list counts as missing, so a picker result with zero Uris still tries the
        // single data Uri.
        if (uris != null && !uris.isEmpty()) {
            activity.addMedia(uris);
        } else {
            Uri uri = data.getData();
            if (uri != null) {
                // singletonList gives addMedia the same list form on both paths; a result with
                // neither the extra nor data adds nothing.
                activity.addMedia(Collections.singletonList(uri));
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // All four sides come from the system bars and replace any padding the view had, e.g. a
        // 24px status bar and a 48px navigation bar give top 24 and bottom 48.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned as given, not consumed, so child views still receive them.
        return insets;
    }
}
