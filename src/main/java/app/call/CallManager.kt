/*
 * A process-wide singleton that sends call controls to provider sessions chosen by name, records
 * call lifecycle in history and analytics, and publishes incoming-call notices and UI actions
 * through LiveData. Sessions are created lazily: ensureProvider asks the registered factories in
 * order and keeps the first session one returns. Each control method then looks its session up by
 * name and does nothing when none matches. Collaborators are nullable vars that must be assigned
 * before their behaviour happens; dispatchEvent logs nothing until bundleWriter is set.
 */
package app.call

import android.os.Bundle
import analytics.Analytics
import app.callhistory.CallHistoryStorage
import app.firebase.CallListener
import app.server.api.AccountJwtProvider
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData
import bundles.BundleWriter
import java.util.UUID

object CallManager {

    /**
     * Only read by findCurrentCall, so outbound analytics are logged only while this call's
     * provider matches the event's provider.
     */
    var currentCall: OngoingCall? = null
    var callListener: CallListener? = null
    var eventListener: CallHistoryStorage? = null
    var nameResolver: AccountJwtProvider? = null
    var bundleWriter: BundleWriter? = null
    var authErrorListener: Consumer<Throwable>? = null

    /**
     * Holds one session per name when sessions are added through ensureProvider, because it skips
     * names already present.
     */
    val providers = mutableListOf<CallSession>()
    /**
     * Each factory is invoked with a provider name and returns a session or null; list order
     * decides which factory wins.
     */
    val factories = mutableListOf<ProviderFactory>()

    /**
     * postValue lets callers post from any thread, but LiveData keeps only the latest value, so
     * several posts before delivery can collapse into one.
     */
    val incomingEvents = MutableLiveData<CallNotice>()
    val actions = MutableLiveData<CallAction>()

    val pendingCalls = mutableListOf<OngoingCall>()

    fun addCall(call: OngoingCall) {
        // Replaces any entry with the same id and moves the call to the end. A null callId also
        // matches other null-id calls, so at most one id-less call is kept.
        pendingCalls.removeAll { it.callId == call.callId }
        pendingCalls.add(call)
    }

    fun ensureProvider(providerName: String?) {
        val exists = providers.any { it.name == providerName }
        if (!exists) {
            // Despite its name, this holds the session produced by the first factory that returns
            // non-null.
            val factory = factories.firstNotNullOfOrNull { it(providerName) }
            if (factory != null) {
                providers.add(factory)
            }
        }
    }

    fun isAnyProviderActive(): Boolean {
        return providers.any { it.hasActiveCalls() }
    }

    fun getCurrentLocalDataProviders(): List<CallSession> = providers

    /**
     * Sets the call's microphone to mute (true) or live, through its provider.
     */
    fun muteCall(callId: UUID?, providerName: String?, mute: Boolean) {
        // Toggling only when the state differs makes the call idempotent: asking for mute=true
        // twice toggles once.
        val session = providers.find { it.name == providerName } ?: return
        if (session.getMuteState(callId) != mute) {
            session.toggleMute(callId)
        }
    }

    fun onSpeaker(callId: UUID?, providerName: String?, on: Boolean) {
        val session = providers.find { it.name == providerName } ?: return
        if (session.getLoudSpeakerState(callId) != on) {
            session.toggleLoudSpeaker(callId)
        }
    }

    /**
     * Null when no session has this name; otherwise the session's own answer.
     */
    fun getMuteState(callId: UUID?, providerName: String?): Boolean? {
        return providers.find { it.name == providerName }
            ?.getMuteState(callId)
    }

    fun getLoudSpeakerState(callId: UUID?, providerName: String?): Boolean? {
        return providers.find { it.name == providerName }
            ?.getLoudSpeakerState(callId)
    }

    fun findCurrentCall(provider: String?): OngoingCall? {
        // Null when there is no current call or it belongs to another provider.
        return currentCall?.takeIf { it.provider == provider }
    }

    fun sendDtmf(provider: String?, digit: String, callId: UUID?) {
        // The digit is forwarded unchanged; an unknown provider makes this a no-op.
        providers.find { it.name == provider }
            ?.sendDtmf(callId, digit)
    }

