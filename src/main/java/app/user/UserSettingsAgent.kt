/*
 * Holds the user's settings in userSettings and mirrors them to userSettingsLiveData for
 * observers. Fetching, voicemail changes and do-not-disturb changes go to action objects that are
 * given this agent. Greeting changes are made here on the cached object and then written to the
 * JSON file on an IO coroutine. Lookups yield null or defaults until userSettings is set.
 */
package app.user

import androidx.lifecycle.MutableLiveData
import app.bean.GreetingBean
import app.logging.Logger2
import app.voicemail.UpdateState
import com.google.gson.Gson
import com.synerix.android.features.server.resp.RespNoDisturbInfo
import com.synerix.android.features.server.resp.RespNumberGreeting
import com.synerix.android.features.server.resp.RespNumberSetting
import com.synerix.android.features.server.resp.RespUserSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * The user's settings from /account-queryUserSetting: do-not-disturb and per-number voicemail
 * state and greetings, cached in settingsDir/user_settings.json.
 */
object UserSettingsAgent {
    @Volatile
    var userSettings: RespUserSettings? = null

    val userSettingsLiveData = MutableLiveData<RespUserSettings?>()

    @JvmName("userSettingsData")
    fun getUserSettingsLiveData(): MutableLiveData<RespUserSettings?> = userSettingsLiveData

    @Volatile
    var isFetching = false

    @Volatile
    var isLoaded = false

    @Volatile
    var isUpdatingNoDisturb = false

    /**
     * Resolved once, on first use, and the supplier's result is cast to String.
     */
    val settingsDir = lazy { SettingsSupplier(0).invoke() as String }

    val isNoDisturbEnabled: Boolean
        @JvmName("noDisturbEnabled") get() = userSettings?.isNoDisturbOpen() == true

    fun isNoDisturbEnabled(): Boolean = isNoDisturbEnabled

    /** Reads the cache, then the server; a fetch already running is not repeated. */
    fun fetchUserSettings() {
        if (isFetching) return
        // Set before launching, so a second call made meanwhile returns at once.
        isFetching = true
        MainScope().launch(Dispatchers.IO) {
            PullUserSettingsAction(this@UserSettingsAgent).invoke()
        }
    }

    /**
     * Null when no settings are loaded, the list is absent or no entry has this number; the first
     * match wins.
     */
    fun findNumberSetting(number: String?): RespNumberSetting? =
        userSettings?.numberSettingList?.firstOrNull { it.number == number }

    fun getOrCreateNumberSetting(number: String): RespNumberSetting? {
        val settings = userSettings ?: return null
        // A missing entry is appended to a new list, so two entries become three, and the new
        // entry is returned.
        return findNumberSetting(number) ?: RespNumberSetting(number).also {
            settings.numberSettingList = settings.numberSettingList.orEmpty() + it
        }
    }

    /** Voicemail is on unless the server says "off" for this number. */
    fun isVoicemailEnabled(number: String?): Boolean = findNumberSetting(number)?.voicemailState != "off"

    fun switchVoicemail(number: String, enabled: Boolean, liveData: MutableLiveData<UpdateState>) {
        MainScope().launch(Dispatchers.IO) {
            ToggleVoicemailAction(this@UserSettingsAgent, number, enabled, liveData).invoke()
        }
    }

    /**
     * Runs in the caller's coroutine rather than launching its own.
     */
    suspend fun updateNoDisturbInfo(info: RespNoDisturbInfo, liveData: MutableLiveData<LoadState>) {
        ToggleNotDisturbAction(this, info, liveData).invoke()
    }

    /**
     * Marks greeting as the number's selected one in the cached settings (adding it unless it is
     * the built-in one) and saves them to the file (UpdateGreetingsTask, UpdateGreetingCoroutine).
     */
    fun updateGreeting(number: String, greeting: GreetingBean) {
        // Nothing changes when the number has no setting or no greeting list.
        val greetings = findNumberSetting(number)?.greetingList?.toMutableList() ?: return
        val chosen = RespNumberGreeting(greeting.id, greeting.url, greeting.durationMs, true, greeting.name)
        greetings.forEach { it.select = false }
        val index = greetings.indexOfFirst { it.id == greeting.id }
        // A locked greeting that is missing from the list is not added, and since every flag was
        // cleared, no greeting stays selected.
        if (index >= 0) greetings[index] = chosen else if (!greeting.isLocked) greetings.add(chosen)
        findNumberSetting(number)?.greetingList = greetings
        // LiveData.setValue must run on the main thread, so this method must be called there.
        userSettingsLiveData.value = userSettings
        MainScope().launch(Dispatchers.IO) { saveUserSettingsToFile() }
    }

    fun saveUserSettingsToFile() {
        val settings = userSettings ?: return
        try {
            // Errors from the lazy directory lookup are caught below as well; mkdirs creates
            // missing parents and writeText replaces the whole file.
            val dir = File(settingsDir.value)
            dir.mkdirs()
            File(dir, "user_settings.json").writeText(Gson().toJson(settings))
        } catch (e: Throwable) {
            Logger2.e(e, "saveUserSettingsToFile error")
        }
    }
}
