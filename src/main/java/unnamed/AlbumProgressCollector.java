/*
 * Collects upload events for a grouped-album screen and mirrors them into the screen's message
 * list and RecyclerView. Kind 0 treats each emission as an UploadProgressEvent and updates the
 * matching row's progress view directly. Any other kind treats it as an UploadStatusEvent, stores
 * the send status and asks the adapter to rebind that row. Both paths find the message by a linear
 * id search over activity.messages and use that index as the adapter position. Both return Unit
 * without suspending.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityGroupedAlbumBinding;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;
import com.melroza.gc365.ui.views.CircularDownloadProgressView;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumProgressCollector implements FlowCollector {
    public final byte kind;
    public final GroupedAlbumActivity activity;

    public AlbumProgressCollector(GroupedAlbumActivity groupedAlbumActivity, byte b) {
        this.kind = b;
        this.activity = groupedAlbumActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i;
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        AlbumItemViewHolder holder = null;
        switch (b) {
            case 0:
                UploadProgressEvent uploadProgressEvent = (UploadProgressEvent) obj;
                // Finds the first message whose id equals the event's. For example, ids [7, 9, 12]
                // with event id 9 give i = 1, and no match leaves i = -1, so the event is dropped.
                Iterator it = this.activity.messages.iterator();
                int i2 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (((ChatMessage) it.next()).getId() == uploadProgressEvent.messageId) {
                        i = i2;
                        break;
                    }
                    i2++;
                }
                // The message model is updated before any view, so the list holds the new progress
                // even when no row is visible.
                if (i != -1) {
                    ((ChatMessage) this.activity.messages.get(i)).setUploadProgress(uploadProgressEvent.progress);
                    GroupedAlbumActivity groupedAlbumActivity = this.activity;
                    ActivityGroupedAlbumBinding activityGroupedAlbumBinding = groupedAlbumActivity.binding;
                    // binding is a late-initialised property, and reaching here before it is set
                    // throws UninitializedPropertyAccessException.
                    if (activityGroupedAlbumBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // findViewHolderForAdapterPosition returns null for rows not currently laid
                    // out, so those rows get no direct progress update.
                    RecyclerView.ViewHolder viewHolder = activityGroupedAlbumBinding.rvAlbum.findViewHolderForAdapterPosition(i);
                    if (viewHolder instanceof AlbumItemViewHolder) {
                        holder = (AlbumItemViewHolder) viewHolder;
                    }
                    if (holder != null) {
                        CircularDownloadProgressView circularDownloadProgressView = holder.binding.pbDownload;
                        if (circularDownloadProgressView != null) {
                            circularDownloadProgressView.setProgress(uploadProgressEvent.progress, true);
                            break;
                        }
                    }
                }
                break;
            default:
                // Same id search as the progress path, keyed by the status event's messageId.
                UploadStatusEvent uploadStatusEvent = (UploadStatusEvent) obj;
                Iterator it2 = this.activity.messages.iterator();
                int i3 = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (((ChatMessage) it2.next()).getId() == uploadStatusEvent.messageId) {
                        i = i3;
                        break;
                    }
                    i3++;
                }
                if (i != -1) {
                    ((ChatMessage) this.activity.messages.get(i)).setSendStatus(uploadStatusEvent.status);
                    GroupedAlbumActivity groupedAlbumActivity2 = this.activity;
                    ActivityGroupedAlbumBinding activityGroupedAlbumBinding2 = groupedAlbumActivity2.binding;
                    if (activityGroupedAlbumBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = activityGroupedAlbumBinding2.rvAlbum.getAdapter();
                    if (adapter != null) {
                        // Unlike the progress path, a status change rebinds the whole row through
                        // the adapter rather than touching a view holder.
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
