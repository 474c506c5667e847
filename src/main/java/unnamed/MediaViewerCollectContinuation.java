/*
 * Coroutine body, launched by the media viewer, that collects one upload event stream into a
 * MediaUploadCollector bound to the viewer. Kind 0 selects the progress stream and any other kind
 * selects the status stream. The collector receives the same kind, so it knows which events it is
 * handling.
 */
package unnamed;

import com.melroza.gc365.ui.activities.MediaViewerActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Launch block of the media viewer that follows the shown message's upload: kind 0 collects the
 * upload progress events, kind 1 the upload status events, each into the viewer's
 * MediaUploadCollector of the same kind.
 */
public final class MediaViewerCollectContinuation implements Function2<Object, Object, Object> {
    public final byte kind;
    public final MediaViewerActivity activity;

    public MediaViewerCollectContinuation(MediaViewerActivity activity, Continuation continuation, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.kind == 0) {
            // The result of collect is returned as is, passing the caller's continuation straight
            // through in the suspend calling convention.
            return ChatFlows.progressSource.collect(new MediaUploadCollector(activity, kind), (Continuation) continuation);
        }
        return ChatFlows.statusSource.collect(new MediaUploadCollector(activity, kind), (Continuation) continuation);
    }
}
