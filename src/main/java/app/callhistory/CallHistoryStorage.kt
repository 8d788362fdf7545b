/*
 * Keeps the call history list in a LiveData and mirrors each change to the database DAO, with
 * database work on IO coroutines and LiveData writes on the main thread. loadCallHistoryList fills
 * the list once. setReadStatus and saveCallHistory change the in-memory list and write the same
 * change to the database. saveCallHistory waits briefly for the first load; if the list is still
 * null, the new row is only stored in the database. deleteRecord touches only the database.
 */
package app.callhistory

import androidx.lifecycle.MutableLiveData
import app.bean.CallHistoryEntity
import app.call.OngoingCall
import app.logging.Logger2
import com.synerix.android.features.storage.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CallHistoryStorage {

    /**
     * Stays null until the first load publishes a result; both accessors below return this same
     * object.
     */
    val callHistory = MutableLiveData<List<CallHistoryEntity>>()

    @JvmName("callHistoryLiveData")
    fun getCallHistory(): MutableLiveData<List<CallHistoryEntity>> = callHistory

    val callHistories: MutableLiveData<List<CallHistoryEntity>> get() = callHistory

    /** Deletes one call from the database; the caller has already taken it out of the list. */
    fun deleteRecord(record: CallHistoryEntity) {
        try {
            AppDatabase.getInstance().callHistoryDao().delete(record)
        } catch (e: Throwable) {
            Logger2.forest.d(e, "Failed to delete call history: $record")
        }
    }

    @Volatile
    private var isLoading = false

    fun loadCallHistoryList() {
        // Together with the null check, this makes repeat calls do nothing while a load runs or
        // after one has finished. A failed load publishes an empty list, so later calls never
        // retry.
        if (!isLoading && callHistory.value == null) {
            isLoading = true
            MainScope().launch(Dispatchers.IO) {
                val items = try {
                    AppDatabase.getInstance().callHistoryDao().getAll()
                } catch (e: Throwable) {
                    Logger2.forest.d(e, "Failed to load call history list")
                    listOf()
                }
                withContext(Dispatchers.Main) {
                    callHistory.value = items
                    // Reset only after the value is set, so a call arriving in between still sees
                    // a load in progress.
                    isLoading = false
                }
            }
        }
    }

    fun setReadStatus(callerId: String?, callType: String?) {
        if (!callerId.isNullOrBlank() && !callType.isNullOrBlank()) {
            val items = callHistory.value?.toMutableList() ?: mutableListOf()
            // Only rows not yet read are picked, so a repeat call for the same caller and type
            // finds none and writes nothing.
            val updatedItems = items.filter { callHistoryEntity ->
                callHistoryEntity.matches(callerId, callType) && !callHistoryEntity.isRead
            }
            if (updatedItems.isNotEmpty()) {
                // These are the same objects held in the current list, so the list changes in
                // place.
                updatedItems.forEach { itItem -> itItem.isRead = true }
                MainScope().launch {
                    // Publishes a copy so observers get a new list reference; the value must be
                    // set on the main thread.
                    callHistory.value?.let { currentItems -> callHistory.value = currentItems.toList() }
                }
                MainScope().launch(Dispatchers.IO) {
                    try {
                        AppDatabase.getInstance().callHistoryDao().update(*updatedItems.toTypedArray())
                    } catch (e: Throwable) {
                        Logger2.forest.d(e, "Failed to update call history: $updatedItems")
                    }
                }
            }
        }
    }

    fun saveCallHistory(call: OngoingCall) {
        MainScope().launch(Dispatchers.IO) {
            try {
                val item = CallHistoryEntity(
                    callId = call.callId.toString(),
                    callerNumber = call.callerNumber,
                    callerName = call.callerName,
                    calleeNumber = call.calleeNumber,
                    calleeName = call.calleeName,
                    callTimestamp = call.callTimestamp,
                    startTimestamp = call.startTimestamp,
                    endTimestamp = call.endTimestamp,
                    callType = call.callType,
                    provider = call.provider,
                    customHeaders = call.customHeaders
                )

                // An inbound call whose end time is not after its start time
                // is marked as unread.
                if (
                    call.callType == "inbound" &&
                    item.endTimestamp <= item.startTimestamp
                ) {
                    item.isRead = false
                }

                // Make sure the call history data is loaded!
                var timeout = 0
                // Polls at most 10 times at 200 ms, about two seconds, for the first load to
                // finish.
                while (callHistory.value == null && timeout < 10) {
                    delay(200)
                    timeout++
                }

                // The DAO returns the generated row ids; the first one becomes the item's id.
                item.id = AppDatabase.getInstance().callHistoryDao().insert(item)[0].toInt()
                withContext(Dispatchers.Main) {
                    callHistory.value?.let { oldItems ->
                        val newItems = oldItems.toMutableList()
                        newItems.add(0, item)
                        if (newItems.size > 1) {
                            // With existing timestamps [500, 300] and a new call at 400, the list
                            // [400, 500, 300] sorts to [500, 400, 300].
                            newItems.sortWith(TimestampComparator())
                        }
                        callHistory.value = newItems
                    }
                }
            } catch (e: Throwable) {
                Logger2.forest.d(e, "Failed to save call history: $call")
            }
        }
    }

    // Newest call first
    private class TimestampComparator : Comparator<CallHistoryEntity> {

        override fun compare(o1: CallHistoryEntity, o2: CallHistoryEntity): Int {
            // Swapping the arguments gives descending order, so larger timestamps come first.
            return o2.callTimestamp.compareTo(o1.callTimestamp)
        }
    }
}
