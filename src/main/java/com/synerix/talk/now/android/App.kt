package com.synerix.talk.now.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.core.NetworkState
import app.logging.Logger2
import app.context.AppContextProvider
import com.google.firebase.FirebaseApp

class App : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * A launch that had to wait for the app to come to the front; the next resumed activity
     * starts it.
     */
    sealed class PendingLaunch {
        class Incoming(val serviceIntent: Intent, val dialIntent: Intent) : PendingLaunch()
        class SubIncoming(val intent: Intent) : PendingLaunch()
    }

    /**
     * The resumed activity, null while none is in front.
     */
    var currentActivity: Activity? = null
        private set

    var pendingLaunch: PendingLaunch? = null

    var floatWindowEnabled = false

    private var createdActivities = 0
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        AppContextProvider.init(this)
        FirebaseApp.initializeApp(this)
        Logger2.plant(Logger2.DebugTree())
        registerActivityLifecycleCallbacks(this)
        NetworkState.init(this)
    }

    /**
     * True when other screens are open under the caller, so a screen that opens Home clears
     * the task and Home becomes its only screen.
     */
    fun shouldClearTask(): Boolean = createdActivities > 1

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        createdActivities++
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        AppContextProvider.isInForeground = true
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        val launch = pendingLaunch ?: return
        pendingLaunch = null
        when (launch) {
            is PendingLaunch.Incoming -> {
                ContextCompat.startForegroundService(this, launch.serviceIntent)
                activity.startActivity(launch.dialIntent)
            }
            is PendingLaunch.SubIncoming -> activity.startActivity(launch.intent)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        AppContextProvider.isInForeground = startedActivities > 0
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        createdActivities--
    }
}
