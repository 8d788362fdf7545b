package chat

import app.chat.ui.PhotoSourceSheet
import com.synerix.talk.now.android.ui.message.MessageActivity

/**
 * The image button of a conversation: the sheet offers the camera (true) or the photo picker
 * (false), and the choice opens it.
 */
object MessageAttachLauncher {
    fun openAttachDialog(activity: MessageActivity) {
        val viewModel = activity.messageViewModel
        PhotoSourceSheet { camera -> viewModel.prepareCameraUri(camera) }
            .show(activity.supportFragmentManager, "SendImgSelectDialog")
    }
}
