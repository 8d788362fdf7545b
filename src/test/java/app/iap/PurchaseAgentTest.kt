/*
 * Runs the purchase agent against the local test server under Robolectric. Signing in and starting
 * one activity is enough for the agent to load product details and a billing country. A billing
 * flow launched with those details reports only a cancel to the consumable listener, and leaves
 * the user with no purchases, no subscription and no server credit. The idleUntil helper runs the
 * main looper until the agent's asynchronous results arrive, and tearDown stops the server and
 * removes the ServerApi base-URL property.
 */
package app.iap

import android.app.Activity
import android.os.Looper
import app.prefs.AppPrefs
import app.server.api.ServerApi
import com.android.billingclient.api.BillingFlowParams
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PurchaseAgentTest {
    private val server = TestServer.start()

    @After
    fun tearDown() {
        server.stop()
        // Removes the property after each test, so no later test reads a value left over from this
        // one.
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    /**
     * Runs pending main-looper tasks and sleeps 20 ms between checks, so that background work can
     * post back. After 10 seconds it stops without failing, and the assertions that follow then
     * report the timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun billingConnectsWithTheFirstScreenAndAnUnpaidFlowLeavesTheUserUnpaid() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("alice", null))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Product details appearing in pendingReceipts shows that billing connected once the first
        // activity existed.
        idleUntil { PurchaseAgent.pendingReceipts.any { it.productId == "pur_c_small_packs" } }
        assertEquals(0, PurchaseAgent.clientConfigLazy.value.connectionState.value)
        // The billing country is loaded separately, so it needs its own wait before it can be
        // checked.
        idleUntil { AppPrefs.getBillingCountryCode().isNotEmpty() }
        assertEquals("US", AppPrefs.getBillingCountryCode())

        val heard = mutableListOf<String>()
        PurchaseAgent.consumableListener = object : PurchaseCallback {
            override fun onPurchaseSuccess() { heard += "success" }
            override fun purchaseServerError(code: Int, body: String?) { heard += "server error" }
            override fun onPurchasePending() { heard += "pending" }
            override fun onError(responseCode: Int) { heard += "error" }
            override fun purchaseProcess() { heard += "process" }
            override fun onPurchaseCancel() { heard += "cancel" }
        }
        // The details loaded at startup are reused to build the flow parameters, so the flow is
        // launched for a product the agent already knows.
        val details = PurchaseAgent.pendingReceipts.first { it.productId == "pur_c_small_packs" }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
        ).build()
        PurchaseAgent.launchBillingFlow(activity, params)
        idleUntil { heard.isNotEmpty() }

        // Exactly one callback fires. There is no success, pending, error or server-error callback
        // alongside the cancel.
        assertEquals(listOf("cancel"), heard)
        assertTrue(PurchaseAgent.purchasesLiveData.value.isNullOrEmpty())
        assertFalse(PurchaseAgent.hasSubscriptionPurchase())
        assertEquals(0, runBlocking { ServerApi.queryAccountCredit()!!.credit })
    }
}
