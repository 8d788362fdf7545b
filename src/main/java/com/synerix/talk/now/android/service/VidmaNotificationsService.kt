/*
 * Runs a start-only foreground service that turns call intents into call notifications.
 * onStartCommand dispatches on the intent action to do one of four things: stop the service, post
 * an incoming-call notification with answer and decline actions, post an ongoing-call
 * notification, or post a ringing notification for a secondary incoming screen. Each PendingIntent
 * gets the dial extras through copyDialExtras, so the opened activity receives the same call data
 * as the service. A main-looper handler holds delayed retries for starting the foreground and for
 * rebuilding the incoming notification until contacts are loaded. The stop, ongoing, sub-incoming
 * and unknown branches clear those retries before acting.
 */
package com.synerix.talk.now.android.service

import app.format.CallNameFormatter
import app.firebase.ServiceNotificationIconLoader
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.dial.SubIncomingCallActivity
import java.util.Objects
import app.format.HeaderUtils
import app.format.PermissionChecker
import app.contact.ContactsAgent
import app.format.formatPhoneNumber

class VidmaNotificationsService : Service() {
    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Loaded on first use and then reused by every notification; the cast throws if the loader
     * returns anything other than a Bitmap.
     */
    private val largeIcon: Bitmap by lazy {
        ServiceNotificationIconLoader(this)() as Bitmap
    }

    /**
     * Bound to the main looper, so retries run on the same thread as onStartCommand and onDestroy,
     * which clear its queue.
     */
    private val handler = MessageHandler(Looper.getMainLooper())

    /**
     * Handles the two delayed retries: what 1000 carries a Notification and re-enters
     * startForegroundSafely, and what 1001 carries the incoming-call Intent and waits for
     * contacts.
     */
    inner class MessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1000 -> {
                    (msg.obj as? Notification)?.let {
                        startForegroundSafely(it)
                    }
                }

