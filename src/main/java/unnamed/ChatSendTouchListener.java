/*
 * Touch handler for the chat send button that separates a tap from a long press. On press it
 * shrinks the view and, when the trimmed input has text, posts a NotifyDownloadRunnable after 350
 * ms; that runnable is kept in pendingHolder so release or cancel can remove it. On release it
 * restores the scale and, unless the shared state flag has been set to true, acts as a tap. With
 * text, a tap sends the message. With empty input in a non-AI chat, a tap starts voice recording
 * or asks for microphone permission. The state flag is shared with the posted runnable, which
 * receives the same reference.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;

import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.ui.activities.ChatActivity;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatSendTouchListener implements View.OnTouchListener {
    public final Ref.BooleanRef state;
    public final ChatActivity activity;
    public final Ref.ObjectRef pendingHolder;
    public final Handler handler;
    public final boolean isAiChat;

    public ChatSendTouchListener(Ref.BooleanRef state, ChatActivity activity, Ref.ObjectRef pendingHolder, Handler handler, boolean isAiChat) {
        this.state = state;
        this.activity = activity;
        this.pendingHolder = pendingHolder;
        this.handler = handler;
        this.isAiChat = isAiChat;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int defaultValue = ChatActivity.DEFAULT_VALUE;

        ChatActivity activity = this.activity;
        Ref.BooleanRef state = this.state;
        Ref.ObjectRef pendingHolder = this.pendingHolder;
        Handler handler = this.handler;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                // The flag is cleared at the start of every press, so an earlier long press cannot
                // suppress the send for this tap.
                state.element = false;
                view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();

                ActivityChatBinding binding = activity.binding;
                if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                Editable text = binding.etMessageInput.getText();
                String current = text != null ? text.toString() : null;
                // The input is trimmed before the emptiness check, so text made only of spaces
                // counts as empty and schedules nothing.
                String txt = (current != null ? StringsKt.trim((CharSequence) current).toString() : null);
                txt = (txt != null) ? txt : "";

                // With text present, a long press runs the delayed action instead of a plain send.
                if (txt.length() > 0) {
                    Runnable pending = new NotifyDownloadRunnable(state, view, activity, txt);
                    pendingHolder.element = pending;
                    // If the finger lifts or the gesture is cancelled within 350 ms, the matching
                    // branch below removes this callback, so the delayed action never runs.
                    handler.postDelayed(pending, 350);
                }
            }

            case MotionEvent.ACTION_UP -> {
                Runnable pending = (Runnable) pendingHolder.element;
                // The stored runnable is not cleared after removal; removing a callback that
                // already ran or was already removed has no effect.
                if (pending != null) handler.removeCallbacks(pending);

                view.animate().scaleX(1f).scaleY(1f).setDuration(180).start();

                // The text is read again on release rather than reused from the press, so edits
                // made during the press are what gets sent.
                if (!state.element) {
                    ActivityChatBinding binding = activity.binding;
                    if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                    Editable text = binding.etMessageInput.getText();
                    String current = text != null ? text.toString() : null;
                    String txt = (current != null ? StringsKt.trim((CharSequence) current).toString() : null);
                    txt = (txt != null) ? txt : "";

                    if (txt.length() > 0) {
                        activity.submitMessage(txt);
                    } else if (!isAiChat) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            // With empty input, the outcome depends on whether RECORD_AUDIO is
                            // already granted. If it is, recording starts at once; if not, the
                            // permission request is launched and recording is not started here.
                            activity.startVoiceRecording();
                        } else {
                            activity.backPressCallback.launch(Manifest.permission.RECORD_AUDIO);
                        }
                    }
                }
            }

            case MotionEvent.ACTION_CANCEL -> {
                Runnable pending = (Runnable) pendingHolder.element;
                if (pending != null) handler.removeCallbacks(pending);

                view.animate().scaleX(1f).scaleY(1f).setDuration(180).start();
                // A cancelled gesture also clears the flag, unlike ACTION_UP, which leaves it set
                // for the next press to reset.
                state.element = false;
            }
        }
        // Every event is consumed, including moves that match no case, so the view keeps receiving
        // the rest of the gesture.
        return true;
    }
}
