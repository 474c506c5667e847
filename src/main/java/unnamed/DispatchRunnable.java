/*
 * Runnable carrying a target object and a boolean; on run, a kind byte routes the pair to one of
 * five actions. These are: switching the front camera on a 3D surface view, restarting speech
 * listening, scrolling a community feed, reporting a finished camera switch, or updating the chat
 * screen registered with RealtimeWebSocketManager. The target's type depends on kind, so a
 * mismatched pair throws ClassCastException when run. The two constructors differ only in argument
 * order.
 */
package unnamed;


import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.webrtc.Ar3dSurfaceView;
import com.melroza.gc365.webrtc.CallSpeechTranslator;
import com.melroza.gc365.webrtc.GroupWebRtcManager;


import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DispatchRunnable implements Runnable {

    public final byte kind;
    public final Object target;
    public final boolean param;

    public DispatchRunnable(boolean bl, Object object, byte b) {
        this.kind = b;
        this.param = bl;
        this.target = object;
    }

    public DispatchRunnable(Object obj, boolean z, byte b) {
        this.kind = b;
        this.target = obj;
        this.param = z;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        boolean param = this.param;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Ar3dSurfaceView.runSetFrontCamera((Ar3dSurfaceView) target, param);
                return;
            }
            case 2: {
                CallSpeechTranslator.restartListeningIfActive((CallSpeechTranslator) target, param);
                return;
            }
            case 3: {
                CommunityFragment communityFragment = (CommunityFragment) target;
                // Scrolls to the top only when param is true and the feed has posts; otherwise it
                // does nothing.
                if (param && !communityFragment.posts.isEmpty()) {
                    communityFragment.requireBinding().rvCommunityFeed.scrollToPosition(0);
                    return;
                }
                return;
            }
            case 4: {
                Function1 onDone = (Function1) target;
                GroupWebRtcManager.notifyCameraSwitchDone(onDone, param);
                return;
            }
            default: {
                // Kind 1, and any other value without its own case, lands here with a call type
                // string as target.
                String callType = (String) target;
                // With no registered listener the event is dropped. The listener's target is cast
                // to ChatActivity.
                ActivityRef listenerRef = RealtimeWebSocketManager.listener;
                if (listenerRef != null) {
                    ChatActivity activity = (ChatActivity) listenerRef.target;
                    // The match ignores case, and only an activity showing that chat type is
                    // touched.
                    if (callType.equalsIgnoreCase(activity.chatType)) {
                        // Any previous job is cancelled before a new one is launched, so this path
                        // keeps at most one job stored. When param is false, the job is only
                        // cancelled.
                        Job chatSubscriptionJob = activity.emojiPanel;
                        if (chatSubscriptionJob != null) {
                            chatSubscriptionJob.cancel(null);
                        }
                        activity.hasMore = param;
                        if (param) {
                            // isOnline is only ever raised here, never cleared, so a false param
                            // leaves it as it was.
                            activity.isOnline = true;
                        }
                        // The header and typing indicator are refreshed after the fields change,
                        // so they show the new values.
                        activity.updateHeaderStatus();
                        activity.updateTypingIndicator();
                        if (param) {
                            // The job runs in the activity's lifecycle scope, so it ends when the
                            // activity is destroyed. It is stored so the next event can cancel it.
                            activity.emojiPanel = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatActivityTask(activity, null, (byte) 8));
                        }
                        return;
                    }
                    return;
                }
            }
        }
    }
}
