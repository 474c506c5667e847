/*
 * Dialog button handler that starts the album's bulk delete in a coroutine on the activity's
 * lifecycle scope.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * "Delete" in the grouped album's confirmation dialog: the album's deleteMessages takes the selected
 * messages off the server and the album. The count is the number of selected positions, as shown
 * in the title.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final GroupedAlbumActivity activity;
    public final List messages;
    public final int count;

    public DeleteConfirmListener(GroupedAlbumActivity activity, List messages, int count) {
        this.activity = activity;
        this.messages = messages;
        this.count = count;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The list is copied at tap time, so later changes to the shared selection do not alter
        // what is deleted. Its elements are treated as ChatMessage without a check.
        ArrayList<ChatMessage> targets = new ArrayList<>(messages);
        // count is passed on unchanged and is not compared with the list size here. The coroutine
        // is cancelled if the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> BulkChatActionCoroutineKt.deleteMessages(activity, targets, count, cont));
    }
}
