/*
 * Drives MessageActivity under Robolectric against a local test server that each test instance
 * starts for itself. Each test signs in and clears the objects that keep state between tests. It
 * then sets up own number, and credit if needed, on the server through ServerApi, opens a
 * conversation and acts on the screen's views. Results are checked in three places: the screen's
 * messages list and adapter, the app database's message table through stored, and the server
 * through ServerApi queries. Sends and loads finish on other threads and on the main looper, so
 * every check after an action goes through waitUntil, which runs looper work between polls.
 */
package com.synerix.talk.now.android.ui.message

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import org.robolectric.RuntimeEnvironment
import app.bean.MessageBean
import app.callhistory.MessageProviderImpl
import app.server.api.ServerApi
import app.user.ContactEvent
import app.user.UserInfoAgent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.synerix.android.features.storage.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.Agents
import testing.Screens
import testing.TestServer
import testing.holderAt
import app.prefs.AppPrefs
import android.content.Intent
import androidx.core.view.isVisible
import app.chat.ui.MessageAdapter
import com.synerix.talk.now.android.ui.score.RatingActivity
import java.io.File
import java.time.Duration

/**
 * A conversation opened on MessageActivity against the stand-in server: the messages the server
 * holds are pulled, stored and shown, and a text and an image are sent from the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MessageActivityTest {
    /**
     * A field, so each test method gets its own server; tearDown stops it and clears ServerApi's
     * base-URL property.
     */
    private val server = TestServer.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Own number and the other party: ownNumber registers own on the server, and every
     * conversation here is between these two.
     */
    private val own = "12125550101"
    private val other = "14155552671"
    /**
     * Every activity controller a test opens is added here, and tearDown closes them all so no
     * screen outlives its test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        Screens.checkActivities()
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("alice", null))
        // Both flags start false so that ownNumber's wait ends only on loads started by this test.
        ContactEvent.numbersLoaded.value = false
        ContactEvent.creditLoaded.value = false
        // The agents are objects: what an earlier test loaded is forgotten.
        Agents.forgetMessages()
        // UserInfoAgent's two private syncing flags are reset through reflection, because the
        // object outlives a single test.
        for (name in listOf("numberSyncing", "creditSyncing")) {
            UserInfoAgent::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(UserInfoAgent, false)
        }
        // The database is forgotten both before and after each test, so stored messages come only
        // from the current test.
        Agents.forgetDatabase()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
        screens.forEach { it.close() }
        Agents.forgetDatabase()
    }

    /**
     * Polls condition up to 300 times. Each miss runs main-looper tasks due within 100 ms of
     * looper time, then sleeps 20 ms of real time for background threads. It gives up after about
     * 30 s of looper time and 6 s of real sleep, throwing AssertionError.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * Reads the stored messages of one conversation from the DAO on the IO dispatcher, blocking
     * the test thread until they are back.
     */
    private fun stored(conversationId: String) =
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance().messageDao().getMessages(conversationId) }

    /**
     * Buys a weekly subscription and uses it to get own number, optionally buys credit, then pulls
     * both into UserInfoAgent and waits for both load flags. Without the credit purchase the
     * account holds no credit, which the failed-send tests build on.
     */
    private fun ownNumber(withCredit: Boolean) {
        runBlocking {
            ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-1", "token-1")
            ServerApi.submitRequestDefault("US", own, "tn")
            if (withCredit) ServerApi.checkIapReceipt("credit-100", "order-2", "token-2")
        }
        UserInfoAgent.pullMyActiveNumbers()
        UserInfoAgent.pullRemoteCredit()
        waitUntil { ContactEvent.numbersLoaded.value && ContactEvent.creditLoaded.value }
    }

    /** Opens on the screen the conversation of a message "hello" the server holds, sent earlier from this number. */
    private fun openConversation(): Pair<String, MessageActivity> {
        // The conversation id "new" lets the server create the conversation; its real id is then
        // read from the conversation list, and single() requires that list to hold only this one.
        runBlocking { ServerApi.sendMessageAsync(MessageBean(own, other, "hello", conversationId = "new"), false, false) }
        val conversationId = runBlocking { ServerApi.queryConversationList(false) }!!.list!!.single().conversationId!!
        // A plain activity acts as the caller, so the intent the Launcher starts can be taken from
        // its shadow and used to build MessageActivity.
        val front = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { screens += it }.get()
        MessageActivity.Launcher.openConversation(front, conversationId, own, other)
        val screen = Robolectric.buildActivity(MessageActivity::class.java, shadowOf(front).nextStartedActivity).setup().also { screens += it }.get()
        // The screen has loaded once the server's message appears in its list.
        waitUntil { screen.messages.any { it.text == "hello" } }
        return conversationId to screen
    }

    @Test
    fun conversationShowsServerMessagesAndSendsTextAndImage() {
        ownNumber(withCredit = true)
        val (conversationId, screen) = openConversation()
        // The pulled message was also stored under the same conversation id.
        assertEquals(listOf("hello"), stored(conversationId).map { it.text })
        // The adapter diffs the new list off the main thread before it shows it.
        waitUntil { screen.adapter!!.itemCount == screen.messages.size }

        // The clear icon works as the send button here: it sends the text in etMessage, and the
        // input is emptied afterwards.
        screen.binding.etMessage.setText("hi")
        screen.binding.clearIcon.performClick()
        // A message counts as sent once it is stored with pushed true and errorCode 0.
        waitUntil { stored(conversationId).any { it.text == "hi" && it.pushed && it.errorCode == 0 } }
        assertTrue(screen.messages.any { it.text == "hi" })
        assertEquals("", screen.binding.etMessage.text.toString())

        // An 8×8 PNG written to the cache directory is the picked image; setting pendingImageUri
        // on the view model is what starts the upload and the send.
        val picture = File(app.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        screen.messageViewModel.pendingImageUri.value = Uri.fromFile(picture)
        waitUntil { stored(conversationId).any { it.isImage() && it.pushed && it.errorCode == 0 } }
        val image = stored(conversationId).single { it.isImage() }
        // The stored url points into the server's files path, and the local copy of the image
        // still exists.
        assertTrue(image.url!!.contains("/files/"))
        assertTrue(File(image.localImagePath!!).exists())
        assertTrue(screen.messages.any { it.isImage() })
        val onServer = runBlocking { ServerApi.queryMessageList(conversationId, null, null, false) }!!.data!!.list!!
        // The server now holds, in order, the first "hello", the sent "hi" and the image.
        assertEquals(listOf("text", "text", "image"), onServer.map { it.contentType })
    }

    /** The conversation with [other] opened on its screen, as a notification or the list opens it. */
    private fun conversation(id: String): MessageActivity {
        // Carries the conversation id and both numbers under the extra keys that MessageActivity
        // reads.
        val intent = Intent(app, MessageActivity::class.java).putExtra("ket_conversation_id", id)
            .putExtra("ket_conversation_from", own).putExtra("ket_conversation_to", other)
        return Robolectric.buildActivity(MessageActivity::class.java, intent).setup().also { screens += it }.get()
    }

    @Test
    fun failedMessageResentFromItsStatusIconShowsAsSent() {
        ownNumber(withCredit = false)
        // Sent through the provider rather than the screen while the account has no credit, so the
        // server refuses it and the stored copy gets errorCode 1003.
        MessageProviderImpl.sendMessage(MessageBean(own, other, "hi", conversationId = "resent", direction = "out"), false, true)
        waitUntil { stored("resent").any { it.errorCode == 1003 } }
        val screen = conversation("resent")
        // The failed message is the only row.
        waitUntil { screen.adapter!!.itemCount == 1 }
        // Credit is bought only after the failure, so the resend from the status icon can go
        // through.
        runBlocking { ServerApi.checkIapReceipt("credit-100", "order-2", "token-2") }

        val row = screen.binding.resultList.holderAt<MessageAdapter.TextHolder>(0)
        // A visible status icon marks the failed row; tapping it resends the message, and the icon
        // hides once the resend succeeds.
        assertTrue(row.binding.ivStatus.isVisible)
        row.binding.ivStatus.performClick()
        waitUntil { !screen.binding.resultList.holderAt<MessageAdapter.TextHolder>(0).binding.ivStatus.isVisible }
        // Still one stored message: the resend updates the failed row and does not add a new one.
        assertEquals(0, stored("resent").single().errorCode)
    }

    @Test
    fun theThirdSentTextOpensTheRatingPrompt() {
        // The preferences outlive a test in this class loader: a user who has neither rated nor sent a text.
        AppPrefs.prefs.edit().clear().commit()
        ownNumber(withCredit = true)
        val screen = conversation("rated")
        // A non-null attachments value is taken as the sign that the screen is ready to send.
        waitUntil { screen.messageViewModel.attachments.value != null }
        for (text in listOf("one", "two", "three")) {
            // Taps closer than half a second act once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screen.binding.etMessage.setText(text)
            screen.binding.clearIcon.performClick()
            // The screen's copy turns sent when the provider reports the send.
            waitUntil { screen.messages.any { it.text == text && it.pushed } }
            // Only the third send starts RatingActivity. nextStartedActivity also takes the intent
            // off the queue, so each round sees only what its own send started.
            assertEquals(text == "three", shadowOf(screen).nextStartedActivity?.component?.className == RatingActivity::class.java.name)
        }
    }

    @Test
    fun aRefusedTextPutsTheServersRewriteIntoTheInputAndDropsTheFailedMessage() {
        ownNumber(withCredit = true)
        val (conversationId, screen) = openConversation()

        // The data file refuses "prize"; the server answers 10330 with its rewrite.
        screen.binding.etMessage.setText("win a prize")
        screen.binding.clearIcon.performClick()
        // The input ends up holding the server's rewrite of the refused text.
        waitUntil { screen.binding.etMessage.text.toString() == "win a p****" }
        assertTrue(screen.messages.none { it.text == "win a prize" })
        // The refused text is gone from the store as well as from the screen's list.
        waitUntil { stored(conversationId).none { it.text == "win a prize" } }
    }

    @Test
    fun noCreditAnswerMarksTheMessageAndReloadsTheCredit() {
        ownNumber(withCredit = false)
        // The credit shown is stale: the screen lets the message go, the server answers 1003.
        UserInfoAgent.credit.value = 5
        val message = MessageBean(own, other, "hi", conversationId = "c1", direction = "out")
        MessageProviderImpl.sendMessage(message, false, true)

        waitUntil { stored("c1").any { it.errorCode == 1003 } }
        val failed = stored("c1").single()
        // pushed is true even for a refused message; errorCode is what marks the failure.
        assertTrue(failed.pushed)
        // The no-credit answer makes the agent reload the credit, and the server reports 0.
        waitUntil { UserInfoAgent.credit.value == 0 }
    }
}
