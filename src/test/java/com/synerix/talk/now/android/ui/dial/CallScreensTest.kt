/*
 * These Robolectric tests drive calls through the app's screens: a call dialled with
 * DialHelper.startDial, a call push handed to VidmaFirebaseMessagingService, the call notification
 * service, a second call answered with hold, and the microphone permission screen. Each test
 * shares the singleton state of CallManager, AppPrefs, UserInfoAgent and the database. setUp seeds
 * that state with one selected number on provider "tn", and tearDown empties CallManager and the
 * database again. Every screen is built from the intent the step before it started, so a test
 * first pops that intent from the shadow and then builds the activity. waitUntil advances the
 * paused main looper and sleeps in real time, so the test can wait for call work that finishes on
 * other threads.
 */
package com.synerix.talk.now.android.ui.dial

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.Person
import android.view.View
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import org.robolectric.RuntimeEnvironment
import app.call.CallManager
import app.call.SubIncomingCallByeMessage
import app.call.IncomingCall
import app.contacts.TNNumber
import app.measurement2.DialHelper
import app.prefs.AppPrefs
import app.user.UserInfoAgent
import com.synerix.android.features.storage.AppDatabase
import com.synerix.talk.now.android.service.VidmaFirebaseMessagingService
import com.synerix.talk.now.android.service.VidmaNotificationsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.UUID
import testing.Agents
import testing.Screens
import com.meldarex.webrtc.sdk.Call
import com.meldarex.webrtc.sdk.MeldarexClient
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.AllowRecordAudioPermissionActivity

