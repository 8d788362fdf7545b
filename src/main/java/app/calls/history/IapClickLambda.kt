/*
 * A click callback that picks one of four actions by kind, and each branch casts target and p0 to
 * the types it needs. Kind 0 sends a picked image Uri from MessageFragment, and kind 1 shows
 * SettingFragment's unread badge from a count. Kind 2 opens a fixed web page in WebActivity from
 * BigSaleIapActivity. Any other kind buys the SkipTrialIapActivity product with its yearly or
 * weekly base plans.
 */
package app.calls.history

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.iap.BigSaleIapActivity
import com.synerix.talk.now.android.ui.iap.SkipTrialIapActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IapClickLambda(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                // A null Uri does nothing; otherwise pendingImageUri is cleared first, then
                // sendImage runs on the main dispatcher in the fragment's lifecycleScope, so it is
                // cancelled if that lifecycle is destroyed.
                val uri = p0 as Uri?
                uri?.let {
                    val fragment = target as MessageFragment
                    fragment.viewModel2.pendingImageUri.value = null
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.sendImage(uri)
                    }
                }
            }
            1 -> {
                val integer = p0 as Int
                val fragment = target as SettingFragment
                // Counts of zero or below hide the badge; larger counts are capped in the text,
                // e.g. 150 shows "99+" while 42 shows "42".
                if (integer > 0) {
                    fragment.binding.flUnReadMsg.visibility = View.VISIBLE
                    if (integer > 99) {
                        fragment.binding.tvUnreadCount.text = "99+"
                    } else {
                        fragment.binding.tvUnreadCount.text = integer.toString()
                    }
                } else {
                    fragment.binding.flUnReadMsg.visibility = View.GONE
                }
            }
            2 -> {
                p0 as View
                val activity = target as BigSaleIapActivity
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("extra_web_url", "https://docs.example/android/terms_of_use.html")
                intent.putExtra("extra_web_title", activity.getString(2131886892))
                activity.startActivity(intent)
            }
            else -> {
                p0 as View
                val activity = target as SkipTrialIapActivity
                val yearly = activity.showYearlyPlan
                val productId = activity.productId
                if (yearly) {
                    // process yearly plan
                    activity.purchaseProductWithPlan(productId, activity.discountBasePlanIds, null)
                } else {
                    // process weekly plan
                    activity.purchaseProductWithPlan(productId, activity.weeklyBasePlanIds, null)
                }
            }
        }
    }
}
