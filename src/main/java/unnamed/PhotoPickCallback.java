/*
 * Handles activity results and refreshes for the pulses screen, with the kind byte picking the
 * behaviour. Kinds 0 and 1 reload pulses only when the launched activity returned RESULT_OK (-1).
 * Any other kind treats the result as a photo pick and forwards the chosen image to the studio
 * activity through the fragment's studio launcher. Pull-to-refresh reloads whatever the kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melroza.gc365.ui.activities.PulseStudioActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kotlin.collections.CollectionsKt;

public final class PhotoPickCallback implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final PulsesFragment fragment;
    public final byte kind;

    public PhotoPickCallback(PulsesFragment pulsesFragment, byte b) {
        this.kind = b;
        this.fragment = pulsesFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        byte b = this.kind;
        PulsesFragment pulsesFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (b) {
            case 0:
                if (activityResult.getResultCode() == -1) {
                    pulsesFragment.loadPulses(false);
                    return;
                }
                return;
            case 1:
                if (activityResult.getResultCode() == -1) {
                    pulsesFragment.loadPulses(false);
                    return;
                }
                return;
            default:
                int i = activityResult.getResultCode();
                Intent intent = activityResult.getData();
                // A cancelled pick, or a result with no data, does nothing.
                if (i == -1 && intent != null) {
                    // Prefer the picker's own extra, then the plain result data
                    Uri uri = (Uri) intent.getParcelableExtra("EXTRA_PHOTO_URI");
                    if (uri == null) {
                        uri = intent.getData();
                    }
                    if (uri != null) {
                        // requireContext throws if the fragment is no longer attached when the
                        // result arrives.
                        Context context = pulsesFragment.requireContext();
                        Intent studioIntent = new Intent(context, PulseStudioActivity.class);
                        // The single picked URI goes in as a one-element ArrayList under the
                        // media-URIs extra.
                        studioIntent.putParcelableArrayListExtra("extra_media_uris", CollectionsKt.arrayListOf(new Uri[]{uri}));
                        pulsesFragment.studioLauncher.launch(studioIntent);
                    }
                }
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // Reload ignores kind, so every instance can serve as a refresh listener.
        this.fragment.loadPulses(false);
    }
}
