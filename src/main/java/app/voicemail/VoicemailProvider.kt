/*
 * Keeps the app-wide voicemail list in a LiveData. It fills that list from stored histories, from
 * paged server queries for each cached number, and from single-number fetches when a new voicemail
 * is announced. Both server paths insert new beans into the database, append them to the LiveData
 * on the main thread, emit the recent ones on a shared flow and then download their recordings
 * into a cache folder. Volatile flags block overlapping loads. Concurrent sets remember which
 * numbers synced in the last ten minutes and stop duplicate per-number fetches and downloads.
 */
package app.voicemail

import androidx.lifecycle.MutableLiveData
import app.auth.AuthProvider
import app.bean.VoicemailBean
import com.synerix.android.features.storage.AppDatabase
import app.logging.Logger2
import app.server.api.FileDownloader
import app.server.api.ServerApi
import app.user.UserInfoAgent
import app.prefs.AppPrefs
import com.synerix.android.features.server.resp.RespVoicemailList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import app.context.AppContextProvider
object VoicemailProvider {
    /**
     * Created on first access under the app cache directory; each recording is saved there under
     * its voicemail id.
     */
    val cacheDir by lazy {
        val context = AppContextProvider.context
        File(context.cacheDir, "VoicemailAttachments").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }
    /**
     * Ids of voicemails whose recording download is in progress; a failed add means another call
     * is already fetching that file.
     */
    val updatingIds by lazy { ConcurrentHashMap.newKeySet<String>() }
    /**
     * Numbers with a fetch from receiveNewVoicemails still running, so a second announcement for
     * the same number is dropped.
     */
    val pendingNumbers by lazy { ConcurrentHashMap.newKeySet<String>() }
    /**
     * Stays null until the stored histories are posted, and initLoad only starts a load while it
     * is null; it is assigned only on the main thread.
     */
    val voicemails = MutableLiveData<List<VoicemailBean>>()
    /**
     * Numbers whose server history was fetched without error since the last ten-minute reset; any
     * other number makes receiveNewVoicemails fall back to a full load.
     */
    val loadedRemoteVoicemails by lazy { ConcurrentHashMap.newKeySet<String>() }
    /**
     * Has no replay or buffer, so emit suspends until current collectors take the item, and items
     * emitted with no collector are lost.
     */
    val updates = MutableSharedFlow<VoicemailBean>()
    val readOnlyUpdates = updates.asSharedFlow()
    /**
     * Runs on the calling thread one recording at a time; entries without a URL or already holding
     * a local path are skipped, so calling it again on the same list only retries failed
     * downloads.
     */
    fun downloadAttachments(all: List<VoicemailBean>) {
        val allUrls = all.sortedWith(VoicemailComparator())
        for (vb in allUrls) {
            val url = vb.recordUrl
            val localPath = vb.localPath
            if (url.isNullOrBlank() || !localPath.isNullOrBlank()) {
                continue
            }
            val isUrlAlreadyAdded = !updatingIds.add(vb.id)//remember this task is running. It will download all file. So add a download in same time is not needed.
            if (isUrlAlreadyAdded) {
                continue
            }
            val targetFile = File(cacheDir, vb.id)
            val downloaded = FileDownloader.downloadToFile(targetFile, url)
            if (downloaded) {
                // On failure localPath stays empty, so a later call tries again; on success the
                // saved path makes later calls skip this entry.
                vb.localPath = targetFile.absolutePath
                try {
                    AppDatabase.getInstance().voicemailDao().update(vb)
                } catch (e: Throwable) {
                    Logger2.forest.error(e, "updateVoicemails error")
                }
            }

            // Released after each attempt, successful or not, so the id can be downloaded again.
            updatingIds.remove(vb.id)
        }
    }

    /**
     * Gives Java callers this name, because the voicemails property getter already has the JVM
     * signature getVoicemails().
     */
    @JvmName("voicemailsLiveData")
    fun getVoicemails(): MutableLiveData<List<VoicemailBean>> = voicemails

    /** The stored voicemails are loaded: their recordings are fetched. */
    fun onHistoriesLoaded(list: List<VoicemailBean>) {
        downloadAttachments(list)
    }

    /** Stores the read flags of [list]. */
    suspend fun readVoicemails(list: ArrayList<VoicemailBean>) {
        // Suspends the caller until the ReadVoicemailsCoroutine block finishes on the IO
        // dispatcher; the cast lets that object be passed as the block.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ReadVoicemailsCoroutine(list, null) as suspend CoroutineScope.() -> Any)
    }

