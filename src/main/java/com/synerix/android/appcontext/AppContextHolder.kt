/*
 * Tracks the activity most recently created, started or resumed, through an androidx.startup
 * initializer that registers itself for the application's activity lifecycle callbacks. The
 * activity is held in a WeakReference, so tracking does not keep it alive, and the reference is
 * dropped when that activity is destroyed.
 */
package com.synerix.android.appcontext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import java.lang.ref.WeakReference

class AppContextHolder : Initializer<Unit>, Application.ActivityLifecycleCallbacks {

    companion object {

        /**
         * Companion state, shared by all instances and written from the lifecycle callbacks.
         */
        private var currentActivity: WeakReference<Activity>? = null

        private fun updateCurrentActivity(activity: Activity) {
            // Also replaces a reference whose activity was already collected, since get() then
            // returns null.
            if (currentActivity?.get() != activity) {
                currentActivity = WeakReference(activity)
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    /**
     * If the application context is not an Application, nothing is registered and tracking never
     * starts.
     */
    override fun create(context: Context) {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        updateCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        updateCurrentActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        updateCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

        // Destroying any other activity leaves the tracked one in place.
        if (currentActivity?.get() == activity) {
            currentActivity = null
        }
    }
}
