/*
 * Exercises the user settings screens against the test server and checks what the server holds
 * afterwards. Setup signs a user in, gives it a subscription and a number, and waits for that
 * number to be selected. It then marks the settings unloaded and starts HomeActivity, so the wait
 * ends only once Home's start has loaded them. The tests change a do-not-disturb period, the
 * do-not-disturb switch in the settings sheet, and the voicemail toggle, then read each result
 * back through ServerApi.queryUserSettings.
 */
package app.user

import android.os.Looper
import app.calls.history.HistoryFragment
import app.calls.history.SettingFragment
import app.server.api.ServerApi
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.synerix.talk.now.android.ui.EditTimePeriodActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity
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
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserSettingsTest {
    private val server = TestServer.start()
    private lateinit var home: HomeActivity

    @Before
    fun signIn() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("alice", null))
        runBlocking {
            ServerApi.checkIapReceipt("sub-us-ca-weekly-1", "order-1", "token-1")
            ServerApi.submitRequestDefault("US", "12125550101", "tn")
        }
        UserInfoAgent.pullMyActiveNumbers()
        idleUntil { UserInfoAgent.getSelectedNumber() != null }
        // The settings are Home's start's to load.
        UserSettingsAgent.isLoaded = false
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { UserSettingsAgent.isLoaded }
        // idleUntil does not fail on timeout, so this assertion is what reports a settings load
        // that never finished.
        assertTrue(UserSettingsAgent.isLoaded)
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
    fun doNotDisturbPeriodIsSavedOnTheServerAndShownOnReopening() {
        val activity = Robolectric.buildActivity(EditTimePeriodActivity::class.java).setup().get()
        // The times are written straight into the text views. After clicks on countryText and
        // zipText, the saved weekdays read "0,6", and tvDone saves and closes the screen.
        activity.binding.tvFromTime.text = "22:00"
        activity.binding.tvToTime.text = "07:00"
        activity.binding.countryText.performClick()
        activity.binding.zipText.performClick()
        activity.binding.tvDone.performClick()
        // The screen finishing is awaited before the server is queried, so the save has completed
        // by then.
        idleUntil { activity.isFinishing }

        val disturb = runBlocking { ServerApi.queryUserSettings(false) }!!.noDisturbInfo!!
        assertEquals(listOf("22:00", "07:00", "0,6"), listOf(disturb.beginTime, disturb.endTime, disturb.weekDays))
        // A freshly built screen shows the saved times, so they were stored rather than only kept
        // by the first screen.
        val reopened = Robolectric.buildActivity(EditTimePeriodActivity::class.java).setup().get()
        assertEquals("22:00", reopened.binding.tvFromTime.text.toString())
        assertEquals("07:00", reopened.binding.tvToTime.text.toString())
    }

    @Test
    fun settingsSheetsDoNotDisturbSwitchChangesTheServerSetting() {
        // thirdText brings up the history fragment, and its menu icon opens the settings sheet.
        // Each step waits for its fragment to be found by tag before using it.
        home.binding.thirdText.performClick()
        idleUntil { home.supportFragmentManager.findFragmentByTag("history") != null }
        (home.supportFragmentManager.findFragmentByTag("history") as HistoryFragment).binding.ivMenu.performClick()
        idleUntil { home.supportFragmentManager.findFragmentByTag("SettingFragment") != null }
        val sheet = home.supportFragmentManager.findFragmentByTag("SettingFragment") as SettingFragment
        sheet.binding.toggleSwitch.isChecked = true
        // The wait covers the agent seeing the switch on and its update finishing, not merely the
        // switch flipping.
        idleUntil { UserSettingsAgent.isNoDisturbEnabled && !UserSettingsAgent.isUpdatingNoDisturb }
        // The update's LiveData post is delivered here: one left pending would swallow the agent's
        // later posts in the next test.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(runBlocking { ServerApi.queryUserSettings(false) }!!.noDisturbInfo!!.isStateOn)
    }

    @Test
    fun switchingVoicemailOffAndSavingChangesTheServerSetting() {
        val activity = Robolectric.buildActivity(VoicemailSettingActivity::class.java).setup().get()
        activity.binding.toggle.isChecked = false
        // Clicking subtitleText saves the toggle, and the screen finishing is awaited before the
        // server is queried.
        activity.binding.subtitleText.performClick()
        idleUntil { activity.isFinishing }

        val setting = runBlocking { ServerApi.queryUserSettings(false) }!!.numberSettingList!!.single()
        assertEquals("off", setting.voicemailState)
        // The agent's own copy reports voicemail off for the number too, not only the server.
        assertEquals(false, UserSettingsAgent.isVoicemailEnabled("12125550101"))
    }
}
