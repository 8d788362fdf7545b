/*
 * Keeps one in-memory list of voicemail greetings for all numbers, builds a display list per
 * number for LiveData observers, and syncs greeting edits and deletions with the server and the
 * local database. fetchGreetings starts the one-time load through LoadGreetingListJob. Until that
 * load finishes, the user-settings observer does nothing. updateGreeting and deleteGreeting run
 * server calls on IO coroutines, change greetingBeans on the main thread, persist afterwards and
 * report progress through the caller's LiveData. pendingAudioIds is shared by these calls and
 * saveRemoteGreetings, so each id is handled by only one of them at a time.
 */
package app.voicemail

import androidx.lifecycle.MutableLiveData
import app.bean.GreetingBean
import com.synerix.android.features.storage.AppDatabase
import app.contacts.GreetingWrapper
import app.logging.Logger2
import app.server.api.ServerApi
import app.server.api.FileDownloader
import app.context.AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.user.UserSettingsAgent
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object VoicemailSettingAgent {
    /**
     * A fixed type 0 wrapper, built once on first access and reused in every published list, as is
     * footerItem.
     */
    val headerItem by lazy { GreetingWrapper(type = 0, bean = GreetingBean()) }

    /**
     * Row for the built-in greeting. Its bean's isActive flag is rewritten on each
     * publishGreetingList.
     */
    val greetingItem by lazy { DefaultGreetingProvider().invoke() as GreetingWrapper }

    val footerItem by lazy { GreetingWrapper(type = 3, bean = GreetingBean()) }

    /**
     * Maps a number to its observable list. publishGreetingList posts only to numbers present
     * here. The map itself is not synchronized.
     */
    val liveDataByNumber = mutableMapOf<String, MutableLiveData<List<GreetingWrapper>>>()

    /**
     * Greetings for every number in one list, filtered by number when published. The load job and
     * saveGreetings write it on the main thread.
     */
    var greetingBeans = arrayListOf<GreetingBean>()

    @Volatile
    var greetingListLoaded = false

    @Volatile
    var greetingListLoading = false

    /**
     * Ids with a server call or download in progress. It is a concurrent set because the main
     * thread and IO coroutines both add and remove ids.
     */
    private val pendingAudioIds by lazy { ConcurrentHashMap.newKeySet<String>() }

    private val voicemailDirectory by lazy {
        File(AppContextProvider.context.filesDir, "voicemail")
    }

    /**
     * Created on first access. Uploaded and downloaded greeting audio is stored here under the
     * greeting id.
     */
    val audioDirectory by lazy {
        File(voicemailDirectory, "audio").apply {
            if (!this.exists()) this.mkdirs()
        }
    }

    init {
        // The server's greetings are merged into the stored list once it is loaded (fetchGreetings).
        UserSettingsAgent.userSettingsLiveData.observeForever { if (greetingListLoaded) UserSettingsCallback()(it) }
    }

    /** Loads the stored greetings once and publishes them to every number's list. */
    fun fetchGreetings(number: String) {
        // A call made while loading publishes whatever greetingBeans holds now, possibly nothing.
        // The job publishes again for every registered number once the read is done.
        if (greetingListLoaded || greetingListLoading) {
            publishGreetingList(number)
            return
        }
        greetingListLoading = true
        // A new MainScope is created per call, so the job is not tied to any caller's lifecycle.
        MainScope().launch(Dispatchers.IO) {
            LoadGreetingListJob.run()
            greetingListLoading = false
            greetingListLoaded = true
            // Runs the settings merge once greetingBeans is filled, because the observer in init
            // skipped earlier updates.
            withContext(Dispatchers.Main) { UserSettingsCallback()(UserSettingsAgent.userSettings) }
        }
    }

    /**
     * Drops the greeting from memory on the main thread first, then deletes its row. A database
     * failure is only logged.
     */
    private suspend fun removeGreeting(number: String, greetingId: String) {
        withContext(Dispatchers.Main.immediate) {
            DeleteGreetingAction(number, greetingId).run()
        }
        try {
            AppDatabase.getInstance().greetingDao().deleteGreeting(greetingId)
        } catch (t: Throwable) {
            Logger2.forest.error(t, "updateGreeting error")
        }
    }

    private suspend fun saveGreetings(number: String, greeting: GreetingBean) {
        val result = withContext(Dispatchers.Main.immediate) {
            // The index is found before any change, so a new id (index -1) is appended and an
            // existing one is replaced in place.
            val index = this@VoicemailSettingAgent.greetingBeans.indexOfFirst { greeting.id == it.id }
            greeting.number = number
            // The chosen greeting is the number's only selected one: the others are stored
            // deselected, and the built-in one is not stored (UpdateGreetingsTask).
            val deselected = greetingBeans.filter { it.number == number && it.select && it.id != greeting.id }
            deselected.forEach { it.select = false }
            if (index < 0) {
                // insert
                this@VoicemailSettingAgent.greetingBeans.add(greeting)
            } else {
                // update
                this@VoicemailSettingAgent.greetingBeans[index] = greeting
            }
            // A locked greeting is added and then removed again, so it is not kept in
            // greetingBeans or written to the database. It is still passed to
            // UserSettingsAgent.updateGreeting.
            if (greeting.isLocked) greetingBeans.remove(greeting)
            UserSettingsAgent.updateGreeting(number, greeting)
            publishGreetingList(number)
            (deselected + greeting).filterNot { it.isLocked }.toTypedArray()
        }
        // Holds the deselected greetings plus the chosen one, with locked ones left out. For
        // example, selecting B while A was selected writes [A(select=false), B].
        if (result.isNotEmpty()) {
            try {
                AppDatabase.getInstance().greetingDao().insert(*result)
            } catch (t: Throwable) {
                Logger2.forest.error(t, "updateGreeting error")
            }
        }
    }

    /**
     * Stores greetings the server holds and this install did not (syncRemoteGreetingList), then
     * downloads the audio of each without a local file into audioDirectory under its id.
     */
    fun saveRemoteGreetings(beans: Array<GreetingBean>, greetings: List<GreetingBean>) {
        try {
            AppDatabase.getInstance().greetingDao().insert(*beans)
        } catch (t: Throwable) {
            Logger2.forest.d(t, "saveRemoteGreetingList error")
        }
        for (bean in greetings) {
            val url = bean.url
            // Skips a greeting that already has a path, has no url, or whose id is already
            // pending. add returns false in that last case, so checking and claiming the id is one
            // step.
            if (!bean.path.isNullOrBlank() || url.isNullOrBlank() || !pendingAudioIds.add(bean.id)) continue
            val file = File(audioDirectory, bean.id)
            // An id like "../x" would resolve outside the directory and is not downloaded.
            if (file.canonicalPath.startsWith(audioDirectory.canonicalPath + File.separator)
                && FileDownloader.downloadToFile(file, url)
            ) {
                // Path and row are set only when the download returns true. After a failure, path
                // stays blank and a later call tries again.
                bean.path = file.absolutePath
                updateGreetings(listOf(bean))
            }
            // The id is released whether or not the download succeeded.
            pendingAudioIds.remove(bean.id)
        }
    }

    /** Writes the changed greetings back to their stored rows. */
    fun updateGreetings(greetings: List<GreetingBean>) {
        try {
            // Any failure is logged at debug level and dropped. Callers are not told.
            AppDatabase.getInstance().greetingDao().update(*greetings.toTypedArray())
        } catch (t: Throwable) {
            Logger2.forest.d(t, "updateGreetings error")
        }
    }

    /**
     * Must be called on the main thread because setValue is used. A second call for an id already
     * in flight returns with no state change.
     */
    fun deleteGreeting(number: String, audioId: String, liveData: MutableLiveData<SyncState>) {
        if (pendingAudioIds.contains(audioId)) {
            Logger2.forest.info("deleteVoicemailGreeting operating, return")
            return
        }
        pendingAudioIds.add(audioId)
        liveData.setValue(SyncState.SyncStart)

        MainScope().launch(Dispatchers.IO) {
            // A null response or a failed one posts SyncError with its code, or -1 when there is
            // no response. The greeting stays in memory and in storage.
            val response = ServerApi.deleteVoicemailGreeting(number, audioId, false)
            if (response == null || !response.isSuccessful) {
                liveData.postValue(SyncState.SyncError(response?.code ?: -1))
            } else {
                removeGreeting(number, audioId)
                liveData.postValue(SyncState.SyncSuccess)
            }
            // Released after either outcome, so the id can be deleted or updated again.
            pendingAudioIds.remove(audioId)
        }
    }

    fun updateGreeting(
        number: String,
        bean: GreetingBean,
        liveData: MutableLiveData<SyncState2>
    ) {
        // 正在处理中
        if (pendingAudioIds.contains(bean.id)) {
            Logger2.forest.info("updateVoicemailGreeting operating, return")
            return
        }

        val oldBean = this@VoicemailSettingAgent.greetingBeans.find {
            it.id == bean.id
        }
        // Only a changed path on a non-remote greeting is uploaded. For example, an unchanged
        // path, or a new path on a remote greeting, sends null.
        val newFilePath = if (oldBean?.filePath != bean.filePath) {
            if (!bean.isRemote) {
                bean.filePath
            } else {
                null
            }
        } else {
            null
        }
        liveData.setValue(SyncState2.Start)
        // Claimed before the coroutine starts, so a repeat call on the main thread stops at the
        // check above.
        pendingAudioIds.add(bean.id)
        MainScope().launch(Dispatchers.IO) {
            val response = ServerApi.updateVoicemailGreeting(
                number,
                newFilePath,
                bean.id,
                bean.timestamp,
                bean.label ?: "",
                false
            )
            if (response == null || !response.isSuccessful) {
                liveData.postValue(SyncState2.Error(response?.code ?: -1))
                // Released here because the early return skips the release at the end.
                pendingAudioIds.remove(bean.id)
                return@launch
            }
            if (!response.url.isNullOrBlank()) {
                bean.url = response.url
            }
            if (!newFilePath.isNullOrBlank()) {
                try {
                    // The uploaded file is copied into audioDirectory under the greeting id and
                    // the source is deleted. copyTo throws if the destination already exists; that
                    // is logged, and filePath keeps the source path.
                    with(File(newFilePath)) {
                        val dest = File(
                            audioDirectory,
                            bean.id
                        )
                        copyTo(dest)
                        bean.filePath = dest.absolutePath
                        delete()
                    }
                } catch (t: Throwable) {
                    Logger2.forest.error(t, "moveGreetingFile2Internal error")
                }
            }
            // The greeting is saved in memory and in the database only after the server accepted
            // the change.
            saveGreetings(number, bean)
            liveData.postValue(SyncState2.Success(response.id!!, response.url))
            pendingAudioIds.remove(bean.id)
        }
    }

    /**
     * An unknown greeting counts as changed only when it has both an id and a file path. A known
     * one counts as changed when its label or filePath differs from the stored copy.
     */
    fun isGreetingChanged(bean: GreetingBean): Boolean {
        val greetingBean = this@VoicemailSettingAgent.greetingBeans.find {
            it.id == bean.id
        }
        if (greetingBean == null) {
            if (bean.id.isNullOrBlank()) {
                return false
            }
            if (bean.filePath.isNullOrBlank()) {
                return false
            }
            return true
        } else {
            if (greetingBean.label == bean.label && greetingBean.filePath == bean.filePath) {
                return false
            }
        }
        return true
    }

    /**
     * When the number has no active greeting, a remote greeting gives false. Any other greeting
     * then gives true unless its id is null. Otherwise the result is whether the ids differ.
     */
    fun isActiveGreetingChanged(number: String, greeting: GreetingBean): Boolean {
        val activeGreetings = this@VoicemailSettingAgent.greetingBeans.find {
            it.number == number && it.isActive
        }
        if (greeting.isRemote && activeGreetings == null) {
            return false
        }
        return activeGreetings?.id != greeting.id
    }

    /**
     * Builds the list in order: header, built-in greeting, then this number's greetings sorted by
     * sortOrder. The built-in row is marked active only when none of the number's greetings is
     * active.
     */
    fun publishGreetingList(number: String) {
        val mutableList = mutableListOf<GreetingWrapper>()
        mutableList.add(headerItem)
        mutableList.add(greetingItem)
        val tempList = mutableListOf<GreetingWrapper>()
        var activeFind = false
        this.greetingBeans.forEach {
            if (it.number == number) {
                val bean = GreetingWrapper(type = 1, bean = it)
                if (it.isActive) {
                    activeFind = true
                }
                tempList.add(bean)
            }
        }
        if (tempList.size > 1) {
            tempList.sortWith { o1, o2 ->
                compareValues(o1.bean.sortOrder, o2.bean.sortOrder)
            }
        }
        mutableList.addAll(tempList)
        greetingItem.bean.isActive = !activeFind
        // The header and built-in row take 2 places. So up to 4 greetings get a footer row and 5
        // or more do not.
        if (mutableList.size < 7) {
            mutableList.add(footerItem)
        }
        // postValue works from any thread. A number with no registered LiveData gets nothing.
        liveDataByNumber[number]?.postValue(mutableList)
    }
}
