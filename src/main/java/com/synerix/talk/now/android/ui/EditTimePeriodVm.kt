/*
 * Sends the do-not-disturb schedule to the server and, when that succeeds, stores the returned
 * settings locally. updateUserSettings sets updateEvent to Loading on the calling thread, calls
 * ServerApi on an IO coroutine, and posts Success or Error back with postValue. The shared
 * UserSettingsAgent copy is updated, written to file and republished only after success.
 */
package com.synerix.talk.now.android.ui

import androidx.lifecycle.MutableLiveData
import app.server.api.ServerApi
import app.user.LoadState
import app.user.UserSettingsAgent
import com.synerix.android.features.server.resp.RespUserSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The three values go into the request unchanged.
 */
data class UserSettings(val weekDays: String, val beginTime: String, val endTime: String)

/**
 * Saves the do-not-disturb period through /account-setNotDisturb, keeping its on/off state, and
 * posts the outcome to updateEvent.
 */
class EditTimePeriodVm(
    private val userSettings: RespUserSettings?,
    private val updateEvent: MutableLiveData<LoadState>,
) {
    fun updateUserSettings(settings: UserSettings) {
        val info = userSettings?.noDisturbInfo
        // rawOffset in milliseconds is cut to whole hours without daylight saving: +5:30
        // (19,800,000 ms) becomes 5.
        val timeZone = Calendar.getInstance().timeZone
        // Setting value directly requires the main thread, so callers must call from it.
        updateEvent.value = LoadState.Loading
        MainScope().launch(Dispatchers.IO) {
            val response = ServerApi.setNotDisturb(
                openNotDisturb = info?.isStateOn ?: true,
                timeZone = timeZone.rawOffset / 1000 / 60 / 60,
                timeRegion = timeZone.id,
                beginTime = settings.beginTime,
                endTime = settings.endTime,
                weekdays = settings.weekDays,
            )
            if (response?.isSuccessful == true) {
                UserSettingsAgent.userSettings?.noDisturbInfo = response.noDisturbInfo
                UserSettingsAgent.saveUserSettingsToFile()
                UserSettingsAgent.userSettingsLiveData.postValue(UserSettingsAgent.userSettings)
                updateEvent.postValue(LoadState.Success)
            } else {
                // Without a response the error code is -1.
                updateEvent.postValue(LoadState.Error(response?.code ?: -1))
            }
        }
    }
}
