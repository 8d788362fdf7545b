/*
 * Keeps the messaging conversation list and message sync state in one shared object, joining the
 * local AppDatabase with ServerApi. syncConversations loads the stored conversations into
 * conversationListLiveData once and then calls loadRemoteSmsHistories. That method fetches the
 * server's conversation list and hands each conversation to pullNewMessages, which pages in
 * messages, stores them, emits notifications and reorders the list through
 * addOrUpdateConversation. sendMessage keeps outgoing messages in pendingMessages until the server
 * answers. Volatile flags and concurrent id sets stop loads from running twice; work runs on IO
 * coroutines, with LiveData written on the main thread or through postValue.
 */
package app.callhistory

import analytics.Analytics
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.auth.AuthProvider
import app.bean.MessageBean
import app.bean.NumberLookupResult
import com.synerix.android.features.storage.AppDatabase
import app.logging.Logger2
import app.server.api.ServerApi
import app.user.UserInfoAgent
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.StorageRootProvider

object MessageProviderImpl {

    /**
     * 会话列表
     */
    val conversationListLiveData = MutableLiveData<List<NumberLookupResult>>()

    @JvmName("conversationListData")
    fun getConversationListLiveData(): MutableLiveData<List<NumberLookupResult>> = conversationListLiveData

    val conversations: MutableLiveData<List<NumberLookupResult>> get() = conversationListLiveData

    /** A number another screen hands to the compose tab as its recipient. */
    val pendingRecipient = MutableLiveData<String?>()

    /** Stores the hidden flag of a conversation the history list no longer shows. */
    suspend fun saveHiddenConversation(conversation: NumberLookupResult, conversationId: String) {
        // Writes the conversation row back with its hidden state; a database failure is only
        // logged, so the caller cannot tell whether the write happened.
        try {
            AppDatabase.getInstance().conversationDao().update(conversation)
        } catch (e: Throwable) {
            Logger2.forest.error(e, "Failed to hide conversation: $conversationId")
        }
    }
    val conversationRemovedEvents = MutableLiveData<String>()

    /**
     * 消息变更：联系人的指定会话
     */
    val messagesUpdatedConversation = MutableLiveData<String>()

    /**
     * 新消息事件：拉取到的新消息通过此接口传递出去
     */
    private val mutableMessageEvents = MutableSharedFlow<MessageBean>()
    /**
     * Read-only view of the new-message flow; only pullNewMessages emits into it.
     */
    val messageEvents = mutableMessageEvents.asSharedFlow()

    /**
     * 未发送的消息列表
     */
    val pendingMessages = ConcurrentHashMap<String, MessageBean>()    // key:uuid

    /**
     * 消息更新：发送结果更新后的消息
     */
    val messageUpdates = MutableLiveData<MessageBean>()

    /**
     * Conversations whose last pull or server delete failed; a non-empty set makes
     * loadRemoteSmsHistories retry even inside its ten-minute window.
     */
    val errorConversationIdSet by lazy { ConcurrentHashMap.newKeySet<String>() }
    /**
     * Ids with a pull in flight; pullNewMessages adds to it and removes from it so each
     * conversation has at most one pull at a time.
     */
    val loadingConversationIdSet by lazy { ConcurrentHashMap.newKeySet<String>() }

    @Volatile
    private var loadingHistories = false

    @Volatile
    var remoteSmsLoading = false

    @Volatile
    var remoteHistoryLoaded = false

    @Volatile
    var lastRemoteSyncTime = 0L

    @Volatile
    var activeConversationId: String? = null


    /**
     * Root directory for message images, laid out as root/conversationId/uuid; the path is
     * computed on first use.
     */
    val storageRootPath by lazy(StorageRootProvider(1));


