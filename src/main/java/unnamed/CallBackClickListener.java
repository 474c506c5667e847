package unnamed;

import android.view.View;

import com.melroza.gc365.api.CallLogEntry;

import kotlin.jvm.functions.Function2;

/**
 * Call log row clicks (kind 0: the call-back button, kind 1: the row): both hand the entry and its
 * video flag to the adapter's call handler, which places the call again.
 */
public final class CallBackClickListener implements View.OnClickListener {
    public final ProfileContentAdapter adapter;
    public final CallLogEntry entry;
    public final boolean isVideo;
    public final byte kind;

    public CallBackClickListener(ProfileContentAdapter adapter, CallLogEntry entry, boolean isVideo, byte kind) {
        this.adapter = adapter;
        this.entry = entry;
        this.isVideo = isVideo;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((Function2) this.adapter.onItemClick).invoke(this.entry, Boolean.valueOf(this.isVideo));
    }
}
