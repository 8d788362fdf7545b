package testing

import app.callhistory.MessageProviderImpl
import com.synerix.android.features.storage.AppDatabase

/** The app's agents are objects: they outlive a test in the class loader, with what it loaded. */
object Agents {
    /** Forgets the conversation list and the flags of syncs and pulls an earlier test left running. */
    fun forgetMessages() {
        MessageProviderImpl.conversationListLiveData.value = null
        MessageProviderImpl.remoteHistoryLoaded = false
        MessageProviderImpl.remoteSmsLoading = false
        MessageProviderImpl::class.java.getDeclaredField("loadingHistories").apply { isAccessible = true }.setBoolean(MessageProviderImpl, false)
        MessageProviderImpl.loadingConversationIdSet.clear()
        MessageProviderImpl.errorConversationIdSet.clear()
        MessageProviderImpl.activeConversationId = null
    }

    /** Closes the database, so the next use opens the current test's. */
    fun forgetDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }
}
