package app.ui.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthPolicyFragment
import app.format.extractDigits
import app.prefs.AppPrefs
import app.server.api.ServerApi
import app.user.UserInfoAgent
import com.synerix.talk.now.android.ui.NumberTestActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1
import kotlinx.coroutines.launch

/**
 * `kind` selects the branch, and `target` must have the type that branch casts to, or the cast
 * throws. The argument is the clicked view.
 */
class ClickActions(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as View
        when (kind) {
            1 -> {
                // Test call for the selected number. The time is stored only when the server
                // accepts, which starts the cooldown that refreshTestState reads.
                val activity = target as NumberTestActivity
                val selected = UserInfoAgent.getSelectedEntry() ?: return
                (activity.lazyNumberHelper.value as ModalDialogFragment).show(activity.supportFragmentManager, "ThemeLoadingDialog")
                activity.lifecycleScope.launch {
                    val resp = ServerApi.requestNumTestCall(selected.number, selected.provider, false)
                    if (resp != null && resp.isSuccessful) {
                        AppPrefs.putLong(System.currentTimeMillis(), "test_call_timestamp_" + selected.number.extractDigits())
                    }
                    activity.callTestResult.value = resp
                }
            }

            2 -> {
                // Closing the privacy policy leaves the flow.
                (target as AuthPolicyFragment).activity?.finish()
            }

            else -> {
                // Buys the selected plan: yearly when its card is selected, otherwise weekly.
                val activity = target as LaunchIapActivityV1
                if (activity.binding.clYearlyPlan.isSelected) {
                    activity.purchaseProductWithPlan(activity.productId, activity.yearlyProductIds, null)
                } else {
                    activity.purchaseProductWithPlan(activity.productId, activity.weeklyProductIds, null)
                }
            }
        }
    }
}
