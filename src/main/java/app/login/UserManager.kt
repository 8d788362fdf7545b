/*
 * Resets the app to a signed-out state by clearing stored account data and the in-memory state of
 * many agents in one pass. signOut runs on the calling thread except for two background jobs. One
 * deletes identity images; the other, only when clearRemote is true, wipes the database and the
 * saved settings file. validateSession calls it with false, which keeps the database, contacts and
 * call history.
 */
package app.login

import android.app.NotificationManager
import app.auth2.DeleteIdentityImageCoroutine
import app.auth2.LinkedAuthManager
import app.firebase.CallListener
import app.call.CallManager
import com.synerix.android.features.storage.AppDatabase
import app.callhistory.CallHistoryStorage
import app.callhistory.MessageProviderImpl
import app.context.AppContextProvider
import app.contact.ContactsAgent
import app.iap.PrefsHolder
import app.logging.Logger2
import app.prefs.AppPrefs
import app.server.api.NumberCache
import app.numbers.preload.RewardAgent
import app.numbers.preload.UserSupportAgent
import app.user.UserInfoAgent
import app.user.UserSettingsAgent
import app.voicemail.VoicemailProvider
import app.voicemail.VoicemailSettingAgent
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import net.garrimex.init.GarriMexSupport
import verify2.VerifyAgent2

object UserManager {

    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    @JvmField
    @Volatile
    var signingOut: Boolean = false

    @JvmField
    @Volatile
    var initialized: Boolean = false

    fun signOut(clearRemote: Boolean) {
        val callEngine = CallManager

        // Each call provider is asked to disconnect if idle before any account data is removed.
        callEngine.providers.forEach {
            it.disconnectIfIdle(true)
        }

        AppPrefs.remove("user_credit")
        AppPrefs.remove("pending_user_credit")
        AppPrefs.remove("selected_number")
        AppPrefs.remove("have_sub_num")
        AppPrefs.remove("have_paid_num")
        AppPrefs.remove("cached_num_set")

        // Drop every per-number entry stored in MMKV.
        val prefs = AppPrefs.getPrefs()
        // Prefix matching needs the full key list, which only an MMKV store gives here; with any
        // other prefs object the per-number keys are left in place.
        val mmkv = if (prefs is MMKV) {
            prefs
        } else null
        mmkv?.allKeys()?.forEach { key ->
            if (
                key.startsWith("num_provider_") ||
                key.startsWith("num_jwt_") ||
                key.startsWith("num_jwt_timestamp_") ||
                key.startsWith("num_accumulated_call_") ||
                key.startsWith("num_accumulated_msg_") ||
                key.startsWith("pending_revoke_jwt_") ||
                key.startsWith("revoke_jwt_timestamp_")
            ) {
                AppPrefs.remove(key)
            }
        }

        // PrefsHolder's store is cleared wholesale, unlike AppPrefs, where only the listed keys
        // and prefixes go.
        PrefsHolder.getPreferences()
            .edit()
            .clear()
            .apply()

        UserInfoAgent.clearPushCallPrefs()
        NumberCache.writeActiveNumbers(null)

        // One immutable empty list is shared by all four holders.
        val list = emptyList<Nothing>()
        UserInfoAgent.activeNumbers.value = list
        UserInfoAgent.activeNumbersFlow.value = list
        UserInfoAgent.credit.value = 0
        VerifyAgent2.otpNumbersState.value = list

        // Notification cleanup is wrapped so that a failure, such as a missing service hitting the
        // !!, is logged and sign-out continues.
        try {
            CallListener.dismissNotifications()
            AppContextProvider.context()
                .getSystemService(NotificationManager::class.java)!!
                .cancelAll()
        } catch (e: Throwable) {
            Logger2.forest.error(e, "cancelAllNotifications exception")
        }

        UserSettingsAgent.userSettings = null
        UserSettingsAgent.userSettingsLiveData.value = null
        UserSettingsAgent.isFetching = false

        VoicemailSettingAgent.greetingListLoaded = false
        VoicemailSettingAgent.liveDataByNumber.clear()
        VoicemailSettingAgent.greetingBeans = ArrayList()

        MessageProviderImpl.conversationListLiveData.value = null
        MessageProviderImpl.pendingMessages.clear()
        MessageProviderImpl.remoteHistoryLoaded = false
        MessageProviderImpl.remoteSmsLoading = false
        MessageProviderImpl.lastRemoteSyncTime = 0L

        VoicemailProvider.initLoading = false
        VoicemailProvider.remoteLoading = false
        VoicemailProvider.lastSyncTime = 0L
        VoicemailProvider.getLoadedRemoteVoicemails().clear()
        VoicemailProvider.voicemails.value = null

        LinkedAuthManager.prefs.edit().clear().apply()
        LinkedAuthManager.isLinkingPhoneNum = false
        LinkedAuthManager.isLinkingAddress = false
        LinkedAuthManager.isQueryingPhoneNum = false
        LinkedAuthManager.phoneNumQueried = false
        LinkedAuthManager.isQueryingAddress = false
        LinkedAuthManager.addressQueried = false
        LinkedAuthManager.isQueryingIdentity = false
        LinkedAuthManager.identityQueried = false
        LinkedAuthManager.isLinkingIdentity = false
        LinkedAuthManager.phoneNumResp = null
        LinkedAuthManager.addressResp = null
        LinkedAuthManager.identityResp = null

        // Identity image deletion is launched on IO and not awaited, so signOut returns before it
        // finishes.
        MainScope().launch(
            Dispatchers.IO,
            block = DeleteIdentityImageCoroutine(2, null) as suspend CoroutineScope.() -> Unit
        )

        UserSupportAgent.supportUserId = null
        UserSupportAgent.supportUserName = null
        GarriMexSupport.logout()


        // Contacts and call history are dropped only when clearRemote is true. The live values are
        // cleared on the calling thread, while database and file deletion run later on IO.
        if (clearRemote) {
            ContactsAgent.deviceContacts.value = null
            ContactsAgent.appContacts.value = null
            CallHistoryStorage.callHistory.value = null
            // Local user data is deleted off the main thread.
            MainScope().launch(Dispatchers.IO) {
                // One try covers every step, so a failing database clear skips the pref removals
                // and the file delete; the error is only logged.
                try {
                    AppDatabase.getInstance().clearAllTables()
                    AppPrefs.remove("previous_user_settings_sync_user_id")
                    AppPrefs.remove("sync_user_settings_timestamp")
                    val file = File(UserSettingsAgent.settingsDir.value, "user_settings.json")
                    if (file.exists()) {
                        file.delete()
                    }
                } catch (e: Throwable) {
                    Logger2.forest.error(e, "Failed to delete data")
                }
            }
        }
    }
}
