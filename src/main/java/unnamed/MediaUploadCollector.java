/*
 * Collects upload events from a flow and mirrors them into the media viewer: variant 0 takes
 * progress events and any other variant takes status events. Each event updates the viewer's own
 * upload controls only when its message id equals the activity's uploadMessageId, then updates the
 * first album message carrying that id. Every event returns Unit.
 */
package unnamed;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityMediaViewerBinding;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class MediaUploadCollector implements FlowCollector {
    public final byte variant;
    public final MediaViewerActivity activity;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        MediaViewerActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                UploadProgressEvent qs = (UploadProgressEvent) obj;
                int progress = qs.progress;
                // Only the upload the viewer is currently showing moves the progress bar; the true
                // argument asks for an animated change.
                if (qs.messageId == activity.uploadMessageId) {
                    ActivityMediaViewerBinding activityMediaViewerBinding = activity.binding;
                    // A binding not yet set raises Kotlin's uninitialized-property exception
                    // rather than a plain NullPointerException.
                    if (activityMediaViewerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMediaViewerBinding.pbUploadAction.setProgress(progress, true);
                }
                // The album list may be null, and an id absent from it is silently ignored; the
                // linear scan stops at the first match.
                List list = activity.albumMessages;
                if (list != null) {
                    Object found = null;
                    for (Object item : list) {
                        if (((ChatMessage) item).getId() == qs.messageId) {
                            found = item;
                            break;
                        }
                    }
                    ChatMessage chatMessage = (ChatMessage) found;
                    if (chatMessage != null) {
                        chatMessage.setUploadProgress(progress);
                    }
                }
                return unit;
            }
            default: {
                UploadStatusEvent ss = (UploadStatusEvent) obj;
                String status = ss.status;
                if (ss.messageId == activity.uploadMessageId) {
                    // The status text maps to flags: "pending" sets the second argument, "failed"
                    // or "error" sets the last; "error" gives false and true, and any other text
                    // gives false and false.
                    activity.updateUploadState(0, status.equals("pending"), ss.messageId, status.equals("failed") || status.equals("error"));
                }
                List list2 = activity.albumMessages;
                if (list2 != null) {
                    Object found = null;
                    for (Object item : list2) {
                        if (((ChatMessage) item).getId() == ss.messageId) {
                            found = item;
                            break;
                        }
                    }
                    ChatMessage chatMessage2 = (ChatMessage) found;
                    if (chatMessage2 != null) {
                        chatMessage2.setSendStatus(status);
                    }
                }
                return unit;
            }
        }
    }

    public MediaUploadCollector(MediaViewerActivity activity, byte variant) {
        this.variant = variant;
        this.activity = activity;
    }
}
