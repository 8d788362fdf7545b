/*
 * Robolectric tests of the purchase offer screens, run against a test server with a settable
 * billing flow. Screens are opened through open, which records each controller before setup so
 * tearDown can destroy all of them and then stop the server. setUp clears purchases and sync flags
 * that the agents keep across tests. The price test opens each screen in turn and waits for
 * billing to connect and a price to appear. The router tests pick screens by a number's expiry.
 * The buying tests set BillingClient.testPurchaseFlow to answer with a built purchase and check
 * the outcome on the server.
 */
package com.synerix.talk.now.android.ui.iap

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import analytics.Analytics
import app.contacts.TNNumber
import app.history.NewNumber
import app.iap.PurchaseAgent
import app.iap.ui.ExpiringNumberIapRouter
import app.server.api.ServerApi
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import app.user.ContactEvent
import app.user.UserInfoAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.Screens
import testing.TestServer
import java.io.Serializable

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OfferScreensTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server.
     */
    private val server = TestServer.start()
    /**
     * Every controller this test opened, destroyed in tearDown.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        Screens.checkActivities()
        // The agents outlive a test in this class loader: purchases and a pull left running by an
        // earlier test would change what this one sees.
        PurchaseAgent.purchasesLiveData.value = mutableListOf()
        // Set through reflection on the agent object itself.
        for (name in listOf("numberSyncing", "creditSyncing")) {
            UserInfoAgent::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(UserInfoAgent, false)
        }
    }

    @After
    fun tearDown() {
        // Stopping every screen closes the billing connection, so the next test starts its own.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        // Cleared so a later test uses no purchase answer it did not set.
        BillingClient.testPurchaseFlow = null
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    /**
     * The controller is recorded before setup, so a screen whose setup throws is still torn down.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(screen, intent).also { opened += it }.setup().get()

    /**
     * Each value goes through the Serializable overload of putExtra.
     */
    private fun intentFor(screen: Class<*>, vararg extras: Pair<String, Serializable>) =
        Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).apply {
            extras.forEach { (key, value) -> putExtra(key, value) }
        }

    /** Opens what the router starts for this number and returns that screen. */
    private fun routed(number: TNNumber, expired: Boolean): Activity {
        // A bare FragmentActivity serves as the router's host; the intent it starts is then opened
        // as a screen itself.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { opened += it }.setup().get()
        if (expired) ExpiringNumberIapRouter.openExpiredIap(number, host)
        else ExpiringNumberIapRouter.openGeneralIap(number, host)
        val started = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(started.component!!.className) as Class<Activity>, started)
    }

    /** Signs in and pulls the credit on the main thread, as the launch screen does before any offer opens. */
    private fun signInAsLaunched() {
        Screens.signIn()
        // The pull after a checked purchase runs on an IO thread and relies on this first one.
        ContactEvent.creditLoaded.value = false
        UserInfoAgent.pullRemoteCredit()
        Screens.idleUntil { ContactEvent.creditLoaded.value }
    }

    /**
     * Returns the Boolean from Screens.idleUntil, so a test can assert that the state reached 0 in
     * time.
     */
    private fun billingConnected() =
        Screens.idleUntil { PurchaseAgent.clientConfigLazy.value.connectionState.value == 0 }

    @Test
    fun eachOfferScreenShowsItsProductsPricesFromBilling() {
        Screens.signIn()
        // Each entry opens its screen only when reached and pairs it with the price it must show.
        // The routed ones use 2 hours left (2 × 3,600,000 ms), 10 days left (10 × 86,400,000 ms)
        // and one hour past expiry.
        val offers: List<Pair<() -> Activity, String>> = listOf(
            { open(CreditIapActivity::class.java, intentFor(CreditIapActivity::class.java)) } to "$29.99",
            { open(VerificationCreditIapActivity::class.java, intentFor(VerificationCreditIapActivity::class.java)) } to "$29.99",
            { open(CreditDiscountActivity::class.java, intentFor(CreditDiscountActivity::class.java)) } to "$2.99",
            { open(ChangeNumIapActivity::class.java, intentFor(ChangeNumIapActivity::class.java, "number" to "12125550101")) } to "$2.99",
            { open(LaunchIapActivityV1::class.java, intentFor(LaunchIapActivityV1::class.java)) } to "$89.99",
            { open(LaunchIapActivityV2::class.java, intentFor(LaunchIapActivityV2::class.java)) } to "$89.99",
            { open(FinalIapActivity::class.java, intentFor(FinalIapActivity::class.java)) } to "$59.99",
            { open(IntroductoryIapActivity::class.java, intentFor(IntroductoryIapActivity::class.java)) } to "$0.99",
            { open(RetentionIapActivityV2::class.java, intentFor(RetentionIapActivityV2::class.java)) } to "$89.99",
            { open(SkipTrialIapActivity::class.java, intentFor(SkipTrialIapActivity::class.java)) } to "$49.99",
            { open(UpgradeAccessIapActivity::class.java, intentFor(UpgradeAccessIapActivity::class.java, "number" to "12125550101")) } to "$0.99",
            {
                open(BigSaleIapActivity::class.java, intentFor(BigSaleIapActivity::class.java,
                    "selected_number" to NewNumber("US", "US", "12125550102", provider = "tn")))
            } to "$89.99",
            // The router picks the offer by the number's expiry: under a day left, more, or gone.
            { routed(number(System.currentTimeMillis() + 2 * 3_600_000L), expired = false) } to "$0.99",
            { routed(number(System.currentTimeMillis() + 10 * 86_400_000L), expired = false) } to "$109.99",
            { routed(number(System.currentTimeMillis() - 3_600_000L), expired = true) } to "$0.99",
        )
        // Misses are gathered rather than asserted one by one, so a single run names every screen
        // that lacks its price.
        val missing = offers.mapNotNull { (start, price) ->
            val screen = start()
            billingConnected()
            // Passes when any shown text contains the price, such as "$2.99" inside a longer
            // label.
            val shown = Screens.idleUntil { Screens.texts(screen).any { price in it } }
            if (shown) null else "${screen.javaClass.simpleName} shows no $price: ${Screens.texts(screen)}"
        }
        // Compared with an empty list so a failure prints each message.
        assertEquals(emptyList<String>(), missing)
    }

    @Test
    fun theRouterOpensTheOfferThatFitsTheNumbersExpiry() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { opened += it }.setup().get()
        ExpiringNumberIapRouter.openGeneralIap(number(System.currentTimeMillis() + 2 * 3_600_000L), host)
        // Two hours left opens the expiring offer.
        assertEquals(NumberExpiringIapActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        ExpiringNumberIapRouter.openGeneralIap(number(System.currentTimeMillis() + 10 * 86_400_000L), host)
        val general = shadowOf(host).nextStartedActivity
        assertEquals(GeneralIapActivity::class.java.name, general.component!!.className)
        // Ten days left opens the general offer, which is given the number.
        assertEquals("12125550101", general.getStringExtra("specific_number"))
        ExpiringNumberIapRouter.openExpiredIap(number(System.currentTimeMillis() - 3_600_000L), host)
        // One hour past expiry opens the expired offer.
        assertEquals(NumberExpiredIapActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    /**
     * No purchase answer is set here, so the buy is expected to end as a cancel.
     */
    @Test
    fun buyingUnderTheUnpaidStandInIsCancelledAndTheScreenStays() {
        Screens.signIn()
        val events = mutableListOf<String>()
        // An Unconfined collector records each analytics event as it is emitted; it is cancelled
        // once the cancel event arrives.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { Analytics.events.collect { events += it } }
        val screen = open(ChangeNumIapActivity::class.java, intentFor(ChangeNumIapActivity::class.java, "number" to "12125550101"))
        assertTrue(billingConnected())

        screen.binding.btnBuyAction.performClick()
        Screens.idleUntil { "sn_vip_all_cancel" in events }
        collector.cancel()

        assertTrue(events.toString(), "sn_vip_all_cancel" in events)
        // The cancel leaves the screen open, with no purchase held and no credit on the server.
        assertFalse(screen.isFinishing)
        assertTrue(PurchaseAgent.purchasesLiveData.value.isNullOrEmpty())
        assertEquals(0, runBlocking { ServerApi.queryAccountCredit()!!.credit })
    }

    @Test
    fun aPaidCreditPackIsCheckedByTheServerWhichAddsItsCredits() {
        signInAsLaunched()
        // Any product bought gets a purchase with the token "token-credit".
        BillingClient.testPurchaseFlow = BillingClient.TestPurchaseFlow { details, _ -> purchase(details.productId, "token-credit") }
        val screen = open(CreditIapActivity::class.java, intentFor(CreditIapActivity::class.java))
        assertTrue(billingConnected())
        // The buy waits until PurchaseAgent holds a pending receipt for the credit-pack product.
        Screens.idleUntil { PurchaseAgent.pendingReceipts.any { it.productId == "pur_c_standard_packs" } }

        screen.binding.clCredit300.performClick()
        // The server's credit is polled until the check adds anything, then must be exactly the
        // 300 pack.
        Screens.idleUntil { runBlocking { ServerApi.queryAccountCredit()!!.credit } > 0 }

        assertEquals(300, runBlocking { ServerApi.queryAccountCredit()!!.credit })
        // The agent's local credit catches up to the server's.
        assertTrue(Screens.idleUntil { UserInfoAgent.getCredit() == 300 })
    }

    @Test
    fun aPaidSubscriptionIsCheckedAndTheChosenNumberIsExchangedForIt() {
        signInAsLaunched()
        // Any product bought gets a purchase with the token "token-sub".
        BillingClient.testPurchaseFlow = BillingClient.TestPurchaseFlow { details, _ -> purchase(details.productId, "token-sub") }
        val screen = open(GeneralIapActivity::class.java, intentFor(GeneralIapActivity::class.java,
            "specific_product_id" to "sub_us_ca_1",
            "selected_number" to NewNumber("US", "US", "12125550102", provider = "tn")))
        assertTrue(billingConnected())
        // The buy button is pressed only after the product details have loaded.
        Screens.idleUntil { screen.productDetails != null }

        screen.binding.tvIapAction.performClick()
        // A checked purchase finishes the screen with RESULT_OK.
        Screens.idleUntil { screen.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val numbers = runBlocking { ServerApi.queryMyAllNumbers(false) }!!.list!!.map { it.number }
        // The server now lists only the number chosen in the intent.
        assertEquals(listOf("12125550102"), numbers)
    }

    /**
     * The same number and product each time; only the expiry varies.
     */
    private fun number(expiredAt: Long) = TNNumber(
        number = "12125550101", country = "US", expiredTimestamp = expiredAt,
        productId = "sub-us-ca-weekly-1", restore = true,
    )

    /** What a test-set Play answers for a bought product. */
    private fun purchase(productId: String, token: String) = Purchase(
        JSONObject()
            .put("orderId", "GPA.$token")
            .put("productIds", JSONArray().put(productId))
            .put("purchaseToken", token)
            .put("purchaseState", 1)
            .put("acknowledged", false)
            .toString(),
        "signature"
    )
}
