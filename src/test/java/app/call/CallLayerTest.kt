/*
 * Drives CallManager's tn session through an outgoing call, an invite raised on the SDK and a
 * pushed invite, recording every CallAction the manager posts, in order. Tests wait with
 * waitUntil, which advances the main looper's clock, and end by finding the call in the history
 * table. CallManager, AppPrefs and the database are process-wide, so setUp seeds the number's
 * provider and JWT, and tearDown disconnects, clears and resets them before the next test runs.
 */
package app.call

import android.os.Looper
import androidx.lifecycle.Observer
import app.bean.CallHistoryEntity
import app.context.AppContextProvider
import app.prefs.AppPrefs
import com.google.gson.Gson
import com.meldarex.webrtc.sdk.MeldarexClient
import com.synerix.android.base.provider.PPushMetaData
import com.synerix.android.features.storage.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID
import testing.Agents

/**
 * Calls placed and taken through CallManager and MeldarexProvider over the calling-SDK stand-in,
 * with the providers the app registers at start.
 */
@RunWith(RobolectricTestRunner::class)
class CallLayerTest {
    private val own = "15550001111"
    private val actions = mutableListOf<CallAction>()
    private val observer = Observer<CallAction> { actions.add(it) }

    @Before
    fun setUp() {
        // The number's provider and a fresh JWT, as the number list and /account-generateJWT leave them.
        AppPrefs.putString("num_provider_$own", "tn")
        AppPrefs.saveJwt("tn", "jwt-for-test")
        // observeForever needs no lifecycle owner, so every posted action lands in actions until
        // tearDown removes the observer.
        CallManager.actions.observeForever(observer)
        // Drops the value an earlier test left in the LiveData.
        actions.clear()
    }

    @After
    fun tearDown() {
        CallManager.actions.removeObserver(observer)
        // Idle sessions are disconnected before the list is cleared, so no connection carries over
        // into the next test.
        CallManager.providers.forEach { it.disconnectIfIdle(true) }
        CallManager.providers.clear()
        CallManager.pendingCalls.clear()
        CallManager.currentCall = null
        // A new App replays the last notice to its observer: leave none that starts a call screen.
        CallManager.incomingEvents.value = SubIncomingCallByeMessage()
        AppContextProvider.isInForeground = false
        Agents.forgetDatabase()
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Up to 300 rounds, each moving the main looper 200 ms of fake time forward and sleeping
        // 10 ms of real time for background work; after that the wait fails.
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** Also keeps the call's history write from landing in the next test's database. */
    private fun waitUntilLogged(callId: UUID?, check: (CallHistoryEntity) -> Boolean) = waitUntil {
        // The history is read on the IO dispatcher while the test thread blocks for the rows.
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance().callHistoryDao().getAll() }
            .any { it.callId == callId.toString() && check(it) }
    }

    @Test
    fun outgoingCallIsAnsweredEndedAndLogged() {
        // As launchDialActivity does from the dialer screen.
        AppContextProvider.isInForeground = true
        CallManager.ensureProvider("tn")
        val session = CallManager.providers.single { it.name == "tn" }
        session.connect(own)

        session.handleOutgoingCall(OutgoingCall("Me", own, "5550100", "tn"))
        waitUntil { actions.any { it is CalleeAnswer } }
        val call = CallManager.findCurrentCall("tn")!!
        // The first invite sent carries this call's id and the tn provider.
        assertTrue(actions.first { it is SendInviteMessage } == SendInviteMessage(call.callId, "tn"))
        // Once the call is answered, the latest action is the established event.
        assertEquals(CallAction.EVENT_ESTABLISHED, actions.last().action)
        assertTrue(call.startTimestamp > 0)
        assertTrue(CallManager.isAnyProviderActive())

        session.hangupCall(EndCall("outbound", "tn", call.callId))
        waitUntil { actions.any { it is ByeMessage } }
        // After the bye no provider counts as active, and the end time is not before the start.
        assertFalse(CallManager.isAnyProviderActive())
        assertTrue(call.endTimestamp >= call.startTimestamp)
        // The row is outbound, with the dialled number as callee.
        waitUntilLogged(call.callId) { it.callType == "outbound" && it.calleeNumber == "5550100" }
    }

    @Test
    fun inviteRaisedOnTheSdkReachesIncomingEventsAndCanBeAnswered() {
        // connect() only runs with a screen in front.
        AppContextProvider.isInForeground = true
        CallManager.ensureProvider("tn")
        val session = CallManager.providers.single { it.name == "tn" }
        session.connect(own)

        var callId: UUID? = null
        waitUntil {
            // Raising is retried until the SDK hands back a call id; the X-to header carries the
            // own number, which becomes the call's callee.
            callId = MeldarexClient.raiseInboundInvite("Ann", "5550199", mapOf("X-to" to own))
            callId != null
        }
        waitUntil { CallManager.incomingEvents.value is IncomingCall }
        val incoming = CallManager.incomingEvents.value as IncomingCall
        assertEquals(IncomingCall("Ann", "5550199", "tn", mapOf("X-to" to own), callId), incoming)
        // The manager also posts the shared incoming-call action.
        assertTrue(actions.contains(CallActions.incomingCall))

        session.acceptIncomingCall(incoming)
        waitUntil { actions.any { it is CalleeAnswer && it.callId == callId } }
        assertEquals(own, CallManager.findCurrentCall("tn")!!.calleeNumber)

        session.hangupCall(EndCall("inbound", "tn", callId))
        waitUntilLogged(callId) { it.callType == "inbound" && it.callerNumber == "5550199" }
    }

    @Test
    fun pushedCallIsAnsweredAndHungUpWithNothingLeftRinging() {
        // No foreground flag is set here: the push path alone brings the invite in.
        CallManager.ensureProvider("tn")
        val session = CallManager.providers.single { it.name == "tn" }
        val callId = UUID.randomUUID()
        val push = Gson().fromJson(
            """{"caller_name":"Ann","caller_number":"5550199","call_id":"$callId","voice_sdk_id":"v",
               "dialogParams":{"custom_headers":[{"name":"X-to","value":"$own"}]}}""",
            PPushMetaData::class.java,
        )

        // A fresh install: no earlier connect bound a number (the preferences outlive a test here).
        AppPrefs.remove("previous_meldarex_bind_number_tn")
        session.onPushInvite(push)
        waitUntil { (CallManager.incomingEvents.value as? IncomingCall)?.callId == callId }
        session.acceptIncomingCall(CallManager.incomingEvents.value as IncomingCall)
        waitUntil { actions.any { it is CalleeAnswer } }
        session.hangupCall(EndCall("inbound", "tn", callId))
        waitUntil { actions.any { it is ByeMessage } }

        // After the hang-up nothing is pending and no call is current, yet incomingEvents still
        // holds the pushed invite.
        assertTrue(CallManager.pendingCalls.isEmpty())
        assertEquals(null, CallManager.currentCall)
        assertEquals(callId, (CallManager.incomingEvents.value as IncomingCall).callId)
        // The logged row has a start time, so the answer was recorded.
        waitUntilLogged(callId) { it.startTimestamp > 0 }
    }
}
