/*
 * Handles a tap on one context-menu entry of a chat message. It hides the message focus overlay,
 * then starts a coroutine in the activity's lifecycle scope. That coroutine runs starMessage for
 * kind 0 or pinMessage for any other kind. The activity, the message and the wasActive flag
 * captured at construction are passed to it unchanged.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.ChatActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Star (tag 0) or pin (tag 1) entry of the message context menu: closes the menu and toggles the
 * state; wasActive is the state shown when the menu opened.
 */
public final class MessageToggleListener implements View.OnClickListener {
    public final byte kind;
    public final ChatActivity activity;
    public final ChatMessage message;
    public final boolean wasActive;

    public MessageToggleListener(ChatActivity activity, ChatMessage message, boolean wasActive, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
        this.wasActive = wasActive;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied to locals so the lambda captures these values rather than the
        // listener. The coroutine is cancelled along with the activity's lifecycle scope if the
        // activity is destroyed first.
        ChatActivity activity = this.activity;
        ChatMessage message = this.message;
        boolean wasActive = this.wasActive;
        byte kind = this.kind;
        activity.hideMessageFocusOverlay();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> kind == 0
                        ? StarOrPinCoroutineKt.starMessage(activity, message, wasActive, (Continuation) continuation)
                        : StarOrPinCoroutineKt.pinMessage(activity, message, wasActive, (Continuation) continuation));
    }
}
