package com.synerix.talk.now.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.startup.AppInitializer
import com.synerix.android.meldarex.MeldarexInitializer
import app.call.CallManager
import app.callhistory.CallHistoryStorage
import app.core.NetworkState
import app.firebase.CallListener
import app.iap.PurchaseAgent
import app.numbers.preload.RewardAgent
import app.server.api.AccountJwtProvider
import bundles.BundleWriter
import notifications.ActionHandler
import notifications.CrashReporter
import app.logging.Logger2
import app.context.AppContextProvider
import ads.AdEventLogger
import ads.TransitionCompat
import app.ads.AdFactory
import app.ads2.AdmobInitializer
import app.bean.OnceFlag
import com.google.firebase.FirebaseApp
import app.firebase.InAppNtfAgent
import app.firebase.InitCallCollector
import app.firebase.InitMessageCollector
import app.firebase.InitTextCollector
import app.firebase.InitVoicemailCollector
import app.user.UserInfoAgent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class App : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * A launch that had to wait for the app to come to the front; the next resumed activity
     * starts it.
     */
    /** Handed to the parts that may send analytics once the app has started. */
    class Holder(val app: App)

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
    private var wentToBackground = false

    override fun onCreate() {
        super.onCreate()
        AppContextProvider.init(this)
        FirebaseApp.initializeApp(this)
        Logger2.plant(Logger2.DebugTree())
        registerActivityLifecycleCallbacks(this)
        AdmobInitializer.setTestDeviceIds(AdFactory.testDeviceIds)
        AdEventLogger.appHolder = Holder(this)
        AdEventLogger.adListener = AdEventLogger.appHolder
        AdEventLogger.analytics = AdEventLogger.appHolder
        NetworkState.init(this)
        registerActivityLifecycleCallbacks(PurchaseAgent.lifecycleCallbacks)
        registerActivityLifecycleCallbacks(RewardAgent)
        CallManager.callListener = CallListener
        CallManager.eventListener = CallHistoryStorage
        CallManager.nameResolver = AccountJwtProvider
        CallManager.bundleWriter = BundleWriter
        CallManager.authErrorListener = CrashReporter()
        AppInitializer.getInstance(this).initializeComponent(MeldarexInitializer::class.java)
        // An incoming call opens the call screen and its notification.
        CallManager.incomingEvents.observeForever(ActionHandler(this, 0)::invoke)
        // New messages, voicemails, codes and support messages show as in-app banners (or
        // notifications while no screen is in front).
        registerActivityLifecycleCallbacks(InAppNtfAgent.activityTracker)
        // UserInfoAgent adds its LiveData observers when first used, which must be on Main.
        UserInfoAgent.activeNumbers
        val mainScope = MainScope()
        mainScope.launch { InitMessageCollector.collect() }
        mainScope.launch { InitCallCollector.collect() }
        mainScope.launch { InitVoicemailCollector.collect() }
        mainScope.launch { InitTextCollector.collect() }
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
        // Back in front after all screens were stopped: the screen in front may show an ad.
        if (startedActivities == 1 && wentToBackground) {
            wentToBackground = false
            TransitionCompat.state.value = OnceFlag()
        }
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
        if (startedActivities == 0) wentToBackground = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        createdActivities--
    }
}
