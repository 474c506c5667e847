/*
 * Receives product details from the Play Billing library and stores each returned product in the
 * billing manager's productCache, keyed by product id, with a debug log line for each one. The
 * type byte only picks the log label: 0 marks subscription products and any other value marks
 * in-app products. The caching work is identical in both branches.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class BillingProductListener implements ProductDetailsResponseListener {
    /**
     * 0 for subscription queries, any other value for in-app queries; only the log text differs.
     */
    public final byte type;
    public final BillingManager billingManager;

    public BillingProductListener(BillingManager billingManager, byte type) {
        this.type = type;
        this.billingManager = billingManager;
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        BillingManager billingManager = this.billingManager;
        switch (this.type) {
            case 0:
                // These getClass calls throw NullPointerException on a null result or list before
                // the response code is read.
                billingResult.getClass();
                list.getClass();
                // Response code 0 is BillingResponseCode.OK; on any other code the list is ignored
                // and the cache is left unchanged.
                if (billingResult.getResponseCode() == 0) {
                    for (ProductDetails productDetails : (List<ProductDetails>) list) {
                        // A product id that is already cached is overwritten by the newer details.
                        billingManager.productCache.put(productDetails.getProductId(), productDetails);
                        Log.d("BillingManager", ("Loaded Subscription product: " + productDetails.getProductId() + " (" + productDetails.getName() + ")"));
                    }
                }
                return;
            default:
                billingResult.getClass();
                list.getClass();
                if (billingResult.getResponseCode() == 0) {
                    for (ProductDetails productDetails : (List<ProductDetails>) list) {
                        billingManager.productCache.put(productDetails.getProductId(), productDetails);
                        Log.d("BillingManager", ("Loaded In-App product: " + productDetails.getProductId() + " (" + productDetails.getName() + ")"));
                    }
                }
                return;
        }
    }
}
