/*
 * Handles a click by kind. Kind 1 opens the account screen from the settings fragment, and every
 * other kind drives the expiring-number purchase screen. On that screen, a stored flag for an
 * unused weekly promo decides between two paths: reuse the promo to upgrade or change the number,
 * or start a new plan purchase with the first-week promotion.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.calls.history.SettingFragment
import app.prefs.AppPrefs
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.iap.NumberExpiringIapActivity
import com.synerix.talk.now.android.ui.number.NewNumberActivity

class ActivityClickListener(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        value as View
        when (kind) {
            1 -> {
                val ctx = (target as SettingFragment).requireContext()
                ctx.startActivity(Intent(ctx, AccountActivity::class.java))
            }
            else -> {
                val activity = target as NumberExpiringIapActivity
                // Defaults to false when the flag was never stored, so without it the promotion
                // plan is bought.
                if (AppPrefs.getBoolean("has_weekly_promo_unused_trans", false)) {
                    // Only the exact extra "upgrade" takes the upgrade path; a missing extra gives
                    // null and falls through to changing the number.
                    if (activity.intent.getStringExtra("iap_action") == "upgrade") {
                        activity.upgradeNumber(
                            activity.number,
                            true,
                            true
                        )
                    } else {
                        activity.changeNumber(
                            activity.number,
                            true
                        )
                    }
                } else {
                    activity.purchaseProductWithPlan(
                        activity.productId,
                        activity.weeklyPromoIds,
                        "first-week-promotion"
                    )
                }
            }
        }
    }
}
