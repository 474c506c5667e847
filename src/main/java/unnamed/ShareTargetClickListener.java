/*
 * Handles the two buttons of the share target screen. Back leaves clearing the selection or
 * closing to the activity. Send copies the picked chats out of the activity's selectedChats map
 * and starts the forward as a coroutine tied to the activity's lifecycle.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.ui.activities.ShareTargetActivity;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Buttons of the share target screen: 0 (back) clears the selection or closes the screen, 1 (send)
 * forwards the shared item to the picked chats (ForwardCoroutine.forwardToChats).
 */
public final class ShareTargetClickListener implements View.OnClickListener {
    public final ShareTargetActivity activity;
    public final byte kind;

    public ShareTargetClickListener(ShareTargetActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ShareTargetActivity activity = this.activity;
        if (this.kind == 0) {
            activity.clearSelectionOrFinish();
            return;
        }
        // With no chat picked, the send tap does nothing; no coroutine starts and no message is
        // shown.
        if (activity.selectedChats.isEmpty()) {
            return;
        }
        // A snapshot of the selected values, so changes to the selection while the forward runs do
        // not alter the list being sent.
        ArrayList chats = new ArrayList(activity.selectedChats.values());
        // The activity's lifecycle scope cancels the forward if the screen is destroyed before it
        // finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> ForwardCoroutine.INSTANCE.forwardToChats(activity, chats, (Continuation) continuation));
    }
}
