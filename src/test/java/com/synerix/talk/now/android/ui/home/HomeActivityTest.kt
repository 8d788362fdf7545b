package com.synerix.talk.now.android.ui.home

import android.Manifest
import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.calls.history.ContactListFragment
import app.calls.history.DialerFragment
import app.calls.history.HistoryFragment
import app.calls.history.HomeFragment
import app.calls.history.MessageFragment
import app.calls.history.NumberBottomSheet
import app.calls.history.TransactionSheet
import app.prefs.AppPrefs
import app.server.api.ServerApi
import app.user.UserInfoAgent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.synerix.talk.now.android.ui.score.RatingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.ActivityRouter
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeActivityTest {
    private val server = TestServer.start()

    @Before
    fun setUp() {
        // The agent outlives a test in this class loader: a pull of an earlier test may still hold its flags.
        for (name in listOf("numberSyncing", "creditSyncing")) {
            UserInfoAgent::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(UserInfoAgent, false)
        }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
    }

    /** A user owning one number and 100 credits on the stand-in server, routed home as the app routes. */
    private fun openHome(grantPermissions: Boolean): HomeActivity {
        if (grantPermissions) {
            shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        }
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("alice", null))
        runBlocking {
            ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-1", "token-1")
            ServerApi.submitRequestDefault("US", "12125550101", "tn")
            ServerApi.checkIapReceipt("credit-100", "order-2", "token-2")
        }
        UserInfoAgent.pullMyActiveNumbers()
        UserInfoAgent.pullRemoteCredit()
        idleUntil { UserInfoAgent.getActiveNumberCount() == 1 && UserInfoAgent.credit.value == 100 }

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityRouter.route(from)
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun HomeActivity.shownTabs() =
        supportFragmentManager.fragments.filter { it.isVisible && it !is DialogFragment }.map { it.javaClass }

    @Test
    fun eachBottomTabShowsItsScreen() {
        val home = openHome(grantPermissions = true)
        assertEquals(listOf(HomeFragment::class.java), home.shownTabs())
        val number = home.supportFragmentManager.findFragmentByTag("number") as HomeFragment
        assertEquals("Cards (1)", number.binding.tvTitle.text.toString())

        val tabs = listOf(
            home.binding.firstText to DialerFragment::class.java,
            home.binding.thirdText to HistoryFragment::class.java,
            home.binding.fourthText to MessageFragment::class.java,
            home.binding.secondText to ContactListFragment::class.java,
            home.binding.fifthText to HomeFragment::class.java
        )
        for ((tab, screen) in tabs) {
            tab.performClick()
            idle()
            assertEquals(listOf(screen), home.shownTabs())
            assertTrue(tab.isSelected)
        }
    }

    @Test
    fun menuOpensTheNumbersSheetWithTheUsersNumber() {
        val home = openHome(grantPermissions = true)
        val number = home.supportFragmentManager.findFragmentByTag("number") as HomeFragment

        number.binding.ivMenu.performClick()
        idle()

        val sheet = number.parentFragmentManager.findFragmentByTag("numbers") as NumberBottomSheet
        idleUntil { sheet.adapter.currentList.isNotEmpty() }
        assertEquals(listOf("12125550101"), sheet.adapter.currentList.map { it.number?.number })
    }

    @Test
    fun expenseOpensTheCreditHistoryFromTheServer() {
        val home = openHome(grantPermissions = true)
        val number = home.supportFragmentManager.findFragmentByTag("number") as HomeFragment

        number.binding.flExpense.performClick()
        idle()

        val sheet = number.parentFragmentManager.findFragmentByTag("expense") as TransactionSheet
        idleUntil { sheet.items.isNotEmpty() }
        assertEquals(100, sheet.items.first().credit)
        // The purchase and the trailing row; the server sent no further page.
        assertEquals(2, sheet.adapter.itemCount)
    }

    @Test
    fun missingPermissionsAreAskedForInsteadOfThePendingRatingPrompt() {
        AppPrefs.putInt(1, "receive_otp_code_times")
        AppPrefs.putBoolean("pending_rate_4_buy_otp_num", true)

        val home = openHome(grantPermissions = false)

        val asked = shadowOf(home).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.contains(Manifest.permission.RECORD_AUDIO))
        assertNull(shadowOf(home).nextStartedActivity)
        assertTrue(AppPrefs.getBoolean2("pending_rate_4_buy_otp_num", false))
    }

    @Test
    fun withPermissionsTheRatingPromptOpensOnce() {
        AppPrefs.putInt(1, "receive_otp_code_times")
        AppPrefs.putBoolean("pending_rate_4_buy_otp_num", true)

        val home = openHome(grantPermissions = true)

        assertEquals(RatingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(AppPrefs.getBoolean2("pending_rate_4_buy_otp_num", false))
    }
}