    fun loadRemoteSmsHistories() {
        Logger2.forest.warn("loadRemoteSMSHistories")

        // loadingHistories means syncConversations is still reading the local list, and it calls
        // this method again when that read ends.
        if (loadingHistories || AuthProvider.getAuth().currentUser == null) {
            return
        }

        // A successful sync less than ten minutes ago skips the full reload, and each listed
        // conversation is pulled again only when some conversation is marked as failed.
        if (remoteHistoryLoaded && System.currentTimeMillis() - lastRemoteSyncTime
            <= TimeUnit.MINUTES.toMillis(10)
        ) {
            if (errorConversationIdSet.isNotEmpty()) {
                for (conversation in conversationListLiveData.value?.toMutableList() ?: emptyList()) {
                    // Passing Int.MAX_VALUE as the last index means the local index can never
                    // reach it, so the pull always goes to the server.
                    pullNewMessages(conversation, Int.MAX_VALUE)
                }
            }
            return
        }

        if (remoteSmsLoading) {
            return
        }

        // Set before the coroutine starts so a second call arriving meanwhile returns at the check
        // above; it is cleared whether or not the request succeeded.
        remoteSmsLoading = true
        val currentList = conversationListLiveData.value?.toMutableList() ?: mutableListOf()

        MainScope().launch(Dispatchers.IO) {
            val response = ServerApi.queryConversationList(false)
            if (response != null && response.isSuccessful) {
                response.list?.forEach { item ->
                    val conversationId = item.conversationId
                    if (!conversationId.isNullOrBlank()) {
                        val conversation = NumberLookupResult(
                            spam = item.spam,
                            conversationId = item.conversationId ?: "",
                            from = item.userNumber ?: "",
                            to = item.otherNumber ?: "",
                            provider = item.provider,
                        )
                        val local = currentList.firstOrNull { it.conversationId == conversationId }
                        // Carries the local isSynced flag over to the new object, because
                        // pullNewMessages deletes synced conversations once they are fully pulled.
                        conversation.isSynced = local?.isSynced ?: false
                        val latest =
                            if (item.latestIndex >= 0) item.latestIndex.toInt() else Int.MAX_VALUE
                        pullNewMessages(conversation, latest)
                    }
                }
                remoteHistoryLoaded = true
                lastRemoteSyncTime = System.currentTimeMillis()
            }
            remoteSmsLoading = false
        }
    }

    fun pullNewMessages(
        conversationToUpdate: NumberLookupResult,
        lastIndex: Int,
    ) {
        val conversationId = conversationToUpdate.conversationId
        if (conversationId.isBlank()) {
            return
        }
        // add returns false when the id is already present, so a pull already running for this
        // conversation makes this call a no-op.
        if (!loadingConversationIdSet.add(conversationId)) {
            return
        }

        MainScope().launch(Dispatchers.IO) {

            val localMessage =
                AppDatabase.getInstance().messageDao().getMessageByUuid(conversationId)
            val currentIndex = localMessage?.messageIndex ?: -1L
            // Skips the network when the stored index already reaches the server's; for example,
            // local 42 and last index 42 fetch nothing, while local 41 fetches.
            if (currentIndex >= lastIndex) {
                loadingConversationIdSet.remove(conversationId)
                return@launch
            }
            var nextIndex: Long? = null
            var targetId: Long? = localMessage?.targetId
            var loadAllSuccess = false
            val messages = mutableListOf<MessageBean>()
            var hasUnreadMessage = false
            do {
                Logger2.forest.verbose("queryMessageList:lastIndex:$targetId, next:$nextIndex")
                val response =
                    ServerApi.queryMessageList(conversationId, nextIndex, targetId, false)
                if (response == null || !response.isSuccessful) {
                    errorConversationIdSet.add(conversationId)
                    break
                }
                val responseList = response.data?.list
                // A missing data block counts as cursor 0, so the loop ends after this page;
                // otherwise it repeats with the returned cursor until the cursor is 0 or a request
                // fails.
                nextIndex = response.data?.next ?: 0
                responseList?.forEach { item ->
                    val message = MessageBean(
                        item.from ?: "",
                        item.to ?: "",
                        item.content,
                        item.url,
                        contentType = item.contentType ?: "TEXT".lowercase(),
                        duration = item.duration,
                        conversationId = item.conversationId ?: "",
                        uuid = item.id ?: "",
                        messageIndex = item.uuid,
                        direction = item.direction,
                        userId = item.userId,
                        provider = item.provider,
                        crateTimestamp = item.timestamp,
                        errorCode = item.errorCode,
                        errorMsg = item.errorMsg,
                        suggestionMsg = item.suggestionMsg,
                        suggestionSrc = item.suggestionSrc,
                        removed = item.removed,
                        pushed = true,
                        targetId = item.targetId,
                    )
                    // The server copy supersedes any pending local copy with the same uuid.
                    pendingMessages.remove(message.uuid)
                    if (message.isIncoming() && message.from != message.to) {
                        hasUnreadMessage = true
                    }

                    // Re-attaches an image stored earlier by saveMessageImage or
                    // saveSentMessageImage, found by the same root/conversationId/uuid path.
                    if (message.localImagePath.isNullOrBlank()) {
                        val filePath = "${storageRootPath}/${message.conversationId}/${message.uuid}"
                        if (File(filePath).exists()) {
                            message.localImagePath = filePath
                        }
                    }
                    messages.add(message)
                }
                if (nextIndex == 0L) {
                    errorConversationIdSet.remove(conversationId)
                    loadAllSuccess = true
                    break
                }
            } while (true)
            // Only incoming messages with a non-empty sender that differs from the recipient are
            // considered; of these, the ones outside the open conversation and stamped within two
            // days of now, either side, are marked unread and emitted.
            if (messages.isNotEmpty()) {
                hasUnreadMessage = true
                messages.forEach {
                    if (it.isIncoming() && it.from != it.to) {
                        if (it.from.isEmpty()) {
                            return@forEach
                        }
                        // 只通知非当前会话中两天内的新消息
                        if (activeConversationId != conversationId &&
                            abs(System.currentTimeMillis() - it.crateTimestamp) <= TimeUnit.DAYS.toMillis(
                                2
                            )
                        ) {
                            it.isRead = false
                            hasUnreadMessage = false
                            // emit suspends until current collectors take the value; with no
                            // collectors it returns at once.
                            mutableMessageEvents.emit(it)
                        }
                    }
                }
                // Messages are stored before the conversation id is posted, so observers that
                // reload on the event see the new rows.
                AppDatabase.getInstance().messageDao().insertMessages(*messages.toTypedArray())
                messagesUpdatedConversation.postValue(conversationId)

                // The last message accumulated, meaning the end of the final page, becomes the
                // conversation preview; hasMore ends up true only when no message in the batch was
                // emitted.
                conversationToUpdate.updateLastMessage(messages.last())
                conversationToUpdate.hasMore = hasUnreadMessage
                var unreadMessageCount = 0
                // Counts messages still marked unread, throwing if the counter wraps negative; the
                // count is added to messageCount.
                messages.forEach { if (!it.isRead && ++unreadMessageCount < 0) throw ArithmeticException() }
                conversationToUpdate.messageCount += unreadMessageCount
                addOrUpdateConversation(conversationToUpdate)
            }
            // The id leaves the in-flight set only after the list and database are updated, so a
            // new pull cannot overlap this one's writes.
            loadingConversationIdSet.remove(conversationId)
            // 全部拉取成功后删除已同步的会话
            if (loadAllSuccess && conversationToUpdate.isSynced) {
                deleteConversation(conversationId)
            }
        }
    }

