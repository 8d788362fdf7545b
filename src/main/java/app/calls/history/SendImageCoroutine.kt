/*
 * Uploads a picked image off the main thread and, on success, creates an image message to the
 * recipient. Upload and send events around the upload are sent through the home view model. On
 * failure, the user sees a dialog and a failure is reported to analytics.
 */
package app.calls.history

import com.synerix.talk.now.android.R
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import analytics.Analytics
import app.bean.MessageType
import app.logging.Logger2
import app.user.UserInfoAgent
import com.synerix.android.features.server.resp.RespUploadFile
import com.synerix.talk.now.android.ui.home.HomeEvent.EventSend
import com.synerix.talk.now.android.ui.home.HomeEvent.EventUpload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.os.bundleOf

suspend fun MessageFragment.sendImageCoroutine(uri: Uri) {
    viewModel.sendHomeEvent(EventUpload)
    var res: RespUploadFile? = null
    // Errors are caught and logged, so res stays null and the failure branch runs.
    withContext(Dispatchers.IO) {
        try {
            res = viewModel2.uploadImage(uri, null, null)
        } catch (throwable: Throwable) {
            Logger2.forest.d(throwable, "upload image fail")
        }
    }
    viewModel.sendHomeEvent(EventSend)
    val remoteUrl = res?.data?.url
    // With no selected number, the function returns silently after the send event, showing no
    // dialog and logging no event.
    val selectedNumber = UserInfoAgent.getSelectedNumber() ?: return
    // Success needs a successful response and a non-empty URL. A successful response without a URL
    // still shows the failure dialog.
    if (res?.isSuccessful == true && !TextUtils.isEmpty(remoteUrl)) {
        createConversation(MessageType.IMAGE, selectedNumber, recipientNumber, "", remoteUrl)
        val bundle = bundleOf("type" to "photo")
        Analytics.logEvent(bundle, "sn_7_text_send_click_succ")
    } else {
        val title = getString(R.string.title_sorry)
        val message = getString(R.string.send_mms_failure_message)
        showDialog(title, message, null)
        val bundle = Bundle()
        bundle.putString("type", "photo")
        bundle.putString("reason", "upload image fail")
        Analytics.logEvent(bundle, "sn_7_text_send_click_fail")
    }
}
