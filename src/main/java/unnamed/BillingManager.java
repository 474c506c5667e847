/*
 * Wraps a Google Play Billing client for the donation activity. It connects when constructed,
 * keeps product details keyed by id, starts checkout for a known product and handles purchase
 * updates. Product details are requested by two separate asynchronous queries, one for
 * subscriptions and one for one-time products. launchPurchase reads productCache, and on a miss it
 * re-queries and asks the user to try again. Each purchase in the purchased state is either
 * acknowledged first or passed to a background coroutine. Outcomes reach the caller through
 * resultCallback as a success flag and a message.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.melroza.gc365.ui.activities.DonateCoffeeActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import java.util.Arrays;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;

public final class BillingManager implements PurchasesUpdatedListener {
    public final DonateCoffeeActivity activity;
    public BillingClient billingClient;
    public final DispatchingFunction resultCallback;
    /**
     * Keyed by product id, with ProductDetails values. A miss in launchPurchase triggers a new
     * query instead of a checkout.
     */
    public final LinkedHashMap productCache;

    public BillingManager(DonateCoffeeActivity activity, DispatchingFunction resultCallback) {
        this.activity = activity;
        this.resultCallback = resultCallback;
        this.productCache = new LinkedHashMap();
        // This object is set as the purchases-updated listener, so results of billing flows
        // launched through this client arrive in onPurchasesUpdated.
        BillingClient client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        this.billingClient = client;
        if (client == null || client.isReady()) {
            return;
        }
        // No retry action is passed here, unlike launchPurchase, which passes one to run after it
        // connects.
        client.startConnection(new BillingConnectionListener(this, null));
    }

    public final void launchPurchase(String productId) {
        BillingClient client = this.billingClient;
        if (client == null || !client.isReady()) {
            // connect first, then run the purchase again
            Callback2 retryAction = new Callback2(this, productId, (byte) 0);
            BillingClient currentClient = this.billingClient;
            // If the client field is null, the request is dropped and resultCallback is never
            // called.
            if (currentClient != null) {
                // Readiness is checked again on a fresh read of the field. If the client became
                // ready in between, the retry runs at once instead of reconnecting.
                if (currentClient.isReady()) {
                    retryAction.invoke();
                } else {
                    currentClient.startConnection(new BillingConnectionListener(this, retryAction));
                }
            }
        } else {
            ProductDetails productDetails = (ProductDetails) this.productCache.get(productId);
            DispatchingFunction callback = this.resultCallback;
            // On a cache miss, the caller gets a failure immediately and a query is started. The
            // user has to trigger the purchase again after the details arrive.
            if (productDetails == null) {
                Log.w("BillingManager", "Product details not cached for " + productId + ". Querying and retrying...");
                queryProducts();
                callback.invoke(Boolean.FALSE, "Connecting to Google Play catalog... please try again in a moment.");
            } else {
                List productDetailsParamsList = CollectionsKt.emptyList();
                String productType = productDetails.getProductType();
                // Any product type other than "subs" or "inapp" leaves the params list empty, and
                // the flow is still launched with that empty list.
                int typeHash = productType.hashCode();
                // hash codes of "subs" and "inapp"
                if (typeHash != 3541555) {
                    if (typeHash == 100343516 && productType.equals("inapp")) {
                        productDetailsParamsList = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
                    }
                } else if (productType.equals("subs")) {
                    // A subscription needs an offer token. Only the first offer is used, and when
                    // there is no offer the token falls back to "".
                    List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
                    String offerToken = null;
                    if (subscriptionOfferDetails != null) {
                        ProductDetails.SubscriptionOfferDetails firstOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(subscriptionOfferDetails);
                        if (firstOffer != null) {
                            offerToken = firstOffer.getOfferToken();
                        }
                    }
                    if (offerToken == null) {
                        offerToken = "";
                    }
                    productDetailsParamsList = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());
                }
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
                BillingResult launchResult = client.launchBillingFlow(this.activity, flowParams);
                int responseCode = launchResult.getResponseCode();
                // Code 0 is BillingResponseCode.OK. Any other code is reported right away. On
                // success nothing is reported here, because the outcome comes later through
                // onPurchasesUpdated.
                if (responseCode != 0) {
                    Log.e("BillingManager", "Failed to launch billing flow: code=" + responseCode);
                    callback.invoke(Boolean.FALSE, "Google Play checkout error (code " + responseCode + ")");
                }
            }
        }
    }

    /**
     * Does nothing unless the client exists and is connected. It sends two independent async
     * queries: two subscription ids with listener variant 0, and seven one-time ids with variant
     * 1. Their results can arrive in either order.
     */
    public final void queryProducts() {
        BillingClient client = this.billingClient;
        if (client != null && client.isReady()) {
            List subscriptionProducts = Arrays.asList(new QueryProductDetailsParams.Product[]{
                    QueryProductDetailsParams.Product.newBuilder().setProductId("vip_monthly").setProductType("subs").build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId("vip_yearly").setProductType("subs").build()});
            QueryProductDetailsParams subscriptionParams = QueryProductDetailsParams.newBuilder().setProductList(subscriptionProducts).build();
            client.queryProductDetailsAsync(subscriptionParams, new BillingProductListener(this, (byte) 0));
            List<String> productIds = Arrays.asList(new String[]{"vip_lifetime", "coffee_199", "coffee_499", "coffee_999", "coffee_1499", "coffee_2499", "coffee_4999"});
            ArrayList<QueryProductDetailsParams.Product> inAppProducts = new ArrayList<>(productIds.size());
            for (String id : productIds) {
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType("inapp").build();
                inAppProducts.add(product);
            }
            QueryProductDetailsParams inAppParams = QueryProductDetailsParams.newBuilder().setProductList(inAppProducts).build();
            client.queryProductDetailsAsync(inAppParams, new BillingProductListener(this, (byte) 1));
        }
    }

    public final void handlePurchase(Purchase purchase) {
        // The sync runs on the IO dispatcher in a newly created CoroutineScope with no parent job,
        // so it is not cancelled along with the activity.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseSyncTask(this, purchase, null, (byte) 0));
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int responseCode = billingResult.getResponseCode();
        DispatchingFunction callback = this.resultCallback;
        // A non-OK code or a null list counts as an error. Code 1 (USER_CANCELED) gets a fixed
        // message, and any other code forwards the debug message.
        if (responseCode != 0 || list == null) {
            if (billingResult.getResponseCode() == 1) {
                Log.d("BillingManager", "User canceled billing flow.");
                callback.invoke(Boolean.FALSE, "Purchase canceled");
                return;
            } else {
                Log.w("BillingManager", "onPurchasesUpdated error: " + billingResult.getResponseCode() + " - " + billingResult.getDebugMessage());
                callback.invoke(Boolean.FALSE, billingResult.getDebugMessage());
                return;
            }
        }
        for (Purchase purchase : (List<Purchase>) list) {
            // Only purchases in state 1 (PURCHASED) are handled, so pending ones are skipped. An
            // unacknowledged purchase is acknowledged first and PurchaseAckListener takes it from
            // there. An already acknowledged purchase goes straight to handlePurchase.
            if (purchase.getPurchaseState() == 1) {
                BillingClient client = this.billingClient;
                if (client == null) {
                    continue;
                } else if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    client.acknowledgePurchase(acknowledgeParams, new PurchaseAckListener(this, purchase, (byte) 0));
                } else {
                    handlePurchase(purchase);
                }
            }
        }
    }
}
