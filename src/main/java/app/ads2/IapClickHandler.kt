/*
 * Click handler whose kind, fixed at construction, picks both the action and the type that target
 * is cast to. Kind 0 preloads a reward ad, kind 1 routes an EmptyNumberActivity toward getting a
 * number, and any other kind selects the second product.
 */
package app.ads2

import analytics.Analytics
import android.content.Intent
import app.iap.PurchaseAgent
import app.prefs.AppPrefs
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.iap.CreditPromotionIapActivity
import com.synerix.talk.now.android.ui.iap.FinalIapActivity
import com.synerix.talk.now.android.ui.iap.GeneralIapActivity
import app.context.AppContextProvider
import router.ActivityRouter
class IapClickHandler(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (target as AdmobRewardAd).preloadAd()
            }
            1 -> {
                val activity = target as EmptyNumberActivity
                // Premium users go straight to choosing a number. Other users see the final
                // purchase screen only when it is enabled and the country code is not BD, and see
                // the general one otherwise.
                if (PurchaseAgent.isPremium()) {
                    ActivityRouter.openChooseNumber(activity)
                } else if (PurchaseAgent.isFinalIapEnabled() && AppContextProvider.countryCode() != "BD") {
                    AppPrefs.putBoolean("show_final_iap", true)
                    val intent = Intent(activity, FinalIapActivity::class.java)
                    // The final screen is launched through activityLauncher so that its result
                    // comes back. The general screen is started without a result.
                    activity.activityLauncher.launch(intent)
                } else {
                    activity.startActivity(Intent(activity, GeneralIapActivity::class.java))
                }
                Analytics.logEvent(null, "sn_4_home_butpage_getnum")
            }
            else -> {
                val activity = target as CreditPromotionIapActivity
                activity.selectProduct(activity.secondProduct)
            }
        }
    }
}
