/*
 * Drives the app's Firebase messaging service with each kind of push under Robolectric, against a
 * TestServer seeded with one account, and checks what the user then sees: unread support counts,
 * an in-app banner over the front screen, posted notifications and where their taps lead. setUp
 * signs in a Google account, copies the stubs data with that user's credit, number and one
 * voicemail, and starts the server on the copy. It then resets the shared agent objects and pulls
 * the user's numbers before any test body runs. push hands the service an intent whose extras are
 * the given pairs. tearDown stops the server, closes every screen a test opened and empties the
 * database.
 */
package com.synerix.talk.now.android.service

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import app.bean.VerifyNumberBean
import app.callhistory.MessageProviderImpl
import app.firebase.InAppNtfAgent
import app.firebase.NotificationHelper
import app.numbers.preload.UserSupportAgent
import app.server.api.ServerApi
import app.user.ContactEvent
import app.user.UserInfoAgent
import app.voicemail.VoicemailProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.synerix.android.features.verify.SMSActivateParam
import com.synerix.android.features.verify.SMSBuyParam
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.FaqTermsActivity
import com.synerix.talk.now.android.ui.message.MessageActivity
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.StandInServer
import testing.Agents
import testing.Screens
import testing.TestServer
import testing.idleUntil
import verify2.VerifyAgent
import verify2.VerifyAgent2

