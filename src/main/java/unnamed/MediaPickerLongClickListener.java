/*
 * Long-click listener that dispatches on the kind byte to one of five screens. The untyped target
 * and argument are cast to the types that kind expects. The constructor caller must pair them
 * correctly, because a mismatched pair throws ClassCastException on the first long press. Every
 * branch yields true, so the long press is always consumed and no click follows it.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.api.UserPulseGroup;
import com.melroza.gc365.ui.activities.MediaPickerActivity;
import com.melroza.gc365.ui.activities.SocialProfileActivity;
import com.melroza.gc365.ui.activities.UserProfileActivity;
import kotlin.jvm.functions.Function1;

public final class MediaPickerLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public MediaPickerLongClickListener(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public boolean onLongClick(View v) {
        return switch (kind) {
            case 0 -> {
                ((ForwardPickerFragment) target).toggleSelection(((RecentChat) argument).getUsername());
                yield true;
            }
            case 1 -> {
                var activity = (MediaPickerActivity) target;
                var entry = (PickerMediaItem) argument;
                int defaultValue = MediaPickerActivity.DEFAULT_ZERO;
                activity.toggleSelection(entry);
                yield true;
            }
            case 2 -> {
                var adapter = (MultiTypeAdapter2) target;
                var pulseGroup = (UserPulseGroup) argument;
                ((Function1) adapter.defaultKey).invoke(pulseGroup);
                yield true;
            }
            case 3 -> {
                var activity = (SocialProfileActivity) target;
                var phone = (String) argument;
                int defaultValue = SocialProfileActivity.DEFAULT_VALUE;
                // The phone string is passed unchanged; any formatting is left to copyPhoneNumber.
                activity.copyPhoneNumber(phone);
                yield true;
            }

            // Every kind from 4 upward, and any negative kind, falls through to the user profile
            // copy.
            default -> {
                var activity = (UserProfileActivity) target;
                var phone = (String) argument;
                int defaultValue = UserProfileActivity.ZERO_VALUE;
                activity.copyPhoneNumber(phone);
                yield true;
            }
        };
    }
}
