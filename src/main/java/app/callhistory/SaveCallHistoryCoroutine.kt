package app.callhistory

import app.bean.CallHistoryEntity
import app.logging.Logger2
import com.synerix.android.features.storage.AppDatabase

/** Writes a changed call record (such as its read flag) back to the database. */
suspend fun SaveCallHistoryCoroutine(item: CallHistoryEntity) {
    try {
        AppDatabase.getInstance().callHistoryDao().update(item)
    } catch (e: Throwable) {
        Logger2.forest.d(e, "Failed to update call history: $item")
    }
}
