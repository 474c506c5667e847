/*
 * Holds one Purchase and its BillingManager until Play answers the acknowledge request; only an OK
 * result passes the purchase on to handlePurchase.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * After Play acknowledges a purchase (code 0), BillingManager syncs it.
 */
public final class PurchaseAckListener implements AcknowledgePurchaseResponseListener {
    public final BillingManager manager;
    public final Purchase purchase;
    public final byte kind;

    public PurchaseAckListener(BillingManager manager, Purchase purchase, byte kind) {
        this.manager = manager;
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // 0 is BillingResponseCode.OK; any other code, such as a network error, ends the callback
        // here with no retry.
        if (billingResult.getResponseCode() == 0) {
            manager.handlePurchase(purchase);
        }
    }
}
