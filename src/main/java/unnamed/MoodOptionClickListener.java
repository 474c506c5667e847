/*
 * Click handler for the mood-status bottom sheet; each control gets its own instance, and the
 * action byte chooses what the click does. Most actions set a preset colour, or a preset emoji,
 * label and colour, through the sheet, and action 5 cycles the emoji. Actions 3 and 4 clear or
 * save the status. For both, local preferences are updated at once, the sheet's callback is told,
 * a toast is shown, and the sheet is dismissed before the server call is launched on the IO
 * dispatcher.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.melroza.gc365.databinding.BottomSheetMoodStatusBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MoodOptionClickListener implements View.OnClickListener {
    public final byte action;
    public final MoodStatusSheet sheet;

    public MoodOptionClickListener(MoodStatusSheet moodStatusSheet, byte b) {
        this.action = b;
        this.sheet = moodStatusSheet;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        final MoodStatusSheet moodStatusSheet = this.sheet;
        switch (b) {
            case 0:
                moodStatusSheet.setColor("#FFB300");
                return;
            case 1:
                moodStatusSheet.setStatus("🌙", "Busy / DND", "#FF1744");
                return;
            case 2:
                moodStatusSheet.setStatus("✈️", "Traveling", "#D500F9");
                return;
            case 3:
                // The repository is a late-initialised property, so reading it before it is
                // assigned throws.
                final ChatRepository chatRepository = moodStatusSheet.repository;
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                Context context = moodStatusSheet.getContext();
                // The application context is taken before dismissal; a detached sheet gives null,
                // and then the toast is skipped.
                final Context applicationContext = context != null ? context.getApplicationContext() : null;
                // Removes all three mood keys in one edit, written asynchronously by apply.
                SharedPreferences.Editor editor = chatRepository.prefs.edit();
                editor.remove("user_mood_status");
                editor.remove("user_mood_emoji");
                editor.remove("user_mood_color");
                editor.apply();
                final Function3 function3 = moodStatusSheet.onStatusChanged;
                if (function3 != null) {
                    // Empty strings tell the listener that the status was cleared.
                    function3.invoke("", "", "");
                }
                if (applicationContext != null) {
                    ErrorNotifier.showToast(applicationContext, "Status cleared", ToastType.INFO);
                }
                moodStatusSheet.dismiss();
                // The lambda wraps the repository and runs its coroutine that clears the mood
                // status in the background.
                final Function2<CoroutineScope, Continuation<? super Unit>, Object> chatRepositoryCalls = (scope, continuation) -> new ChatRepositoryCalls(chatRepository).clearMoodStatusInBackground(continuation);
                // Launched in a new IO scope that is not tied to the sheet, so it carries on after
                // the sheet is dismissed.
                BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, chatRepositoryCalls);
                return;
            case 4:
                BottomSheetMoodStatusBinding bottomSheetMoodStatusBinding = moodStatusSheet.binding;
                final String status = String.valueOf(bottomSheetMoodStatusBinding.etCustomStatus.getText());
                // Blank or whitespace-only text shows a warning and leaves the sheet open.
                if (StringsKt.isBlank(status)) {
                    Context requireContext = moodStatusSheet.requireContext();
                    ErrorNotifier.showToast(requireContext, "Please enter or pick a status", ToastType.WARNING);
                    return;
                }
                // Uses the emoji and colour last stored on the sheet by the preset, colour or
                // cycle actions.
                final String emoji = moodStatusSheet.selectedEmoji;
                final String color = moodStatusSheet.selectedColor;
                final ChatRepository chatRepository2 = moodStatusSheet.repository;
                if (chatRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                Context context2 = moodStatusSheet.getContext();
                final Context applicationContext2 = context2 != null ? context2.getApplicationContext() : null;
                // Saved locally first, so preferences and the callback show the new status before
                // the network call runs.
                chatRepository2.saveMood(status, emoji, color);
                final Function3 function3c = moodStatusSheet.onStatusChanged;
                if (function3c != null) {
                    function3c.invoke(status, emoji, color);
                }
                if (applicationContext2 != null) {
                    ErrorNotifier.showToast(applicationContext2, "Status updated! ✨", ToastType.SUCCESS);
                }
                moodStatusSheet.dismiss();
                // The null continuation and kind byte 3 are passed as they are; the call is
                // launched in a new IO scope, as in the clear action.
                final MoodStatusApiCall moodStatusApiCall = new MoodStatusApiCall(chatRepository2, status, emoji, color, null, (byte) 3);
                BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, moodStatusApiCall);
                return;
            case 5:
                // With four emojis and index 3, i becomes 4, and 4 % 4 = 0 goes back to the first
                // entry; an empty list would throw on the modulo.
                int i = moodStatusSheet.emojiIndex + 1;
                List list = moodStatusSheet.emojis;
                // Cycles to the next emoji, wrapping around at the end of the list.
                moodStatusSheet.emojiIndex = i % list.size();
                moodStatusSheet.selectedEmoji = (String) list.get(moodStatusSheet.emojiIndex);
                BottomSheetMoodStatusBinding bottomSheetMoodStatusBinding2 = moodStatusSheet.binding;
                bottomSheetMoodStatusBinding2.tvSelectedEmoji.setText(moodStatusSheet.selectedEmoji);
                return;
            case 6:
                moodStatusSheet.setColor("#00E676");
                return;
            case 7:
                moodStatusSheet.setColor("#00E5FF");
                return;
            case 8:
                moodStatusSheet.setColor("#FF9100");
                return;
            case 9:
                moodStatusSheet.setColor("#FF1744");
                return;
            case 10:
                moodStatusSheet.setColor("#D500F9");
                return;
            case 11:
                moodStatusSheet.setStatus("⚡", "Focused", "#FFB300");
                return;
            case 12:
                moodStatusSheet.setStatus("🟢", "Available to chat", "#00E676");
                return;
            case 13:
                moodStatusSheet.setStatus("🎧", "Listening to music", "#00E5FF");
                return;
            // Any action above 13 picks the coffee-break preset.
            default:
                moodStatusSheet.setStatus("☕", "Taking a break", "#FF9100");
                return;
        }
    }
}