    fun onCallStateChanged(call: OngoingCall) {
        val providerName = call.provider ?: ""
        if (call.callType == "inbound") {
            // An inbound call with no start timestamp was never answered, so it gets no end event.
            if (call.startTimestamp > 0) {
                dispatchEvent(CallEvent.InboundCallEnd(providerName, call))
            }
        } else {
            dispatchEvent(CallEvent.OutboundCallEnd(providerName, call))
        }
        // Checked after every state change, so onAllCallsEnded can fire repeatedly while no
        // session has active calls.
        if (!isAnyProviderActive()) {
            callListener?.onAllCallsEnded()
        }
        if (call.callType == "inbound" && call.startTimestamp <= 0L) {
            // An unanswered inbound call is re-announced to the listener as a copy, so later field
            // reassignments on call do not reach it.
            callListener?.onIncomingCall(call.copy())
        }
        // Save to call history
        eventListener?.saveCallHistory(call.copy())
    }

    fun notifyIncomingCall(
        provider: String,
        callerNum: String,
        calleeNum: String,
        customHeaders: Map<String, String>?,
        callId: UUID?,
    ) {
        // Names are filled with the numbers because no display names are available here.
        val call = OngoingCall(
            callId = callId,
            callerName = callerNum,
            callerNumber = callerNum,
            calleeName = calleeNum,
            calleeNumber = calleeNum,
            callType = "inbound",
            provider = provider,
            customHeaders = customHeaders,
        )
        // Unlike onCallStateChanged, the same instance goes to both the listener and history.
        callListener?.onIncomingCall(call)
        eventListener?.saveCallHistory(call)
    }

    fun dispatchEvent(event: CallEvent) {
        // Only this check uses the instance field; the writing itself goes through
        // BundleWriter.write.
        if (bundleWriter == null) {
            return
        }
        val providerName = event.provider
        // Outbound start, success, fail, ring and connect-fail events describe currentCall, so
        // they are dropped when it is null or belongs to another provider. End events carry their
        // own call.
        if (event is CallEvent.OutboundStart) {
            (findCurrentCall(providerName))?.let { call ->
                val bundle = Bundle()
                BundleWriter.write(call, bundle)
                Analytics.logEvent(bundle, name = "sn_5_call_dial_request")
            }
        } else if (event is CallEvent.OutboundSuccess) {
            (findCurrentCall(providerName))?.let { call ->
                val bundle = Bundle()
                BundleWriter.write(call, bundle)
                Analytics.logEvent(bundle, name = "sn_5_call_dial_outbound_succ")
            }
        } else if (event is CallEvent.OutboundFail) {
            (findCurrentCall(providerName))?.let { call ->
                val bundle = Bundle()
                BundleWriter.write(call, bundle)
                Analytics.logEvent(bundle, name = "sn_5_call_dial_outbound_fail")
            }
        } else if (event is CallEvent.OutboundRing) {
            (findCurrentCall(providerName))?.let { call ->
                val bundle = Bundle()
                BundleWriter.write(call, bundle)
                Analytics.logEvent(bundle, name = "sn_5_call_dial_outbound_ring")
            }
        } else if (event is CallEvent.InboundSuccess) {
            val bundle = Bundle()
            // Only the event's data string is logged, not call details.
            bundle.putString("data", event.data)
            Analytics.logEvent(bundle, name = "sn_5_call_dial_inbound_succ")
        } else if (event is CallEvent.OutboundCallEnd) {
            val bundle = Bundle()
            BundleWriter.write(event.call, bundle)
            Analytics.logEvent(bundle, name = "sn_5_call_dial_end_out")
        } else if (event is CallEvent.InboundCallEnd) {
            val bundle = Bundle()
            BundleWriter.write(event.call, bundle)
            Analytics.logEvent(bundle, name = "sn_5_call_dial_end_in")
        } else if (event is CallEvent.CallConnectFail) {
            (findCurrentCall(providerName))?.let { call ->
                val bundle = Bundle()
                BundleWriter.write(call, bundle)
                Analytics.logEvent(bundle, name = "sn_5_call_dial_connect_fail")
            }
        }
    }

    fun postIncomingEvent(
        event: CallNotice
    ) {
        if (event is IncomingCall) {
            // The incomingCall action is posted before the notice itself.
            postAction(CallActions.incomingCall)
        }
        incomingEvents.postValue(event)
    }

    fun postAction(
        action: CallAction
    ) {
        actions.postValue(action)
    }

    suspend fun resolveProviderName(provider: String?): String {
        // A null provider is sent as an empty string, and a missing resolver or a null result
        // yields an empty string.
        return nameResolver?.getProviderJwt(provider ?: "") ?: ""
    }
}
