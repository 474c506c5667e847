package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function0;

/**
 * Play Billing connection callback of BillingManager: once connected it loads the product
 * catalog and then runs the pending action, if any.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final BillingManager manager;
    public final Function0 onReady;

    public BillingConnectionListener(BillingManager manager, Function0 onReady) {
        this.manager = manager;
        this.onReady = onReady;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Code 0 is OK; any other result leaves the client unconnected and the action not run.
        if (billingResult.getResponseCode() != 0) {
            Log.w("BillingManager", "Billing setup failed: " + billingResult.getDebugMessage());
            return;
        }
        manager.queryProducts();
        if (onReady != null) {
            onReady.invoke();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        Log.w("BillingManager", "Billing service disconnected");
    }
}
