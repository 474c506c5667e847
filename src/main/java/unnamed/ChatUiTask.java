/*
 * Runs one of thirteen small chat-screen UI actions on a ChatActivity, picked by a byte code fixed
 * at construction, so one Runnable class can be posted to a handler or used as an animation end
 * action. Each branch reads the activity's binding or adapter at run time and throws Kotlin's
 * uninitialized-property exception if that field is still null, so a task must not run before the
 * activity has set them. Codes 3 and 8 chain: they start a fade and pass a new task with code 5 or
 * 9 as its end action, which finishes hiding the view.
 */
package unnamed;

import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.ui.activities.ChatActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChatUiTask implements Runnable {
    /**
     * Selects the branch in run; codes 0 to 11 have their own case and any other byte falls to the
     * default branch, which hides the pinned card.
     */
    public final byte classId;
    public final ChatActivity activity;

    public ChatUiTask(ChatActivity chatActivity, byte b) {
        this.classId = b;
        this.activity = chatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The binding is re-read before every view access instead of being held in one local, so
        // each access repeats the null check.
        switch (this.classId) {
            case 0:
                // Code 0 hides the message focus overlay and then empties the focused-message
                // container, so no copied message view is left behind for the next focus.
                ActivityChatBinding activityChatBinding = this.activity.binding;
                if (activityChatBinding == null) {
                    // The Kotlin helper always throws; the following throw null only marks the
                    // branch as ended for the compiler and is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Visibility 8 is View.GONE, so the overlay also stops taking layout space.
                activityChatBinding.layoutMessageFocusOverlay.setVisibility(8);
                ActivityChatBinding activityChatBinding2 = this.activity.binding;
                if (activityChatBinding2 != null) {
                    activityChatBinding2.containerFocusedMessage.removeAllViews();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ActivityChatBinding activityChatBinding3 = this.activity.binding;
                if (activityChatBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Code 1 hides the empty-chat layout, puts its alpha back to 1 so a later show
                // starts fully opaque even after a fade, and pauses the Lottie animation so it
                // does not keep running while hidden.
                activityChatBinding3.layoutEmptyChat.setVisibility(8);
                ActivityChatBinding activityChatBinding4 = this.activity.binding;
                if (activityChatBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityChatBinding4.layoutEmptyChat.setAlpha(1.0f);
                ActivityChatBinding activityChatBinding5 = this.activity.binding;
                if (activityChatBinding5 != null) {
                    activityChatBinding5.lottieEmptyChat.pauseAnimation();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                // Code 2 hands off to the message adapter; it throws if the adapter has not been
                // created yet.
                MessageAdapter messageAdapter = this.activity.adapter;
                if (messageAdapter != null) {
                    messageAdapter.startCountdownRefreshIfNeeded();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            case 3:
                ActivityChatBinding activityChatBinding6 = this.activity.binding;
                if (activityChatBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Code 3 does nothing when the loading skeleton is already GONE, so running it
                // twice starts no second fade.
                if (activityChatBinding6.layoutChatLoadingSkeleton.getVisibility() != 8) {
                    ActivityChatBinding activityChatBinding7 = this.activity.binding;
                    if (activityChatBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Any running animation on the skeleton is cancelled first so it cannot fight
                    // the new fade-out.
                    activityChatBinding7.layoutChatLoadingSkeleton.animate().cancel();
                    ActivityChatBinding activityChatBinding8 = this.activity.binding;
                    if (activityChatBinding8 != null) {
                        // Fades the skeleton to alpha 0 over 150 ms; the end action (code 5) then
                        // sets it GONE and restores alpha 1, leaving it ready to be shown again.
                        activityChatBinding8.layoutChatLoadingSkeleton.animate().alpha(0.0f).setDuration(150L).withEndAction(new ChatUiTask(this.activity, (byte) 5)).start();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 4:
                // Code 4 calls the activity's static updateMessageList with a null second argument
                // and 3; code 10 calls the same helper with a ChatActivityAction (code 2) and 1.
                ChatActivity.updateMessageList(this.activity, null, 3);
                return;
            case 5:
                ActivityChatBinding activityChatBinding9 = this.activity.binding;
                if (activityChatBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Code 5 is only scheduled as the end action of code 3's fade and must reset alpha
                // after hiding, or the skeleton would stay invisible when shown again.
                activityChatBinding9.layoutChatLoadingSkeleton.setVisibility(8);
                ActivityChatBinding activityChatBinding10 = this.activity.binding;
                if (activityChatBinding10 != null) {
                    activityChatBinding10.layoutChatLoadingSkeleton.setAlpha(1.0f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 6:
                // Code 6 only calls refreshOnUi on the activity.
                this.activity.refreshOnUi();
                return;
            case 7:
                ActivityChatBinding activityChatBinding11 = this.activity.binding;
                if (activityChatBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Code 7 hides the scroll-to-bottom button and the unread badge and zeroes the
                // activity's unread counter, so the count starts again from 0 and matches the
                // hidden badge.
                activityChatBinding11.layoutScrollToBottom.setVisibility(8);
                ActivityChatBinding activityChatBinding12 = this.activity.binding;
                if (activityChatBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityChatBinding12.tvScrollUnreadBadge.setVisibility(8);
                this.activity.unreadCount = 0;
                return;
            case 8:
                ActivityChatBinding activityChatBinding13 = this.activity.binding;
                if (activityChatBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Code 8 fades the sticky date header to alpha 0 over 250 ms; its end action (code
                // 9) then sets it GONE.
                activityChatBinding13.tvStickyDateHeader.animate().alpha(0.0f).setDuration(250L).withEndAction(new ChatUiTask(this.activity, (byte) 9)).start();
                return;
            case 9:
                ActivityChatBinding activityChatBinding14 = this.activity.binding;
                if (activityChatBinding14 != null) {
                    activityChatBinding14.tvStickyDateHeader.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 10:
                ChatActivity.updateMessageList(this.activity, new ChatActivityAction(this.activity, (byte) 2), 1);
                return;
            case 11:
                ActivityChatBinding activityChatBinding15 = this.activity.binding;
                if (activityChatBinding15 != null) {
                    // Code 11 animates the typing indicator's scale back to 1 on both axes over
                    // 350 ms, with no end action.
                    activityChatBinding15.layoutTypingIndicator.animate().scaleX(1.0f).scaleY(1.0f).setDuration(350L).start();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Default branch: hides the pinned-chat card and restores its alpha to 1 so a
                // later show is not left transparent.
                ActivityChatBinding activityChatBinding16 = this.activity.binding;
                if (activityChatBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityChatBinding16.cardChatPinned.setVisibility(8);
                ActivityChatBinding activityChatBinding17 = this.activity.binding;
                if (activityChatBinding17 != null) {
                    activityChatBinding17.cardChatPinned.setAlpha(1.0f);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
