package app.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.call.OngoingCall
import app.context.AppContextProvider
import app.format.FormatUtils
import app.format.PermissionChecker
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.service.VidmaNotificationsService

/**
 * CallManager's listener: tells the user of calls they did not take, and closes the call
 * notification once no call is left.
 */
object CallListener {
    private const val CHANNEL_ID = "channel_id_missed_call"

    /**
     * Missed-call notification ids, by the call's timestamp (the call log row's timestamp).
     */
    val notificationIds = mutableMapOf<Long, Int>()

    /**
     * An inbound call that was not answered, or that came while another call was on.
     */
    fun onIncomingCall(call: OngoingCall) {
        handleCall(call)
    }

    fun handleCall(call: OngoingCall) {
        val context = AppContextProvider.get()
        if (!PermissionChecker.hasNotificationPermission(context)) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.missed_call), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_phone_notification)
            .setContentTitle(FormatUtils.formatPhoneNumber(call.callerNumber))
            .setContentText(context.getString(R.string.st_missed_call))
            .setAutoCancel(true)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE))
        }
        val id = call.callTimestamp.hashCode()
        manager.notify(id, builder.build())
        notificationIds[call.callTimestamp] = id
    }

    fun onAllCallsEnded() {
        stopCallNotification()
    }

    /**
     * A missed-call push came while no call is on: the ringing notification it may have started
     * goes away.
     */
    fun onNoActiveCall() {
        stopCallNotification()
    }

    fun dismissNotifications() {
        val manager = AppContextProvider.get().getSystemService(NotificationManager::class.java)
        notificationIds.values.forEach { manager?.cancel(it) }
        notificationIds.clear()
        NotificationHelper.clear()
    }

    private fun stopCallNotification() {
        val context = AppContextProvider.get()
        runCatching { context.stopService(Intent(context, VidmaNotificationsService::class.java)) }
    }
}
