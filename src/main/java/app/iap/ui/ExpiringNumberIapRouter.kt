/*
 * Picks which purchase screen to open for a phone number and packs the extras that screen reads.
 * openGeneralIap first tries tryOpenExpiringIap and opens the general screen only when that
 * returns false. openExpiredIap is separate and opens the expired screen only for restorable
 * numbers past expiry. The expiring and expired paths both send iap_action "upgrade" for products
 * whose id starts with ad_ and "renew" for all others.
 */
package app.iap.ui

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import analytics.Analytics
import app.contacts.TNNumber
import app.iap.PurchaseAgent
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import com.synerix.talk.now.android.ui.iap.NumberExpiredIapActivity
import com.synerix.talk.now.android.ui.iap.NumberExpiringIapActivity
import java.util.concurrent.TimeUnit

/**
 * 号码 IAP 的入口：根据号码当前状态，选择 NumberExpired / NumberExpiring / GeneralIap。
 */
object ExpiringNumberIapRouter {

    val expiringWindowMillis = TimeUnit.HOURS.toMillis(24)
    val expiredWindowMillis = TimeUnit.HOURS.toMillis(48)
    val defaultMode = 0

    /**
     * 通用 IAP：若处于"即将到期"窗口则改走 [NumberExpiringIapActivity]，否则 [GeneralIapActivity]。
     */
    fun openGeneralIap(number: TNNumber, host: FragmentActivity) {
        Analytics.logEvent(null, "sn_vip_before_exp_tips_tap")
        if (!tryOpenExpiringIap(number, host, allowAdUpgrade = true)) {
            val intent = Intent(host, GeneralIapActivity::class.java)
            intent.putExtra("specific_product_id", PurchaseAgent.mapNumberToSubscriptionId(number))
            intent.putExtra("specific_number", number.number)
            host.startActivity(intent)
        }
    }

    fun openExpiredIap(number: TNNumber, activity: Activity) {
        // Both flags must hold; otherwise nothing is logged and nothing opens.
        if (!number.restore || !number.isExpired) {
            return
        }
        Analytics.logEvent("sn_vip_after_exp_tips_tap")
        val intent = Intent(activity, NumberExpiredIapActivity::class.java)
        intent.putExtra("product_id", PurchaseAgent.mapNumberToSubscriptionId(number))
        // The expired screen gets a deadline 48 hours from now, not the number's own
        // expiredTimestamp.
        intent.putExtra("expired_timestamp", System.currentTimeMillis() + expiredWindowMillis)
        intent.putExtra("number", number.number)
        val productId = number.productId
        if (productId != null && productId.startsWith("ad_", ignoreCase = false)) {
            intent.putExtra("iap_action", "upgrade")
        } else {
            intent.putExtra("iap_action", "renew")
        }
        activity.startActivity(intent)
    }

    /**
     * @param allowAdUpgrade 为 true 时，广告号码即使不在到期窗口内也走升级入口。
     * @return 是否已跳转。
     */
    fun tryOpenExpiringIap(number: TNNumber, host: FragmentActivity, allowAdUpgrade: Boolean): Boolean {
        var canOpen = PurchaseAgent.isExpiringCard(number)
        if (!canOpen) return false
        val timeout = number.expiredTimestamp - System.currentTimeMillis()
        val isAdProduct = number.productId?.startsWith("ad_") == true
        // Ad products pass whenever allowAdUpgrade is set; other numbers need 0 to 24 hours left.
        // Example: an expiry 10 hours ahead gives 36,000,000 ms, inside 0..86,400,000, so the
        // screen opens. An expiry already passed is negative and fails.
        canOpen = (allowAdUpgrade && isAdProduct) || timeout in 0 .. expiringWindowMillis
        if (!canOpen) return false
        val intent = Intent(host, NumberExpiringIapActivity::class.java)
        intent.putExtra("product_id", PurchaseAgent.mapNumberToSubscriptionId(number))
        intent.putExtra("expired_timestamp", number.expiredTimestamp)
        intent.putExtra("number", number.number)
        val action = if (isAdProduct) "upgrade" else "renew"
        intent.putExtra("iap_action", action)
        host.startActivity(intent)
        // True tells openGeneralIap not to start the general screen as well.
        return true
    }
}
