/*
 * Acts as a two-argument callback whose kind code picks one of three behaviours for its two
 * captured objects. Kind 0 turns download progress into a percentage and reports it only when it
 * changes. Kind 1 starts an outgoing voice call to the AI assistant in the chosen language and
 * voice gender. Any other kind plays a reaction effect on a view and then hands off to a follow-up
 * task.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.content.Intent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.melroza.gc365.api.CallLogEntry;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityChatBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.util.CallLanguageOption;

import kotlin.jvm.functions.Function1;

public final class ProgressListener implements Function2 {
    /**
     * 0 means progress, 1 means AI call launch, and any other value means the reaction animation.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public ProgressListener(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        byte b = this.kind;
        Object secondArg = obj2;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 0:
                PercentState percentState = (PercentState) first;
                Function1 function1 = (Function1) second;
                int current = (Integer) obj;
                int total = (Integer) secondArg;
                // Maps progress onto the 75..100 range; 90 when the total is unknown.
                if (total > 0) {
                    // For example, 50 of 100 gives 0.5*25 = 12.5, which becomes 12, for 87
                    // percent. A current value above the total is clamped to 25, giving 100.
                    i = RangesKt.coerceIn((int) (((float) current / total) * 25.0f), 0, 25);
                } else {
                    i = 15;
                }
                int percent = i + 75;
                // percentState keeps the last posted value, so repeated equal percentages are not
                // posted again.
                if (percent != percentState.percent) {
                    percentState.percent = percent;
                    AddonDownloadHelper.INSTANCE.postProgress(function1, percent);
                }
                return unit;
            case 1:
                CallsFragment fragment = (CallsFragment) first;
                CallLogEntry ent = (CallLogEntry) second;
                CallLanguageOption language = (CallLanguageOption) obj;
                String gender = (String) secondArg;
                language.getClass();
                gender.getClass();
                Intent intent = new Intent(fragment.requireContext(), CallActivity.class);
                // Target, display name and call type are fixed; only the profile picture comes
                // from the call log entry.
                intent.putExtra("extra_target_user", "globalai");
                intent.putExtra("extra_display_name", "GlobalAI Assistant");
                intent.putExtra("extra_profile_pic", ent.getProfilePic());
                intent.putExtra("extra_is_video", false);
                intent.putExtra("extra_is_outgoing", true);
                intent.putExtra("extra_ai_call_language_code", language.getCode());
                intent.putExtra("extra_ai_call_language_name", language.getName());
                intent.putExtra("extra_ai_call_gender", gender);
                fragment.startActivity(intent);
                return unit;
            default:
                ChatActivity activity = (ChatActivity) first;
                ChatMessage message = (ChatMessage) second;
                View view = (View) obj;
                String emoji = (String) secondArg;
                view.getClass();
                emoji.getClass();
                view.performHapticFeedback(3);
                ActivityChatBinding binding = activity.binding;
                // If binding is null, haptic feedback has already fired before the
                // uninitialized-property exception is thrown.
                if (binding != null) {
                    AppLockManager.emitSparks(view, binding.clickSparkOverlay);
                    // Scales to 1.28 over 120 ms with an overshoot; the follow-up task with the
                    // activity, message and emoji runs only when the animation ends.
                    view.animate().scaleX(1.28f).scaleY(1.28f).setDuration(120).setInterpolator(new OvershootInterpolator(2.0f)).withEndAction(new DispatchTask(activity, message, emoji, (byte) 1)).start();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
