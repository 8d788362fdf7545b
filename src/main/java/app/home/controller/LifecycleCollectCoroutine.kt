/*
 * Routes HomeViewModel events to the controller while the activity is at least CREATED. Screen
 * events switch tabs. LoadSettings starts a do-not-disturb update and reports progress through
 * controller.homeState. HomeSetup and ShowThemeLoading dismiss or show the theme-loading dialog.
 * Any other event is ignored.
 */
package app.home.controller

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.user.LoadState
import app.user.UserSettingsAgent
import com.synerix.android.features.server.resp.RespNoDisturbInfo
import com.synerix.talk.now.android.ui.home.HomeEvent
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun collectLifecycleEvents(controller: HomeActivityController) {
    // repeatOnLifecycle cancels the collection below CREATED and restarts it when that state
    // returns.
    controller.activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        controller.viewModel.value.eventFlow.collect { event ->
            when (event) {
                is HomeEvent.ShowMessage -> controller.showMessageScreen()
                is HomeEvent.ShowNumber -> controller.showNumberScreen()
                is HomeEvent.LoadSettings -> {
                    val liveData = controller.homeState
                    // Runs only when settings are loaded and no update is in flight. The flag is
                    // set before launching, so a second LoadSettings arriving meanwhile is
                    // skipped.
                    if (UserSettingsAgent.userSettings != null && !UserSettingsAgent.isUpdatingNoDisturb) {
                        UserSettingsAgent.isUpdatingNoDisturb = true
                        liveData.postValue(LoadState.Start.INSTANCE)
                        // Without saved settings, fall back to a default quiet window in the device's time zone
                        val noDisturbInfo = UserSettingsAgent.userSettings?.noDisturbInfo ?: run {
                            // rawOffset is in milliseconds and integer division truncates to whole
                            // hours. An offset of +5:30 (19,800,000 ms) gives 5, and -5:00 gives
                            // -5.
                            val timeZone = Calendar.getInstance().timeZone
                            RespNoDisturbInfo(
                                0, "19:00", "09:00", timeZone.rawOffset / 1000 / 60 / 60,
                                timeZone.id, "1,2,3,4,5"
                            )
                        }
                        // The update runs on the IO dispatcher in a new MainScope, not in the
                        // activity's lifecycleScope.
                        MainScope().launch(Dispatchers.IO) {
                            UserSettingsAgent.updateNoDisturbInfo(noDisturbInfo, liveData)
                        }
                    }
                }
                is HomeEvent.HomeSetup -> controller.activity.lifecycleScope.launch {
                    controller.dismissThemeLoadingDialog()
                }
                is HomeEvent.ShowThemeLoading -> controller.activity.lifecycleScope.launch {
                    val activity = controller.activity
                    // The tag check stops a repeated ShowThemeLoading from showing a second dialog
                    // while one is attached.
                    if (activity.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") == null) {
                        controller.themeLoadingDialog.value.show(
                            activity.supportFragmentManager,
                            "ThemeLoadingDialog"
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
