/*
 * Handles three clicks by kind. Kind 1 opens FAQ and terms from settings, and kind 2 performs back
 * navigation on the retention purchase screen. Any other kind logs a call-quality cancel and hides
 * the rating sheet.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import analytics.Analytics
import com.synerix.talk.now.android.ui.FaqTermsActivity
import com.synerix.talk.now.android.ui.iap.CreditDiscountActivity
import com.synerix.talk.now.android.ui.iap.RetentionIapActivityV2
import com.synerix.talk.now.android.ui.score.CallQualityActivity
import app.calls.history.SettingFragment

class IapClickListener(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (kind) {
            1 -> {
                (value as View)
                val ctx = (target as SettingFragment).requireContext()
                ctx.startActivity(Intent(ctx, FaqTermsActivity::class.java))
            }
            2 -> {
                (value as View)
                (target as RetentionIapActivityV2).onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                (value as View)
                val activity = target as CallQualityActivity
                // Kind 4 of CallQualityClickListener is passed as the parameter filler; that
                // branch writes the rating and identifiers with type "cancel".
                Analytics.logEvent(
                    "sn_5_call_quality_action",
                    CallQualityClickListener(activity, 4)
                )
                activity.hideTopSheet()
            }
        }
    }
}
