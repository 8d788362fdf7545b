/*
 * Sends the user's selected number and the digits of the contact's number to the server, which
 * creates a conversation between them. On success it opens MessageActivity on the returned
 * conversation id; otherwise it shows a failure toast. The request runs on the IO dispatcher
 * inside the activity's lifecycleScope, so the work is cancelled if the activity is destroyed
 * first.
 */
package app.contactdetail

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.server.api.ServerApi
import app.toast.ToastHelper
import app.user.UserInfoAgent
import app.format.extractDigits
import com.synerix.android.features.model.TNContactNumber
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.contact.ContactDetailActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the conversation between the user's selected number and the contact's number, creating
 * it on the server first. Without an own number there is nothing to send from.
 */
class MessageContactListener(
    private val activity: ContactDetailActivity,
    private val contactNumber: TNContactNumber
) : (View) -> Unit {
    override fun invoke(view: View) {
        val from = UserInfoAgent.getSelectedNumber() ?: return
        val to = contactNumber.number.extractDigits()
        activity.lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) { ServerApi.createConversation(from, to, false) }
            val conversationId = resp?.data?.conversationId
            // A response marked successful still counts as a failure when its conversation id is
            // missing or empty.
            if (resp?.isSuccessful == true && !conversationId.isNullOrEmpty()) {
                MessageActivity.Launcher.openConversation(activity, conversationId, from, to)
            } else {
                // When no response came back at all, the toast shows -1 as the code.
                ToastHelper.show(activity, activity.getString(R.string.message_send_failed, (resp?.code ?: -1).toString()))
            }
        }
    }
}
