/*
 * Runs one of three actions, chosen by the type code given at construction, and returns Unit. The
 * actions are a one-shot ad on the home activity, a history reload, and a status bar margin for
 * the purchase screen's close button.
 */
package app.ui.listeners

import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.ads.AdManager
import app.bean.OnceFlag
import app.calls.history.HistoryFragment
import app.home.controller.HomeActivityController
import com.synerix.talk.now.android.ui.iap.IntroductoryIapActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3
import app.util.dpToPx

class ViewActionHandler2(
    val target: Any,
    val type: Int
) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any {
        when (type) {
            1 -> {
                val onceFlag = value as OnceFlag
                // The flag is consumed only once; later deliveries do nothing
                var shouldShow: Boolean? = null
                if (!onceFlag.handled) {
                    onceFlag.handled = true
                    shouldShow = true
                }
                if (shouldShow == true) {
                    // The ad is shown on the controller's activity, not on the controller itself.
                    AdManager.showAd((target as HomeActivityController).activity)
                }
            }
            2 -> (target as HistoryFragment).loadHistory()
            else -> {
                // Every type code except 1 and 2, including 0, reaches this branch. The close
                // button sits dpToPx(8.0F) below the status bar's top inset.
                val statusBarInsets = (value as WindowInsetsCompat)
                    .getInsets(WindowInsetsCompat.Type.statusBars())
                (target as LaunchIapActivityV3).binding.ivClose
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = dpToPx(8.0F) + statusBarInsets.top
                    }
            }
        }
        return Unit
    }
}
