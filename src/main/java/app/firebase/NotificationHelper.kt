package app.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.content.ContextCompat
import app.context.AppContextProvider
import com.synerix.talk.now.android.R

/**
 * The messages channel of the app's own notifications (messages, voicemails, codes, support), and
 * the ids of those shown, so the screens that open them can take them away.
 */
object NotificationHelper {
    private const val CHANNEL_ID = "channel_id_messages"

    /** Message notification ids (the sender's hash), by the own number they came to. */
    val messageNtfIds = mutableMapOf<String, MutableSet<Int>>()

    /** Voicemail notification ids, by the own number. */
    val missedCallNtfIds = mutableMapOf<String, MutableSet<Int>>()

    /** Support message notification ids. */
    val textNtfIds = mutableSetOf<Int>()

    /** activateIds of the verification numbers whose code was notified. */
    val verificationNtfKeys = mutableSetOf<String>()

    fun ensureChannel(manager: NotificationManager) {
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            val name = AppContextProvider.get().getString(R.string.channel_messages_name)
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH))
        }
    }

    fun ntfColor(): Int = ContextCompat.getColor(AppContextProvider.get(), R.color.colorPrimary)

    fun clear() {
        messageNtfIds.clear()
        missedCallNtfIds.clear()
        textNtfIds.clear()
        verificationNtfKeys.clear()
    }
}
