/*
 * Handles a tap on a donation tier control. VIP users get a coroutine in the activity's lifecycle
 * scope that runs VipThemeApplier with the selected items and amount. Everyone else is scrolled to
 * the 199 tier card and shown a notice that any donation unlocks the themes.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.melroza.gc365.databinding.ActivityDonateCoffeeBinding;
import com.melroza.gc365.ui.activities.DonateCoffeeActivity;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DonateTierClickListener implements View.OnClickListener {
    public final DonateCoffeeActivity activity;
    public final List selectedItems;
    public final float amount;

    public DonateTierClickListener(DonateCoffeeActivity donateCoffeeActivity, List items, float f) {
        this.activity = donateCoffeeActivity;
        this.selectedItems = items;
        this.amount = f;
    }

    @Override
    public final void onClick(View view) {
        DonateCoffeeActivity donateCoffeeActivity = this.activity;
        if (donateCoffeeActivity.isVip) {
            // The lifecycle scope cancels this coroutine when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(donateCoffeeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipThemeApplier(donateCoffeeActivity, this.selectedItems, this.amount, null));
            return;
        }
        ActivityDonateCoffeeBinding binding =
                donateCoffeeActivity.binding;
        // A null binding means the lateinit property was read before it was set, and that throws.
        if (binding == null) {
            Intrinsics
                    .throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NestedScrollView nestedScrollView = binding.scrollDonate;
        int top = binding.cardTier199.getTop();
        // The deltas move from the current scroll position to the card: with scrollY 300 and a
        // card top of 1200, it scrolls down 900, and the x delta returns the horizontal scroll to
        // 0.
        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), top - nestedScrollView.getScrollY());
        if (!donateCoffeeActivity.isFinishing() && !donateCoffeeActivity.isDestroyed()) {
            donateCoffeeActivity.runOnUiThread(new NoticeTask(donateCoffeeActivity, "☕ Donate any amount to unlock VIP Pastel Themes!", ToastType.INFO, 2400L, (byte) 0));
            return;
        }
        // When the activity is finishing or destroyed, a plain Toast on the application context is
        // tried instead, and any failure is ignored.
        try {
            Toast.makeText(donateCoffeeActivity.getApplicationContext(),
                    "☕ Donate any amount to unlock VIP Pastel Themes!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }
}