/**
 * Calls through the app's own screens: the dialer's startDial to DialActivity, and a pushed call
 * that App routes to DialActivity and the call notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CallScreensTest {
    /**
     * The user's own number. setUp makes it the selected active number, and the incoming calls
     * name it in their X-to header, so it must match in both places.
     */
    private val own = "12125550101"
    /**
     * The shared Application; its shadow grants and denies permissions and records the services
     * the app starts.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Screens.checkActivities()
        // Ties the own number to provider "tn", the same name that findCurrentCall("tn") and
        // sdkCall look up.
        AppPrefs.putString("num_provider_$own", "tn")
        AppPrefs.saveJwt("tn", "jwt-for-test")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        UserInfoAgent.credit.value = 10
        // The number expires 86,400,000 ms (24 hours) from now, so it stays unexpired for the
        // whole test; selected = true makes it the number calls use.
        UserInfoAgent.activeNumbers.value = listOf(
            TNNumber(number = own, country = "US", provider = "tn", expiredTimestamp = System.currentTimeMillis() + 86_400_000)
                .apply { selected = true }
        )
    }

    @After
    fun tearDown() {
        // Idle providers are disconnected before the list is cleared; clearing first would drop
        // them while still connected.
        CallManager.providers.forEach { it.disconnectIfIdle(true) }
        CallManager.providers.clear()
        CallManager.pendingCalls.clear()
        // With no current call left over, findCurrentCall in the next test only sees calls it made
        // itself.
        CallManager.currentCall = null
        // A new App replays the last notice to its observer: leave none that starts a call screen.
        CallManager.incomingEvents.value = SubIncomingCallByeMessage()
        // logged() reads call history through AppDatabase, so forgetting it keeps one test's rows
        // from answering another test's lookup.
        Agents.forgetDatabase()
    }

    /**
     * Checks the condition before each step, so a condition that is already true returns without
     * moving the clock.
     */
    private fun waitUntil(condition: () -> Boolean) {
        // The loop runs at most 300 rounds of 200 ms looper time plus 10 ms real sleep. That is 60
        // s of simulated time and about 3 s of sleep before the AssertionError.
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * Reads every call history row on Dispatchers.IO, blocking until the query ends, and matches
     * the UUID's string form; it returns null until the call's row is written.
     */
    private fun logged(callId: UUID?) =
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance().callHistoryDao().getAll() }
            .firstOrNull { it.callId == callId.toString() }

    @Test
    fun dialledCallIsAnsweredTimedHungUpAndLogged() {
        // A bare ComponentActivity is the context startDial launches from; startDial is an
        // extension inside DialHelper, hence the with block.
        val dialer = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        with(DialHelper) { dialer.startDial("+1 415 555 2671", null) }

        // nextStartedActivity pops the intent, so it is read once and reused for the asserts and
        // the build.
        val dialIntent = shadowOf(dialer).nextStartedActivity
        assertEquals("outbound", dialIntent.getStringExtra("KEY_DIAL_TYPE"))
        // Built from the popped intent, DialActivity receives the extras that startDial put there.
        val screen = Robolectric.buildActivity(DialActivity::class.java, dialIntent).setup().get()
        assertEquals("Calling", screen.binding.tvCallStatus.text.toString())

        // The stand-in answers the invite; the screen switches to the running timer.
        waitUntil { screen.startTimestamp > 0 && screen.binding.tvCallStatus.text.toString().matches(Regex("\\d\\d:\\d\\d")) }
        // Once the timer shows, the call on "tn" exists, so the !! holds.
        val call = CallManager.findCurrentCall("tn")!!
        assertEquals(call.callId, screen.dialCallId)
        // The typed "+1 415 555 2671" is stored without its plus sign and spaces.
        assertEquals("14155552671", call.calleeNumber)

        // The in-call keypad lays out its 12 keys at a usable size, and mute shows its state.
        screen.binding.tvKeypad.performClick()
        // The keypad's views exist only after layout, so the test waits for all 12 children.
        waitUntil { screen.binding.rvDial.childCount == 12 }
        // 48 dp in pixels: at density 2.0 a tile must measure at least 96 px.
        assertTrue(screen.tileSize >= 48 * screen.resources.displayMetrics.density)
        // The drawable the background shows now; assertNotSame compares identity, so any swap of
        // the shown drawable after the click passes.
        val unmuted = screen.binding.tvMuteState.background.current
        screen.binding.tvMuteState.performClick()
        assertNotSame(unmuted, screen.binding.tvMuteState.background.current)

        screen.binding.ivHangup.performClick()
        // The row is written only after the screen ends the call, so the test waits for finishing
        // first and then for the row.
        waitUntil { screen.isFinishing }
        waitUntil { logged(call.callId) != null }
        assertEquals("outbound", logged(call.callId)!!.callType)
        // After hang-up no provider may stay active, or tearDown's disconnectIfIdle would meet a
        // busy provider.
        assertFalse(CallManager.isAnyProviderActive())
    }

    /** Hands the app the push of an incoming call from 14155550199 and waits for it to ring. */
    private fun pushCall(): UUID {
        // A fresh id for each push, so the wait below matches only this push and not a notice left
        // from another test.
        val callId = UUID.randomUUID()
        // A fresh install: no earlier connect bound a number (the preferences outlive a test here).
        // The number list marked the number's provider as taking pushed calls.
        AppPrefs.remove("previous_meldarex_bind_number_tn")
        AppPrefs.putBoolean("accept_push_call_tn", true)
        // The host hands the call push to the app's messaging service.
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("message", "Incoming call").putExtra(
            "metadata",
            """{"caller_name":"Ann","caller_number":"14155550199","call_id":"$callId","voice_sdk_id":"v",
               "dialogParams":{"custom_headers":[{"name":"X-to","value":"$own"}]}}""",
        )
        // The metadata carries this callId and an X-to header equal to the own number.
        // startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(VidmaFirebaseMessagingService::class.java, push).create().startCommand(0, 1)
        // Returns only once CallManager has published an IncomingCall with this id.
        waitUntil { (CallManager.incomingEvents.value as? IncomingCall)?.callId == callId }
        return callId
    }

    @Test
    fun pushedCallRingsOnTheCallScreenIsAnsweredAndHungUp() {
        // A screen in front, so App starts the call screen at once.
        val front = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val callId = pushCall()
        // Runs the work App posted on the main looper, which starts the notification service and
        // the call screen.
        shadowOf(Looper.getMainLooper()).idle()

        val service = shadowOf(app).nextStartedService
        // Even with a screen in front, the app still starts the notification service with the
        // incoming-call action.
        assertEquals(VidmaNotificationsService::class.java.name, service.component!!.className)
        assertEquals("action_incoming_call", service.action)
        val dialIntent = shadowOf(front).nextStartedActivity
        assertEquals(DialActivity::class.java.name, dialIntent.component!!.className)
        val screen = Robolectric.buildActivity(DialActivity::class.java, dialIntent).setup().get()
        // Before answering, the status reads "Incoming" and the answer button is shown.
        assertEquals("Incoming", screen.binding.tvCallStatus.text.toString())
        assertEquals(View.VISIBLE, screen.binding.ivAnswer.visibility)

        screen.binding.ivAnswer.performClick()
        // Elvis binds tighter than the comparison, so a missing call counts as 0 and the call is
        // answered only once startTimestamp is set.
        waitUntil { CallManager.findCurrentCall("tn")?.startTimestamp ?: 0 > 0 }
        waitUntil { screen.binding.ivAnswer.visibility != View.VISIBLE }

        screen.binding.ivHangup.performClick()
        waitUntil { screen.isFinishing }
        // A logged row with a start time means the answered call was recorded, not just a missed
        // one.
        waitUntil { logged(callId)?.startTimestamp ?: 0 > 0 }
        assertEquals("14155550199", logged(callId)!!.callerNumber)
    }

    @Test
    fun callAnsweredFromTheNotificationKeepsItsTimerWhenTheScreenTurns() {
        // No screen in front: the call rings only as the notification.
        val callId = pushCall()
        // The service intent App started is still queued in the shadow; building the service from
        // it posts the ringing notification in the foreground.
        val ringing = Robolectric.buildService(VidmaNotificationsService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The answer action's PendingIntent is read from the notification's extras, where the call
        // style stores it.
        val answer = shadowOf(ringing.get()).lastForegroundNotification.extras
            .getParcelable(Notification.EXTRA_ANSWER_INTENT, PendingIntent::class.java)!!

        // The user taps Answer on the notification, talks a while, then turns the phone.
        val dial = Robolectric.buildActivity(DialActivity::class.java, shadowOf(answer).savedIntent).setup()
        waitUntil { CallManager.findCurrentCall("tn")?.startTimestamp ?: 0 > 0 }
        // At least a second of real time passes after the answer. A timer counted from the answer
        // therefore reads 00:01 or more, which the check below needs.
        Thread.sleep(1_100)
        // recreate() rebuilds the activity the way a rotation does; the screen must still find the
        // answered call.
        dial.recreate()
        // One second of looper time lets the rebuilt screen draw its timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Still the answered call: no Answer button, and the timer runs on from the answer.
        val screen = dial.get()
        assertFalse(screen.binding.ivAnswer.isShown)
        assertNotEquals("00:00", screen.binding.tvCallStatus.text.toString())
    }

    @Test
    fun holdAnswerHoldsTheCallTakesTheSecondAndResumesTheFirstWhenItEnds() {
        val dialer = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        with(DialHelper) { dialer.startDial("+1 415 555 2671", null) }
        val dial = Robolectric.buildActivity(DialActivity::class.java, shadowOf(dialer).nextStartedActivity).setup()
        val screen = dial.get()
        waitUntil { screen.startTimestamp > 0 }
        // The first call's id, kept to check its hold state and to find it again after the second
        // call ends.
        val first = screen.dialCallId!!

        // A second call comes in during the first; App opens the second-call screen over the call screen.
        var second: UUID? = null
        // raiseInboundInvite is retried until it returns an id, and also stores that id in second.
        waitUntil { MeldarexClient.raiseInboundInvite("Bob", "14155550123", mapOf("X-to" to own)).also { second = it } != null }
        // peekNextStartedActivity leaves the intent queued, so the next line can still pop it.
        waitUntil { shadowOf(screen).peekNextStartedActivity()?.component?.className == SubIncomingCallActivity::class.java.name }
        val prompt = Robolectric.buildActivity(SubIncomingCallActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // Hold-and-answer puts the running call on hold and answers the new one.
        prompt.findViewById<View>(R.id.tv_hold_answer).performClick()

        assertTrue(prompt.isFinishing)
        // The hold state is read from the calling SDK's own call object, not from the screen.
        assertTrue(sdkCall(first).getIsOnHoldStatus().value!!)
        val answered = shadowOf(prompt).nextStartedActivity
        // The intent that the prompt starts carries the second call's id under KEY_DIAL_CALL_ID.
        assertEquals(second, answered.getSerializableExtra("KEY_DIAL_CALL_ID"))
        // newIntent hands the intent to the DialActivity that is already open, so the same screen
        // object switches to the second call.
        dial.newIntent(answered)
        waitUntil { screen.dialCallId == second && CallManager.findCurrentCall("tn")!!.startTimestamp > 0 }

        // The second call ends: the first is current again and off hold.
        screen.binding.ivHangup.performClick()
        // Hanging up the second call sends the screen back to the first; the screen stays open, as
        // the next asserts check.
        waitUntil { screen.dialCallId == first }
        assertFalse(sdkCall(first).getIsOnHoldStatus().value!!)
        assertFalse(screen.isFinishing)
        // Calls hangUp directly to end the first call, after which its row gets logged.
        screen.hangUp()
        waitUntil { logged(first) != null }
    }

    /** The calling SDK's call of the provider's connection. */
    private fun sdkCall(callId: UUID): Call {
        val provider = CallManager.providers.single { it.name == "tn" }
        val client = provider.javaClass.getDeclaredField("client").apply { isAccessible = true }.get(provider) as MeldarexClient
        return client.activeCalls[callId]!!
    }

    @Test
    fun callNotificationServiceGoesToTheForegroundWithTheCallerName() {
        // KEY_DIAL_NAME holds only the number, while the custom headers carry X-callerName "Ann".
        // The expected Person name shows that the header's name is the one the notification uses.
        val intent = Intent(app, VidmaNotificationsService::class.java).apply {
            action = "action_incoming_call"
            putExtra("KEY_DIAL_CALL_ID", UUID.randomUUID())
            putExtra("KEY_DIAL_NAME", "14155550199")
            putExtra("KEY_DIAL_NUMBER", "14155550199")
            putExtra("KEY_DIAL_PROVIDER", "tn")
            putExtra("KEY_DIAL_TYPE", "inbound")
            putExtra("KEY_DIAL_CUSTOM_HEADERS", "{\"X-callerName\":\"Ann\"}")
        }
        val controller = Robolectric.buildService(VidmaNotificationsService::class.java, intent).create().startCommand(0, 1)
        val notification = shadowOf(controller.get()).lastForegroundNotification
        // A call-category notification, whose Person extra holds the caller.
        assertEquals(Notification.CATEGORY_CALL, notification.category)
        assertEquals("Ann", notification.extras.getParcelable(Notification.EXTRA_CALL_PERSON, Person::class.java)!!.name)
    }

    @Test
    fun aMicrophoneRefusedWithoutADialogOpensTheAppSettings() {
        // Denying the microphone overrides the grant from setUp.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(AllowRecordAudioPermissionActivity::class.java).setup().get()
        screen.binding.detailText.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions.single())
        // The system refuses at once, as it does after "don't ask again".
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Runs what the callback posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started activity, since the settings intent need not be the first one
        // started.
        val opened = generateSequence { shadowOf(screen).nextStartedActivity }.toList()
        // The settings intent uses a package URI, whose scheme-specific part is the app's package
        // name.
        assertTrue(opened.any { it.action == "android.settings.APPLICATION_DETAILS_SETTINGS" && it.data?.schemeSpecificPart == app.packageName })
    }
}
