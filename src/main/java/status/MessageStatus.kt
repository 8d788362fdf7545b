package status

import app.bean.MessageBean
import app.callhistory.MessageProviderImpl
import com.synerix.talk.now.android.R

/**
 * The status icon of an outgoing message: sending while it waits for the server, failed when the
 * server refused it or never took it; null for received and delivered messages.
 */
fun statusIconOf(message: MessageBean): Int? = when {
    message.isIncoming() -> null
    MessageProviderImpl.pendingMessages.containsKey(message.uuid) -> R.drawable.ic_status_pending
    message.errorCode != 0 || !message.pushed -> R.drawable.ic_status_rejected
    else -> null
}
