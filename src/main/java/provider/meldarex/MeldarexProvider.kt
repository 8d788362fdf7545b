/*
 * Adapts the Meldarex WebRTC client to the app's CallSession interface. It turns CallManager
 * requests (answer, hang up, dial, mute, hold, DTMF) into client calls, and turns socket messages
 * into CallManager calls, events and actions. A connect looks up the JWT and FCM token on the IO
 * dispatcher, then on the main thread replaces any existing client with a new one and observes its
 * socket stream through SocketListener. Actions that need a live socket or a received invite are
 * parked in onReadyCallback or onInviteCallback and run when CLIENT_READY or an InviteResponse
 * arrives. A main-looper TimeoutHandler disconnects when a pushed call's connect limit or the
 * heartbeat window runs out, and a socket drop triggers at most one reconnect of its own.
 */
package provider.meldarex

import com.google.firebase.auth.FirebaseAuth
import com.synerix.talk.now.android.R
import android.annotation.SuppressLint
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.call.ByeMessage
import app.call.CalleeAnswer
import app.call.CallEvent
import app.call.CallManager
import app.call.CallSession
import app.call.EndCall
import app.call.IncomingCall
import app.call.OngoingCall
import app.call.OutgoingCall
import app.call.SendInviteMessage
import app.call.SocketDisconnectMessage
import app.call.SubIncomingCall
import app.call.SubIncomingCallByeMessage
import analytics.Analytics
import app.context.AppContextProvider
import app.core.NetworkState
import app.logging.Logger2
import app.prefs.AppPrefs
import app.report.ErrorReportCache
import com.synerix.android.base.provider.PPushMetaData
import com.google.firebase.messaging.FirebaseMessaging
import com.meldarex.webrtc.sdk.MeldarexClient
import com.meldarex.webrtc.sdk.TokenConfig
import com.meldarex.webrtc.sdk.model.LogLevel
import com.meldarex.webrtc.sdk.model.SocketMethod
import com.meldarex.webrtc.sdk.verto.receive.AnswerResponse
import com.meldarex.webrtc.sdk.verto.receive.ByeResponse
import com.meldarex.webrtc.sdk.verto.receive.InviteResponse
import com.meldarex.webrtc.sdk.verto.receive.ReceivedMessageBody
import com.meldarex.webrtc.sdk.verto.receive.RingingResponse
import com.meldarex.webrtc.sdk.verto.receive.SocketObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.UUID
import app.format.extractDigits

@SuppressLint("StaticFieldLeak")
class MeldarexProvider(private val providerName: String) : CallSession {
    /**
     * The SDK client, null until connectMeldarex builds one on the main thread and again after
     * onSocketDisconnect drops it; every call control reads activeCalls from it and treats null as
     * having no calls.
     */
    private var client: MeldarexClient? = null
    /**
     * One-shot action run and cleared on the next CLIENT_READY message; each assignment replaces
     * the previous one, and an InviteResponse or an idle hangup clears it without running it.
     */
    private var onReadyCallback: (() -> Unit)? = null
    /**
     * One-shot action run and cleared when an InviteResponse is handled as the only call or as a
     * second call; it holds an answer or hangup the user made before the invite reached the
     * socket.
     */
    private var onInviteCallback: (() -> Unit)? = null
    /**
     * One shared observer instance, so the same object can be removed from the old client's
     * socketResponse and added to the new one.
     */
    private val socketListener = SocketListener()
    /**
     * Bound to the main looper, so timeout handling runs on the main thread, as does client
     * replacement in connectMeldarex.
     */
    private val timeoutHandler = TimeoutHandler(Looper.getMainLooper())

    /**
     * This flag is written from the IO coroutine in connectMeldarex and read on the main thread, so
     * it is volatile.
     */
    @Volatile
    private var connecting = false
    /**
     * Set true once an InviteResponse is handled; cleared on a final bye, an idle hangup, an error
     * or a socket drop. It decides whether answer and inbound hangup act at once or wait in
     * onInviteCallback.
     */
    private var incomingCallReady = false
    /**
     * Counts reconnects started by onSocketDisconnect since the last CLIENT_READY; with the limit
     * check at 1, a second drop before a ready message gives up.
     */
    private var reconnectAttempts = 0

