/*
 * Shows incoming events to the user in one of three ways: as an in-app dialog over the resumed
 * activity, as a system notification when no activity is in front, or by queueing them for later.
 * activityTracker keeps currentActivity pointing at the resumed BaseActivity and clears it, along
 * with the open dialog, when that activity pauses. Each show method reads currentActivity to pick
 * the path, reuses the single shared dialog, and records posted notification ids in
 * NotificationHelper's collections. Queued items are replayed through the same show methods when a
 * BaseActivity other than LaunchActivity resumes.
 */
package app.firebase

import androidx.core.app.NotificationCompat
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Bundle
import android.content.Intent
import app.bean.MessageBean
import app.bean.VerifyNumberBean
import app.bean.VoicemailBean
import app.call.OngoingCall
import app.dialog.DismissCallback
import app.format.FormatUtils
import app.format.PermissionChecker
import app.ui.listeners.BaseActivity
import app.contact.ContactsAgent
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.service.inapp.InAppNotificationDialog
import com.synerix.talk.now.android.ui.LaunchActivity
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.dial.SubIncomingCallActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import app.context.AppContextProvider

/**
 * The object holds an Activity and a dialog in static fields; both are dropped when that activity
 * pauses.
 */
@SuppressLint("StaticFieldLeak")
object InAppNtfAgent {
    /**
     * Set only by activityTracker: the last resumed BaseActivity, or null after it pauses; the
     * show methods branch on it.
     */
    var currentActivity: BaseActivity? = null
    /**
     * One dialog is shared by every show method; a new one is built only while this is null, and
     * it goes back to null on pause, close or dismiss.
     */
    var currentDialog: InAppNotificationDialog? = null

