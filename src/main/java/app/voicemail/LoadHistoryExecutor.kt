package app.voicemail

import app.bean.VoicemailBean
import app.logging.Logger2
import com.synerix.android.features.storage.AppDatabase

/**
 * Reads the stored voicemails; a database failure is logged and gives null.
 */
class LoadHistoryExecutor {
    fun loadHistories(): List<VoicemailBean>? = try {
        AppDatabase.getInstance().voicemailDao().getAll()
    } catch (e: Throwable) {
        Logger2.forest.error(e, "loadLocalVoicemailHistories error")
        null
    }
}
