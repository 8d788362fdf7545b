/*
 * Keeps the voicemail settings screen's status-bar insets as observable data that outlives
 * recreation.
 */
package voicemail

import androidx.core.graphics.Insets
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VoicemailSettingViewModel : ViewModel() {
    val statusBarInsets = MutableLiveData<Insets>()
}
