package com.synerix.talk.now.android.ui.ad

import app.dialog.RewardCreditDialog
import app.server.api.ServerApi
import app.user.UserInfoAgent
import com.google.android.gms.ads.MobileAds
import com.synerix.talk.now.android.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class RewardCreditActivityTest {
    private val server = TestServer.start()

    @After
    fun tearDown() {
        MobileAds.testAdsFill = false
        server.stop()
        System.clearProperty(ServerApi.BASE_URL_PROPERTY)
    }

    @Test
    fun aWatchedRewardAdGrantsTheServersCreditsShownInTheDialog() {
        Screens.signIn()
        // The launch screen pulls the credit on the main thread first; the reward's own pull on an
        // IO thread relies on that.
        UserInfoAgent.pullRemoteCredit()
        MobileAds.testAdsFill = true
        val controller = Robolectric.buildActivity(RewardCreditActivity::class.java).setup()
        val screen = controller.get()
        assertTrue(Screens.idleUntil { screen.binding.clWatchAd.isEnabled })

        screen.binding.clWatchAd.performClick()
        Screens.idleUntil { screen.supportFragmentManager.findFragmentByTag("RewardCreditSuccessFragment") != null }

        val granted = runBlocking { ServerApi.queryAccountCredit()!!.credit }
        assertTrue(granted > 0)
        val dialog = screen.supportFragmentManager.findFragmentByTag("RewardCreditSuccessFragment") as RewardCreditDialog
        assertTrue(Screens.idleUntil { dialog.view != null })
        assertEquals(screen.getString(R.string.dialog_badge_reward_text, granted.toString()), dialog.binding.label.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun withNoAdTheWatchButtonStaysDisabled() {
        Screens.signIn()
        val controller = Robolectric.buildActivity(RewardCreditActivity::class.java).setup()
        val screen = controller.get()
        Screens.idleUntil(2_000) { screen.binding.clWatchAd.isEnabled }

        assertFalse(screen.binding.clWatchAd.isEnabled)
        assertEquals(screen.getString(R.string.loading_ad), screen.binding.title.text.toString())
        assertEquals(0, runBlocking { ServerApi.queryAccountCredit()!!.credit })
        controller.pause().stop().destroy()
    }
}
