package app.server.api

import app.bean.MessageBean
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

    @Test
    fun creditNumberAndMessageGoThroughTheServer() = runBlocking {
        assertTrue(ServerApi.submitRequestDefault("US", "12125550101", "tn")!!.isNeedPurchase())
        assertEquals("sub-us-ca-weekly-1",
            ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-1", "token-1")!!.list!!.single().productId)
        assertTrue(ServerApi.submitRequestDefault("US", "12125550101", "tn")!!.isSuccessful)
        val number = ServerApi.queryMyAllNumbers(false)!!.list!!.single()
        assertEquals("12125550101", number.number)
        assertFalse(number.isExpired())

        assertTrue(ServerApi.createConversation("12125550101", "14155550111", false)!!.isInsufficientCredits)
        ServerApi.checkIapReceipt("credit-100", "order-2", "token-2")
        assertEquals(100, ServerApi.queryAccountCredit()!!.credit)
        val conversationId = ServerApi.createConversation("12125550101", "14155550111", false)!!.data!!.conversationId
        val message = MessageBean(from = "12125550101", to = "14155550111", text = "hello")
        assertTrue(ServerApi.sendMessageAsync(message, false)!!.isSuccessful)
        assertEquals(99, ServerApi.queryAccountCredit()!!.credit)

        val sent = ServerApi.queryMessageList(conversationId, null, null, false)!!.data!!.list!!.single()
        assertEquals(listOf("hello", message.uuid, "out"), listOf(sent.content, sent.id, sent.direction))
        assertEquals(conversationId, ServerApi.queryConversationList()!!.list!!.single().conversationId)
    }
}
