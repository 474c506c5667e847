/*
 * Click handler on the donation screen. taskType picks one of four coffee product ids, which is
 * passed to the activity's BillingManager.launchPurchase. The handler always returns Unit, so
 * callers get no purchase result from it.
 */
package unnamed;

import com.melroza.gc365.ui.activities.DonateCoffeeActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CoffeeDonationClick implements Function0 {
    /**
     * Values 0, 1 and 2 select the three smaller products. Every other byte value, including
     * negative ones, falls to coffee_1499.
     */
    public final byte taskType;
    public final DonateCoffeeActivity facade;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.taskType) {
            case 0:
                BillingManager billingManager = this.facade.billingManager;
                // billingManager may still be null when the click arrives, and in that case the
                // tap is silently ignored. The same check repeats in every branch.
                if (billingManager != null) {
                    billingManager.launchPurchase("coffee_199");
                }
                return unit;
            case 1:
                BillingManager billingManager2 = this.facade.billingManager;
                if (billingManager2 != null) {
                    billingManager2.launchPurchase("coffee_499");
                }
                return unit;
            case 2:
                BillingManager billingManager3 = this.facade.billingManager;
                if (billingManager3 != null) {
                    billingManager3.launchPurchase("coffee_999");
                }
                return unit;
            default:
                BillingManager billingManager4 = this.facade.billingManager;
                if (billingManager4 != null) {
                    billingManager4.launchPurchase("coffee_1499");
                }
                return unit;
        }
    }

    public CoffeeDonationClick(DonateCoffeeActivity donateCoffeeActivity, byte b) {
        this.taskType = b;
        this.facade = donateCoffeeActivity;
    }
}
