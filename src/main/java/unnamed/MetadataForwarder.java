/*
 * MetadataOutput whose kind byte picks the receiver for each metadata callback. Kind 0 forwards to
 * a static method on DefaultRendererCapabilitiesList.Factory, and every other kind forwards to one
 * on DownloadHelper. The byte is final, so each instance always uses the same target.
 */
package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.offline.DownloadHelper;

public final class MetadataForwarder implements MetadataOutput {

    public final byte kind;

    public MetadataForwarder(byte b) {
        this.kind = b;
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        switch (this.kind) {
            case 0: {
                DefaultRendererCapabilitiesList.Factory.a(metadata);
                return;
            }
            default: {
                DownloadHelper.f(metadata);
            }
        }
    }
}
