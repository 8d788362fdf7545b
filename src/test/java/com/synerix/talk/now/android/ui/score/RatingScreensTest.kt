/*
 * Checks the rating screens at the view level. RatingActivity answers a low rating with a send-to
 * intent and finishes, marking the rating done; a five-star rating opens a view intent and keeps
 * the screen open. CallQualityActivity closes on its own after a timer, or at once on cancel.
 */
package com.synerix.talk.now.android.ui.score

import android.content.Intent
import android.os.Looper
import java.time.Duration
import app.prefs.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Screens

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RatingScreensTest {

    @Test
    fun fewerThanFiveStarsSendFeedbackAndFinishTheRating() {
        // The rating is set on the bar, then the root layout is tapped, which is what submits it
        // here.
        val screen = Robolectric.buildActivity(RatingActivity::class.java).setup().get()
        screen.binding.ratingBar.rating = 3f
        screen.binding.rootLayout.performClick()

        assertTrue(screen.isFinishing)
        assertTrue(AppPrefs.getBoolean("is_rating_finish", false))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun fiveStarsOpenTheStorePageAndKeepTheScreenUntilTheUserComesBack() {
        val screen = Robolectric.buildActivity(RatingActivity::class.java).setup().get()
        screen.binding.ratingBar.rating = 5f
        screen.binding.rootLayout.performClick()

        assertFalse(screen.isFinishing)
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)
        // The rating is not marked finished while the screen waits for the user to come back.
        assertFalse(AppPrefs.getBoolean("is_rating_finish", false))
    }

    @Test
    fun theCallQualitySheetClosesOnItsOwnAfterFiveSeconds() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), CallQualityActivity::class.java)
            .putExtra("uuid", "call-1").putExtra("number", "12125550101").putExtra("owner", "12125550102")
        val screen = Robolectric.buildActivity(CallQualityActivity::class.java, intent).setup().get()
        // After three seconds of looper time the sheet is still open; idleUntil then allows up to
        // 20 s for it to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(screen.isFinishing)

        assertTrue(Screens.idleUntil(20_000) { screen.isFinishing })
        // The number extra ends up in phoneNumber.
        assertEquals("12125550101", screen.phoneNumber)
    }

    @Test
    fun cancellingTheCallQualitySheetClosesIt() {
        // Built without extras: cancel closes the sheet even when there is no call data.
        val screen = Robolectric.buildActivity(CallQualityActivity::class.java).setup().get()
        screen.binding.ratingBar.rating = 2f
        screen.binding.tvCancel.performClick()

        assertTrue(Screens.idleUntil(2_000) { screen.isFinishing })
    }
}