    companion object {
        /**
         * Message codes for TimeoutHandler; connect and invite timeouts lead to the same failure
         * event and disconnect, only the log text differs.
         */
        private const val MSG_CONNECT_TIMEOUT = 1000
        private const val MSG_INVITE_TIMEOUT = 1001

        /**
         * Fired when no socket message arrives within [HEARTBEAT_TIMEOUT];
         * the socket is then treated as silently broken.
         */
        private const val MSG_HEARTBEAT_TIMEOUT = 1003
        /**
         * Milliseconds for sendEmptyMessageDelayed; each socket message, answer, DTMF send and
         * hangup that leaves calls running pushes the deadline 40 s forward.
         */
        private const val HEARTBEAT_TIMEOUT = 40_000L
        /**
         * Process-wide cache shared by all provider instances; empty means not fetched yet or a
         * failed fetch, and both fetch sites then try again.
         */
        var fcmToken = ""

        /**
         * Fetches the FCM token the SDK registers for call pushes; a failure leaves it empty.
         */
        suspend fun fetchFcmToken() {
            // A stored token is never fetched again; await suspends until the Firebase task
            // completes, and runCatching catches any exception it throws.
            if (fcmToken.isBlank()) {
                fcmToken = runCatching {
                    FirebaseMessaging.getInstance().token.await()
                }.getOrDefault("")
            }
        }
    }

    override fun getName(): String {
        return providerName
    }

    override fun getActiveCallCount(): Int {
        // Zero when no client exists; CallManager sums this over all providers when an invite
        // arrives to decide whether it is a second call.
        return client?.activeCalls?.size ?: 0
    }

    override fun hasActiveCalls(): Boolean {
        // Comparing with true makes a null client or null map count as having no calls.
        return client?.activeCalls?.isNotEmpty() == true
    }

    override fun acceptIncomingCall(g: IncomingCall) {
        Logger2.verbose("acceptIncomingCall: $g, isIncomingCallReady: $incomingCallReady")
        Analytics.logEvent(null, "sn_dev_call_dial_inbound_click_answer")
        // Answers at once only after an InviteResponse has been handled; otherwise the answer is
        // queued for the invite.
        if (incomingCallReady) {
            acceptIncomingCallInternal(g)
        } else {
            // The invite has not arrived yet: accept once it does.
            onInviteCallback = {
                acceptIncomingCallInternal(g)
            }

            // Starts a connect only when the socket is down, using the number that connect saved,
            // because resolveBindNumber falls back to it when the argument yields no digits.
            if (client?.isSocketConnected != true) {
                connectMeldarex(resolveBindNumber(null), null, false)
            }
        }
    }

    override fun hangupCall(c: EndCall) {
        Logger2.verbose("hangupCall, $c")
        // Outbound calls come from newInvite on this client, so only inbound hangups may need to
        // wait for the InviteResponse.
        if (c.callType == "inbound") {
            if (incomingCallReady) {
                hangupCallInternal(c)
            } else {
                // The invite has not arrived yet: hang up once it does.
                onInviteCallback = {
                    hangupCallInternal(c)
                }
            }
        } else {
            hangupCallInternal(c)
        }
    }

    override fun handleOutgoingCall(h: OutgoingCall) {
        Logger2.verbose("handleOutgoingCall, $h")
        Analytics.logEvent("sn_dev_call_dial_outbound_sdk_call")
        // When the socket is down, the call is placed on CLIENT_READY. This replaces any earlier
        // queued ready action. If a connect is already in progress, connectMeldarex does nothing,
        // but the queued action still runs.
        if (client?.isSocketConnected == true) {
            handleOutgoingCallInternal(h)
        } else {
            onReadyCallback = {
                handleOutgoingCallInternal(h)
            }
            connectMeldarex(resolveBindNumber(null), null, false)
        }
    }