/** Each kind of push the host hands the messaging service, and what the user then sees. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushMessagesTest {
    /**
     * The one number seeded in setUp; the chat text and the voicemail assertions also use it, so
     * all of them change together.
     */
    private val number = "12125550177"
    private lateinit var server: StandInServer
    /**
     * A getter, so each use reads the current Robolectric application instead of one captured when
     * the test instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Activities a test opens; tearDown closes each one so none outlives its test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        Screens.checkActivities()
        val auth = FirebaseAuth.getInstance()
        // The server record is keyed by "local:" plus this user's uid, so the sign-in must happen
        // before the key is built.
        auth.signInWithCredential(GoogleAuthProvider.getCredential("pushed", null))
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonObject("users").add("local:" + auth.currentUser!!.uid, JsonParser.parseString(
            """{"credit": 100, "numbers": [{"number": "$number", "days": 30,
               "voicemails": [{"from": "12125550199", "minutesAgo": 1}]}]}"""
        ))
        // The edited data goes to a temp file that is deleted at JVM exit, so the stubs file
        // itself is never changed.
        server = TestServer.start(File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) })
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The agents are objects: what an earlier test loaded is forgotten.
        Agents.forgetMessages()
        // Empties the voicemail cache and resets both loading flags, so the voicemail push starts
        // with nothing loaded, as its test expects.
        VoicemailProvider.getLoadedRemoteVoicemails().clear()
        VoicemailProvider.voicemails.value = null
        VoicemailProvider.initLoading = false
        VoicemailProvider.remoteLoading = false
        NotificationHelper.clear()
        Agents.forgetDatabase()
        // Home screens an earlier test left open take a code's notification away while the code cards are selected.
        UserInfoAgent.selectedCardType.value = "Call Text"
        InAppNtfAgent.currentActivity = null
        InAppNtfAgent.currentDialog = null
        InAppNtfAgent.pendingNtfs.clear()
        // Cleared so the waits on otpNumbersState see only numbers pulled from this test's server.
        VerifyAgent2.otpNumbersState.value = null
        // The two flags are private and are reset through reflection, so the pull below runs
        // against this server.
        for (name in listOf("numberSyncing", "creditSyncing")) {
            UserInfoAgent::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(UserInfoAgent, false)
        }
        // Set to false first, so the wait returns only after this server's numbers have arrived
        // and not on a value left by an earlier test.
        ContactEvent.numbersLoaded.value = false
        UserInfoAgent.pullMyActiveNumbers()
        idleUntil { ContactEvent.numbersLoaded.value }
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the server address property so it does not carry over into the next test.
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
        screens.forEach { it.close() }
        Agents.forgetDatabase()
    }

    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { intent.putExtra(it.first, it.second) }
        // Each call builds a fresh service instance and passes the intent through startCommand.
        Robolectric.buildService(VidmaFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /**
     * Everything the shadowed NotificationManager has recorded as posted.
     */
    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * toString on a missing extra gives the text "null" instead of throwing, so a missing key
     * simply fails the comparison.
     */
    private fun Notification.text(key: String) = extras.getCharSequence(key).toString()

    @Test
    fun supportPushCountsOneUnreadMessageUnlessTheUserSentIt() {
        UserSupportAgent.unreadCount.value = 0
        push("elva" to "yes")
        // The first push, without "fromUser", raises the count from 0 to 1.
        idleUntil { UserSupportAgent.unreadCount.value == 1 }
        push("elva" to "yes", "fromUser" to "true")
        // The condition never holds, so this just runs the loopers for one second, giving the
        // "fromUser" push time to change the count before the assert.
        idleUntil(1_000) { false }
        assertEquals(1, UserSupportAgent.unreadCount.value)
    }

    @Test
    fun twoSupportPushesArrivingTogetherCountTwoUnreadMessages() {
        UserSupportAgent.unreadCount.value = 0
        // Firebase hands pushes over on its own thread: both arrive before the main thread runs either.
        val service = Robolectric.buildService(VidmaFirebaseMessagingService::class.java).create().get()
        // Both messages are delivered back to back on one background thread, which is joined
        // before the main looper runs; the assert then needs both to be counted, not only the
        // last.
        thread { repeat(2) { service.onMessageReceived(RemoteMessage.Builder("local").addData("elva", "yes").build()) } }.join()
        idleUntil(1_000) { UserSupportAgent.unreadCount.value == 2 }
        assertEquals(2, UserSupportAgent.unreadCount.value)
    }

    @Test
    fun chatPushShowsTheNewMessageOverTheScreenInFrontAndATapOpensIt() {
        // Some screen must be resumed for the banner to show over it.
        screens += Robolectric.buildActivity(FaqTermsActivity::class.java).setup()
        // The server delivers a test message to the number, which creates the conversation read on
        // the next line; single() fails unless exactly one exists.
        runBlocking { ServerApi.requestNumTestMsg(number, "tn", false) }
        val conversation = runBlocking { ServerApi.queryConversationList() }!!.list!!.single()

        // The push carries only ids, an index and a direction; the banner text asserted below has
        // to come from the server.
        push("t" to "vc", "ci" to conversation.conversationId!!, "id" to "m1", "index" to "0", "dir" to "in")
        idleUntil { InAppNtfAgent.currentDialog?.isShowing == true }

        val dialog = InAppNtfAgent.currentDialog!!
        assertEquals("Test message to $number", dialog.binding.textOne.text.toString())
        // A click on the banner card must start MessageActivity, read from the shadow's record of
        // started activities.
        dialog.binding.cvNotify1.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MessageActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun voicemailPushRefreshesTheListAndShowsABanner() {
        screens += Robolectric.buildActivity(FaqTermsActivity::class.java).setup()
        // No list is loaded yet: the push loads the stored one and then the server's.
        push("t" to "vm", "to" to number, "index" to "0")
        idleUntil { InAppNtfAgent.currentDialog?.isShowing == true }

        // The loaded list must hold the voicemail that setUp seeded for this number.
        assertTrue(VoicemailProvider.voicemails.value!!.any { it.number == number && it.from == "12125550199" })
        assertEquals(app.getString(R.string.card_voicemail_arrived), InAppNtfAgent.currentDialog!!.binding.textOne.text.toString())
    }

    @Test
    fun codePushWithNoScreenInFrontPostsTheCodeAsANotification() {
        // The !! calls fail the test at once if the purchase returns no data.
        val bought = runBlocking { VerifyAgent.buyNumber(SMSBuyParam("tg", 187, 0)) }!!.data!!
        VerifyAgent2.pullOtpNumbers(false)
        // Waits until the pulled code numbers include this purchase's activateId, so the push that
        // follows can be matched to it.
        idleUntil { VerifyAgent2.otpNumbersState.value.orEmpty().any { it.activateId == bought.activateId } }
        // The SMS reaches the server; the push names the number it came to.
        runBlocking { ServerApi.postSMSActive("activate", Gson().toJson(SMSActivateParam(bought.activateId, "0", 3)), false) }
        // The code is read back from the server, so the expected text uses the code the server
        // really holds; the length check pins it at six characters.
        val code = runBlocking { VerifyAgent.getNumberList(bought.activateId) }!!.data.single().smsCode
        assertEquals(6, code.length)

        push("t" to "vt", "ci" to bought.activateId)
        // verificationNtfKeys gains the activateId once its notification is posted, which is what
        // the wait watches for.
        idleUntil { NotificationHelper.verificationNtfKeys.contains(bought.activateId) }

        // single() also checks that exactly one notification went to the messages channel.
        val posted = notifications().single { it.channelId == "channel_id_messages" }
        assertEquals(app.getString(R.string.st_new_verification_code, code), posted.text(Notification.EXTRA_TEXT))
    }

    @Test
    fun eachCodeNotificationOpensItsOwnCode() {
        // Two purchases in turn, each pulled, activated and pushed, give two code notifications;
        // each pair holds the activateId and its code.
        val codes = listOf("tg", "wa").map { service ->
            val bought = runBlocking { VerifyAgent.buyNumber(SMSBuyParam(service, 187, 0)) }!!.data!!
            VerifyAgent2.pullOtpNumbers(false)
            idleUntil { VerifyAgent2.otpNumbersState.value.orEmpty().any { it.activateId == bought.activateId } }
            runBlocking { ServerApi.postSMSActive("activate", Gson().toJson(SMSActivateParam(bought.activateId, "0", 3)), false) }
            push("t" to "vt", "ci" to bought.activateId)
            idleUntil { NotificationHelper.verificationNtfKeys.contains(bought.activateId) }
            bought.activateId to runBlocking { VerifyAgent.getNumberList(bought.activateId) }!!.data.single().smsCode
        }

        // Tapping the first code's notification opens that code, not the newer one.
        val (firstId, firstCode) = codes.first()
        val first = notifications().single { it.text(Notification.EXTRA_TEXT) == app.getString(R.string.st_new_verification_code, firstCode) }
        // The content intent's saved intent carries a VerifyNumberBean under "ntf_msg_data"; its
        // activateId must match the first purchase's.
        val opened = shadowOf(first.contentIntent).savedIntent.getSerializableExtra("ntf_msg_data") as VerifyNumberBean
        assertEquals(firstId, opened.activateId)
    }

    @Test
    fun missedCallPushTellsTheUserWhoCalled() {
        // The X-to header names the user's own number with a leading +, while the caller is
        // +12125550123.
        val metadata = """{"caller_name": "Bob", "caller_number": "+12125550123", "voice_sdk_id": "sdk-1",
            "dialogParams": {"custom_headers": [{"name": "X-to", "value": "+$number"}]}}"""
        push("metadata" to metadata, "message" to "Missed call!")
        idleUntil { notifications().any { it.channelId == "channel_id_missed_call" } }

        val posted = notifications().single { it.channelId == "channel_id_missed_call" }
        assertEquals(app.getString(R.string.st_missed_call), posted.text(Notification.EXTRA_TEXT))
        // Only the digits of the title are compared, and only their ending, so any formatting of
        // the caller's number passes.
        assertTrue(posted.text(Notification.EXTRA_TITLE).filter { it.isDigit() }.endsWith("2125550123"))
    }
}
