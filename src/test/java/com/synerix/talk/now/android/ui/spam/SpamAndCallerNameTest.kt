/*
 * Checks that the spam switches and the caller-name switch write their setting to a local test
 * server and that a newly opened screen shows it checked. Each test signs in and taps a switch. It
 * then polls ServerApi until the server's status reads 1, finishes the screen and opens a fresh
 * one. That way the checked state is not carried over in the first screen's views.
 */
package com.synerix.talk.now.android.ui.spam

import app.server.api.ServerApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Screens
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SpamAndCallerNameTest {
    /**
     * One server per test instance; tearDown stops it and clears ServerApi's base-URL property.
     */
    private val server = TestServer.start()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    private fun openSpam(): SpamDetectorActivity {
        val screen = Robolectric.buildActivity(SpamDetectorActivity::class.java).setup().get()
        // Returns the screen only once canUpdate turns true, failing the test if it never does.
        assertTrue(Screens.idleUntil { screen.canUpdate })
        return screen
    }

    @Test
    fun eachSpamSwitchChangesTheServersSettingAndSurvivesReopening() {
        Screens.signIn()
        val first = openSpam()
        first.binding.firstSwitch.performClick()
        // idleUntil's result is not checked here; the assertEquals after it is what fails if the
        // server never changes.
        Screens.idleUntil { runBlocking { ServerApi.querySpamStatus(false) }!!.data.detectorStatus == 1 }
        assertEquals(1, runBlocking { ServerApi.querySpamStatus(false) }!!.data.detectorStatus)

        first.binding.secondSwitch.performClick()
        // The second switch sets filterStatus, independently of detectorStatus.
        Screens.idleUntil { runBlocking { ServerApi.querySpamStatus(false) }!!.data.filterStatus == 1 }
        assertEquals(1, runBlocking { ServerApi.querySpamStatus(false) }!!.data.filterStatus)
        first.finish()

        val reopened = openSpam()
        assertTrue(reopened.binding.firstSwitch.isChecked)
        assertTrue(reopened.binding.secondSwitch.isChecked)
    }

    @Test
    fun theCallerNameSwitchChangesTheServersSettingAndSurvivesReopening() {
        Screens.signIn()
        val first = Robolectric.buildActivity(CallerNameActivity::class.java).setup().get()
        // The screen is ready once its loading dialog is gone.
        Screens.idleUntil { first.loadingDialog == null }
        first.binding.toggleSwitch.performClick()
        Screens.idleUntil { runBlocking { ServerApi.queryCallNameStatus() }!!.data.status == 1 }
        assertEquals(1, runBlocking { ServerApi.queryCallNameStatus() }!!.data.status)
        first.finish()

        val reopened = Robolectric.buildActivity(CallerNameActivity::class.java).setup().get()
        // The fresh screen's switch turns checked once it has read the setting.
        assertTrue(Screens.idleUntil { reopened.binding.toggleSwitch.isChecked })
    }
}
