package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.DonateCoffeeActivity;

/**
 * Starts the Play purchase of a donation tier: 0 to 3 are coffee_199, coffee_499, coffee_999 and
 * coffee_1499.
 */
public final class TierClickListener implements View.OnClickListener {
    public final DonateCoffeeActivity activity;
    public final byte tier;

    public TierClickListener(DonateCoffeeActivity activity, byte tier) {
        this.activity = activity;
        this.tier = tier;
    }

    @Override
    public final void onClick(View view) {
        String productId = tier == 0 ? "coffee_199" : tier == 1 ? "coffee_499" : tier == 2 ? "coffee_999" : "coffee_1499";
        BillingManager manager = activity.billingManager;
        if (manager != null) {
            manager.launchPurchase(productId);
        }
    }
}