    /** Stores the hidden and read flags of a conversation's voicemails. */
    suspend fun updateVoicemails(list: ArrayList<VoicemailBean>) {
        // Same pattern as readVoicemails, with the HideConversationCoroutine block.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, HideConversationCoroutine(list, null) as suspend CoroutineScope.() -> Any)
    }

    /**
     * Uses the absolute gap, so times up to two days ahead also count, and a null createMs becomes
     * 0 and is not recent. Example: created 36 hours ago gives 129,600,000 ms, within the
     * 172,800,000 ms limit, so true.
     */
    fun isRecent(voicemailBean: VoicemailBean): Boolean {
        return Math.abs(System.currentTimeMillis() - (voicemailBean.createMs
            ?: 0)) <= TimeUnit.DAYS.toMillis(2) //only put the voicemails after two days ago to unread new voicemail list.
    }

    fun getLoadedRemoteVoicemails(): MutableSet<String> {
        return loadedRemoteVoicemails
    }

    /**
     * Set while initLoad reads the database; cleared on the main thread once the list is posted.
     */
    @Volatile
    var initLoading = false

    @Volatile
    var remoteLoading = false

    /**
     * Built as from followed by number; new voicemails matching it are not emitted on updates.
     */
    @Volatile
    var pendingKey: String? = null

    /**
     * Starts at zero, so the first sync clears loadedRemoteVoicemails.
     */
    @Volatile
    var lastSyncTime: Long = 0

    /**
     * The lock makes the remoteLoading check and set a single step for concurrent callers; the
     * network work runs later in a coroutine outside the lock.
     */
    @Synchronized
    fun loadRemoteVoicemailHistories() {
        // Skipped while the stored list is loading, because initLoad calls this again after
        // posting it.
        if (initLoading || AuthProvider.getAuth().currentUser == null) {
            return
        }
        if (remoteLoading) {
            return
        }
        // After ten minutes every cached number is fetched again; within that window only numbers
        // not yet synced successfully are queried.
        if (System.currentTimeMillis() - lastSyncTime > TimeUnit.MINUTES.toMillis(10)) {
            getLoadedRemoteVoicemails().clear()//10 minutes later
        }
        // Example: cached {A, B, C} with A already loaded leaves {B, C} to query.
        val numbers = AppPrefs.prefs.getStringSet("cached_num_set", mutableSetOf())
        val allNumbers = LinkedHashSet(numbers ?: linkedSetOf()).apply {
            this.removeAll(getLoadedRemoteVoicemails())
        }
        // Returning here leaves remoteLoading false, so nothing has to be reset.
        if (allNumbers.isEmpty()) return
        remoteLoading = true
        // This snapshot, taken before launch, supplies each number's highest targetId and the ids
        // used to drop duplicates.
        val existNewInMinutes = voicemails.value?.toList() ?: emptyList()
        val newItems = ArrayList<VoicemailBean>()
        Logger2.forest.info("loadRemoteVoicemailHistories")
        MainScope().launch(Dispatchers.IO) {
            val successNumbers = LinkedHashSet<String>()
            for (number in allNumbers) {
                // Null when the number has no stored voicemail; otherwise the highest targetId,
                // with null targetIds counted as 0.
                val targetId = existNewInMinutes.filter { it.number == number }
                    .maxOfOrNull { it.targetId ?: 0L }
                var next: Int? = null
                var queryResult: RespVoicemailList? = null
                var first = true
                var hasError = false
                // The first page is requested with next null; paging stops when the server returns
                // next 0.
                while (first || (0 != next)) {
                    queryResult =
                        ServerApi.queryVoicemailList(number, next, targetId, false)
                    if (queryResult?.isSuccessful != true) {
                        // A failed page keeps this number out of successNumbers, so the next sync
                        // queries it again; items from earlier pages are still kept.
                        hasError = true
                        break
                    }
                    next = queryResult.next
                    val list = queryResult.list
                    list?.forEach {
                        if (!it.isValid) {
                            return@forEach
                        }
                        val result = it.convert2VoicemailBean(number)
                        if (existNewInMinutes.any { exist ->
                                exist.id == it.id
                            }) {
                            return@forEach
                        }
                        // Voicemails older than two days arrive already read; recent ones stay
                        // unread.
                        result.isRead = !isRecent(result)
                        newItems.add(result)
                    }
                    first = false
                }
                if (!hasError) {
                    successNumbers += number
                }
            }
            if (newItems.isNotEmpty()) {
                try {
                    // A database failure is only logged, and the items still reach the LiveData.
                    AppDatabase.getInstance().voicemailDao().insert(*newItems.toTypedArray())
                } catch (e: Throwable) {
                    Logger2.forest.error(e, "updateVoicemails error")
                }
                //update UI
                withContext(Dispatchers.Main) {
                    // Reads the current value on the main thread rather than the earlier snapshot,
                    // so items added meanwhile are kept.
                    val allVoicemails = voicemails.value?.toList() ?: emptyList()
                    voicemails.value = ArrayList(allVoicemails).apply { addAll(newItems) }
                }

                // emit recent voicemails other than the pending one
                for (it in newItems) {
                    if (pendingKey != "${it.from}${it.number}" && isRecent(it)) {
                        updates.emit(it)
                    }
                }
            }
            getLoadedRemoteVoicemails().addAll(successNumbers)
            remoteLoading = false
            // The ten-minute window counts from the end of this sync.
            lastSyncTime = System.currentTimeMillis()
            // Runs after remoteLoading is cleared, so a new sync can start while recordings are
            // still downloading.
            downloadAttachments(newItems)
        }
    }

