/*
 * Dispatches one of several UI callbacks chosen by the integer type fixed at construction, casting
 * target to the screen that type expects and, for some types, reading the callback argument. A
 * target that does not match the type throws ClassCastException at its cast. Type 1 swaps the
 * active call for an incoming one and hands off to the dial screen, types 2 and 3 switch to
 * messages, 4 starts a subscription purchase, and 5 moves a back button below the status bar. Any
 * other type tests whether a purchase covers a product id, and only that branch returns something
 * other than Unit.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.call.CallManager
import app.call.CallSession
import app.call.EndCall
import app.call.IncomingCall
import app.call.OngoingCall
import app.call.SubIncomingCall
import app.format.HeaderUtils
import app.calls.history.HistoryFragment
import app.home.controller.HomeActivityController
import com.android.billingclient.api.Purchase
import com.synerix.talk.now.android.ui.auth.AuthUserActivity
import com.synerix.talk.now.android.ui.dial.DialActivity
import com.synerix.talk.now.android.ui.dial.SubIncomingCallActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV3
import com.synerix.talk.now.android.ui.spam.CallerNameActivity
import java.util.UUID
import app.util.dpToPx
import androidx.core.view.WindowInsetsCompat

class ActivityActionHandler(val target: Any, val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            1 -> {
                val defaultFlags = SubIncomingCallActivity.DEFAULT_FLAGS
                val that = target as SubIncomingCallActivity
                val subIncomingCall = SubIncomingCall(that.dialName, that.dialNumber, that.dialProvider, that.customHeaders, that.callId)
                val ongoingCall = CallManager.currentCall
                val callSessions: List<CallSession> = CallManager.providers
                // If a call is active, it is hung up through the session whose name equals its
                // provider; when no session matches, nothing is hung up and the switch still goes
                // ahead.
                if (ongoingCall != null) {
                    val ongoingCallCallId: UUID? = ongoingCall.callId
                    val ongoingCallCallType: String? = ongoingCall.callType
                    val ongoingCallProvider = ongoingCall.provider
                    val endCall = EndCall(ongoingCallCallType, ongoingCallProvider, ongoingCallCallId)
                    val callSession = callSessions.firstOrNull { it.name == ongoingCallProvider }
                    callSession?.hangupCall(endCall)
                }
                // The current call becomes the first pending call, or null when none is pending,
                // before the incoming call is accepted.
                CallManager.currentCall = CallManager.pendingCalls.firstOrNull() as OngoingCall?
                val callSession2 = callSessions.firstOrNull { it.name == subIncomingCall.provider }
                // The incoming call is accepted only through a session named after its provider;
                // if none matches, the dial screen still opens.
                callSession2?.acceptIncomingCall(IncomingCall(subIncomingCall.callerName, subIncomingCall.callerNumber, subIncomingCall.provider, subIncomingCall.customHeaders, subIncomingCall.callId))
                val dialIntent = Intent(that, DialActivity::class.java)
                dialIntent.putExtra("KEY_DIAL_CALL_ID", that.callId)
                dialIntent.putExtra("KEY_DIAL_NAME", that.dialName)
                dialIntent.putExtra("KEY_DIAL_NUMBER", that.dialNumber)
                dialIntent.putExtra("KEY_DIAL_PROVIDER", that.dialProvider)
                // Custom headers are serialized to a string; when they are absent, a null String
                // extra is put, so the key is present either way.
                dialIntent.putExtra("KEY_DIAL_CUSTOM_HEADERS", if (that.customHeaders != null) HeaderUtils.serialize(that.customHeaders!!) else null as String?)
                dialIntent.putExtra("KEY_DIAL_TYPE", "inbound")
                that.startActivity(dialIntent)
                // Finishing after startActivity keeps the incoming-call screen off the back stack.
                that.finish()
            }

            2 -> {
                (target as HomeActivityController).showMessageScreen()
            }

            3 -> {
                val that = target as HistoryFragment
                // The list and the empty label are refreshed only when the tab actually changes,
                // but selectTab runs every time.
                if (that.currentTab != "message") {
                    that.currentTab = "message"
                    that.getAdapter().submitItems(that.messageItems)
                    val emptyHistory = that.binding.tvEmptyHistory
                    // 0 and 8 are View.VISIBLE and View.GONE, so the empty label shows only when
                    // there are no message items.
                    emptyHistory.setVisibility(if (that.messageItems.isEmpty()) 0 else 8)
                }
                that.selectTab("message")
            }

            4 -> {
                val startIndex = LaunchIapActivityV3.START_INDEX
                val that = target as LaunchIapActivityV3
                val paymentType = that.binding.bottomLayout.isSelected()
                val productId = that.productId
                // A selected bottom layout means yearly: the purchase uses the yearly base plan
                // ids with the offer tag year-3-day-free-trial, otherwise the weekly ids with no
                // tag.
                if (paymentType) {
                    that.startPurchase(productId, that.yearlyBasePlanIds, "year-3-day-free-trial")
                } else {
                    that.startPurchase(productId, that.weeklyBasePlanIds, null)
                }
            }

            5 -> {
                val inset = (value as WindowInsetsCompat).getInsets(WindowInsetsCompat.Type.statusBars())
                val x = CallerNameActivity.DEFAULT_MODE
                val that = target as CallerNameActivity
                val topMargin = that.binding.ivBack
                val layoutParams = topMargin.getLayoutParams() as ViewGroup.MarginLayoutParams
                // Here value must be WindowInsetsCompat; if dpToPx(8.0f) gives 24 and the status
                // bar inset top is 63, the back button's top margin becomes 87 px.
                layoutParams.topMargin = dpToPx(8.0f) + inset.top
                topMargin.setLayoutParams(layoutParams)
            }

            else -> {
                // Here value must be a String; the result is true only when the purchase's product
                // list contains it.
                return (target as Purchase).products.contains(value as String)
            }
        }
        return Unit
    }
}
