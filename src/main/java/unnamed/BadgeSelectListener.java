/*
 * Turns a change of the checked badge radio button into a badge keyword, then starts a coroutine
 * on the activity's lifecycle scope that applies it through a VipTitleUpdate.
 */
package unnamed;

import android.widget.RadioGroup;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.activities.DonateCoffeeActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class BadgeSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final DonateCoffeeActivity activity;

    public BadgeSelectListener(DonateCoffeeActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        DonateCoffeeActivity activity = this.activity;
        // Skipped while the activity's isUpdatingBadge flag is set, so checks made while that flag
        // is up launch no update.
        if (!activity.isUpdatingBadge) {
            // An id that matches none of the listed buttons falls back to "crown", the same
            // keyword the crown button gives.
            String badge = i == R.id.rbBadgeDiamond ? "diamond" : (i == R.id.rbBadgeCrown ? "crown" : i == R.id.rbBadgeBolt ? "bolt" : i == R.id.rbBadgeFire ? "fire" : i == R.id.rbBadgeStar ? "star" : i == R.id.rbBadgeRocket ? "rocket" : i == R.id.rbBadgeShield ? "shield" : i == R.id.rbBadgeNone ? "none" : "crown");
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipTitleUpdate(activity, badge, null, (byte) 0));
        }
    }
}
