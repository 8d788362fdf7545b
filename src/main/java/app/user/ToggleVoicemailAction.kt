/*
 * Asks the server to flip voicemail for one phone number, then mirrors the change locally. On
 * success the number's setting is fetched or created, updated, posted and saved, and UpdateSuccess
 * is reported. Otherwise UpdateError carries the response code, or -1 when there is no response.
 */
package app.user

import androidx.lifecycle.MutableLiveData
import app.server.api.ServerApi
import app.voicemail.UpdateState

class ToggleVoicemailAction(
    private val userSettingsAgent: UserSettingsAgent,
    private val phoneNumber: String,
    private val isVoicemailOpen: Boolean,
    private val updateStateLiveData: MutableLiveData<UpdateState>
) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = ServerApi.updateVoicemailSetting(
            phoneNumber,
            !isVoicemailOpen,
            false
        )
        if (response?.isSuccessful == true) {
            val numberSetting = userSettingsAgent.getOrCreateNumberSetting(phoneNumber)
            // isVoicemailOpen is the state before the toggle, so true becomes "off" and false
            // becomes "on", matching the inverted flag sent above.
            numberSetting?.voicemailState =
                if (isVoicemailOpen) "off" else "on"
            userSettingsAgent.userSettingsLiveData.postValue(userSettingsAgent.userSettings)
            userSettingsAgent.saveUserSettingsToFile()
            updateStateLiveData.postValue(UpdateState.UpdateSuccess)
        } else {
            // error
            updateStateLiveData.postValue(UpdateState.UpdateError(response?.code ?: -1))
        }
    }
}
