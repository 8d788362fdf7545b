/*
 * Checks the reward screens against a TestServer that each test instance starts, with
 * MobileAds.testAdsFill deciding whether an ad is available. One test watches an ad on
 * RewardCreditActivity and compares the success dialog's text with the credit the server then
 * reports. Another goes from EmptyNumberActivity's watch-ad card to RewardNumActivity, watches
 * five ads, and expects the number the server granted as the only card on home. The last leaves
 * ads unfilled and expects a disabled button and zero credit. tearDown switches ad fill back off,
 * stops the server and clears its address property.
 */
package com.synerix.talk.now.android.ui.ad

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.calls.history.HomeFragment
import app.dialog.RewardCreditDialog
import app.numbers.preload.RewardAgent
import app.prefs.AppPrefs
import app.server.api.ServerApi
import app.user.UserInfoAgent
import com.google.android.gms.ads.MobileAds
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.EmptyNumberActivity
import com.synerix.talk.now.android.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RewardCreditActivityTest {
    /**
     * A property initializer, and JUnit builds a new instance for each test, so every test gets
     * its own server.
     */
    private val server = TestServer.start()

    @Before
    fun checkActivities() {
        Screens.checkActivities()
    }

    @After
    fun tearDown() {
        // Reset here because the switch is shared and would otherwise stay on for later tests.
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
        // The result of idleUntil is asserted, so the test fails if the button never becomes
        // enabled.
        assertTrue(Screens.idleUntil { screen.binding.clWatchAd.isEnabled })

        screen.binding.clWatchAd.performClick()
        // The success dialog is found by its fragment tag once the reward has been granted.
        Screens.idleUntil { screen.supportFragmentManager.findFragmentByTag("RewardCreditSuccessFragment") != null }

        // The expected dialog text is built from the credit the server holds after the grant,
        // which must be above zero.
        val granted = runBlocking { ServerApi.queryAccountCredit()!!.credit }
        assertTrue(granted > 0)
        val dialog = screen.supportFragmentManager.findFragmentByTag("RewardCreditSuccessFragment") as RewardCreditDialog
        assertTrue(Screens.idleUntil { dialog.view != null })
        assertEquals(screen.getString(R.string.dialog_badge_reward_text, granted.toString()), dialog.binding.label.text.toString())
        // Takes the screen through pause, stop and destroy so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun rewardedAdsOnTheRewardNumberScreenEarnANumberListedOnHome() {
        Screens.signIn("no-number-yet")
        MobileAds.testAdsFill = true
        // The user has seen the final offer once: the screen shows its cards whatever offers the store has.
        AppPrefs.putBoolean("show_final_iap", true)
        val empty = Robolectric.buildActivity(EmptyNumberActivity::class.java).setup().get()
        val pager = empty.binding.pager
        // Measured and laid out at 1080 by 1920 so the pager's inner RecyclerView has child views
        // to look through and click.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        val pages = pager.getChildAt(0) as RecyclerView
        // The watch-ad card (beside the introductory offer's card when the store has one).
        (0 until pages.childCount).map { pages.getChildViewHolder(pages.getChildAt(it)) }
            .first { it is EmptyNumberActivity.OnboardingPageHolder }.itemView.performClick()
        val opened = shadowOf(empty).nextStartedActivity
        assertEquals(RewardNumActivity::class.java.name, opened.component!!.className)
        val controller = Robolectric.buildActivity(RewardNumActivity::class.java, opened).setup()
        val screen = controller.get()

        // Five watches in turn; each waits until the button is enabled and no reward ad is loading
        // before it clicks.
        for (watched in 1..5) {
            assertTrue(Screens.idleUntil { screen.binding.clWatchAd.isEnabled && !RewardAgent.rewardAdLoading })
            screen.binding.clWatchAd.performClick()
            // The full-screen ad covers the screen: Android pauses it and resumes it once the ad is dismissed.
            controller.pause().resume()
            // After watches 1 to 4 the subtitle shows the count, such as "3/5"; after the fifth
            // the screen finishes instead.
            if (watched < 5) assertTrue(Screens.idleUntil { screen.binding.subtitleText.text.contains("$watched/5") })
        }

        assertTrue(Screens.idleUntil { screen.isFinishing })
        // The next screen is started by the empty-number screen, which is why its shadow is read
        // here.
        assertTrue(Screens.idleUntil { shadowOf(empty).peekNextStartedActivity() != null })
        val home = shadowOf(empty).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        val cards = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
            .supportFragmentManager.findFragmentByTag("number") as HomeFragment
        val granted = runBlocking { ServerApi.queryRewardNumState(false)!!.number }
        Screens.idleUntil { cards.cards.isNotEmpty() }
        // Home must list exactly one card, and it must be the number the server granted.
        assertEquals(listOf(granted), cards.cards.map { it.number?.number })
    }

    @Test
    fun withNoAdTheWatchButtonStaysDisabled() {
        Screens.signIn()
        val controller = Robolectric.buildActivity(RewardCreditActivity::class.java).setup()
        val screen = controller.get()
        // A 2-second wait that is meant to time out; the assertions that follow check that the
        // button never became enabled.
        Screens.idleUntil(2_000) { screen.binding.clWatchAd.isEnabled }

        assertFalse(screen.binding.clWatchAd.isEnabled)
        assertEquals(screen.getString(R.string.loading_ad), screen.binding.title.text.toString())
        // No ad was watched, so the server's credit is still 0.
        assertEquals(0, runBlocking { ServerApi.queryAccountCredit()!!.credit })
        controller.pause().stop().destroy()
    }
}
