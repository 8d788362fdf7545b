/*
 * Runs one of six small UI actions, chosen by the type code given at construction, and returns
 * Unit. The actions are finishing two screens, a one-shot ad, a home settings load, a count label
 * and a back button margin. A mismatched target or value makes the branch's cast throw.
 */
package app.ui.listeners

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.ads.AdManager
import analytics.Analytics
import app.bean.OnceFlag
import app.calls.history.HomeFragment
import com.synerix.talk.now.android.ui.AccountActivity
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.contact.NewContactActivity
import com.synerix.talk.now.android.ui.home.HomeEvent
import com.synerix.talk.now.android.ui.iap.CreditPromotionIapActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailListActivity
import app.util.dpToPx

class ButtonClickHandler(
    val target: Any,
    val type: Int
) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        when (type) {
            0 -> (target as AccountActivity).finish()
            1 -> {
                val onceFlag = value as OnceFlag
                // The flag is consumed only once; later deliveries do nothing
                var shouldShow: Boolean? = null
                if (!onceFlag.handled) {
                    onceFlag.handled = true
                    shouldShow = true
                }
                if (shouldShow == true) {
                    AdManager.showAd(target as EmptyNumberActivity)
                }
            }
            2 -> (target as NewContactActivity).finish()
            3 -> {
                Analytics.logEvent(null, "sn_4_home_dnd_tap")
                (target as HomeFragment).viewModel.sendEvent(HomeEvent.LoadSettings)
            }
            4 -> {
                // The Int is written as plain text, so 3 becomes "3". A null or non-Int value
                // makes the cast throw.
                val remaining = value as Int
                (target as CreditPromotionIapActivity).binding.tvCount.text = remaining.toString()
            }
            else -> {
                // Every type code other than 0 to 4 reaches this branch. The back button sits
                // dpToPx(8.0F) below the status bar's top inset.
                val statusBarInsets = (value as WindowInsetsCompat)
                    .getInsets(WindowInsetsCompat.Type.statusBars())
                (target as VoicemailListActivity).binding.ivBack
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = dpToPx(8.0F) + statusBarInsets.top
                    }
            }
        }
        return Unit
    }
}
