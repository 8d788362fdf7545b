/*
 * Flips do-not-disturb on the server by sending the inverse of the current state and leaving the
 * schedule fields as they are. On success the returned info replaces the cached copy, which is
 * saved and posted before Success is reported. Otherwise an Error with the response code is
 * posted, or -1 when there is no response. isUpdatingNoDisturb is reset afterwards in both cases.
 */
package app.user

import androidx.lifecycle.MutableLiveData
import app.server.api.ServerApi
import com.synerix.android.features.server.resp.RespNoDisturbInfo

class ToggleNotDisturbAction(
    private val userSettingsAgent: UserSettingsAgent,
    private val respNoDisturbInfo: RespNoDisturbInfo,
    private val updateStateLiveData: MutableLiveData<LoadState>,
) : suspend ()->Unit {
    override suspend fun invoke() {
        val response =
            ServerApi.setNotDisturb(
                openNotDisturb = !respNoDisturbInfo.isStateOn,
                timeZone = respNoDisturbInfo.timeZone,
                timeRegion = respNoDisturbInfo.timeRegion,
                beginTime = respNoDisturbInfo.beginTime,
                endTime = respNoDisturbInfo.endTime,
                weekdays = respNoDisturbInfo.weekDays,
                false
            )
        if (response?.isSuccessful == true){
            // When userSettings is null the safe call skips this assignment, but the save and both
            // posts still run.
            userSettingsAgent.userSettings?.noDisturbInfo = response.noDisturbInfo
            userSettingsAgent.saveUserSettingsToFile()
            userSettingsAgent.userSettingsLiveData.postValue(userSettingsAgent.userSettings)
            updateStateLiveData.postValue(LoadState.Success)
        }else{
            // error
            updateStateLiveData.postValue(LoadState.Error(response?.code ?: -1))
        }
        userSettingsAgent.isUpdatingNoDisturb = false
    }
}
