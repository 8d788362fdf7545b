/*
 * Checks that UserInfoAgent's pulls fill its LiveData from the test server. After a user
 * subscribes, exchanges a number and buys 100 credits through ServerApi, pulling numbers and
 * credit leaves that number listed and selected, the credit at 100 and a subscription reported.
 * The agent outlives each test, so setUp resets its private syncing flags by reflection and clears
 * the two loaded events that the test then waits on.
 */
package app.user

import android.os.Looper
import app.server.api.ServerApi
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserInfoAgentTest {
    private val server = TestServer.start()

    @Before
    fun setUp() {
        // The agent outlives a test in this class loader: a pull an earlier test started (ServerApi
        // pulls after an exchange) can be left waiting for that test's main looper.
        for (name in listOf("numberSyncing", "creditSyncing")) {
            UserInfoAgent::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(UserInfoAgent, false)
        }
        // These events are reset so that the wait below can end only on this test's loads, not on
        // values set by an earlier test.
        ContactEvent.numbersLoaded.value = false
        ContactEvent.creditLoaded.value = false
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun numbersAndCreditComeFromTheServerIntoTheLiveData() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("alice", null))
        runBlocking {
            ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-1", "token-1")
            ServerApi.submitRequestDefault("US", "12125550101", "tn")
            ServerApi.checkIapReceipt("credit-100", "order-2", "token-2")
        }

        // Both pulls are started before waiting, so numbers and credit load in parallel.
        UserInfoAgent.pullMyActiveNumbers()
        UserInfoAgent.pullRemoteCredit()
        // idleUntil runs the main looper until both loaded flags are true or 10 seconds pass. It
        // does not fail on its own, so a timeout surfaces in the assertions below.
        idleUntil { ContactEvent.numbersLoaded.value && ContactEvent.creditLoaded.value }

        assertEquals(listOf("12125550101"), UserInfoAgent.activeNumbers.value!!.map { it.number })
        assertEquals("12125550101", UserInfoAgent.getSelectedNumber())
        assertEquals(100, UserInfoAgent.credit.value)
        assertTrue(UserInfoAgent.hasSubscription())
    }
}
