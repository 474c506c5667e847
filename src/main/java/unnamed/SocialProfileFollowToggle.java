/*
 * Function0 action for a social profile screen, chosen by mode: mode 0 toggles follow and any
 * other mode refreshes the profile. The toggle flips the following flag, moves followersCount by
 * one, updates the button and count label, and records the change through EventTracker.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.melroza.gc365.databinding.ActivitySocialProfileBinding;
import com.melroza.gc365.ui.activities.SocialProfileActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SocialProfileFollowToggle implements Function0 {
    public final byte mode;
    public final SocialProfileActivity activity;

    public SocialProfileFollowToggle(SocialProfileActivity activity, byte b) {
        this.mode = b;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                SocialProfileActivity activity = this.activity;
                boolean followStatus = !activity.following;
                activity.following = followStatus;
                // delta is +1 on follow and -1 on unfollow. The count is clamped at zero, so
                // unfollowing at 0 leaves 0 but still records a delta of -1.
                int delta = followStatus ? 1 : -1;
                activity.followersCount += delta;
                if (activity.followersCount < 0) activity.followersCount = 0;

                activity.updateFollowButton(followStatus);
                
                ActivitySocialProfileBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The label shows the clamped count as formatted by formatCount.
                binding.tvStatFollowersCount.setText(SocialProfileActivity.formatCount(activity.followersCount));
                
                EventTracker.recordFollowChange(activity, activity.username, activity.following, delta);
                return Unit.INSTANCE;
            }
            case 1: {
                SocialProfileActivity activity = this.activity;
                activity.refreshProfile();
                return Unit.INSTANCE;
            }
            default: {
                SocialProfileActivity activity = this.activity;
                activity.refreshProfile();
                return Unit.INSTANCE;
            }
        }
    }
}
