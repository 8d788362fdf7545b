/*
 * Routes one callback into one of five UI actions, chosen by the actionId fixed at construction,
 * and casts the untyped target to the screen that case expects. Ids 1 to 4 hang up a call, clear
 * home state, reload history or open the reward screen. Any other id opens the web screen with the
 * terms page and its localized title.
 */
package app.ui.listeners

import android.content.Intent
import android.text.TextUtils
import app.R
import app.calls.history.HistoryFragment
import app.calls.history.NumberBottomSheet
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.ad.RewardNumActivity
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.home.HomeEvent
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV2
/**
 * The cast in each branch throws ClassCastException if target is not the matching type, so whoever
 * creates the handler must pair the id with the right target.
 */
class ButtonActionHandler(
    private val target: Any,
    private val actionId: Int
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (actionId) {
            1 -> {
                (target as DialActivity).hangUp()
            }
            2 -> {
                // TextUtils.isEmpty is true for both null and "", so Clear is dispatched only for
                // a non-empty string.
                if (!TextUtils.isEmpty(argument as String?)) {
                    (target as HomeActivity).viewModel.dispatch(HomeEvent.Clear)
                }
            }
            3 -> {
                (target as HistoryFragment).reload()
            }
            4 -> {
                val context = (target as NumberBottomSheet).requireActivity()
                context.startActivity(
                    Intent(context, RewardNumActivity::class.java)
                )
            }
            else -> {
                val launchIapActivityV2 = target as LaunchIapActivityV2
                val intent = Intent(launchIapActivityV2, WebActivity::class.java).apply {
                    putExtra(
                        "extra_web_url",
                        "https://app.example/android/terms_of_use.html"
                    )
                    putExtra(
                        "extra_web_title",
                        launchIapActivityV2.getString(R.string.terms_of_use)
                    )
                }
                launchIapActivityV2.startActivity(intent)
            }
        }
    }
}
