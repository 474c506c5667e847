package unnamed;

import com.melroza.gc365.ui.activities.MediaViewerActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Launch block of the media viewer that follows the shown message's upload: kind 0 collects the
 * upload progress events, kind 1 the upload status events, and updates the upload button.
 */
public final class MediaViewerCollectContinuation implements Function2<Object, Object, Object>, FlowCollector<Object> {
    public final byte kind;
    public final MediaViewerActivity activity;

    public MediaViewerCollectContinuation(MediaViewerActivity activity, Continuation continuation, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        if (this.kind == 0) {
            return ChatFlows.progressSource.collect(this, (Continuation) continuation);
        }
        return ChatFlows.statusSource.collect(this, (Continuation) continuation);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        MediaViewerActivity activity = this.activity;
        long shownId = activity.uploadMessageId != 0L ? activity.uploadMessageId : activity.messageId;
        if (this.kind == 0) {
            UploadProgressEvent event = (UploadProgressEvent) value;
            if (shownId != 0L && event.messageId == shownId) {
                activity.updateUploadState(event.progress, true, event.messageId, false);
            }
            return Unit.INSTANCE;
        }
        UploadStatusEvent event = (UploadStatusEvent) value;
        if (shownId != 0L && event.messageId == shownId) {
            String status = event.status;
            boolean failed = "failed".equals(status) || "stopped".equals(status) || "error".equals(status);
            boolean pending = "uploading".equals(status) || "waiting_network".equals(status) || "pending".equals(status);
            activity.updateUploadState(0, pending, event.messageId, failed);
        }
        return Unit.INSTANCE;
    }
}
