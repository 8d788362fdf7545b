/*
 * Follows the verification-number flow under Robolectric against the test server. countriesOf
 * builds the new-number screen, chooses a method, opens the service list and clicks the named
 * service, and the first and third tests carry on from there. The first buys a United States
 * number with credits, delivers an SMS to the server and checks that the code reaches the number's
 * card. The second checks that a waiting card counts down and then shows expired. The third
 * restarts the server on edited data and expects the not-available panel. Fragments are looked up
 * by tag and waited for until their views exist.
 */
package app.verify.country

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contacts.TNNumber
import app.history.NumberWrapper
import app.home.controller.HomeViewModel
import app.server.api.ServerApi
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import com.synerix.android.features.verify.SMSActivateParam
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.verify.NewOTPNumberActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Screens
import testing.TestServer
import testing.clickRowWith
import testing.idleUntil
import testing.texts
import verify2.VerifyAgent
import verify2.VerifyAgent2

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VerificationFlowTest {
    /**
     * This is a var because the third test replaces it with a server started on edited data, and
     * tearDown stops whichever server is current.
     */
    private var server = TestServer.start()

    @Before
    fun checkActivities() {
        Screens.checkActivities()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    /** Follows the new verification number screen from its method step to the countries of [service]. */
    private fun countriesOf(service: String): NewOTPNumberActivity {
        // The service list comes from the app's assets.
        VerifyAgent2.pullOtpNumbers(false)
        idleUntil { VerifyAgent2.smsServices.isNotEmpty() }

        val activity = Robolectric.buildActivity(NewOTPNumberActivity::class.java).setup().get()
        // The method fragment is added after setup, so its view is awaited before its binding is
        // used.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("verify_method")?.view != null }
        val method = activity.supportFragmentManager.findFragmentByTag("verify_method") as VerifyMethodFragment
        // Clicking bottomDivider selects a method, which shows in its selected state, and clicking
        // title moves on to the service list.
        method.binding.bottomDivider.performClick()
        assertTrue(method.binding.bottomDivider.isSelected)
        method.binding.title.performClick()

        idleUntil { activity.supportFragmentManager.findFragmentByTag("VerifyServiceListFragment")?.view != null }
        val services = activity.supportFragmentManager.findFragmentByTag("VerifyServiceListFragment") as SmsServiceListFragment
        services.binding.resultList.clickRowWith(service)
        return activity
    }

    @Test
    fun boughtNumberIsShownOnItsCardWithTheCodeTheServerHolds() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("erin", null))
        runBlocking { ServerApi.checkIapReceipt("credit-100", "order-erin", "token-erin") }
        val activity = countriesOf("Telegram")
        val services = activity.supportFragmentManager.findFragmentByTag("VerifyServiceListFragment") as SmsServiceListFragment
        // Choosing the Telegram row sets the list's view model service to tg.
        assertEquals("tg", services.viewModel.service)

        // This returns the country list only once its adapter has rows, so the wait below covers
        // both the fragment's view and its data.
        fun countries() = activity.supportFragmentManager.findFragmentByTag("VerifyCountryListFragment")
            ?.view?.findViewById<RecyclerView>(R.id.sub_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        idleUntil { countries() != null }
        countries()!!.clickRowWith("United States")

        idleUntil { activity.isFinishing }
        // Picking a country finishes the screen and starts HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        idleUntil { VerifyAgent2.otpNumbersState.value.orEmpty().isNotEmpty() }
        val bought = VerifyAgent2.otpNumbersState.value!!.first()
        assertEquals("13025550161", bought.number)

        // The SMS reaches the server, and the host's push tells the app which number it is for.
        runBlocking {
            // The SMS is posted for the bought number's activateId. The code is then read back
            // from the server, so the test never hard-codes it.
            ServerApi.postSMSActive("activate", Gson().toJson(SMSActivateParam(bought.activateId, "0", 3)), false)
        }
        val code = runBlocking { VerifyAgent.getNumberList(bought.activateId) }!!.data.single().smsCode
        // The push is simulated by calling the agent directly. The wait ends once the first
        // number's otpCode equals the server's code.
        VerifyAgent2.updateVerificationCodeFromPush(bought.activateId)
        idleUntil { VerifyAgent2.otpNumbersState.value!!.first().otpCode == code }

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The cards are shown in a bare activity holding a RecyclerView, so CountryOtpAdapter is
        // checked on its own, with each number wrapped in a NumberWrapper.
        val cards = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(cards)
        cards.adapter = CountryOtpAdapter(VerifyAgent2.otpNumbersState.value!!.map { NumberWrapper(it) }, HomeViewModel())
        idleUntil { cards.texts().contains(code) }
        assertTrue(cards.texts().contains(code))
    }

    @Test
    fun aNumberStillWaitingForItsCodeShowsExpiredWhenItsTimeRunsOut() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val cards = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(cards)
        // The expiry is 1.9 s ahead, so the countdown first shows 00:01. Idling the main looper
        // for 3 s moves its clock past the expiry, and the card then shows the expired text.
        val waiting = TNNumber("13025550161", "us", expiredTimestamp = System.currentTimeMillis() + 1900, verification = true, service = "tg")
        cards.adapter = CountryOtpAdapter(listOf(NumberWrapper(waiting)), HomeViewModel())
        idleUntil { cards.texts().contains("00:01") }
        assertTrue(cards.texts().contains("00:01"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(cards.texts().contains(host.getString(R.string.status_expired)))
    }

    @Test
    fun aServiceWithoutCountriesShowsTheNotAvailablePanel() {
        server.stop()
        // The stub data is read and the service entry "wa" is dropped from verification.services.
        // A fresh server is then started on a temp copy of the edited data.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonObject("verification").getAsJsonArray("services").removeAll { it.asJsonObject["service"].asString == "wa" }
        server = TestServer.start(File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) })
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("erin", null))
        val activity = countriesOf("WhatsApp")

        val panel = { activity.supportFragmentManager.findFragmentByTag("VerifyCountryListFragment")?.view?.findViewById<View>(R.id.root_layout_01ff) }
        // The wait needs the panel to be visible and the loading dialog to be gone, so a panel
        // that shows while loading is still under way does not count.
        idleUntil { panel()?.visibility == View.VISIBLE && activity.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog") == null }
        assertEquals(View.VISIBLE, panel()!!.visibility)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ThemeLoadingDialog"))
    }
}
