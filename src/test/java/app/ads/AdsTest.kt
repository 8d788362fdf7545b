/*
 * Checks the rewarded, splash and return-to-front ad paths under Robolectric, turning test fill on
 * per test and pumping the main looper while the ads SDK starts on another thread. Each test polls
 * with settle and then asserts, so a timeout shows up as the assert's failure rather than inside
 * settle.
 */
package app.ads

import android.app.Activity
import android.os.Looper
import ads.TransitionCompat
import app.ads2.AdmobInitializer
import callback.CompletionCallback
import com.google.android.gms.ads.MobileAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @After
    fun noFill() {
        // Fill is reset after every test, so the next test starts with no ads unless it turns fill
        // on itself.
        MobileAds.testAdsFill = false
    }

    /** Runs the main looper until done holds; the ads SDK starts on a background thread. */
    private fun settle(done: () -> Boolean) {
        // Polls for at most five seconds of real time; on timeout it returns quietly and leaves
        // the failure to the caller's assert.
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun filledRewardAdIsShownReportsTheRewardAndTheNextOneLoads() {
        MobileAds.testAdsFill = true
        RewardAds.preloadRewardAds(setOf("credit"))
        settle { RewardAds.isRewardReady("credit") }
        assertTrue(RewardAds.isRewardReady("credit"))

        var rewarded: Boolean? = null
        RewardAds.showRewardSafely(activity(), "credit") { rewarded = it }
        assertEquals(true, rewarded)
        // Showing uses up the loaded ad, so none is ready until the reload that follows completes.
        assertFalse(RewardAds.isRewardReady("credit"))

        settle { RewardAds.isRewardReady("credit") }
        assertTrue(RewardAds.isRewardReady("credit"))
    }

    @Test
    fun withNoFillNoRewardAdIsReadyAndShowingReportsNoReward() {
        RewardAds.preloadRewardAds(setOf("number"))
        // Without fill nothing ever becomes ready, so the test waits for the SDK to finish
        // starting instead.
        settle { AdmobInitializer.initialized }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(RewardAds.isRewardReady("number"))
        var rewarded: Boolean? = null
        RewardAds.showRewardSafely(activity(), "number") { rewarded = it }
        // With no ad loaded, the callback still runs straight away, with false.
        assertEquals(false, rewarded)
    }

    @Test
    fun splashAdShowsWhenFilledAndTheScreenGoesOnWhenItCloses() {
        val activity = activity()
        AdLoadWrapper(RuntimeEnvironment.getApplication(), listOf("splash")).loadAds()
        settle { AdmobInitializer.initialized }
        shadowOf(Looper.getMainLooper()).idle()
        // No fill: show() finds nothing to show and returns null.
        assertNull(AdShow(activity, listOf("splash"), listOf(0, 5)).show())

        MobileAds.testAdsFill = true
        AdLoadWrapper(RuntimeEnvironment.getApplication(), listOf("splash")).loadAds()
        var ad: AdShow? = null
        // show() is polled until the filled load completes and it returns an ad.
        settle { AdShow(activity, listOf("splash"), listOf(0, 5)).show().also { ad = it } != null }
        var dismissed = false
        ad!!.onDismiss = object : CompletionCallback() {
            override fun onComplete() {
                dismissed = true
            }
        }
        ad!!.show(activity)
        // The ad closes before show(activity) returns, so onDismiss has already run.
        assertTrue(dismissed)
    }

    @Test
    fun comingBackToTheFrontAsksTheScreenForAnAd() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val before = TransitionCompat.state.value
        screen.pause().stop()
        // Going to the background leaves the state value untouched.
        assertSame(before, TransitionCompat.state.value)

        screen.start()
        val flag = TransitionCompat.state.value
        assertNotNull(flag)
        assertNotSame(before, flag)
        // Starting again posts a fresh flag that is not yet handled.
        assertFalse(flag!!.handled)
    }
}
