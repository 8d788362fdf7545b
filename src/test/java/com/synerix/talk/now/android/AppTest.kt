/*
 * Checks two things the App instance does under Robolectric. First, the application built from the
 * manifest is the same object AppContextProvider holds. Second, a launch parked in pendingLaunch
 * is started once an activity resumes, and the slot is then emptied.
 */
package com.synerix.talk.now.android

import android.app.Activity
import android.content.Intent
import app.context.AppContextProvider
import org.junit.Assert.assertEquals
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
class AppTest {

    @Test
    fun manifestStartsAppWhichHoldsTheContext() {
        // The cast throws ClassCastException if the manifest names some other application class.
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, AppContextProvider.context)
    }

    @Test
    fun launchWaitingForTheFrontStartsWhenAnActivityResumes() {
        val app = RuntimeEnvironment.getApplication() as App
        val call = Intent("incoming")
        app.pendingLaunch = App.PendingLaunch.SubIncoming(call)

        // setup() drives create, start and resume, so the resume has already been seen when get()
        // returns.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        assertSame(activity, app.currentActivity)
        assertTrue(AppContextProvider.isInForeground)
        // The action "incoming" shows that the intent wrapped in SubIncoming is the one recorded
        // as started.
        assertEquals("incoming", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        // The slot is emptied once its launch has been started.
        assertNull(app.pendingLaunch)
    }
}
