package app.numbers.preload

import com.synerix.talk.now.android.R
import app.context.AppContextProvider
import app.firebase.SupportMessage
import net.garrimex.init.GarriMexSupport
import org.json.JSONObject

suspend fun receiveSupportMessageCoroutine(messageBody: JSONObject) {
    val body = messageBody.optString("body")
    if (!body.isNullOrBlank()) {
        // 收到消息后，增加未读消息的计数
        val unreadCount = UserSupportAgent.unreadCount
        unreadCount.value = (unreadCount.value ?: 0) + 1
        // The count still rises while the support screen is open, but no message is emitted then.
        if (!GarriMexSupport.isGarriMexShowing()) {
            val title = AppContextProvider.context.getString(R.string.push_notify_user_support_message)
            UserSupportAgent.supportMessageFlow.emit(SupportMessage(title, body))
        }
    }
}