    fun pullMessagesForConversation(
        lastIndex: Int,
        conversationId: String,
    ) {
        // Until the local list is loaded and one remote sync has succeeded, a request for one
        // conversation turns into a full sync instead.
        if (loadingHistories || !remoteHistoryLoaded) {
            syncConversations()
            return
        }

        if (loadingConversationIdSet.contains(conversationId)) {
            return
        }

        val target = conversationListLiveData.value?.firstOrNull { it.conversationId == conversationId }
        if (target != null) {
            pullNewMessages(target, lastIndex)
        } else {
            // An unknown id clears the loaded flag, so the remote reload bypasses its ten-minute
            // window and can pick up the new conversation.
            remoteHistoryLoaded = false
            loadRemoteSmsHistories()
        }
    }

    fun syncConversations() {
        // The local read happens only while the LiveData has never been set, so later calls go
        // straight to the remote load.
        if (!loadingHistories && conversationListLiveData.value == null) {
            loadingHistories = true
            MainScope().launch(Dispatchers.IO) {
                // 读取会话列表
                val conversations = AppDatabase.getInstance().conversationDao().getConversations()
                // LiveData.value may only be set on the main thread, hence the switch before
                // assigning.
                withContext(Dispatchers.Main) {
                    conversationListLiveData.value = conversations
                }
                loadingHistories = false
                loadRemoteSmsHistories()
            }
        }

        // While the local read runs, this call returns early because loadingHistories is set, and
        // the coroutine above calls it again afterwards.
        loadRemoteSmsHistories()
    }


    suspend fun deleteConversation(conversationId: String) {

        // 服务器删除
        val deleteRes = ServerApi.deleteConversation(conversationId, false)
        // If the server delete fails, the local rows and images are kept and the id is marked for
        // retry.
        if (deleteRes == null || !deleteRes.isSuccessful) {
            errorConversationIdSet.add(conversationId)
            return
        }

        // 删除数据库会话和消息
        try {
            AppDatabase.getInstance().conversationDao().deleteById(conversationId)
            AppDatabase.getInstance().messageDao().hideConversation(conversationId)
        } catch (e: Throwable) {
            Logger2.forest.error(e, "Failed to delete conversation: $conversationId")
        }


        // 删除图片
        try {
            val rootPath = "${storageRootPath}/$conversationId"
            val rootDir = File(rootPath)

            if (rootDir.exists()) {
                var result = true
                // Bottom-up order deletes files before their directory, so each directory is empty
                // by the time its turn comes.
                rootDir.walkBottomUp().forEach { file ->
                    if ((!file.delete() && file.exists()) && result) {
                        result = false
                    }
                }
            }
        } catch (e: Throwable) {
            Logger2.forest.error(e, "Failed to delete message images: $conversationId")
        }

    }

