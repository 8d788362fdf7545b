/*
 * Runs notification dialog updates on the thread of the given looper. Message code 1001 collapses
 * and dismisses the dialog. Code 1002 passes the message object to the show method that matches
 * its type.
 */
package app.ui.click

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.bean.MessageBean
import app.bean.VerifyNumberBean
import app.bean.VoicemailBean
import app.call.OngoingCall
import app.firebase.SupportMessage
import com.synerix.talk.now.android.service.inapp.InAppNotificationDialog

class InAppMessageHandler(
    private val service: InAppNotificationDialog,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1001 -> service.collapseAndDismiss()
            1002 -> {
                // An object of any other type, or null, is dropped without effect, and other what
                // codes are ignored too.
                when (val data = msg.obj) {
                    is MessageBean -> service.showMessage(data)
                    is VoicemailBean -> service.showVoicemail(data)
                    is VerifyNumberBean -> service.showNotificationData(data)
                    is SupportMessage -> service.showSimpleMessage(data)
                    is OngoingCall -> service.showCall(data)
                }
            }
        }
    }
}
