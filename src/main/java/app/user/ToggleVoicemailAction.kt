package app.user

import androidx.lifecycle.M_2
import app.server.api.ServerApi
import app.voicemail.UpdateState

class ToggleVoicemailAction(
    private val userSettingsAgent: UserSettingsAgent,
    private val phoneNumber: String,
    private val isVoicemailOpen: Boolean,
    private val updateStateLiveData: M_2<UpdateState>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The server is asked for the opposite of the current state.
        val response = ServerApi.updateVoicemailSetting(
            phoneNumber,
            !isVoicemailOpen,
            false
        )
        // A missing response is reported as error code -1.
        if (response?.isSuccessful == true) {
            val numberSetting = userSettingsAgent.getOrCreateNumberSetting(phoneNumber)
            // Mirrors the requested state: "off" when it was open. A null setting skips this, but
            // success is still posted.
            numberSetting?.voicemailState =
                if (isVoicemailOpen) "off" else "on"
            userSettingsAgent.userSettingsLiveData.k(userSettingsAgent.userSettings)
            userSettingsAgent.saveUserSettingsToFile()
            updateStateLiveData.k(UpdateState.UpdateSuccess)
        } else {
            // error
            updateStateLiveData.k(UpdateState.UpdateError(response?.code ?: -1))
        }
    }
}