                1001 -> {
                    (msg.obj as? Intent)?.let {
                        // Polls every 200 ms until ContactsAgent reports contacts, then rebuilds
                        // the incoming notification; removing 1001 first keeps at most one poll
                        // queued. The loop ends only when contacts appear or the queue is cleared
                        // by a stop, ongoing, sub-incoming or unknown action, or by onDestroy.
                        if (ContactsAgent.hasContacts()) {
                            showIncomingCall(it)
                        } else {
                            removeMessages(1001)
                            val newMsg = Message.obtain(this, 1001, it)
                            sendMessageDelayed(newMsg, 200)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // 创建通知通道
        val notificationManager = getSystemService(NotificationManager::class.java)
        // A channel is created only when none with this id exists; an existing channel is left
        // untouched, so changing importance, lights or vibration here has no effect on devices
        // that already have it.
        if (notificationManager.getNotificationChannel("channel_id_incoming_call") == null) {
            val channelName = getString(R.string.channel_incoming_call_name)
            val description = getString(R.string.channel_incoming_call_desc)

            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                "channel_id_incoming_call", channelName, importance
            )
            channel.description = description
            channel.lightColor = Color.RED
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(null, null)

            notificationManager.createNotificationChannel(channel)
        }

        if (notificationManager.getNotificationChannel("channel_id_ongoing_call") == null) {
            val channelName = getString(R.string.channel_ongoing_call_name)
            val description = getString(R.string.channel_ongoing_call_desc)

            // Default importance, below the incoming channel's high importance, keeps an active
            // call from popping up as a heads-up notification.
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(
                "channel_id_ongoing_call", channelName, importance
            )
            channel.description = description
            channel.lightColor = Color.RED
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(null, null)

            notificationManager.createNotificationChannel(channel)
        }
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action == "action_stop_call"
        if (action) {
            // Clears every pending retry before stopping, so no delayed message can post a
            // notification after the stop.
            handler.removeCallbacksAndMessages(null)
            stopSelf()
            return START_NOT_STICKY
        }

        val incomingAction = intent?.action == "action_incoming_call"
        if (incomingAction) {
            showIncomingCall(intent)
            // START_STICKY_COMPATIBILITY asks for a restart after the process is killed, without a
            // guarantee that onStartCommand is called again.
            return START_STICKY_COMPATIBILITY
        }

        val keepAction = intent?.action == "action_ongoing_call"
        if (keepAction) {
            // Drops any pending contacts retry and foreground retry, so neither can replace the
            // ongoing-call notification with an older incoming one.
            handler.removeMessages(1001)
            handler.removeMessages(1000)
            val keepCallIntent = Intent(this, DialActivity::class.java)
            copyDialExtras(intent, keepCallIntent)

            val number = intent?.getStringExtra("KEY_DIAL_NUMBER")
            val customHeaders = intent?.getStringExtra("KEY_DIAL_CUSTOM_HEADERS")
            // The name comes from the number plus the parsed custom headers; if combine yields
            // null or "", the formatted number is shown instead. Unlike the incoming paths, this
            // reads KEY_DIAL_NUMBER, not KEY_DIAL_NAME.
            val customName = CallNameFormatter.combine(
                number,
                customHeaders?.let {
                    HeaderUtils.parseHeaders(customHeaders)
                })
            val showName =
                customName.takeIf { it.isNullOrEmpty().not() } ?: number.formatPhoneNumber()

            // Request codes differ per PendingIntent (0 content, 1001 hang-up, 1000 answer, 200
            // full-screen). All of them target DialActivity and extras do not count when Android
            // matches PendingIntents, so a shared code with FLAG_UPDATE_CURRENT would make them
            // overwrite each other's extras.
            val contentIntent = PendingIntent.getActivity(
                this,
                0,
                keepCallIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val hangUpIntent = Intent(this, DialActivity::class.java)
            hangUpIntent.putExtra("do_action", "action_reject")
            copyDialExtras(intent, hangUpIntent)
            val hangUpPendingIntent = PendingIntent.getActivity(
                this,
                1001,
                hangUpIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val person = Person.Builder().setName(showName).setImportant(true).build()

            // CallStyle needs a non-null decline intent; this fails fast with a named message.
            Objects.requireNonNull(hangUpPendingIntent, "hangUpIntent is required")
            val callStyle = NotificationCompat.CallStyle.forOngoingCall(person, hangUpPendingIntent)

            val notificationBuilder =
                NotificationCompat.Builder(this, "channel_id_ongoing_call").also {
                    it.setSmallIcon(R.drawable.ic_notify_status)
                    it.setLargeIcon(largeIcon)
                    it.priority = NotificationCompat.PRIORITY_DEFAULT
                    it.setContentIntent(contentIntent)
                    it.setOngoing(true)
                    it.setAutoCancel(false)
                    it.setCategory(Notification.CATEGORY_CALL)
                    it.setStyle(callStyle)
                    it.setShowWhen(false)
                    it.setUsesChronometer(true)
                }
            val notification = notificationBuilder.build()

            // Goes through startForegroundSafely, unlike showIncomingCall, so a failed start here
            // is retried every 200 ms.
            startForegroundSafely(notification)

            return START_STICKY_COMPATIBILITY
        }

        val ringAction = intent?.action == "action_sub_incoming_call"
        if (ringAction) {
            // Only the contacts retry is dropped here; a pending foreground retry stays queued.
            handler.removeMessages(1001)
            val dialingUIIntent = Intent(this, SubIncomingCallActivity::class.java)
            copyDialExtras(intent, dialingUIIntent)
            val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            // Request code 200 is also used in showIncomingCall, but the target activity differs,
            // so the two PendingIntents stay separate.
            val dialingUIPendingIntent = PendingIntent.getActivity(this, 200, dialingUIIntent, flags)
            val defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            // 构建通知
            val displayName = run {
                val dialName = intent?.getStringExtra("KEY_DIAL_NAME")
                val customHeaders = intent?.getStringExtra("KEY_DIAL_CUSTOM_HEADERS")

                // Same naming rule as showIncomingCall: the combined name, else the formatted
                // KEY_DIAL_NAME.
                CallNameFormatter.combine(
                    dialName,
                    customHeaders?.let {
                        HeaderUtils.parseHeaders(customHeaders)
                    }
                ).takeUnless { it.isNullOrEmpty() } ?: dialName.formatPhoneNumber()
            }

            // No CallStyle and no answer or decline buttons: both a tap and the full-screen launch
            // open SubIncomingCallActivity.
            val builder = run {
                NotificationCompat.Builder(this, "channel_id_incoming_call").also {
                    it.setSmallIcon(R.drawable.ic_notify_status)
                    it.setContentTitle(getString(R.string.channel_incoming_call_name))
                    it.setContentText(displayName)
                    it.priority = NotificationCompat.PRIORITY_MAX
                    it.setContentIntent(dialingUIPendingIntent)
                    it.setLargeIcon(largeIcon)
                    it.setSound(defaultRingtoneUri)
                    it.setOngoing(true)
                    it.setAutoCancel(false)
                    it.setCategory(Notification.CATEGORY_CALL)
                    it.setFullScreenIntent(dialingUIPendingIntent, true)
                    it.setShowWhen(false)
                }
            }

            val notification = builder.build()
            startForegroundSafely(notification)

            return START_STICKY_COMPATIBILITY
        } else {
            // 处理不明的intent
            handler.removeMessages(1001)
            // A null intent also ends up here, since every action comparison was false;
            // START_NOT_STICKY keeps the service from being restarted.
            stopSelf()
            return START_NOT_STICKY
        }
    }


    /**
     * On Q and earlier, starts the foreground directly with id 100. On later versions, without
     * record-audio permission it goes straight to ForegroundHelper. With the permission it tries
     * ForegroundServiceStarter first; if that throws, it posts through ForegroundHelper and queues
     * message 1000 to run this whole path again in 200 ms, replacing any earlier queued retry. A
     * start that keeps failing is retried every 200 ms until the queue is cleared.
     */
    fun startForegroundSafely(notification: Notification) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            startForeground(100, notification)
        } else {
            if (PermissionChecker.hasRecordAudioPermission(this).not()) {
                ForegroundHelper.start(this, notification)
            } else {
                runCatching {
                    ForegroundServiceStarter.start(this, notification)
                }.onFailure {
                    ForegroundHelper.start(this, notification)

                    handler.apply {
                        removeMessages(1000)
                        val msg = Message.obtain(this, 1000, notification)
                        sendMessageDelayed(msg, 200)
                    }
                }
            }
        }
    }


    /**
     * Builds the incoming-call notification with answer, decline and full-screen intents to
     * DialActivity, each tagged by its do_action extra, and posts it at once. Above Q it calls
     * ForegroundHelper directly, so a failed start is not retried here. If contacts are not loaded
     * yet, it also queues a copy of the intent as message 1001, and the handler calls this method
     * again once contacts are available.
     */
    fun showIncomingCall(intent: Intent?) {
        // 创建全屏intent
        val fullScreenIntent = Intent(this, DialActivity::class.java)
        fullScreenIntent.putExtra("do_action", "action_incoming_call")
        copyDialExtras(intent, fullScreenIntent)

        val fullScreenPendingIntent = PendingIntent.getActivity(
            this,
            200,
            fullScreenIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // 获取系统默认铃声
        val defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)

        val hangUpIntent = Intent(this, DialActivity::class.java)
        hangUpIntent.putExtra("do_action", "action_reject")
        copyDialExtras(intent, hangUpIntent)
        val hangUpPendingIntent = PendingIntent.getActivity(
            this,
            1001,
            hangUpIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        val answerIntent = Intent(this, DialActivity::class.java)
        answerIntent.putExtra("do_action", "action_answer")
        copyDialExtras(intent, answerIntent)
        val answerPendingIntent = PendingIntent.getActivity(
            this,
            1000,
            answerIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // 构建通知
        val displayNumber = run {
            val dialName = intent?.getStringExtra("KEY_DIAL_NAME")
            val customHeaders = intent?.getStringExtra("KEY_DIAL_CUSTOM_HEADERS")

            CallNameFormatter.combine(
                dialName,
                customHeaders?.let {
                    HeaderUtils.parseHeaders(customHeaders)
                }
            ).takeUnless { it.isNullOrEmpty() } ?: dialName.formatPhoneNumber()
        }


        val person = Person.Builder().setName(displayNumber).setImportant(true).build()

        Objects.requireNonNull(hangUpPendingIntent, "declineIntent is required")
        Objects.requireNonNull(answerPendingIntent, "answerIntent is required")
        val callStyle = NotificationCompat.CallStyle.forIncomingCall(person, hangUpPendingIntent, answerPendingIntent)

        val builder = run {
            NotificationCompat.Builder(this, "channel_id_incoming_call").also {
                it.setSmallIcon(R.drawable.ic_notify_status)
                it.priority = NotificationCompat.PRIORITY_MAX
                it.setContentIntent(fullScreenPendingIntent)
                it.setLargeIcon(largeIcon)
                it.setSound(defaultRingtoneUri)
                it.setOngoing(true)
                it.setAutoCancel(false)
                it.setCategory(Notification.CATEGORY_CALL)
                it.setFullScreenIntent(fullScreenPendingIntent, true)
                it.setShowWhen(false)
                it.setStyle(callStyle)
            }
        }

        val notification = builder.build()

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            startForeground(100, notification)
        } else {
            ForegroundHelper.start(this, notification)
        }


        if(!ContactsAgent.hasContacts()){ // 联系人数据未就绪时，延时重试
            handler.apply {
                removeMessages(1001)
                val msg = Message.obtain(this, 1001,Intent(intent))
                sendMessageDelayed(msg, 200)
            }
        }
    }

    override fun onDestroy() {
        // Clears the queue first, so no delayed retry can start the foreground or rebuild a
        // notification after the service is gone. The notification is then removed along with the
        // foreground state.
        handler.removeCallbacksAndMessages(null)
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        /**
         * Copies the six dial extras; absent ones are stored as null extras rather than skipped,
         * and a null source intent yields six null extras.
         */
        fun copyDialExtras(intent: Intent?, newIntent: Intent) {
            newIntent.putExtra("KEY_DIAL_CALL_ID", intent?.getSerializableExtra("KEY_DIAL_CALL_ID"))
            newIntent.putExtra("KEY_DIAL_NAME", intent?.getStringExtra("KEY_DIAL_NAME"))
            newIntent.putExtra("KEY_DIAL_NUMBER", intent?.getStringExtra("KEY_DIAL_NUMBER"))
            newIntent.putExtra("KEY_DIAL_PROVIDER", intent?.getStringExtra("KEY_DIAL_PROVIDER"))
            newIntent.putExtra("KEY_DIAL_TYPE", intent?.getStringExtra("KEY_DIAL_TYPE"))
            newIntent.putExtra("KEY_DIAL_CUSTOM_HEADERS", intent?.getStringExtra("KEY_DIAL_CUSTOM_HEADERS"))
        }
    }
}