    override fun onPushInvite(obj: PPushMetaData) {
        // The X-to header names the dialled number; when it is absent, the saved bind number is
        // used.
        val headers = obj.customHeaderMap
        val calleeNumber = headers["X-to"]
            ?: resolveBindNumber(null)
        val providerName = providerName
        // The call is registered and reported as inbound from the push data alone, before a socket
        // exists; the InviteResponse reports InboundSuccess again only if this push's timeout is
        // no longer pending.
        val call = OngoingCall(
            callId = obj.callId,
            callerName = obj.callerName,
            callerNumber = obj.callerNumber,
            calleeNumber = calleeNumber,
            callType = "inbound",
            provider = providerName,
            customHeaders = headers,
        )
        CallManager.addCall(call)
        CallManager.currentCall = call
        CallManager.dispatchEvent(CallEvent.InboundSuccess(providerName, obj.toJson()))

        // A 30 s limit is set for the pushed call. It is cancelled when InviteResponse arrives or
        // by disconnectMeldarex; if it fires, the connection is failed.
        val message = timeoutHandler.obtainMessage(MSG_CONNECT_TIMEOUT)
        message.obj = obj
        timeoutHandler.sendMessageDelayed(message, 30_000)

        // force set to true starts a connect even while another is in progress, and the push JSON
        // is handed to client.connect as txPushMetaData.
        connectMeldarex(resolveBindNumber(calleeNumber), obj.toJson(), true)
        // Replaces any queued ready action, such as an outgoing call waiting for the socket.
        onReadyCallback = { acceptContactEvent(obj) }
    }

    override fun toggleMute(uuid: UUID?): Boolean {
        Logger2.debug("toggleMuteState $uuid")
        // Returns false only for a null id; an unknown id or a missing client still returns true
        // without changing anything.
        if (uuid == null) {
            return false
        }
        client?.activeCalls?.get(uuid)?.let { call ->
            call.onMuteUnmutePressed()
        }
        return true
    }

    override fun setOnHold(uuid: UUID?, shouldHold: Boolean) {
        uuid ?: return
        val activeCalls = client?.activeCalls ?: return
        val call = activeCalls[uuid] ?: return
        // onHoldUnholdPressed toggles, so it is called only when the current state differs from
        // the one asked for; a null status value skips both branches.
        if (shouldHold) {
            if (call.getIsOnHoldStatus().value == false) {
                call.onHoldUnholdPressed(uuid)
            }
        } else {
            if (call.getIsOnHoldStatus().value == true) {
                call.onHoldUnholdPressed(uuid)
            }
        }
    }

    override fun toggleLoudSpeaker(uuid: UUID?): Boolean {
        Logger2.debug("toggleLoudSpeakerState $uuid")
        // Same contract as toggleMute: true whenever an id is given, even if no call matches it.
        if (uuid == null) {
            return false
        }
        client?.activeCalls?.get(uuid)?.let { call ->
            call.onLoudSpeakerPressed()
        }
        return true
    }

    override fun sendDtmf(uuid: UUID?, dialInput: String?) {
        if (uuid == null) {
            return
        }
        // Null or blank input sends nothing and leaves the heartbeat timer as it is.
        if (!dialInput.isNullOrBlank()) {
            client?.activeCalls?.get(uuid)?.let { call ->
                call.dtmf(uuid, dialInput)
            }

            // DTMF means the call is still in use, so restart the heartbeat timer.
            resetHeartbeatTimer()
        }
    }

    override fun getMuteState(uuid: UUID?): Boolean? {
        // Three outcomes: false for a null id, null when there is no client or no call with that
        // id, otherwise the SDK's mute value, which may itself be null.
        if (uuid == null) {
            return false
        }
        client?.activeCalls?.get(uuid)?.let { call ->
            return call.getIsMuteStatus()?.value
        }
        return null
    }

    override fun getLoudSpeakerState(uuid: UUID?): Boolean? {
        if (uuid == null) {
            // False for a null id, null when the call is not found, otherwise the SDK's speaker
            // status.
            return false
        }
        client?.activeCalls?.get(uuid)?.let { call ->
            return call.getLoudSpeakerStatus()
        }
        return null
    }

    /**
     * Ends the call and, once no call is left, resets the speaker and microphone
     * state that the SDK changed.
     */
    private fun endCallAndResetAudio(client: MeldarexClient, uuid: UUID) = runCatching {
        // runCatching wraps the whole body, so an exception from endCall or the audio manager is
        // turned into the returned Result rather than thrown.
        val call = client.activeCalls[uuid]
        // Hold a reference to the audio manager before the call object is destroyed
        val audioManager = call?.audioManager
        // activeCalls is checked after endCall, so when two calls end in turn, the first leaves
        // speaker and mute as they are and only the last restores them.
        client.endCall(uuid)
        // Reset audio system that the SDK changed
        if (client.activeCalls.isEmpty() && audioManager != null) {
            // Bring the audio system back to its normal operational mode
            if (audioManager.isSpeakerphoneOn) {
                audioManager.isSpeakerphoneOn = false
            }
            if (audioManager.isMicrophoneMute) {
                audioManager.isMicrophoneMute = false
            }
        }
    }

