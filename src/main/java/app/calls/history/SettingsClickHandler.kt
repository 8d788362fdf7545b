/*
 * Handles a click according to the kind code. The untyped target is cast to the type that kind
 * expects: SettingFragment for 0, ChangeNumIapActivity for 1, and UpgradeAccessIapActivity for
 * every other value, which acts as the upgrade screen's main button.
 */
package app.calls.history

import android.content.Intent
import android.view.View
import app.prefs.AppPrefs
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.EditTimePeriodActivity
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.ChangeNumIapActivity
import com.synerix.talk.now.android.ui.iap.UpgradeAccessIapActivity

/**
 * 按 kind 分派的点击处理：
 * 0 打开时间段编辑页，1 打开隐私政策，其他为升级页的主按钮（有未使用的周促销时直接升级/换号，否则购买促销方案）。
 */
class SettingsClickHandler(private val kind: Int, private val target: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val frag = target as SettingFragment
                // requireActivity throws if the fragment is detached when the click arrives.
                val ctx = frag.requireActivity()
                ctx.startActivity(Intent(ctx, EditTimePeriodActivity::class.java))
            }
            1 -> {
                val act = target as ChangeNumIapActivity
                val intent = Intent(act, WebActivity::class.java).apply {
                    putExtra("extra_web_url", "https://app.example/android/privacy_policy.html")
                    putExtra("extra_web_title", act.getString(R.string.privacy_policy))
                }
                act.startActivity(intent)
            }
            else -> {
                val act = target as UpgradeAccessIapActivity
                // The flag defaults to false when it was never stored, which sends the user to the
                // promotional purchase.
                if (AppPrefs.getBoolean("has_weekly_promo_unused_trans", false)) {
                    // Only the exact iap_action value "upgrade" takes the upgrade path; a missing
                    // extra or any other value falls through to changeNumber.
                    if (act.intent.getStringExtra("iap_action") == "upgrade") {
                        act.upgradeNumber(act.number, true, true)
                    } else {
                        act.changeNumber(act.number, true)
                    }
                } else {
                    // Every purchase from this button carries the same fixed promotion tag,
                    // together with the activity's product id and promo base plans.
                    act.purchaseProductWithPlan(act.productId, act.promoBasePlanIds, "first-week-promotion")
                }
            }
        }
    }
}
