/*
 * Walks AuthUserActivity's verification steps under Robolectric against a TestServer. The policy
 * and terms steps lead to the phone step, where a code is requested and entered. The address,
 * status, explanation and identity-photo steps follow until the screen finishes, and then both the
 * server and LinkedAuthManager report every step as authed. until moves the main looper 100 ms per
 * poll so step transitions can finish, and shown returns whichever fragment fills the container.
 * The other tests check that AccountActivity shows a new user's three steps as not verified, and
 * that a digit typed past a full number is dropped.
 */
package com.synerix.talk.now.android.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.auth2.AuthAddressFragment
import app.auth2.AuthNumFragment
import app.auth2.AuthStatusFragment
import app.auth2.AuthTermsFragment
import app.auth2.IdPhotoStepFragment
import app.auth2.LinkStatus
import app.auth2.LinkedAuthManager
import app.auth2.WelcomeFragment
import app.prefs.AppPrefs
import app.server.api.ServerApi
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.JsonParser
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.AccountActivity
import java.io.File
import java.time.Duration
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import server.StandInServer
import testing.Screens
import testing.TestServer
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AuthUserActivityTest {
    /**
     * lateinit, so every test must assign the server before tearDown runs, or stop() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: StandInServer

    @Before
    fun checkActivities() {
        Screens.checkActivities()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    /** Waits for [done] while letting the steps' slide animations run. */
    private fun until(done: () -> Boolean) = idleUntil {
        // Each poll moves the main looper's clock forward 100 ms so the animations can run before
        // done is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private inline fun <reified T> AuthUserActivity.shown(): T? =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as? T

    @Test
    fun accountScreenShowsStepsNotTakenAsNotVerified() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("newcomer", null))
        server = TestServer.start()
        // Billing, connected by the screens before, tells the billing country.
        Robolectric.buildActivity(Activity::class.java).setup()
        until { AppPrefs.getBillingCountryCode() == "US" }

        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        // Three rows in this order, and all of them must read "Not verified".
        val steps = listOf(account.binding.text4, account.binding.text1, account.binding.text3)
        until { steps.all { it.text.toString() == "Not verified" } }
        assertEquals(listOf("Not verified", "Not verified", "Not verified"), steps.map { it.text.toString() })
    }

    @Test
    fun stepsLinkThePhoneSubmitTheAddressAndTheIdentityPhoto() {
        val auth = FirebaseAuth.getInstance()
        auth.signInWithCredential(GoogleAuthProvider.getCredential("verifier", null))
        // The backend learns the verified number from Firebase; the stand-in is told it up front.
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        data.getAsJsonObject("users").add("local:" + auth.currentUser!!.uid,
            JsonParser.parseString("""{"phone": "+12015550123"}"""))
        server = TestServer.start(File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) })

        val activity = startAtPhoneStep()

        val phone = activity.shown<AuthNumFragment>()!!
        phone.binding.edit1.setText("2015550123")
        // Ten raw digits come back formatted as (201) 555-0123.
        assertEquals("(201) 555-0123", phone.binding.edit1.text.toString())
        phone.binding.tvGetCode.performClick()
        // pendingNumber is set once the code has been requested.
        until { phone.pendingNumber != null }
        // The code is taken as the last six characters of the latest PhoneAuthProvider log line.
        val code = ShadowLog.getLogsForTag("PhoneAuthProvider").last().msg.takeLast(6)
        phone.binding.etVerifyCode.setText(code)
        // Entering the code enables the confirm button.
        assertTrue(phone.binding.text2.isEnabled)
        phone.binding.text2.performClick()
        until { activity.shown<AuthAddressFragment>()?.view != null }
        // The linked phone now appears on the Firebase user with its country code.
        assertEquals("+12015550123", auth.currentUser!!.phoneNumber)
        assertEquals(LinkStatus.AUTHED, LinkedAuthManager.getLinkPhoneNumStatus())

        val address = activity.shown<AuthAddressFragment>()!!
        address.binding.etAddress1.setText("1 Main St")
        address.binding.etAddress2.setText("Apt 2")
        address.binding.etCity.setText("Springfield")
        address.binding.etStateProvince.setText("IL")
        address.binding.etCountryRegion.setText("US")
        address.binding.etZipCode.setText("62701")
        address.binding.tvContinue.performClick()
        until { activity.shown<AuthStatusFragment>()?.view != null }
        assertEquals(LinkStatus.AUTHED, LinkedAuthManager.getLinkAddrStatus())

        // Identity: the status step, the explanation, then the photo the camera (here the test) takes.
        activity.shown<AuthStatusFragment>()!!.binding.tvContinue.performClick()
        until { activity.shown<WelcomeFragment>()?.view != null }
        activity.shown<WelcomeFragment>()!!.binding.tvContinue.performClick()
        until { activity.shown<IdPhotoStepFragment>()?.view != null }
        val photo = activity.shown<IdPhotoStepFragment>()!!.requireView()
        photo.findViewById<View>(R.id.tv_choose_file).performClick()
        // The app makes the folder the camera writes into; a fresh install has none.
        assertTrue(File(activity.externalCacheDir, "photos").isDirectory)
        val capture = shadowOf(activity).nextStartedActivityForResult
        // Writes a 2,048-byte file where the capture is expected, in the photos folder under the
        // external cache.
        File(File(activity.externalCacheDir, "photos").apply { mkdirs() }, "id_profile.jpg").writeBytes(ByteArray(2048) { it.toByte() })
        // Delivers RESULT_OK for the recorded capture request, as if the camera had returned.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        val upload = photo.findViewById<View>(R.id.tv_continue)
        // The upload button becomes enabled once the photo has been picked up.
        until { upload.isEnabled }
        upload.performClick()
        until { activity.isFinishing }

        runBlocking {
            // Each step is then read back from the server: the linked number, the address status
            // and its filled text, and the identity status.
            assertEquals("+12015550123", ServerApi.queryLinkedPhoneNumber(false)!!.getNumber())
            val stored = ServerApi.queryLinkedAddressInfo(false)!!
            assertEquals("authed", stored.status)
            assertTrue(stored.fillinAddress!!.contains("Springfield"))
            assertEquals("authed", ServerApi.queryUserIdentity(false)!!.getStatus())
        }
        assertEquals(LinkStatus.AUTHED, LinkedAuthManager.getLinkIdentityStatus())
    }

    @Test
    fun aDigitTypedPastAFullNumberIsDroppedAndTheCodeIsStillSent() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("typist", null))
        server = TestServer.start()
        val activity = startAtPhoneStep()

        val phone = activity.shown<AuthNumFragment>()!!
        phone.binding.edit1.setText("2015550123")
        // An eleventh digit appended to a full ten-digit number leaves the formatted text
        // unchanged.
        phone.binding.edit1.append("4")
        assertEquals("(201) 555-0123", phone.binding.edit1.text.toString())
        phone.binding.tvGetCode.performClick()
        until { phone.pendingNumber != null }
        // The log line's prefix shows that the code still goes to the ten-digit number with +1 in
        // front.
        assertTrue(ShadowLog.getLogsForTag("PhoneAuthProvider").any { it.msg.startsWith("verification code for +12015550123:") })
    }

    /** Opens the screen and goes through the privacy policy and the anti-scam terms to the phone step. */
    private fun startAtPhoneStep(): AuthUserActivity {
        val activity = Robolectric.buildActivity(AuthUserActivity::class.java).setup().get()
        // The policy fragment is written with its full package name because it is not imported.
        activity.shown<app.auth2.AuthPolicyFragment>()!!.binding.tvContinue.performClick()
        until { activity.shown<AuthTermsFragment>() != null }
        // The terms step's continue button is found by its view id rather than through a binding.
        activity.shown<AuthTermsFragment>()!!.requireView().findViewById<View>(R.id.tv_continue).performClick()
        until { activity.shown<AuthNumFragment>()?.view != null }
        return activity
    }
}