    override fun connect(number: String) {
        val isInForeground = AppContextProvider.isInForeground
        // Connecting happens only in the foreground. Push and outgoing paths call connectMeldarex
        // directly.
        if (!isInForeground) {
            Logger2.debug("Not in foreground, disallow connect Telynx")
            return
        }
        // Already connected: nothing is done and the bind number is not saved again.
        if (client?.isSocketConnected == true) {
            return
        }
        val fullNumber = resolveBindNumber(number)

        // Saved per provider name before connecting, so later push, answer and outgoing paths that
        // pass null reuse this number.
        AppPrefs.putString("previous_meldarex_bind_number_" + providerName, fullNumber)
        connectMeldarex(fullNumber, null, false)
    }

    private fun acceptContactEvent(obj: PPushMetaData) {
    }

    private fun acceptIncomingCallInternal(g: IncomingCall) {
        Logger2.verbose("acceptIncomingCallInternal: $g")
        Analytics.logEvent(null, "sn_dev_call_dial_inbound_did_answer")

        // Falls back to this provider's current CallManager call when the incoming event carries
        // no id.
        val callId = g.callId ?: CallManager.findCurrentCall(providerName)?.callId
        val callerNumber = g.callerNumber
        if (callId == null || callerNumber == null) {
            Logger2.debug("invalid incoming call: $callId, $callerNumber")
            return
        }

        val client = client ?: return
        val call = client.acceptCall(callId, callerNumber, g.customHeaders)
        // A null result from acceptCall tears down the whole connection, ending every SDK call and
        // cancelling all timers.
        if (call == null) {
            disconnectMeldarex()
            return
        }

        // The CallManager record takes the SDK's call id and an answer time; a start time above
        // zero is what bye and disconnect handling read as answered.
        CallManager.findCurrentCall(providerName)?.let { current ->
            current.callId = call.callId
            current.startTimestamp = System.currentTimeMillis()
            CallManager.postAction(CalleeAnswer(callId, providerName))
        }

        // Answering starts the heartbeat window even if no socket message has arrived yet.
        resetHeartbeatTimer()
    }

    private fun hangupCallInternal(c: EndCall) {
        Logger2.verbose("hangupCallInternal, $c")
        val callId = c.callId ?: return
        val client = client ?: return
        // With no SDK calls, the queued actions and invite state are cleared, and the connection
        // is closed if CallManager still lists a call for this provider, since disconnectIfIdle
        // finds no active calls.
        if (client.activeCalls.isEmpty()) {
            onReadyCallback = null
            onInviteCallback = null
            incomingCallReady = false
            val name = providerName
            if (CallManager.pendingCalls.any { it.provider == name }) {
                disconnectIfIdle(false)
            }
            return
        }

        endCallAndResetAudio(client, callId)
        // Checked again after ending: the last call gone resets invite state; otherwise the
        // remaining call restarts the heartbeat window.
        if (client.activeCalls.isEmpty()) {
            onReadyCallback = null
            onInviteCallback = null
            incomingCallReady = false
        } else {
            resetHeartbeatTimer()
        }
    }

    private fun disconnectMeldarex() {
        Logger2.debug("disconnect meldarex")
        val client = client ?: return
        // Iterates over a copy of the map, so ending calls cannot change the collection the loop
        // walks.
        client.activeCalls.toMap().forEach { endCallAndResetAudio(client, it.key) }

        // Passing null removes every pending message of this handler, so connect, invite and
        // heartbeat timers all stop together.
        timeoutHandler.removeCallbacksAndMessages(null)
        // client stays assigned here; only onSocketDisconnect and the next connectMeldarex replace
        // it.
        client.onDisconnect()
    }

    override fun disconnectIfIdle(force: Boolean) {
        val activeCalls = client?.activeCalls
        // force set to true disconnects even with live calls; without it, any active SDK call
        // keeps the socket; with no client, disconnectMeldarex returns at once.
        if (!activeCalls.isNullOrEmpty() && !force) {
            return
        }
        disconnectMeldarex()
    }

