/*
 * Dispatches several UI and call callbacks through one function object, casting receiver to the
 * type each kind expects. Kind 0 routes incoming-call notices to the notification service and call
 * screens, deferring launches through App.pendingLaunch when no activity is in front. Kinds 1 to 3
 * drive a chat fragment, a settings fragment and a discount purchase screen. Every other kind
 * selects a product on the verification purchase screen. A receiver of the wrong type throws
 * ClassCastException at the cast.
 */
package notifications

import android.content.ComponentCallbacks
import android.content.Intent
import app.call.CallNotice
import app.call.IncomingCall
import app.call.SubIncomingCall
import app.calls.history.MessageFragment
import app.calls.history.SettingFragment
import app.chat.ui.PhotoSourceSheet
import androidx.core.content.ContextCompat
import app.format.HeaderUtils
import app.ui.listeners.MixedUiCallback
import app.ui2.FeedbackMailer
import app.ui2.hideEditTextKeyboard
import app.ui2.hideKeyboard
import com.synerix.talk.now.android.App
import com.synerix.talk.now.android.service.VidmaNotificationsService
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.dial.SubIncomingCallActivity
import com.synerix.talk.now.android.ui.iap.CreditDiscountActivity
import com.synerix.talk.now.android.ui.iap.VerificationCreditIapActivity

// kind selects which of the merged callbacks this instance runs
class ActionHandler(val receiver: ComponentCallbacks, val kind: Int) : (Any?) -> Unit {

    /**
     * Only IncomingCall and SubIncomingCall are matched below. Any other CallNotice falls through
     * the statement-form when, and nothing is started.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val app = receiver as App
                val call = arg as CallNotice

                when (call) {
                    is IncomingCall -> {
                        // Null when the call has no custom headers, so the extra is put as null.
                        val customHeaders =
                            call.customHeaders?.let { HeaderUtils.serialize(it) }
                        // The service intent and the screen intent carry identical extras, so both
                        // sides see the same call data. Only the service intent gets an action.
                        val serviceIntent = Intent(
                            app,
                            VidmaNotificationsService::class.java
                        ).apply {
                            action = "action_incoming_call"
                            putExtra("KEY_DIAL_CALL_ID", call.callId)
                            putExtra("KEY_DIAL_NAME", call.callerName)
                            putExtra("KEY_DIAL_NUMBER", call.callerNumber)
                            putExtra("KEY_DIAL_PROVIDER", call.provider)
                            putExtra("KEY_DIAL_CUSTOM_HEADERS", customHeaders)
                            putExtra("KEY_DIAL_TYPE", "inbound")
                        }
                        val dialIntent = Intent(app, DialActivity::class.java).apply {
                            putExtra("KEY_DIAL_CALL_ID", call.callId)
                            putExtra("KEY_DIAL_NAME", call.callerName)
                            putExtra("KEY_DIAL_NUMBER", call.callerNumber)
                            putExtra("KEY_DIAL_PROVIDER", call.provider)
                            putExtra("KEY_DIAL_CUSTOM_HEADERS", customHeaders)
                            putExtra("KEY_DIAL_TYPE", "inbound")
                        }

                        // With no foreground activity, neither the service nor the dial screen
                        // starts now. Both intents are parked together in pendingLaunch, replacing
                        // any earlier pending launch.
                        if (app.currentActivity != null) {
                            ContextCompat.startForegroundService(app, serviceIntent)
                            app.currentActivity?.startActivity(dialIntent)
                        } else {
                            app.pendingLaunch =
                                App.PendingLaunch.Incoming(serviceIntent, dialIntent)
                        }
                    }

                    is SubIncomingCall -> {
                        val customHeaders =
                            call.customHeaders?.let { HeaderUtils.serialize(it) }
                        val serviceIntent = Intent(
                            app,
                            VidmaNotificationsService::class.java
                        ).apply {
                            action = "action_sub_incoming_call"
                            putExtra("KEY_DIAL_CALL_ID", call.callId)
                            putExtra("KEY_DIAL_NAME", call.callerName)
                            putExtra("KEY_DIAL_NUMBER", call.callerNumber)
                            putExtra("KEY_DIAL_PROVIDER", call.provider)
                            putExtra("KEY_DIAL_CUSTOM_HEADERS", customHeaders)
                            putExtra("KEY_DIAL_TYPE", "inbound")
                        }
                        val subIntent = Intent(
                            app,
                            SubIncomingCallActivity::class.java
                        ).apply {
                            putExtra("KEY_DIAL_CALL_ID", call.callId)
                            putExtra("KEY_DIAL_NAME", call.callerName)
                            putExtra("KEY_DIAL_NUMBER", call.callerNumber)
                            putExtra("KEY_DIAL_PROVIDER", call.provider)
                            putExtra("KEY_DIAL_CUSTOM_HEADERS", customHeaders)
                            putExtra("KEY_DIAL_TYPE", "inbound")
                        }
                        // Unlike the main incoming path, the service starts whether or not an
                        // activity exists, and only the screen launch is deferred.
                        ContextCompat.startForegroundService(app, serviceIntent)

                        val activity = app.currentActivity
                        if (activity != null) {
                            activity.startActivity(subIntent)
                        } else {
                            app.pendingLaunch = App.PendingLaunch.SubIncoming(subIntent)
                        }
                    }
                }
            }

            1 -> {
                val receiver = receiver as MessageFragment
                receiver.view?.hideKeyboard()
                // The image source chosen in the sheet is forwarded to MixedUiCallback kind 1 with
                // the same fragment as receiver.
                val dialog = PhotoSourceSheet { MixedUiCallback(receiver, 1)(it) }
                dialog.show(receiver.requireActivity().supportFragmentManager, "SendImgSelectDialog")
            }

            2 -> {
                val receiver = receiver as SettingFragment
                val context = receiver.context
                // The flag is set only when the fragment has a context whose application is App.
                // Otherwise it is silently skipped.
                val application = context?.applicationContext as? App
                application?.floatWindowEnabled = true
                // requireContext throws IllegalStateException if the fragment is detached by this
                // point.
                FeedbackMailer.sendFeedback(receiver.requireContext())
            }

            3 -> {
                val discountActivity = receiver as CreditDiscountActivity

                // Buys the product the discount screen currently promotes.
                discountActivity.purchaseProduct(discountActivity.promotionProductId)
            }

            else -> {
                // Catch-all branch: any kind other than 0 to 3 lands here.
                val verificationActivity = receiver as VerificationCreditIapActivity

                verificationActivity.selectProduct(verificationActivity.megaPackId)
            }
        }
    }
}
