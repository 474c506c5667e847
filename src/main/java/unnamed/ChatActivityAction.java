/*
 * A no-argument callback that runs one chat screen action, chosen by a byte id fixed at
 * construction. Id 0 opens a time capsule bottom sheet whose presenter is a ChatCallbacks. Ids 1
 * to 4 each scroll the chat to the bottom. Any other id launches a ChatActivityTask coroutine.
 * Every path returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.melroza.gc365.ui.activities.ChatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ChatActivityAction implements Function0 {
    public final byte actionId;
    public final ChatActivity activity;

    public ChatActivityAction(ChatActivity activity, byte actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte id = this.actionId;
        Unit unit = Unit.INSTANCE;
        ChatActivity activity = this.activity;
        switch (id) {
            case 0:
                TimeCapsuleSheet tcSheet = new TimeCapsuleSheet();
                tcSheet.presenter = new ChatCallbacks(activity, (byte) 0);
                tcSheet.show(activity.getSupportFragmentManager(), "TimeCapsuleBottomSheetDialog");
                return unit;
            case 1:
                activity.scrollToBottom();
                return unit;
            case 2:
                activity.scrollToBottom();
                return unit;
            case 3:
                activity.scrollToBottom();
                return unit;
            case 4:
                activity.scrollToBottom();
                return unit;
            default:
                // Launching in the lifecycle scope ties the task to the activity, so the task is
                // cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatActivityTask(activity, null, (byte) 12));
                return unit;
        }
    }
}
