/*
 * Holds the attachment and conversation state for a chat screen, and drives the two ways an image
 * enters it: a camera capture written to a fixed file behind a FileProvider Uri, or the system
 * photo picker. The launchers are set from outside and must be assigned before prepareCameraUri
 * runs, or it launches nothing. photoUri must stay set until the camera result is read back.
 * uploadImage copies the chosen image into a cache file, uploads it and deletes that file on every
 * path.
 */
package app.chat.ui

import android.net.Uri
import androidx.core.content.FileProvider
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.fragment.app.Fragment
import app.bean.MessageBean
import app.callhistory.MessageProviderImpl
import app.server.api.ServerApi
import app.user.UserInfoAgent
import com.synerix.android.features.server.resp.RespUploadFile
import app.context.AppContextProvider
import com.synerix.android.features.storage.AppDatabase
import media.FileCopier
import java.io.File
import java.util.UUID

/**
 * 管理附件上传功能
 */
class AttachViewModel : ViewModel() {
    // 定义 LiveData 来存储附件
    val attachments = MutableLiveData<List<MessageBean>>()

    /**
     * Resolved on first use, so the application context must be available before uploadImage first
     * runs.
     */
    private val cacheDir by lazy {
        AppContextProvider.get().cacheDir
    }
    /**
     * Set by prepareCameraUri and read when the camera result arrives; null when the FileProvider
     * lookup failed.
     */
    var photoUri: Uri? = null

    val pendingImageUri = MutableLiveData<Uri>()

    var permissionLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    /** True while the stored messages of a conversation are read. */
    val loadingEvents = MutableLiveData<LoadingEvent>()

    /** Tells the screen when messages were dropped from the list. */
    val discardedEvents = MutableLiveData<DiscardedEvent>()
    var takePhotoLauncher: ActivityResultLauncher<Uri>? = null

    /**
     * With true, prepares a fresh capture target and starts the camera; with false, opens the
     * picker for images only, swallowing any launch exception.
     */
    fun prepareCameraUri(grantedPermission: Boolean) {
        if (grantedPermission) {
            val context = AppContextProvider.get();

            val photoPathDir = File(context.filesDir, "Pictures")
            if (!photoPathDir.exists()) {
                photoPathDir.mkdirs()
            }
            // Every capture reuses this one path, so the previous photo is deleted first and a
            // stale image cannot pass for a new one.
            val photoFile = File(photoPathDir, "take_photo.jpg")
            if (photoFile.exists()) {
                photoFile.delete()
            }

            // If the authority does not match a declared provider, getUriForFile throws, the trace
            // is printed, photoUri becomes null and the camera is not launched.
            val photoUriResult = kotlin.runCatching {
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    photoFile
                )
            }
            photoUriResult.exceptionOrNull()?.printStackTrace()
            photoUri = photoUriResult.getOrNull()

            if (photoUri != null) {
                takePhotoLauncher?.launch(photoUri!!)
            }
        } else {
            kotlin.runCatching {
                permissionLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
    }

    /**
     * Opens the photo picker; the picked image arrives in pendingImageUri.
     */
    fun selectPictureFromGalleryForSending(fragment: Fragment) {
        prepareCameraUri(false)
    }

    /**
     * Reads the stored messages of the conversation, oldest first, into attachments.
     */
    fun loadMessages(conversationId: String) {
        loadingEvents.postValue(LoadingEvent(true))
        // The read runs on the calling thread, and postValue hands all three values to observers
        // later on the main thread.
        attachments.postValue(AppDatabase.getInstance().messageDao().getMessages(conversationId))
        loadingEvents.postValue(LoadingEvent(false))
    }

    /**
     * A push told of new messages in the open conversation: pulls them, then reloads the list.
     */
    fun updateConversation(conversationId: String) {
        MessageProviderImpl.pullMessagesForConversation(Int.MAX_VALUE, conversationId)
        loadMessages(conversationId)
    }

    class LoadingEvent(val isLoading: Boolean)

    class DiscardedEvent(private val tooMany: Boolean) {
        fun isTooManyEvents(): Boolean = tooMany
    }

    /**
     * Returns the reply only when it reports success; a null or failed reply gives null, and any
     * exception is rethrown after cleanup. The local image is saved only when both ids are
     * non-blank.
     */
    suspend fun uploadImage(
        imageUri: Uri,
        imageInfoId: String?,
        serverId: String?
    ): RespUploadFile? {
        // A random name keeps concurrent uploads from overwriting each other's copy.
        val imageFile = File(cacheDir, UUID.randomUUID().toString())
        var supportClientResult: RespUploadFile? = null
        return try {
            FileCopier.copy(imageUri, imageFile, 200)
            // If the copy produced no file, nothing is uploaded and the result is null.
            if (imageFile.exists()) {
                supportClientResult = ServerApi.uploadMessageImageStorage(
                    imageFile.absolutePath, false
                )
                if (supportClientResult!=null){
                    // A reply flagged for insufficient credits refreshes the user's credit,
                    // whether or not it also counts as successful.
                    if (supportClientResult!!.isInsufficientCredits) {
                        UserInfoAgent.pullRemoteCredit()
                    }
                }
                if (supportClientResult != null && supportClientResult!!.isSuccessful) {
                    if (!imageInfoId.isNullOrBlank() && !serverId.isNullOrBlank()) {
                        val originalImagePath: String? = MessageProviderImpl.saveSentMessageImage(
                            imageInfoId, serverId, imageFile
                        )
                        // 赋值文件地址
                        supportClientResult!!.localPath = originalImagePath
                    }
                    // 删除无用文件
                    kotlin.runCatching {
                        imageFile.delete()
                    }
                    supportClientResult
                } else {
                    // 删除无用文件
                    kotlin.runCatching {
                        imageFile.delete()
                    }
                    null
                }
            } else {
                kotlin.runCatching {
                    imageFile.delete()
                }
                null
            }
        } catch (e: Throwable) {
            // 删除无用文件
            kotlin.runCatching {
                imageFile.delete()
            }
            throw e
        }
    }

}
