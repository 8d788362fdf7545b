/*
 * Routes each incoming push payload to a handler and forwards refreshed registration tokens to the
 * server. Support-chat payloads are checked first. Other payloads go to the typed message
 * dispatcher, and any exception there sends them on to the call handler. Call pushes are checked
 * field by field, then either reported through CallManager as a missed or busy call, or handed to
 * a foreground notification service and to the provider whose name matches. Handlers start their
 * work on MainScope coroutines and return at once.
 */
package com.synerix.talk.now.android.service

import analytics.Analytics
import android.content.Intent
import androidx.core.content.ContextCompat
import app.call.CallAction
import app.call.CallManager
import com.synerix.android.base.provider.PPushMetaData
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import app.format.HeaderUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import app.server.api.ServerApi
import kotlinx.coroutines.launch
import app.firebase.CallListener
import app.logging.Logger2
import app.callhistory.MessageProviderImpl
import org.json.JSONObject
import app.prefs.AppPrefs
import app.numbers.preload.UserSupportAgent
import verify2.VerifyAgent2
import app.voicemail.VoicemailProvider

/**
 * Messaging Service that listens Firebase messages
 *
 * there are two important callbacks in this class, those are:
 * onNewToken(String token) : it will be called whenever a new token is being generated
 * onMessageReceived(RemoteMessage remoteMessage) : it will be called whenever a push notification is received.
 * Support chat messages, verification codes, voicemails, text messages and incoming calls are handled here.
 */
class VidmaFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Order matters here: handleMessageFromPush throws when "t" is missing or unknown, and that
     * exception is the only route to handleCallFromPush. For example, a payload carrying only
     * "metadata" fails at getString("t") and is then treated as a call.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Logger2.forest.verbose("Message Received From Firebase")
        try {
            val elva = message.data["elva"]
            // Only the exact value "yes" counts. If the support handler throws, the error is
            // logged and the payload falls through to normal message handling.
            if (elva == "yes") {
                // this message is for ELVA support chat
                handleSupportMessageFromPush(JSONObject(message.data as Map<*, *>))
                return
            }
        } catch (t: Throwable) {
            Logger2.forest.error(t, "Error parsing notification data for support messages")
        }

        try {
            handleMessageFromPush(JSONObject(message.data as Map<*, *>))
        } catch (t: Throwable) {
            Logger2.forest.error(t, "Error parsing notification data for messages")
            try {
                handleCallFromPush(JSONObject(message.data as Map<*, *>))
            } catch (t: Throwable) {
                Logger2.forest.error(t, "Error parsing notification data for push calls")
            }
        }
    }

    override fun onNewToken(token: String) {
        val logger = Logger2.forest
        logger.verbose("sendRegistrationTokenToServer($token)")
        // The upload runs on the IO dispatcher, so onNewToken returns before the server call
        // finishes.
        MainScope().launch(Dispatchers.IO) { ServerApi.updateFcmToken(token) }
    }

    /**
     * getString throws when "metadata" is absent. The exception reaches the catch in
     * onMessageReceived, which only logs it.
     */
    fun handleCallFromPush(data: JSONObject) {
        val metadata = data.getString("metadata")
        val message = data.optString("message")
        val logger = Logger2.forest
        logger.verbose("metadata: $metadata, message: $message")
        val metaData = Gson().fromJson(metadata, PPushMetaData::class.java)
        val voiceSdkId = metaData.voiceSdkId
        if (voiceSdkId.isNullOrBlank()) {
            logger.debug("voiceSdkId is null or blank")
            return
        }
        val callerNumber = metaData.callerNumber
        if (callerNumber.isNullOrBlank()) {
            logger.debug("callerNumber is null or blank")
            return
        }
        // The callee number comes from the "X-to" custom header and is the key for looking up the
        // locally stored provider.
        val calleeNumber = metaData.customHeaderMap["X-to"]
        if (calleeNumber.isNullOrBlank()) {
            Analytics.logEvent(null, "sn_5_call_dial_inbound_fail")
            logger.debug("calleeNumber is null or blank")
            return
        }
        val providerName = AppPrefs.getNumProvider(calleeNumber)
        if (providerName.isNullOrBlank()) {
            Analytics.logEvent(null, "sn_5_call_dial_inbound_fail")
            logger.debug("provider is null or blank")
            return
        }
        // The provider is replaced with the locally stored name, so the later non-null assertion
        // and the name matching rely on this lookup.
        metaData.provider = providerName

        // A missed call, or a push that arrives while any provider is active, is only reported to
        // CallManager. It never reaches the ringing path below.
        if (message == "Missed call!" || CallManager.isAnyProviderActive()) {
            if (message == "Missed call!") {
                logger.debug("Meldarex missed call")
            } else {
                logger.debug("Have active calls, hangup incoming call: ${metaData.callId}")
            }
            MainScope().launch {
                CallManager.notifyIncomingCall(
                    provider = metaData.provider!!,
                    callerNum = metaData.callerNumber ?: "",
                    calleeNum = calleeNumber,
                    customHeaders = metaData.customHeaderMap,
                    callId = metaData.callId,
                )
                // This is checked again after notifyIncomingCall suspends, so the current state
                // decides whether CallListener is told there is no active call.
                if (!CallManager.isAnyProviderActive()) {
                    CallListener.onNoActiveCall()
                }
            }
            return
        }

        // This is a per-provider flag that defaults to false. When it is unset, the push is only
        // logged and the call is neither shown nor connected.
        if(!AppPrefs.getBoolean("accept_push_call_$providerName", false)) {
            logger.debug("no valid number, hangup incoming call: ${metaData.callId}")
        } else {
            val intent = Intent(this, VidmaNotificationsService::class.java)
            intent.action = "action_incoming_call"
            intent.putExtra("KEY_DIAL_NAME", metaData.callerName)
            intent.putExtra("KEY_DIAL_NUMBER", metaData.callerNumber)
            intent.putExtra("KEY_DIAL_PROVIDER", metaData.provider)
            intent.putExtra(
                "KEY_DIAL_CUSTOM_HEADERS",
                HeaderUtils.serialize(metaData.customHeaderMap)
            )
            intent.putExtra("KEY_DIAL_TYPE", "inbound")
            // The foreground service starts before the coroutine below, so the incoming-call
            // notification does not wait for provider setup.
            ContextCompat.startForegroundService(this, intent)
            MainScope().launch {
                // After ensureProvider, the loop acts on the first provider whose name equals
                // metaData.provider. It posts CONNECT and then passes the invite. If no name
                // matches, nothing happens.
                CallManager.ensureProvider(
                    AppPrefs.getNumProvider(
                        calleeNumber
                    )
                )
                for (provider in CallManager.providers) {
                    if (metaData.provider == provider.name) {
                        CallManager.postAction(CallAction.CONNECT)
                        provider.onPushInvite(metaData)
                        break
                    }
                }
            }
        }
    }

    companion object {

        fun handleMessageFromPush(data: JSONObject) {
            // getString throws JSONException when "t" is missing, just as the else branch throws
            // for unknown types. Both make the caller try the call path.
            val type = data.getString("t")
            when (type) {
                "vt" -> {
                    val verificationCode = data.getString("ci")
                    Logger2.forest.verbose("Received new verification code from push")
                    MainScope().launch {
                        VerifyAgent2.updateVerificationCodeFromPush(verificationCode)
                    }
                }

                "as" -> {
                    // "as" returns without throwing, so these payloads never fall back to call
                    // handling.
                    return
                }

                "vm" -> {
                    // The voicemail handler gets the "to" value and the "index" count. getInt
                    // throws if "index" is not numeric.
                    val from = data.getString("to")
                    val newMessageCount = data.getInt("index")
                    Logger2.forest.verbose("Received new voicemail from push: $from, $newMessageCount")

                    MainScope().launch {
                        VoicemailProvider.receiveNewVoicemails(newMessageCount, from)
                    }
                }

                "vc" -> {
                    val contactNum = data.getString("ci")
                    val messageId = data.getString("id")
                    val index = data.getInt("index")
                    val direction = data.getString("dir")
                    Logger2.forest.verbose("Received new message from push: $contactNum, $messageId, $index, $direction")

                    MainScope().launch {
                        // Only index and contactNum drive the pull. The "id" and "dir" values are
                        // read and logged, but a missing one still throws before anything
                        // launches.
                        MessageProviderImpl.pullMessagesForConversation(index, contactNum)
                    }
                }

                else -> {
                    throw IllegalArgumentException("Unknown message type: $type")
                }
            }
        }

        fun handleSupportMessageFromPush(data: JSONObject) {
            Logger2.forest.debug("Received support message from push: $data")
            // The holder is read here and its value is changed later inside the coroutine, which
            // runs on the main dispatcher.
            val unreadCount = UserSupportAgent.unreadCount
            Logger2.forest.verbose("receiveNewSupportMessage: $data")
            MainScope().launch {
                // message came from server itself instead of operator.
                val fromUser = data.optString("fromUser", "false")
                // The count is incremented only when "fromUser" is absent or exactly "false". A
                // null count is treated as 0, so null becomes 1 and 2 becomes 3.
                if ("false" == fromUser) {
                    unreadCount.value = (unreadCount.value ?: 0) + 1
                }
            }
        }
    }
}
