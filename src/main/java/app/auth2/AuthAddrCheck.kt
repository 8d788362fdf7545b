/*
 * For kind 0, returns whether the Activity's AUTH_ACTION extra equals AUTH_ADDR_INFO; any other
 * kind processes target as a Purchase and returns Unit.
 */
package app.auth2

import app.iap.PurchaseAgent
import com.android.billingclient.api.Purchase
import android.app.Activity

class AuthAddrCheck(
    val target: Any,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> (target as Activity).intent.getStringExtra("AUTH_ACTION") == "AUTH_ADDR_INFO"
            else -> {
                PurchaseAgent.processLatestPurchase(target as Purchase, true)
                Unit
            }
        }
    }

}
