package app.iap.ui

import app.iap.PurchaseAgent

/**
 * Supplies the subscription product an offer screen sells: the first one the user does not hold
 * yet.
 */
class PlanIdProvider(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        else -> PurchaseAgent.getPreferredSubscriptionId()
    }
}
