package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Retries BillingManager.launchPurchase for productId once the client is connected.
 */
public final class BillingTask implements Function0 {
    public final BillingManager manager;
    public final String productId;
    public final byte kind;

    public BillingTask(BillingManager manager, String productId, byte kind) {
        this.manager = manager;
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        manager.launchPurchase(productId);
        return Unit.INSTANCE;
    }
}
