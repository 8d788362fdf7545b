package app.calls.history

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.context.AppContextProvider
import com.synerix.talk.now.android.App
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity

/**
 * Opens the settings from the home tabs: the settings sheet over the screen in front, or the
 * voicemail settings when the options name that menu.
 */
object NavigationHelper {
    fun goToSettings(options: NumIntentBuilder? = null) {
        val activity = (AppContextProvider.context as? App)?.currentActivity as? FragmentActivity ?: return
        if (options?.extras?.getInt(SettingsFragment.EXTRA_OPTIONS_MENU) == R.id.nav_setting_voicemail) {
            activity.startActivity(Intent(activity, VoicemailSettingActivity::class.java))
        } else if (activity.supportFragmentManager.findFragmentByTag("SettingFragment") == null) {
            SettingFragment().show(activity.supportFragmentManager, "SettingFragment")
        }
    }
}
