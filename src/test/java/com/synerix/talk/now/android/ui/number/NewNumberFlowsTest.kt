/*
 * Runs the flows that give a signed-in account a phone number in exchange for a subscription it
 * bought but has not used, on NewNumberActivity and SimpleNewNumberActivity, against a local test
 * server started per test instance. signInWithAnUnusedReceipt prepares the account: it registers a
 * receipt on the server, then has PurchaseAgent look for unused receipts and waits until it finds
 * one. The two exchange tests then click through fragments found by tag and check the result on
 * the server through ServerApi and on the screens. The third test checks only the simple screen's
 * area-code validation.
 */
package com.synerix.talk.now.android.ui.number

import analytics.Analytics
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.format.FormatUtils
import app.iap.PurchaseAgent
import app.number.ConfirmNumberClickListener
import com.synerix.android.features.server.resp.SaleNumberBean
import app.server.api.ServerApi
import app.user.UserInfoAgent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Screens
import testing.TestServer
import testing.clickRowWith
import testing.idleUntil
import testing.texts

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NewNumberFlowsTest {
    /**
     * One server per test instance; tearDown stops it and clears ServerApi's base-URL property.
     */
    private val server = TestServer.start()

    @Before
    fun checkActivities() {
        Screens.checkActivities()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    private fun signIn(account: String) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account, null))
    }

    /** Signs [account] in holding a bought subscription that no number uses yet. */
    private fun signInWithAnUnusedReceipt(account: String) {
        signIn(account)
        // The order and token carry the account name, so each account's receipt is distinct.
        runBlocking { ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-$account", "token-$account") }
        PurchaseAgent.checkUnusedReceipts()
        // Waits until PurchaseAgent has found the receipt, so the number flows see an unused one.
        idleUntil { PurchaseAgent.hasUnusedReceipts() }
    }

    /**
     * Finds the RecyclerView of the fragment with this tag and returns null until its adapter has
     * rows, so idleUntil on it waits for the list to be loaded, not just created.
     */
    private fun FragmentActivity.list(tag: String, id: Int): RecyclerView? =
        supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<RecyclerView>(id)
            ?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }

    @Test
    fun pickedNumberIsExchangedWithTheUnusedReceiptAndShownOnTheNumberTab() {
        signInWithAnUnusedReceipt("carol")

        val activity = Robolectric.buildActivity(NewNumberActivity::class.java).setup().get()
        // The purpose choices are present once the first step is shown; choosing call then
        // continuing leads to the country list.
        idleUntil { activity.findViewById<View>(R.id.tv_purpose_call) != null }
        activity.findViewById<View>(R.id.tv_purpose_call).performClick()
        activity.findViewById<View>(R.id.tv_continue).performClick()

        idleUntil { activity.list("country_region", R.id.recycler_view) != null }
        val events = mutableListOf<String>()
        // The collector runs on an Unconfined scope, so each event is added during the click that
        // emits it; it is cancelled right after that click.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { Analytics.events.collect { events += it } }
        activity.list("country_region", R.id.recycler_view)!!.clickRowWith("United States")
        collector.cancel()
        // The events are passed as the failure message so a failing run shows what was logged.
        assertTrue(events.toString(), events.any { it.startsWith("sn_3_number_country_select") })
        idleUntil { activity.list("region_code", R.id.recycler_view_0424) != null }
        activity.list("region_code", R.id.recycler_view_0424)!!.clickRowWith("(212)")
        idleUntil { activity.list("choose_number", R.id.item_list_0421) != null }
        // Rows show numbers in the app's display format, so the row is matched by the formatted
        // number.
        val picked = FormatUtils.formatPhoneNumber("12125550101")
        activity.list("choose_number", R.id.item_list_0421)!!.clickRowWith(picked)

        // The SMS policy fragment follows the exchange, and by then the server lists the picked
        // number as the account's only one.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("NewNumberSMSPolicyFragment") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("NewNumberSMSPolicyFragment"))
        assertEquals("12125550101", runBlocking { ServerApi.queryMyAllNumbers(false) }!!.list!!.single().number)

        // Home is built only after UserInfoAgent holds the number, so the number tab can show it.
        idleUntil { UserInfoAgent.activeNumbers.value.orEmpty().any { it.number == "12125550101" } }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { home.window.decorView.texts().any { it.contains(picked) } }
        assertTrue(home.window.decorView.texts().any { it.contains(picked) })
    }

    @Test
    fun theSimpleScreensNumberSheetGetsTheNumberWithTheUnusedReceipt() {
        signInWithAnUnusedReceipt("frank")
        val activity = Robolectric.buildActivity(SimpleNewNumberActivity::class.java).setup().get()

        // The listener is called like a click handler on the root view with a number for sale,
        // which opens the confirm sheet tagged NewNumberConfirmFrag.
        ConfirmNumberClickListener(activity, SaleNumberBean(number = "12125550102", countryCode = "US", provider = "tn"))(activity.binding.root)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("NewNumberConfirmFrag")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("NewNumberConfirmFrag") as NumberPurchaseDialogFragment
        // Tapping this view in the sheet confirms the number, which is then granted with the
        // unused receipt.
        sheet.view!!.findViewById<View>(R.id.text3_058b).performClick()

        // Polls the server until it lists a number for the account.
        idleUntil { runBlocking { ServerApi.queryMyAllNumbers(false) }!!.list.orEmpty().isNotEmpty() }
        assertEquals("12125550102", runBlocking { ServerApi.queryMyAllNumbers(false) }!!.list!!.single().number)
    }

    @Test
    fun areaCodeOutsideTheKnownSetsShowsTheInvalidAreaError() {
        signIn("dave")
        val activity = Robolectric.buildActivity(SimpleNewNumberActivity::class.java).setup().get()
        // Filling the three code fields with 9 gives an area code outside the known sets, which
        // shows the invalid-area error text.
        activity.binding.etCode1.setText("9")
        activity.binding.etCode2.setText("9")
        activity.binding.etCode3.setText("9")
        idleUntil { activity.binding.tvError.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.binding.tvError.visibility)
        assertEquals(activity.getString(R.string.invalid_area_code_title), activity.binding.tvError.text.toString())
    }
}
