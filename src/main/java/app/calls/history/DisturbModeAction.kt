package app.calls.history

import androidx.lifecycle.ViewModelProvider
import app.home.controller.HomeViewModel
import app.user.UserSettingsAgent
import com.synerix.talk.now.android.ui.home.HomeEvent

/**
 * The settings sheet's do-not-disturb switch. The home screen's update flips the server state, so
 * it is asked for only when the switch differs from that state (setting the switch from loaded
 * settings asks for nothing).
 */
suspend fun DisturbModeAction(fragment: SettingFragment, isChecked: Boolean) {
    if (isChecked != UserSettingsAgent.isNoDisturbEnabled && !UserSettingsAgent.isUpdatingNoDisturb) {
        ViewModelProvider(fragment.requireActivity())[HomeViewModel::class.java].sendHomeEvent(HomeEvent.LoadSettings)
    }
}
