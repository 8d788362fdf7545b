/*
 * Reads every stored greeting from the database, hands the list to VoicemailSettingAgent on the
 * main thread and republishes it for each number that has a registered LiveData. It then deletes
 * files in the internal audio directory and in the external cache's audio folder that no stored
 * greeting's filePath names. It is run from VoicemailSettingAgent.fetchGreetings on an IO
 * coroutine, which clears the loading flag and sets the loaded flag after it returns.
 */
package app.voicemail

import app.bean.GreetingBean
import com.synerix.android.features.storage.AppDatabase
import app.logging.Logger2
import app.context.AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal object LoadGreetingListJob {
    suspend fun run() {
        val newBeans = arrayListOf<GreetingBean>()
        // If the read fails, the list is empty and the file cleanup below is skipped.
        var readFailed = false
        val localBeans = try {
            AppDatabase.getInstance().greetingDao().getAll()
        } catch (t: Throwable) {
            Logger2.forest.error(t, "loadLocalVoicemailGreetingList error")
            readFailed = true
            emptyList()
        }
        // Holds absolute paths that are later compared with File.absolutePath. Null or blank paths
        // are skipped, so a greeting without a file keeps no file from deletion.
        val filePaths = mutableSetOf<String>()
        if (localBeans.isNotEmpty()) {
            localBeans.forEach {
                val filePath = it.filePath
                if (!filePath.isNullOrBlank()) {
                    filePaths.add(filePath)
                }
            }
            newBeans.addAll(localBeans)
        }
        VoicemailSettingAgent.greetingListLoading = true
        VoicemailSettingAgent.greetingListLoaded = false
        // Main.immediate keeps writes to greetingBeans, and walks of the LiveData map, on the main
        // thread, the same thread saveGreetings uses for them.
        withContext(Dispatchers.Main.immediate) {
            VoicemailSettingAgent.greetingBeans = newBeans
            VoicemailSettingAgent.liveDataByNumber.forEach { entry ->
                VoicemailSettingAgent.publishGreetingList(entry.key)
            }
        }
        // Remove audio files that no stored greeting refers to
        if (readFailed) return
        try {
            val audios = VoicemailSettingAgent.audioDirectory.listFiles()
            if (audios != null) {
                audios.forEach { file ->
                    if (!filePaths.contains(file.absolutePath)) {
                        file.delete()
                    }
                }
            }
            // Files in this cache folder follow the same rule, so any file here not yet stored as
            // a greeting's filePath is deleted.
            val recordDir = File(AppContextProvider.context.externalCacheDir, "audio")
            if (recordDir.exists()) {
                recordDir.listFiles()?.forEach { file ->
                    if (!filePaths.contains(file.absolutePath)) {
                        file.delete()
                    }
                }
            }
        } catch (t: Throwable) {
            Logger2.forest.error(t, "cleanRecordAudioResources error")
        }
    }
}
