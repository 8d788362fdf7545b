/*
 * Checks the test-call cool-down on NumberTestActivity against a TestServer seeded with one number
 * for a Google user. The number is loaded as the selected entry first. A click then succeeds and
 * disables the button with a countdown, and a reopened screen stays disabled. Once the stored
 * timestamp under "test_call_timestamp_" plus the number is eleven minutes old, the button is
 * enabled again and the countdown is hidden.
 */
package com.synerix.talk.now.android.ui

import android.view.View
import app.prefs.AppPrefs
import app.server.api.ServerApi
import app.user.ContactEvent
import app.user.UserInfoAgent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.StandInServer
import testing.TestServer
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NumberTestActivityTest {
    private val number = "12125550166"
    private lateinit var server: StandInServer

    @After
    fun tearDown() {
        server.stop()
        // Clears the server address property so it does not carry over into a later test.
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    @Test
    fun testCallIsAcceptedThenWaitsOutItsTenMinuteCoolDown() {
        val auth = FirebaseAuth.getInstance()
        auth.signInWithCredential(GoogleAuthProvider.getCredential("tester", null))
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        // Keyed by "local:" plus the uid, so the seeded number belongs to the user signed in just
        // above.
        data.getAsJsonObject("users").add("local:" + auth.currentUser!!.uid,
            JsonParser.parseString("""{"numbers": [{"number": "$number", "days": 30}]}"""))
        server = TestServer.start(File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(data.toString()) })
        // Resets the private syncing flags through reflection so the pull below runs against this
        // server.
        for (name in listOf("numberSyncing", "creditSyncing")) {
            UserInfoAgent::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(UserInfoAgent, false)
        }
        ContactEvent.numbersLoaded.value = false
        UserInfoAgent.pullMyActiveNumbers()
        // Waits for both the load and the selection, so the screen opens on this number, which the
        // timestamp key uses.
        idleUntil { ContactEvent.numbersLoaded.value && UserInfoAgent.getSelectedEntry()?.number == number }

        val screen = Robolectric.buildActivity(NumberTestActivity::class.java).setup().get()
        assertTrue(screen.binding.clTestCall.isEnabled)
        screen.binding.clTestCall.performClick()
        // callTestResult stays null until the server answers the test call.
        idleUntil { screen.callTestResult.value != null }

        assertTrue(screen.callTestResult.value!!.isSuccessful)
        // After a successful call the button is disabled and the countdown shows some text.
        assertFalse(screen.binding.clTestCall.isEnabled)
        assertEquals(View.VISIBLE, screen.binding.tvCountdownCall.visibility)
        assertTrue(screen.binding.tvCountdownCall.text.isNotBlank())

        // Reopened within the ten minutes, the test still waits; once they have passed, it can run again.
        val reopened = Robolectric.buildActivity(NumberTestActivity::class.java).setup().get()
        assertFalse(reopened.binding.clTestCall.isEnabled)
        // Backdates the last test call by 11 minutes (660,000 ms), one minute past the ten-minute
        // cool-down, under this number's key.
        AppPrefs.putLong(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(11), "test_call_timestamp_$number")
        // A fresh screen is built, so the backdated timestamp is what it starts from.
        val later = Robolectric.buildActivity(NumberTestActivity::class.java).setup().get()
        assertTrue(later.binding.clTestCall.isEnabled)
        assertEquals(View.GONE, later.binding.tvCountdownCall.visibility)
    }
}
