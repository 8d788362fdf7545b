package app.ui.listeners

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthPolicyFragment
import app.auth2.AuthUiEvent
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
class OtherClickActions(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val view = value as View
        when (kind) {
            1 -> {
                // Test message for the selected number; the cooldown starts only when the server
                // accepts.
                val activity = target as NumberTestActivity
                val selected = UserInfoAgent.getSelectedEntry() ?: return
                (activity.lazyNumberHelper.value as ModalDialogFragment).show(activity.supportFragmentManager, "ThemeLoadingDialog")
                activity.lifecycleScope.launch {
                    val resp = ServerApi.requestNumTestMsg(selected.number, selected.provider, false)
                    if (resp != null && resp.isSuccessful) {
                        AppPrefs.putLong(System.currentTimeMillis(), "test_msg_timestamp_" + selected.number.extractDigits())
                    }
                    activity.msgTestResult.value = resp
                }
            }

            2 -> {
                (target as AuthPolicyFragment).viewModel.sendAuthEvent(AuthUiEvent.AcceptPrivacyPolicy)
            }

            else -> {
                (target as LaunchIapActivityV1).updateSelectedPlan(view)
            }
        }
    }
}
