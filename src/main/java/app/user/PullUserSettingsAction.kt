/*
 * Loads user settings in two stages. If nothing is held in memory yet, it first restores the
 * cached JSON file, but only when the signed-in uid matches the uid saved at the last successful
 * sync. It then queries the server, and on success it replaces the settings, posts them, records
 * the sync time and uid, and writes them back to the file. isFetching is cleared at the end
 * whether or not the response was successful.
 */
package app.user

import app.auth.AuthProvider
import app.logging.Logger2
import app.prefs.AppPrefs
import app.server.api.ServerApi
import com.synerix.android.features.server.resp.RespUserSettings
import java.io.File
import com.google.gson.Gson

data class PullUserSettingsAction(
    private val userSettingsAgent: UserSettingsAgent
) : suspend () ->Unit {
   override suspend fun invoke(){
       // Restore the cached settings only when they belong to the current user
       if (userSettingsAgent.userSettings == null){
           val userId = AuthProvider.getAuth().currentUser?.uid

           if (!userId.isNullOrBlank()){
               // This is the uid stored after the last successful sync; when it differs, the cache
               // is skipped so one user's settings are not shown to another.
               val previousUserIdCache = AppPrefs.getString("previous_user_settings_sync_user_id")
               if (userId == previousUserIdCache){
                   // Read or parse failures are caught and only logged, and the server query below
                   // still runs.
                   runCatching {
                       val file = File(File(userSettingsAgent.settingsDir.value), "user_settings.json")

                       if(file.exists()){
                           userSettingsAgent.userSettings =
                               Gson().fromJson(file.readText(), RespUserSettings::class.java)
                           // The boolean tells onSuccess whether anything was loaded, so a missing
                           // file posts nothing.
                           true
                       } else {
                           false
                       }
                   }.onSuccess { loaded ->
                       if (loaded) {
                           userSettingsAgent.userSettingsLiveData.postValue(userSettingsAgent.userSettings)
                       }
                   }.onFailure {
                       Logger2.e(it, "readCacheUserSettings error")
                   }
               }
           }
       }
       val response = ServerApi.queryUserSettings(false)
       if (response?.isSuccessful == true){
           userSettingsAgent.userSettings = response
           userSettingsAgent.userSettingsLiveData.postValue(userSettingsAgent.userSettings)
           AppPrefs.putLong(System.currentTimeMillis(), "sync_user_settings_timestamp")
           // Saving the uid here is what lets the cache check above accept this file on the next
           // run.
           AppPrefs.putString(
               "previous_user_settings_sync_user_id",
               AuthProvider.getAuth().currentUser?.uid
           )
           userSettingsAgent.saveUserSettingsToFile()
           userSettingsAgent.isLoaded = true
       }
       userSettingsAgent.isFetching = false
   }
}
