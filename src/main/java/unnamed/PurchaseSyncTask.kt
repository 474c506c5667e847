/*
 * Runs one purchase check as a suspend block that takes a CoroutineScope, so a coroutine builder
 * can launch it directly; each run builds a new MultiTaskLambda and passes it the manager and
 * purchase captured at construction.
 */
package unnamed

import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched by BillingManager.handlePurchase: records the purchase through
 * MultiTaskLambda.verifyPurchase.
 */
class PurchaseSyncTask(
    private val manager: BillingManager,
    private val purchase: Purchase,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MultiTaskLambda().verifyPurchase(manager, purchase)
}
