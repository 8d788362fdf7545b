/*
 * Runs one of five screen actions, chosen by the type code given at construction, and returns
 * Unit. Each branch casts target, and value where it is used, to the class that branch expects, so
 * a type code paired with the wrong target makes the cast throw.
 */
package app.ui.listeners

import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.calls.history.HistoryFragment
import app.home.controller.HomeActivityController
import app.home.controller.HomeTab
import app.user.UserInfoAgent
import app.user.UserSettingsAgent
import com.synerix.android.features.server.resp.RespUserSettings
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.WebActivity
import com.synerix.talk.now.android.ui.auth.AuthUserActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3
import com.synerix.talk.now.android.ui.login.LoginActivity

class ActivityEventHandler(
    val target: Any,
    val type: Int
) : (Any?) -> Any {
    /**
     * Only the settings branch and the insets branch read value; the other branches ignore it.
     */
    override operator fun invoke(value: Any?): Any {
        when (type) {
            1 -> {
                val controller = target as HomeActivityController
                val activity = controller.activity
                // Add the call fragment only once
                if (activity.supportFragmentManager.findFragmentByTag("call") == null) {
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, but the add can then be lost when that state is restored.
                    activity.supportFragmentManager.beginTransaction()
                        .add(controller.binding.fragmentContainer.id, controller.callFragment.value, "call")
                        .commitAllowingStateLoss()
                }
                controller.setSelectedTab(HomeTab.Call)
            }
            2 -> {
                // A null settings response skips the check. Otherwise the view is rebuilt only
                // when the voicemail flag for the selected number differs from the fragment's
                // stored flag and the voicemail tab is showing.
                if ((value as RespUserSettings?) != null) {
                    val voicemailEnabled =
                        UserSettingsAgent.isVoicemailEnabled(UserInfoAgent.selectedNumber)
                    val fragment = target as HistoryFragment
                    if (voicemailEnabled != fragment.voicemailEnabled &&
                        fragment.currentTab == "voicemail"
                    ) {
                        fragment.updateVoicemailView()
                    }
                }
            }
            3 -> (target as androidx.appcompat.app.AlertDialog).dismiss()
            4 -> {
                val context = target as LaunchIapActivityV3
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra(
                    "extra_web_url",
                    "https://privacy.example/android/privacy_policy.html"
                )
                intent.putExtra("extra_web_title", context.getString(R.string.privacy_policy))
                context.startActivity(intent)
            }
            else -> {
                // Every type code other than 1 to 4, including 0, ends up here. The pager's top
                // margin is set to the status bar's top inset, so a 63 px inset gives a 63 px
                // margin.
                val insets = value as WindowInsetsCompat
                (target as LoginActivity).binding.pager
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    }
            }
        }
        return Unit
    }
}