    // replayed once a non-launch activity resumes
    val pendingNtfs = mutableListOf<Any>()
    var isForeground = false
    /**
     * Only pause and resume do work here; the other callbacks are empty.
     */
    val activityTracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            // Identity check, so a pause of any activity other than the tracked one leaves it and
            // its dialog in place.
            if (activity === currentActivity) {
                currentActivity = null
                currentDialog?.dismiss()
                currentDialog = null
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            // Any BaseActivity becomes current, LaunchActivity included, but only other activities
            // trigger a replay of the queue.
            if (activity is BaseActivity) {
                currentActivity = activity
                if (activity !is LaunchActivity) {
                    // The queue is copied and cleared before replay because the show methods may
                    // add to it again, for example showInAppCall while a DialActivity is current;
                    // iterating the live list would then fail, and re-queued items now wait for
                    // the next resume.
                    val pendings = pendingNtfs.toTypedArray()
                    if (pendings.isEmpty()) return
                    pendingNtfs.clear()
                    // Items of any other type are dropped, since the queue is already cleared.
                    pendings.forEach {
                        if (it is MessageBean) {
                            showMessageNtf(it)
                        } else if (it is VoicemailBean) {
                            showCallNtf(it)
                        } else if (it is VerifyNumberBean) {
                            showVoicemailNtf(it)
                        } else if (it is SupportMessage) {
                            showTextNtf(it)
                        } else if (it is OngoingCall) {
                            showInAppCall(it)
                        }
                    }
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    /**
     * With no activity, posts a system notification if allowed and queues otherwise; behind
     * LaunchActivity it queues; over any other activity it shows the message in the shared dialog.
     */
    fun showMessageNtf(it: MessageBean) {
        val activity = currentActivity
        if (activity == null) {
            // no activity in front: post a system notification if allowed, else queue
            if (PermissionChecker.canPostNotifications(AppContextProvider.get())) {
                val notificationManager =
                    AppContextProvider.get().getSystemService(NotificationManager::class.java)
                NotificationHelper.ensureChannel(notificationManager)
                // Extras do not make intents distinct, so each notification uses its own request
                // code to keep its own bean under FLAG_UPDATE_CURRENT.
                val contentIntent =
                    PendingIntent.getActivity(
                        AppContextProvider.get(),
                        it.from.hashCode(),
                        Intent(AppContextProvider.get(), HomeActivity::class.java).putExtra("ntf_msg_data", it),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                // Same value as the request code, so a later message from the same sender replaces
                // the earlier notification; two messages from one sender leave one notification
                // with the newer text.
                val ntfId = it.from.hashCode()
                val builder = NotificationCompat.Builder(AppContextProvider.get(), "channel_id_messages")
                builder.setSmallIcon(R.drawable.ic_phone_notification)
                builder.setColor(NotificationHelper.ntfColor())
                // Only the first component of the resolved name is shown as the title.
                val name = ContactsAgent.resolveDisplayName(it.from)
                builder.setContentTitle(name.first)
                builder.setContentText(it.getDisplayText())
                // 1 is PRIORITY_HIGH, and "msg" below is CATEGORY_MESSAGE in the notification API.
                builder.setPriority(1)
                builder.setContentIntent(contentIntent)
                // Auto-cancel removes the notification once the user taps it and opens
                // HomeActivity with the bean.
                builder.setAutoCancel(true)
                builder.setCategory("msg")
                notificationManager.notify(ntfId, builder.build())
                // Ids are grouped by recipient; the set is created on first use, and a repeated
                // sender adds nothing new since its id is the same.
                NotificationHelper.messageNtfIds.let { map ->
                    val list = map[it.to]
                    if (list == null) {
                        map[it.to] = mutableSetOf()
                    }
                    map[it.to]?.add(ntfId)
                }
                // Returning here skips the queue; without the permission, control falls through
                // and the message waits for a replay.
                return
            }
            pendingNtfs.add(it)
        } else if (activity is LaunchActivity) {
            // Messages wait behind LaunchActivity until another BaseActivity resumes.
            pendingNtfs.add(it)
        } else {
            // The theme only matters when a new dialog is built; a reused dialog keeps the one it
            // was created with.
            val size = if (activity.isDialScreen) {
                R.style.Theme_Talk_InAppNtf_FullScreen
            } else {
                R.style.Theme_Talk_InAppNtf
            }
            val dialog =
                this.currentDialog ?: InAppNotificationDialog(activity, size).apply {
                    this@InAppNtfAgent.currentDialog = this
                }
            // Replaced on every call; both close and dismiss clear the shared dialog so the next
            // event builds a new one.
            dialog.dismissCallback = object : DismissCallback {
                override fun onClosed() {
                    currentDialog = null
                }

                override fun onDismiss() {
                    currentDialog = null
                }
            }
            dialog.showMessage(it)
        }

    }

    /**
     * Same three-way choice as showMessageNtf, but the system notification is posted only for a
     * bean that is not deleted, not expired and has a number.
     */
    fun showVoicemailNtf(bean: VerifyNumberBean) {
        val activity = currentActivity
        if (activity == null) {
            if (PermissionChecker.canPostNotifications(AppContextProvider.get())) {
                // A bean failing this check is neither posted nor queued, because the return below
                // still runs; for example, an expiredAt earlier than the current time drops it.
                if (!bean.isDeleted && System.currentTimeMillis() < bean.expiredAt &&
                    !bean.number.isNullOrBlank()
                ) {
                    val notificationManager =
                        AppContextProvider.get().getSystemService(NotificationManager::class.java)
                    NotificationHelper.ensureChannel(notificationManager)
                    val contentIntent =
                        PendingIntent.getActivity(
                            AppContextProvider.get(),
                            bean.activateId.hashCode(),
                            Intent(AppContextProvider.get(), HomeActivity::class.java).putExtra("ntf_msg_data", bean),
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    // Keyed by activateId, so a new code for the same activateId replaces the
                    // shown one.
                    val ntfId = bean.activateId.hashCode()
                    val builder = NotificationCompat.Builder(AppContextProvider.get(), "channel_id_messages")
                    builder.setSmallIcon(R.drawable.ic_phone_notification)
                    builder.setColor(NotificationHelper.ntfColor())
                    builder.setContentTitle(FormatUtils.formatPhoneNumber(bean.number))
                    val context = AppContextProvider.get()
                    builder.setContentText(
                        context.getString(R.string.st_new_verification_code, bean.smsCode ?: "")
                    )
                    builder.setPriority(1)
                    builder.setContentIntent(contentIntent)
                    builder.setAutoCancel(true)
                    builder.setCategory("msg")
                    notificationManager.notify(ntfId, builder.build())
                    // The raw activateId is stored, not the hashed notification id.
                    NotificationHelper.verificationNtfKeys.add(bean.activateId)
                }
                return
            }
            pendingNtfs.add(bean)
        } else if (activity is LaunchActivity) {
            pendingNtfs.add(bean)
        } else {
            // Built without a theme argument, whatever screen is in front.
            val dialog =
                this.currentDialog ?: InAppNotificationDialog(activity).apply {
                    this@InAppNtfAgent.currentDialog = this
                }
            dialog.dismissCallback = object : DismissCallback {
                override fun onClosed() {
                    currentDialog = null
                }

                override fun onDismiss() {
                    currentDialog = null
                }
            }
            dialog.showNotificationData(bean)
        }
    }

    /**
     * Posts a support text as a system notification, queues it, or shows it in the dialog, by the
     * same rules as showMessageNtf.
     */
    fun showTextNtf(bean: SupportMessage) {
        val activity = currentActivity
        if (activity == null) {
            if (PermissionChecker.canPostNotifications(AppContextProvider.get())) {
                val notificationManager =
                    AppContextProvider.get().getSystemService(NotificationManager::class.java)
                NotificationHelper.ensureChannel(notificationManager)
                val contentIntent =
                    PendingIntent.getActivity(
                        AppContextProvider.get(),
                        bean.body.hashCode(),
                        Intent(AppContextProvider.get(), HomeActivity::class.java).putExtra("ntf_msg_data", bean),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                // Keyed by the body, so texts with the same body replace each other.
                val ntfId = bean.body.hashCode()
                val builder = NotificationCompat.Builder(AppContextProvider.get(), "channel_id_messages")
                builder.setSmallIcon(R.drawable.ic_phone_notification)
                builder.setColor(NotificationHelper.ntfColor())
                builder.setContentTitle(bean.title)
                builder.setContentText(bean.body)
                builder.setPriority(1)
                builder.setContentIntent(contentIntent)
                builder.setAutoCancel(true)
                builder.setCategory("msg")
                notificationManager.notify(ntfId, builder.build())
                // Recorded as a flat set of ids, with no grouping.
                NotificationHelper.textNtfIds.add(ntfId)
                return
            }
            pendingNtfs.add(bean)
        } else if (activity is LaunchActivity) {
            pendingNtfs.add(bean)
        } else {
            val dialog =
                this.currentDialog ?: InAppNotificationDialog(activity).apply {
                    this@InAppNtfAgent.currentDialog = this
                }
            dialog.dismissCallback = object : DismissCallback {
                override fun onClosed() {
                    currentDialog = null
                }

                override fun onDismiss() {
                    currentDialog = null
                }
            }
            dialog.showSimpleMessage(bean)
        }
    }

    /**
     * Same three-way choice as showMessageNtf, with a fixed missed-call line as the text and the
     * sender's resolved name as the title.
     */
    fun showCallNtf(bean: VoicemailBean) {
        val activity = currentActivity
        if (activity == null) {
            if (PermissionChecker.canPostNotifications(AppContextProvider.get())) {
                val notificationManager =
                    AppContextProvider.get().getSystemService(NotificationManager::class.java)
                NotificationHelper.ensureChannel(notificationManager)
                val contentIntent =
                    PendingIntent.getActivity(
                        AppContextProvider.get(),
                        (bean.from + bean.number).hashCode(),
                        Intent(AppContextProvider.get(), HomeActivity::class.java).putExtra("ntf_msg_data", bean),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                // Keyed by sender and number together, so only a repeat of the same pair replaces
                // a notification.
                val ntfId = (bean.from + bean.number).hashCode()
                val builder = NotificationCompat.Builder(AppContextProvider.get(), "channel_id_messages")
                builder.setSmallIcon(R.drawable.ic_phone_notification)
                builder.setColor(NotificationHelper.ntfColor())
                val name = ContactsAgent.resolveDisplayName(bean.from)
                builder.setContentTitle(name.first)
                builder.setContentText(AppContextProvider.get().getString(R.string.st_missed_call))
                builder.setPriority(1)
                builder.setContentIntent(contentIntent)
                builder.setAutoCancel(true)
                builder.setCategory("msg")
                notificationManager.notify(ntfId, builder.build())
                // Grouped by the bean's number rather than by the sender.
                NotificationHelper.missedCallNtfIds.let { map ->
                    val list = map[bean.number]
                    if (list == null) {
                        map[bean.number] = mutableSetOf()
                    }
                    map[bean.number]?.add(ntfId)
                }
                return
            }
            pendingNtfs.add(bean)
        } else if (activity is LaunchActivity) {
            pendingNtfs.add(bean)
        } else {
            val dialog =
                this.currentDialog ?: InAppNotificationDialog(activity).apply {
                    this@InAppNtfAgent.currentDialog = this
                }
            dialog.dismissCallback = object : DismissCallback {
                override fun onClosed() {
                    currentDialog = null
                }

                override fun onDismiss() {
                    currentDialog = null
                }
            }
            dialog.showVoicemail(bean)
        }
    }

    /**
     * Calls never become system notifications: they are only shown in the dialog or queued.
     */
    fun showInAppCall(call: OngoingCall) {
        val activity = currentActivity
        // Also queued while a dial or incoming-call screen is in front; a replay on such a screen
        // queues the call again.
        if (activity == null || activity is LaunchActivity || activity is DialActivity || activity is SubIncomingCallActivity) {
            pendingNtfs.add(call)
        } else {
            val dialog =
                this@InAppNtfAgent.currentDialog ?: InAppNotificationDialog(activity).apply {
                    this@InAppNtfAgent.currentDialog = this
                }
            dialog.dismissCallback = object : DismissCallback {
                override fun onClosed() {
                    currentDialog = null
                }

                override fun onDismiss() {
                    currentDialog = null
                }
            }
            dialog.showCall(call)
        }
    }
}
