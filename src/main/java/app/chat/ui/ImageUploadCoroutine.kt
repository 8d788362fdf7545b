/*
 * Runs one image send from the message screen. It shows a modal progress dialog, then uploads the
 * picked Uri on the IO dispatcher through the activity's view model. It then either sends an image
 * message or shows an error dialog. It must be invoked from a coroutine on the main thread, since
 * it touches dialogs and the activity.
 */
package app.chat.ui

import android.net.Uri
import android.text.TextUtils
import app.bean.MessageType
import com.synerix.android.features.server.resp.RespUploadFile
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.message.MessageActivity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger2
import app.ui.listeners.ModalDialogFragment

class ImageUploadCoroutine(
    private val activity: MessageActivity,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        // A dialog left over from an earlier send is closed first, so only one stays on screen.
        activity.progressDialogFragment?.dismissAllowingStateLoss()
        activity.progressDialogFragment = ModalDialogFragment.show(activity)

        // The same id goes to the upload and to sendMessage, tying the saved image to the sent
        // message.
        val requestId = UUID.randomUUID().toString()

        var supportClientResult: RespUploadFile? = null
        withContext(Dispatchers.IO) {
            try {
                supportClientResult = activity.messageViewModel.uploadImage(
                    uri,
                    activity.conversationId,
                    requestId
                )
            } catch (e: Throwable) {
                // A thrown error is only logged; the result stays null and the dialog below
                // reports code -1.
                Logger2.forest.error(e, "upload image fail")
            }
        }

        activity.progressDialogFragment?.dismissAllowingStateLoss()

        val imageUrl = supportClientResult?.data?.url

        // Success needs both the flag and a non-empty URL; a successful reply without a URL takes
        // the error path.
        if (supportClientResult != null && supportClientResult!!.isSuccessful
            && !TextUtils.isEmpty(imageUrl)
        ) {
            activity.sendMessage(
                MessageType.IMAGE, "", imageUrl!!,
                requestId, supportClientResult!!.localPath
            )
        } else {
            val code = supportClientResult?.code ?: -1
            val errorMessage =
                getErrorMessage(code)
            val title = activity.getString(R.string.error)
            activity.showErrorDialog(title, errorMessage)
        }
    }

    /**
     * For example, 1003 formats the disable-upload text with the image string, 1006 formats it
     * with the volume string, and -1 gives the common error text with "-1".
     */
    private fun getErrorMessage(code: Int): String {
        return when (code) {
            1003 -> {
                activity.getString(R.string.bugles_fmt_disalbe_upload, activity.getString(R.string.image))
            }
            1006 -> {
                activity.getString(R.string.bugles_fmt_disalbe_upload, activity.getString(R.string.volume))
            }
            else -> {
                activity.getString(R.string.bugles_fmt_common_error, code.toString())
            }
        }
    }
}