    fun initLoad() {
        // The database is read only while nothing is loaded yet; later calls only reach the server
        // sync below.
        if (!initLoading && voicemails.value == null) {
            initLoading = true
            MainScope().launch(Dispatchers.IO) {
                val allVoicemails = LoadHistoryExecutor().loadHistories()
                //update UI
                withContext(Dispatchers.Main) {
                    // initLoading is cleared in this main-thread block, before
                    // loadRemoteVoicemailHistories runs below, so that call passes its initLoading
                    // check.
                    voicemails.value = (allVoicemails)
                    initLoading = false
                }
                // The server's list follows the stored one; the recordings download off the main
                // thread.
                loadRemoteVoicemailHistories()
                downloadAttachments(allVoicemails ?: emptyList())
            }
        }
        // Runs on the caller's thread at once; if the load above was just started, initLoading
        // makes this call return immediately.
        loadRemoteVoicemailHistories()
    }

    fun receiveNewVoicemails(serverId: Int, number: String) {
        Logger2.forest.debug("receiveNewVoicemails number: $number, serverIndex: $serverId")
        if (number.isBlank()) return
        // Any running load, or a number not yet synced, means the in-memory list may be incomplete
        // for it.
        if (initLoading || remoteLoading || !getLoadedRemoteVoicemails().contains(number)) {
            // fall back to a full load
            initLoad()
        } else {
            val allVoicemails = (voicemails.value ?: arrayListOf())
            val forNumber = allVoicemails.filter { it.number == number }
            // already known for this server index
            if (forNumber.any { it.serverIndex == serverId }) {
                return
            }
            if (pendingNumbers.contains(number)) {
                return
            }
            // Removed when the fetch ends, whether it succeeded or not.
            pendingNumbers += number
            MainScope().launch(Dispatchers.IO) {
                //remote fetch
                val newItems = ArrayList<VoicemailBean>()
                val targetId = forNumber.maxOfOrNull { it.targetId ?: 0L }
                var next: Int? = null
                var queryResult: RespVoicemailList? = null
                var hasError = false
                // Every page is fetched until next is 0 or a query fails; items from pages before
                // a failure are still saved.
                first@ while (true) {
                    queryResult =
                        ServerApi.queryVoicemailList(number, next, targetId, false)
                    if (queryResult?.isSuccessful != true) {
                        hasError = true
                        break@first
                    }
                    next = queryResult.next
                    val list = queryResult.list
                    list?.forEach {
                        if (!it.isValid) {
                            return@forEach
                        }
                        val result = it.convert2VoicemailBean(number)
                        if (allVoicemails.any { exist ->
                                exist.id == it.id
                            }) {
                            return@forEach
                        }
                        result.isRead = !isRecent(result)
                        newItems.add(result)
                    }
                    if (next == 0) {
                        break@first
                    }
                }
                if (newItems.isNotEmpty()) {
                    try {
                        AppDatabase.getInstance().voicemailDao().insert(*newItems.toTypedArray())
                    } catch (e: Throwable) {
                        Logger2.forest.error(e, "updateVoicemails error")
                    }
                    withContext(Dispatchers.Main) {
                        val currentVoicemails = voicemails.value?.toList() ?: emptyList()
                        voicemails.value = (ArrayList(currentVoicemails).apply { addAll(newItems) })
                    }
                    // emit recent voicemails other than the pending one
                    for (it in newItems) {
                        if (pendingKey != "${it.from}${it.number}" && isRecent(it)) {
                            updates.emit(it)
                        }
                    }
                }

                pendingNumbers.remove(number)
                if (hasError) {
                    // A failed fetch drops the number from the synced set, so its next
                    // announcement falls back to a full load.
                    getLoadedRemoteVoicemails().remove(number)
                }
                // Runs after pendingNumbers is cleared, so a new announcement for this number can
                // start while recordings download.
                downloadAttachments(newItems)
            }
        }
    }
}
