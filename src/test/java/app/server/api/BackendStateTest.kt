package app.server.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.TestServer

/** The backend's state rules, over HTTP as ServerApi sends them, until ServerApi itself is in the build. */
class BackendStateTest {
    private val server = TestServer.start()
    private val client = OkHttpClient()

    @After
    fun tearDown() = server.stop()

    private fun post(user: String, endpoint: String, body: String = "{}"): JSONObject {
        val request = Request.Builder().url("${server.baseUrl()}/$endpoint")
            .header("Authorization", if (user.startsWith("device")) "" else user)
            .header("X-SyneRix-DeviceId", if (user.startsWith("device")) user else "other")
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        return client.newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun buy(user: String, productId: String) =
        post(user, "transaction-check", """{"receipt":"r-$user-$productId","productId":"$productId"}""")

    @Test
    fun numberIsExchangedOnlyAfterASubscriptionAndIsListedUntilUnsubscribed() {
        val exchange = """{"countryCode":"US","number":"12125550101","provider":"tn"}"""
        assertEquals(10412, post("alice", "number-exchange", exchange).getInt("code"))
        buy("alice", "sub-us-ca-weekly-1")
        assertEquals(1, post("alice", "transaction-listUnuse").getJSONObject("data").getJSONArray("list").length())
        assertEquals(0, post("alice", "number-exchange", exchange).getInt("code"))

        val numbers = post("alice", "number-listAllNumbers", """{"expired":0}""").getJSONObject("data").getJSONArray("list")
        assertEquals("12125550101", numbers.getJSONObject(0).getString("number"))
        assertTrue(numbers.getJSONObject(0).getLong("expiredAt") > System.currentTimeMillis() + 6 * 24 * 3600_000L)
        assertEquals(0, post("alice", "transaction-listUnuse").getJSONObject("data").getJSONArray("list").length())

        // A user known only by its device id cannot take the same number.
        buy("device-1", "sub-us-ca-weekly-1")
        assertEquals(104013, post("device-1", "number-exchange", exchange).getInt("code"))

        post("alice", "number-unsubscribeNumber", """{"number":"12125550101"}""")
        assertEquals(0, post("alice", "number-listAllNumbers", """{"expired":0}""").getJSONObject("data").getJSONArray("list").length())
        assertEquals(0, post("device-1", "number-exchange", exchange).getInt("code"))
    }

    @Test
    fun messageCostsACreditAndReachesTheRecipientsConversation() {
        for ((user, number) in listOf("alice" to "12125550101", "bob" to "14155550111")) {
            buy(user, "sub-us-ca-weekly-1")
            post(user, "number-exchange", """{"countryCode":"US","number":"$number","provider":"tn"}""")
        }
        val pair = """{"fromNumber":"12125550101","toNumber":"14155550111"}"""
        assertEquals(1003, post("alice", "message-createConversation", pair).getInt("code"))
        buy("alice", "credit-100")
        assertEquals(100, post("alice", "account-credit").getJSONObject("data").getInt("credit"))

        post("alice", "message-createConversation", pair)
        val sent = post("alice", "message-sendAsync",
            """{"from":"12125550101","to":"14155550111","text":"hi","isPhoneContacts":"0","duration":"0","contentType":"text","uuid":"u-1"}""")
        assertEquals(0, sent.getInt("code"))
        assertEquals(99, post("alice", "account-credit").getJSONObject("data").getInt("credit"))
        assertEquals(-1, post("alice", "account-creditHistory", """{"size":50}""")
            .getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("credit"))

        val conversation = post("bob", "message-listConversation").getJSONObject("data").getJSONArray("list").getJSONObject(0)
        assertEquals("12125550101", conversation.getString("otherNumber"))
        assertEquals(0, conversation.getInt("latestIndex"))
        val messages = post("bob", "message-listMessages", """{"conversationId":"${conversation.getString("conversationId")}"}""")
            .getJSONObject("data")
        val message = messages.getJSONArray("list").getJSONObject(0)
        assertEquals(listOf("hi", "in", "u-1"), listOf(message.getString("content"), message.getString("direction"), message.getString("id")))
        assertEquals(0, messages.getInt("next"))
        val newer = post("bob", "message-listMessages",
            """{"conversationId":"${conversation.getString("conversationId")}","last":${message.getLong("targetId")}}""")
        assertEquals(0, newer.getJSONObject("data").getJSONArray("list").length())
    }
}