    /**
     * Moves the conversation to the front of the list, dropping any entry with the same id, then
     * saves it; the database write runs in the caller's context, not on the main thread.
     */
    suspend fun addOrUpdateConversation(conversation: NumberLookupResult) {
        if (conversation.conversationId.isEmpty()) {
            return
        }
        // The read, edit and write of the list happen together on the main thread, so two updates
        // cannot overwrite each other's list.
        withContext(Dispatchers.Main) {
            // 更新会话列表
            val list = conversationListLiveData.value?.toMutableList() ?: mutableListOf()
            list.removeAll { it.conversationId == conversation.conversationId }
            list.add(0, conversation)
            conversationListLiveData.value = list
        }


        // 同时保存到数据库
        try {
            AppDatabase.getInstance().conversationDao().insert(conversation)
        } catch (e1: Throwable) {
            Logger2.forest.error(e1, "Failed to addOrUpdate conversation: $conversation")
        }
    }

    /**
     * 保存消息图片
     */
    fun saveMessageImage(message: MessageBean, bitmap: Bitmap) {
        // 已保存，不需要进行保存
        if (message.localImagePath.isNullOrBlank() == false) return


        MainScope().launch(Dispatchers.IO) {
            try {
                val rootPath = "${storageRootPath}/${message.conversationId}"
                val rootDir = File(rootPath)
                rootDir.mkdirs()

                val filePath = "$rootPath/${message.uuid}"
                val file = File(filePath)
                FileOutputStream(file).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

                    outputStream.flush()
                }

                // The path is set only after the file is written, so a failed write leaves the
                // message without an image path.
                message.localImagePath = filePath

                AppDatabase.getInstance().messageDao().insertMessages(message)
            } catch (e: Throwable) {
                Logger2.forest.error(e, "Failed to save message image: $message")
            }
        }
    }

    /**
     * Runs on the calling thread and returns the stored path, or null on any failure; copyTo
     * without overwrite throws when the target file already exists, which also yields null.
     */
    fun saveSentMessageImage(conversationId: String, uuid: String, sourceFile: File): String? {
        return try {
            val rootPath = "${storageRootPath}/$conversationId"
            val rootDir = File(rootPath)
            rootDir.mkdirs()

            val filePath = "$rootPath/${uuid}"
            val destinationFile = File(filePath)
            sourceFile.copyTo(destinationFile)
            filePath
        } catch (e: Throwable) {
            Logger2.forest.error(e, "Failed to save message sent image: $conversationId/$uuid")
            null
        }
    }

    fun sendMessage(message: MessageBean, isSms: Boolean, persist: Boolean) {
        if (!message.isComplete()) {
            return
        }

        // Registered before the coroutine starts, so the message counts as pending from the moment
        // this returns.
        pendingMessages[message.uuid] = message

        MainScope().launch(Dispatchers.IO) {

            if (persist) {
                AppDatabase.getInstance().messageDao().insertMessages(message)
            }

            // A minimal conversation built from the message moves its thread to the top of the
            // list before the server responds.
            val conversation = NumberLookupResult()
            conversation.conversationId = message.conversationId
            conversation.from = message.from
            conversation.to = message.to
            conversation.updateLastMessage(message)
            addOrUpdateConversation(conversation)

            val sendRes = ServerApi.sendMessageAsync(message, isSms, false)
            if (sendRes != null && sendRes.isInsufficientCredits) {
                UserInfoAgent.pullRemoteCredit()
            }
            Logger2.forest.warn("sendMessage: ${sendRes?.code}")
            if (sendRes != null && sendRes.isSuccessful) {
                // On success the stored row is reloaded and marked delivered; with persist false
                // and no stored row, the database is left unchanged.
                val saved = AppDatabase.getInstance().messageDao()
                    .getMessage(message.conversationId, message.uuid)
                if (saved != null) {
                    saved.pushed = true
                    saved.errorCode = 0
                    AppDatabase.getInstance().messageDao().insertMessages(saved)
                }
            } else {
                // A response with a non-negative code stores the error details on the message;
                // with no response at all, nothing is written.
                if (sendRes != null && sendRes.code >= 0) {
                    message.pushed = true
                    message.errorCode = sendRes.code
                    message.errorMsg = sendRes.message
                    message.suggestionMsg = sendRes.data?.suggestionMsg
                    AppDatabase.getInstance().messageDao().insertMessages(message)
                }
                val args = Bundle()
                // With no response the null code becomes the text "null", which is the value
                // logged.
                val errorCode = sendRes?.code.toString()
                if (errorCode.isNotBlank()) {
                    args.putString("error_code", errorCode)
                }
                Analytics.logEvent(args, "sn_7_text_send_fail")
            }
            pendingMessages.remove(message.uuid)
            // A copy is posted so observers get a snapshot; on success the copy is marked
            // delivered here, because the success branch updated only the stored row, not this
            // message.
            messageUpdates.postValue(message.copy().apply { if (sendRes != null && sendRes.isSuccessful) { pushed = true; errorCode = 0 } })
        }
    }


}
