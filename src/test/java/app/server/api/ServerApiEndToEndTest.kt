/*
 * Drives ServerApi end to end against the local test server, switching users by signing into
 * Firebase with a Google credential built from an account name. One test follows a number's life:
 * a request needs a purchase until a subscription receipt is checked, and the exchange consumes
 * that unused receipt. The number is then listed with about a week left, and another user can take
 * it only after the first unsubscribes. The other test covers credits: a conversation is refused
 * without them, a credit receipt adds 100, and a sent message costs one and shows as out for the
 * sender and in for the recipient.
 */
package app.server.api

import app.bean.MessageBean
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServerApiEndToEndTest {
    private val server = TestServer.start()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    private fun signIn(account: String) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account, null))
    }

    @Test
    fun numberIsExchangedOnlyAfterASubscriptionAndIsListedUntilUnsubscribed() = runBlocking {
        signIn("alice")
        // Before any receipt is checked, the same request reports that a purchase is needed rather
        // than succeeding.
        assertTrue(ServerApi.submitRequestDefault("US", "12125550101", "tn")!!.isNeedPurchase())
        assertEquals("sub-us-ca-weekly-1",
            ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-1", "token-1")!!.list!!.single().productId)
        // The checked receipt stays unused until a number exchange consumes it, so the list goes
        // from one entry to empty.
        assertEquals(1, ServerApi.queryUnusedIapReceipts(false)!!.list!!.size)
        assertTrue(ServerApi.submitRequestDefault("US", "12125550101", "tn")!!.isSuccessful)
        assertTrue(ServerApi.queryUnusedIapReceipts(false)!!.list!!.isEmpty())
        val number = ServerApi.queryMyAllNumbers(false)!!.list!!.single()
        assertEquals("12125550101", number.number)
        // The expiry lies more than six days ahead of now.
        assertTrue(number.expiredAt > System.currentTimeMillis() + 6 * 24 * 3600_000L)

        // Another user with a subscription of its own cannot take the number until it is released.
        signIn("bob")
        ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-2", "token-2")
        // Bob holds a receipt of his own, so this refusal comes from the number already being
        // taken.
        assertFalse(ServerApi.submitRequestDefault("US", "12125550101", "tn")!!.isSuccessful)
        signIn("alice")
        assertTrue(ServerApi.unsubscribeNumber("12125550101")!!.isSuccessful)
        assertTrue(ServerApi.queryMyAllNumbers(false)!!.list!!.isEmpty())
        signIn("bob")
        assertTrue(ServerApi.submitRequestDefault("US", "12125550101", "tn")!!.isSuccessful)
    }

    @Test
    fun messageCostsACreditAndReachesTheRecipientsConversation() = runBlocking {
        // Both users first get a subscription and a number, which leaves credit as the only thing
        // the conversation still lacks.
        for ((account, number) in listOf("bob" to "14155550111", "alice" to "12125550101")) {
            signIn(account)
            ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-$account", "token-$account")
            ServerApi.submitRequestDefault("US", number, "tn")
        }
        assertTrue(ServerApi.createConversation("12125550101", "14155550111", false)!!.isInsufficientCredits)
        ServerApi.checkIapReceipt("credit-100", "order-credit", "token-credit")
        assertEquals(100, ServerApi.queryAccountCredit()!!.credit)
        val conversationId = ServerApi.createConversation("12125550101", "14155550111", false)!!.data!!.conversationId
        val message = MessageBean(from = "12125550101", to = "14155550111", text = "hello")
        assertTrue(ServerApi.sendMessageAsync(message, false)!!.isSuccessful)
        // Sending one message takes the credit from 100 to 99, and the first history entry records
        // -1.
        assertEquals(99, ServerApi.queryAccountCredit()!!.credit)
        assertEquals(-1, ServerApi.queryCreditHistories(null, 50, false)!!.list!!.first().credit)

        val sent = ServerApi.queryMessageList(conversationId, null, null, false)!!.data!!.list!!.single()
        // The stored message keeps the client-side uuid as its id.
        assertEquals(listOf("hello", message.uuid, "out"), listOf(sent.content, sent.id, sent.direction))

        signIn("bob")
        // Bob sees the single conversation from his own side, with Alice's number as the other
        // end.
        val conversation = ServerApi.queryConversationList()!!.list!!.single()
        assertEquals("12125550101", conversation.otherNumber)
        val received = ServerApi.queryMessageList(conversation.conversationId, null, null, false)!!.data!!.list!!.single()
        assertEquals(listOf("hello", "in"), listOf(received.content, received.direction))
    }
}
