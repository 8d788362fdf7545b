package app.auth2

import app.iap.PurchaseAgent
import com.android.billingclient.api.Purchase
import com.synerix.talk.now.android.ui.auth.AuthUserActivity

class AuthIdentityCheck(
    val target: Any,
    val kind: Int,
) : () -> Any? {

    /**
     * Kind 0 tests the auth action. Any other kind processes target as a Purchase and returns Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as AuthUserActivity).intent.getStringExtra("AUTH_ACTION") == "AUTH_IDENTITY"
            else -> {
                PurchaseAgent.processLatestPurchase(target as Purchase, true)
                Unit
            }
        }
    }

}