    private fun connectMeldarex(bindNumber: String, pushMetaData: String?, force: Boolean) {
        // Only one connect runs at a time unless force is set; connecting is cleared by the first
        // socket message, an error, a socket drop, or a blank JWT.
        if (force || !connecting) {
            connecting = true
            Logger2.verbose("connect meldarex")

            MainScope().launch(Dispatchers.IO) {
                // A blank JWT ends the attempt without any failure event, so a queued ready action
                // stays queued until a later connect reaches CLIENT_READY.
                val jwt = CallManager.resolveProviderName(bindNumber)
                if (jwt.isBlank()) {
                    connecting = false
                    Logger2.debug("JWT is empty")
                    return@launch
                }

                // Fetch the FCM token once; a failure leaves it empty.
                if (fcmToken.isBlank()) {
                    fcmToken = runCatching {
                        FirebaseMessaging.getInstance().token.await()
                    }.getOrDefault("")
                }

                // Client replacement runs on the main thread, the same thread as the handler
                // timers that call disconnectMeldarex.
                withContext(Dispatchers.Main.immediate) {
                    // The old client is unobserved before onDisconnect, so socketListener receives
                    // nothing more from it while it shuts down.
                    client?.apply {
                        socketResponse?.removeObserver(socketListener)
                        onDisconnect()
                    }
                    client = null

                    val env = AppContextProvider.context
                    client = MeldarexClient(env)

                    // Carries the JWT, the cached FCM token, the system default ringtone and the
                    // bundled ringback tone; the two empty strings and the log level are passed as
                    // written.
                    val cfg = TokenConfig(
                        jwt,
                        "",
                        "",
                        fcmToken,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                        R.raw.my_ringback_tone,
                        LogLevel.NONE,
                    )
                    // autoReconnect asks the SDK to retry on its own; the single reconnect in
                    // onSocketDisconnect is a separate mechanism.
                    client?.connect(tokenConfig = cfg, txPushMetaData = pushMetaData, autoReconnect = true)
                    // observeForever has no lifecycle owner, so the listener stays attached until
                    // removeObserver runs in the next connectMeldarex or in onSocketDisconnect.
                    client?.socketResponse?.observeForever(socketListener)
                }
            }
        }
    }

    private fun resolveBindNumber(number: String?): String {
        // If extractDigits leaves nothing, the number connect saved for this provider name is
        // used, and with nothing saved the result is an empty string.
        var fullNumber = number.extractDigits()
        if (fullNumber.isBlank()) {
            fullNumber = AppPrefs.getString(
                "previous_meldarex_bind_number_" + providerName,
                null,
            ) ?: ""
        }
        return fullNumber
    }

    private fun handleOutgoingCallInternal(h: OutgoingCall) {
        Logger2.verbose("handleOutgoingCallInternal, $h")
        val client = client ?: return
        // The callee address is sip:<callee digits>@<AppPrefs.getNumProvider value for the caller
        // digits>.sip.meldarex.com.
        val call = client.newInvite(
            h.callerName ?: "",
            h.callerNumber ?: "",
            "sip:${h.calleeNumber.extractDigits()}@${AppPrefs.getNumProvider(h.callerNumber.extractDigits())}" +
                ".sip.meldarex.com",
            "",
            null,
        )

        val callId = call.callId
        val providerName = providerName
        // The SDK's call id becomes the CallManager id, so a later ByeResponse can find this
        // record by id.
        val ongoing = OngoingCall(
            callId = callId,
            callerName = h.callerName,
            callerNumber = h.callerNumber,
            calleeName = "",
            calleeNumber = h.calleeNumber,
            callType = "outbound",
            provider = providerName,
        )
        CallManager.addCall(ongoing)
        CallManager.currentCall = ongoing

        // startTimestamp stays unset until AnswerResponse, which is how socket-drop handling
        // recognises an outbound call that never connected.
        CallManager.postAction(SendInviteMessage(call.callId, providerName))
        CallManager.dispatchEvent(CallEvent.OutboundStart(providerName))
    }

