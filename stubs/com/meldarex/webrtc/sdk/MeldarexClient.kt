// Stand-in for com.meldarex.webrtc.sdk.MeldarexClient (the calling SDK is not served by Maven
// Central here). It plays the signalling side on this machine: connect answers CLIENT_READY and
// then a ping every 30 s; an outgoing invite rings after 1 s and is answered 2 s later; endCall
// sends bye; a push's metadata (caller_name, caller_number, call_id, dialogParams.custom_headers)
// or raiseInboundInvite brings an inbound invite. Messages reach socketResponse on the main thread.
package com.meldarex.webrtc.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldarex.webrtc.sdk.model.CustomHeaders
import com.meldarex.webrtc.sdk.model.SocketMethod
import com.meldarex.webrtc.sdk.model.SocketResponse
import com.meldarex.webrtc.sdk.model.SocketStatus
import com.meldarex.webrtc.sdk.verto.receive.AnswerResponse
import com.meldarex.webrtc.sdk.verto.receive.ByeResponse
import com.meldarex.webrtc.sdk.verto.receive.InviteResponse
import com.meldarex.webrtc.sdk.verto.receive.ReceivedMessageBody
import com.meldarex.webrtc.sdk.verto.receive.RingingResponse
import org.json.JSONObject
import java.util.UUID

class MeldarexClient(private val context: Context) {
    val activeCalls: MutableMap<UUID, Call> = LinkedHashMap()
    var isSocketConnected = false
        private set
    private val responses = MutableLiveData<SocketResponse<ReceivedMessageBody>>()
    val socketResponse: LiveData<SocketResponse<ReceivedMessageBody>>? = responses
    private val main = Handler(Looper.getMainLooper())
    private val ping = object : Runnable {
        override fun run() {
            if (isSocketConnected) {
                message(SocketMethod.PING, null)
                main.postDelayed(this, PING_INTERVAL)
            }
        }
    }

    fun connect(tokenConfig: TokenConfig, txPushMetaData: String? = null, autoReconnect: Boolean = false) {
        send(SocketResponse(SocketStatus.LOADING))
        main.post {
            if (tokenConfig.sipToken.isBlank()) {
                send(SocketResponse(SocketStatus.ERROR, errorMessage = "Login Incorrect"))
                return@post
            }
            isSocketConnected = true
            current = this
            send(SocketResponse(SocketStatus.ESTABLISHED))
            message(SocketMethod.CLIENT_READY, null)
            main.postDelayed(ping, PING_INTERVAL)
            if (txPushMetaData != null) {
                val push = JSONObject(txPushMetaData)
                val callId = push.optString("call_id").takeIf { it.isNotBlank() }?.let(UUID::fromString) ?: UUID.randomUUID()
                val headers = push.optJSONObject("dialogParams")?.optJSONArray("custom_headers")
                val headerMap = (0 until (headers?.length() ?: 0)).associate {
                    headers!!.getJSONObject(it).let { h -> h.optString("name") to h.optString("value") }
                }
                invite(callId, push.optString("caller_name"), push.optString("caller_number"), headerMap)
            }
        }
    }

    fun newInvite(
        callerName: String,
        callerNumber: String,
        destinationNumber: String,
        clientState: String,
        customHeaders: Map<String, String>? = null,
    ): Call {
        val call = Call(context, UUID.randomUUID())
        activeCalls[call.callId] = call
        main.postDelayed({
            if (activeCalls.containsKey(call.callId)) message(SocketMethod.RINGING, RingingResponse(call.callId))
        }, RING_DELAY)
        main.postDelayed({
            if (activeCalls.containsKey(call.callId)) message(SocketMethod.ANSWER, AnswerResponse(call.callId))
        }, RING_DELAY + ANSWER_DELAY)
        return call
    }

    /** Accepts an inbound invite still on offer; null when there is none with this id. */
    fun acceptCall(callId: UUID, destinationNumber: String, customHeaders: Map<String, String>? = null): Call? =
        activeCalls[callId]

    fun endCall(callId: UUID) {
        if (activeCalls.remove(callId) != null) {
            message(SocketMethod.BYE, ByeResponse(callId))
        }
    }

    fun onDisconnect() {
        if (!isSocketConnected) return
        isSocketConnected = false
        if (current === this) current = null
        main.removeCallbacks(ping)
        activeCalls.clear()
        send(SocketResponse(SocketStatus.DISCONNECT))
    }

    private fun invite(callId: UUID, callerName: String, callerNumber: String, headers: Map<String, String>) {
        activeCalls[callId] = Call(context, callId)
        message(
            SocketMethod.INVITE,
            InviteResponse(callId, callerName, callerNumber, headers.map { CustomHeaders(it.key, it.value) }),
        )
    }

    private fun message(method: SocketMethod, result: com.meldarex.webrtc.sdk.verto.receive.ReceivedResult?) {
        send(SocketResponse(SocketStatus.MESSAGERECEIVED, ReceivedMessageBody(method.methodName, result)))
    }

    private fun send(response: SocketResponse<ReceivedMessageBody>) {
        main.post { responses.value = response }
    }

    companion object {
        private const val PING_INTERVAL = 30_000L
        private const val RING_DELAY = 1_000L
        private const val ANSWER_DELAY = 2_000L
        private var current: MeldarexClient? = null

        /**
         * Raises an inbound invite on the connected client, as a test or a try does; returns the
         * new call's id, or null when no client is connected.
         */
        @JvmStatic
        fun raiseInboundInvite(callerName: String, callerNumber: String, customHeaders: Map<String, String> = emptyMap()): UUID? {
            val client = current ?: return null
            val callId = UUID.randomUUID()
            client.main.post { client.invite(callId, callerName, callerNumber, customHeaders) }
            return callId
        }
    }
}
