/*
 * Checks that a click listener set with setOnClick counts the first of two immediate taps and
 * drops the second, then counts a tap again once the Robolectric system clock has advanced by
 * ClickListenerWrapper.INTERVAL_MS.
 */
package view

import android.view.View
import click.ClickListenerWrapper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class SetOnClickTest {

    @Test
    fun secondTapWithinTheIntervalIsIgnored() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setOnClick { clicks++ }

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickListenerWrapper.INTERVAL_MS))
        view.performClick()
        assertEquals(2, clicks)
    }
}