    /**
     * Removing before posting keeps at most one heartbeat message queued, so the deadline counts
     * from the latest activity.
     */
    private fun resetHeartbeatTimer() {
        timeoutHandler.removeMessages(MSG_HEARTBEAT_TIMEOUT)
        timeoutHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT_TIMEOUT, HEARTBEAT_TIMEOUT)
    }

    /**
     * Receives every message, error and disconnect from the client it is registered on, and keeps
     * CallManager's call list and events in step with them.
     */
    private inner class SocketListener : SocketObserver<ReceivedMessageBody>() {
        override fun onConnectionEstablished() {
            Logger2.verbose("OnConMan")
        }

        override fun onMessageReceived(data: ReceivedMessageBody?) {
            // Any message ends the connecting phase, so a later connectMeldarex without force may
            // start a new attempt.
            connecting = false

            // Any socket message, heartbeats included, restarts the timer.
            resetHeartbeatTimer()

            Logger2.verbose("onMessageReceived from SDK " + data?.method + ", " + data?.result)
            // CLIENT_READY restores the reconnect budget and runs the queued ready action once.
            if (data?.method == SocketMethod.CLIENT_READY.methodName) {
                reconnectAttempts = 0
                onReadyCallback?.invoke()
                onReadyCallback = null
            }

            when (val result = data?.result) {
                // The outgoing call is ringing.
                is RingingResponse -> {
                    CallManager.dispatchEvent(CallEvent.OutboundRing(providerName))
                }
                is AnswerResponse -> {
                    // The answer time set here is what bye and disconnect handling read to tell
                    // answered calls from unanswered ones.
                    CallManager.findCurrentCall(providerName)?.let { current ->
                        current.startTimestamp = System.currentTimeMillis()
                        CallManager.postAction(CalleeAnswer(result.callId, providerName))
                    }
                    CallManager.dispatchEvent(CallEvent.OutboundSuccess(providerName))
                    Analytics.logEvent(null, "sn_dev_call_dial_outbound_did_answer")
                }
                is InviteResponse -> {
                    val client = client ?: return
                    // Turns the header list into a name-to-value map; with duplicate names the
                    // last value wins.
                    val headers = result.customHeaders.associateBy({ it.name }, { it.value })

                    incomingCallReady = true
                    // Report the inbound connection unless a push connect timeout is pending, since the push already reported it.
                    if (!timeoutHandler.hasMessages(MSG_CONNECT_TIMEOUT)) {
                        CallManager.dispatchEvent(CallEvent.InboundSuccess(providerName, null))
                    }

                    // Both invite-wait timers are cancelled; the heartbeat timer was already
                    // restarted at the top of this method.
                    timeoutHandler.removeMessages(MSG_CONNECT_TIMEOUT)
                    timeoutHandler.removeMessages(MSG_INVITE_TIMEOUT)
                    // The invite has arrived, so the pending ready callback is dropped.
                    onReadyCallback = null

                    val callId = result.callId
                    val callerName = result.callerIdName
                    val callerNumber = result.callerIdNumber
                    val calleeNumber = headers["X-to"] ?: resolveBindNumber(null)
                    val providerName = providerName
                    val ongoing = OngoingCall(
                        callId = callId,
                        callerName = callerName,
                        callerNumber = callerNumber,
                        calleeNumber = calleeNumber,
                        callType = "inbound",
                        provider = providerName,
                        customHeaders = headers,
                    )

                    // Sums SDK calls across all providers; a total above 1 is treated as another
                    // call being present next to this invite.
                    val activeCount = CallManager.providers.sumOf { it.getActiveCallCount() }
                    if (activeCount > 1) {
                        // The newest CallManager call decides: if it was answered, the invite is
                        // shown as a second incoming call; if its start time is 0, the new SDK
                        // call is ended at once and CallManager is only notified.
                        val currentCall = CallManager.pendingCalls.lastOrNull()
                        if ((currentCall?.startTimestamp ?: 0) > 0) {
                            CallManager.addCall(ongoing)

                            // Another call is in progress: post this one as a second incoming call.
                            CallManager.postIncomingEvent(
                                SubIncomingCall(
                                    callerName = result.callerIdName,
                                    callerNumber = result.callerIdNumber,
                                    provider = providerName,
                                    customHeaders = headers,
                                    callId = result.callId,
                                ),
                            )
                            onInviteCallback?.invoke()
                            onInviteCallback = null
                        } else {
                            endCallAndResetAudio(client, result.callId)
                            CallManager.notifyIncomingCall(
                                provider = providerName,
                                callerNum = result.callerIdNumber,
                                calleeNum = headers["X-to"] ?: resolveBindNumber(null),
                                customHeaders = headers,
                                callId = result.callId,
                            )
                        }
                    } else {
                        // Single call: it becomes the current call and the full incoming-call
                        // event is posted, then any answer or hangup queued before the invite is
                        // applied.
                        CallManager.addCall(ongoing)
                        CallManager.currentCall = ongoing

                        CallManager.postIncomingEvent(
                            IncomingCall(
                                callerName = result.callerIdName,
                                callerNumber = result.callerIdNumber,
                                provider = providerName,
                                customHeaders = headers,
                                callId = result.callId,
                            ),
                        )

                        onInviteCallback?.invoke()
                        onInviteCallback = null
                    }
                }
                is ByeResponse -> {
                    // With no client, the bye is ignored entirely.
                    val activeCalls = client?.activeCalls ?: return
                    val callId = result.callId

                    (CallManager.pendingCalls.firstOrNull { it.callId == callId })?.let { endedCall ->
                        CallManager.pendingCalls.remove(endedCall)
                        if (endedCall.startTimestamp > 0) {
                            endedCall.endTimestamp = System.currentTimeMillis()
                        }
                        CallManager.onCallStateChanged(endedCall)

                        val lastCall = CallManager.pendingCalls.lastOrNull()
                        CallManager.currentCall = lastCall

                        if (lastCall != null) {
                            val newProvider = lastCall.provider
                            val newCallId = lastCall.callId
                            CallManager.providers.firstOrNull { it.getName() == newProvider }
                                ?.setOnHold(newCallId, false)
                            CallManager.postIncomingEvent(
                                SubIncomingCallByeMessage(
                                    callId = callId,
                                    provider = endedCall.provider,
                                ),
                            )
                            if (lastCall.startTimestamp > 0) {
                                CallManager.postAction(
                                    CalleeAnswer(
                                        callId = lastCall.callId,
                                        provider = newProvider,
                                    ),
                                )
                            } else {
                                CallManager.postIncomingEvent(
                                    IncomingCall(
                                        callerName = lastCall.callerName,
                                        callerNumber = lastCall.callerNumber,
                                        provider = lastCall.provider,
                                        customHeaders = lastCall.customHeaders,
                                        callId = lastCall.callId,
                                    ),
                                )
                            }
                        }
                    }
                    // Other SDK calls remain on this client, so no ByeMessage is posted and invite
                    // state is kept.
                    if (activeCalls.isNotEmpty()) {
                        return
                    }

                    CallManager.postAction(ByeMessage(callId, providerName))
                    incomingCallReady = false

                    val isInForeground = AppContextProvider.isInForeground
                    // In the background a client with no calls is disconnected; in the foreground
                    // the socket stays up for the next call.
                    if (!isInForeground) {
                        disconnectIfIdle(false)
                    }
                }
            }
        }

        override fun onError(message: String?) {
            // Every error resets connect and invite state, reports CallConnectFail and ends all
            // calls via disconnectMeldarex; the two known messages first do their own cleanup.
            connecting = false
            incomingCallReady = false
            Logger2.debug("onError: %s", message)

            // On a rejected login, and only when a name resolver is set, the stored JWT and its
            // timestamp for the number's provider are removed and a pending-revoke flag is set.
            if (message == "Login Incorrect") {
                val bindNumber = resolveBindNumber(null)
                if (CallManager.nameResolver != null) {
                    val numProvider = AppPrefs.getNumProvider(bindNumber)
                    if (!numProvider.isNullOrBlank()) {
                        AppPrefs.putBoolean("pending_revoke_jwt_" + numProvider, true)
                        AppPrefs.remove("num_jwt_" + numProvider)
                        AppPrefs.remove("num_jwt_timestamp_" + numProvider)
                    }
                }
            } else if (message == "Authenticate Error") {
                val name = providerName
                if (CallManager.authErrorListener != null) {
                    val userId = FirebaseAuth.getInstance().currentUser?.uid
                    if (!userId.isNullOrBlank()) {
                        // Report each provider and user pair only once.
                        if (ErrorReportCache.reportedKeys.add("$name-$userId")) {
                            val error = IllegalArgumentException("Authenticate error for $name: $userId")
                            CallManager.authErrorListener?.accept(error)
                        }
                    }
                }
            }

            CallManager.dispatchEvent(CallEvent.CallConnectFail(providerName))
            disconnectMeldarex()
        }

        override fun onLoading() {
            Logger2.info("Loading...")
        }

        override fun onSocketDisconnect() {
            connecting = false
            incomingCallReady = false
            Logger2.debug("Socket is disconnected")

            val name = providerName
            // Every CallManager call of this provider is closed and removed; an outbound call with
            // no start time also reports OutboundFail.
            val callsToRemove = CallManager.pendingCalls.filter { it.provider == name }
            callsToRemove.forEach { call ->
                if (call.startTimestamp > 0) {
                    call.endTimestamp = System.currentTimeMillis()
                }
                CallManager.onCallStateChanged(call)
                CallManager.pendingCalls.remove(call)
                if (call.callType == "outbound" && call.startTimestamp <= 0) {
                    CallManager.dispatchEvent(CallEvent.OutboundFail(name))
                }
            }

            // If calls of other providers remain, the newest becomes current, is taken off hold
            // and announced again, as in the ByeResponse path.
            val activeCall = CallManager.pendingCalls.lastOrNull()
            CallManager.currentCall = activeCall

            val lastCall = callsToRemove.lastOrNull()
            if (activeCall != null && lastCall != null) {
                val lastProvider = activeCall.provider
                val lastCallId = activeCall.callId
                CallManager.providers.firstOrNull { it.getName() == lastProvider }
                    ?.setOnHold(lastCallId, false)
                CallManager.postIncomingEvent(
                    SubIncomingCallByeMessage(
                        callId = lastCall.callId,
                        provider = lastCall.provider,
                    ),
                )

                if (activeCall.startTimestamp > 0) {
                    CallManager.postAction(
                        CalleeAnswer(
                            callId = activeCall.callId,
                            provider = activeCall.provider,
                        ),
                    )
                } else {
                    CallManager.postIncomingEvent(
                        IncomingCall(
                            callerName = activeCall.callerName,
                            callerNumber = activeCall.callerNumber,
                            provider = activeCall.provider,
                            customHeaders = activeCall.customHeaders,
                            callId = activeCall.callId,
                        ),
                    )
                }
            }

            // The client is dropped, so the next connectMeldarex builds a new one.
            client?.socketResponse?.removeObserver(socketListener)
            client = null

            CallManager.postAction(SocketDisconnectMessage(providerName))
            val isInForeground = AppContextProvider.isInForeground
            // One reconnect is allowed per CLIENT_READY, and only in the foreground with the
            // network not known to be down; a null NetworkState counts as not down.
            if (isInForeground) {
                val isNetworkDown = NetworkState.instance?.isConnected?.value == false
                if (!isNetworkDown) {
                    if (reconnectAttempts >= 1) {
                        Logger2.verbose("reconnectSocketIfNeeded, reach max reconnect times")
                        return
                    }
                    reconnectAttempts++
                    Logger2.verbose("reconnectSocket trigger")
                    connectMeldarex(resolveBindNumber(null), null, false)
                    return
                }
            }
            Logger2.verbose("reconnectSocketIfNeeded, not in foreground or no network")
        }
    }

    /**
     * Turns the delayed messages into a connect failure plus a full disconnect; disconnectMeldarex
     * clears them all, and a heartbeat restart replaces only the heartbeat message.
     */
    private inner class TimeoutHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_CONNECT_TIMEOUT, MSG_INVITE_TIMEOUT -> {
                    CallManager.dispatchEvent(CallEvent.CallConnectFail(providerName))
                    Logger2.debug("${if (msg.what == MSG_CONNECT_TIMEOUT) "Push connect timeout" else "Push invite timeout"}")
                    disconnectMeldarex()
                }

                // Heartbeat silence ends every call on this client, including one in progress,
                // because disconnectMeldarex does not check for active calls.
                MSG_HEARTBEAT_TIMEOUT -> {
                    CallManager.dispatchEvent(CallEvent.CallConnectFail(providerName))
                    Logger2.debug("Receive heartbeat timeout")
                    disconnectMeldarex()
                }
            }
        }
    }
}
