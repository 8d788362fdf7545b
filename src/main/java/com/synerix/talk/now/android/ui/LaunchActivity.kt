/*
 * Shows the launch screen and decides where a signed-in user goes next. onCreate logs a launch
 * analytics event, starts an online version check and drops to login when the session does not
 * validate. Otherwise it starts pulling credit, active numbers and verification numbers, sends the
 * push token, then waits out the splash delay and waits for user info within what is left of a
 * 5000 ms window. routeOnLaunch picks the next screen from purchases, numbers and credit, and the
 * `routed` flag lets it act only once. The `iap_launch_guide_timestamp` pref is shared with
 * isFirstLaunchForUser and needsLaunchFlow.
 */
package com.synerix.talk.now.android.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ads.DelegatingInvoker
import analytics.Analytics
import app.context.AppContextProvider
import app.auth.AuthProvider
import app.call.CallManager
import app.databinding.ImageRowBinding
import app.firebase.SupportMessage
import app.iap.PurchaseAgent
import app.login.validateSession
import app.logging.Logger2
import router.ActivityRouter
import app.prefs.AppPrefs
import app.ui.listeners.BaseActivity
import app.ui.listeners.InsetsAndVisibilityListener
import app.ui.listeners.LaunchSplashDelayProvider
import app.ui.listeners.SplashAdCheckCoroutine
import app.ui.listeners.VersionController
import app.user.LaunchAgent
import app.user.UserInfoAgent
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.home.HomeActivity
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV1
import com.synerix.talk.now.android.ui.iap.LaunchIapActivityV2
import com.synerix.talk.now.android.ui.login.LoginActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import com.google.firebase.messaging.FirebaseMessaging
import app.firebase.FirebaseInitCoroutine
import app.server.api.ServerApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import verify2.VerifyAgent2
import versioncontrol.OnlineVersionFetcher
import versioncontrol.VersionReporter
import app.ui.listeners.triggerAdLogic

class LaunchActivity : BaseActivity() {
    /**
     * Assigned in onCreate by setContentView; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ImageRowBinding


    companion object {
        /**
         * Zero marks "no timestamp stored" when read back from the `iap_launch_guide_timestamp`
         * pref.
         */
        const val DEFAULT_INT = 0

        @JvmStatic
        fun needsLaunchFlow(): Boolean {
            return isFirstLaunchForUser() ||
                    UserInfoAgent.hasSubscription() ||
                    VerifyAgent2.hasActiveNumber() ||
                    CallManager.isAnyProviderActive()
        }

        fun isFirstLaunchForUser(): Boolean {
            // After routeOnLaunch has stored a timestamp, this returns false.
            val noLaunchRecord = AppPrefs.getLong("iap_launch_guide_timestamp") == DEFAULT_INT.toLong()
            // When no user is signed in, the metadata is null and the result is false.
            if (!noLaunchRecord) return false

            // A freshly created account has matching creation and last sign-in timestamps
            val cachedUserInfo = AuthProvider.getAuth().currentUser?.metadata
            val firebaseUserInfo = AuthProvider.getAuth().currentUser?.metadata
            return cachedUserInfo != null && firebaseUserInfo != null &&
                    cachedUserInfo.creationTimestamp == firebaseUserInfo.lastSignInTimestamp
        }

        @JvmStatic
        fun routeOnLaunch(activity: LaunchActivity) {
            // A second call returns at once, so the next screen is started and the activity
            // finished at most once per instance.
            if (activity.routed) return
            activity.routed = true

            // Read before the write below, so on the very first run this local stays zero and
            // later gates the introductory-offer screen.
            val firstLaunchTimestamp: Long = AppPrefs.getLong("iap_launch_guide_timestamp")

            if (firstLaunchTimestamp == DEFAULT_INT.toLong()) {
                AppPrefs.putLong(System.currentTimeMillis(), "iap_launch_guide_timestamp")
            }

            // One source reporting a number is enough.
            val hasValidNumber =
                UserInfoAgent.getActiveNumberCount() > 0 || VerifyAgent2.hasActiveNumber()
            val hasIapReceipt = PurchaseAgent.hasUnusedReceipts()
            val hasPurchased = PurchaseAgent.hasSubscriptionPurchase()
            Logger2.log("hasValidNum: $hasValidNumber, hasUnusedIapReceipts: $hasIapReceipt, hasPurchase: $hasPurchased")
            val credit = UserInfoAgent.getCredit()
            // An unused purchase receipt while `have_sub_num` is false (false when absent) hands
            // routing to ActivityRouter and skips every other branch.
            if (hasIapReceipt && !AppPrefs.getBoolean2(
                    "have_sub_num",
                    false
                )
            ) {
                ActivityRouter.route(activity)
                activity.finish()
                return
            }

            // Onboarding applies with no number and credit at or below 50: credit 50 lands here,
            // credit 51 goes to HomeActivity.
            if (!hasValidNumber && credit <= 50) {

                // The purchase screen appears only on the run that stored the first timestamp and
                // only when an introductory offer exists; every other case opens
                // EmptyNumberActivity.
                if (firstLaunchTimestamp == DEFAULT_INT.toLong() && PurchaseAgent.hasIntroductoryOffer()) {

                    val countryCode = AppPrefs.getBillingCountryCode()
                    // Billing country US, JM or NG opens V1; any other value opens V2.
                    val targetActivity = when (countryCode) {
                        "US", "JM", "NG" -> LaunchIapActivityV1::class.java
                        else -> LaunchIapActivityV2::class.java
                    }
                    activity.startActivity(Intent(activity, targetActivity))

                } else {
                    activity.startActivity(Intent(activity, EmptyNumberActivity::class.java))
                }
            } else {
                val routeIntent = Intent(activity, HomeActivity::class.java)
                // A launch intent with `elva` set to "yes" and a non-blank `body` forwards a
                // SupportMessage titled with the missed-call string; a blank body adds no extra.
                if (activity.intent?.getStringExtra("elva") == "yes") {
                    val title = activity.getString(R.string.missed_call)
                    val body = activity.intent?.getStringExtra("body")
                    if (!body.isNullOrBlank()) {
                        val data = SupportMessage(title, body)
                        routeIntent.putExtra("ntf_msg_data", data)
                    }
                }
                activity.startActivity(routeIntent)
            }
            // Both branches finish, so the launch screen does not stay on the back stack.
            activity.finish()
        }
    }

    /**
     * The delay provider runs on the first `.value`, and both reads in the wait below see the same
     * number.
     */
    private val startTime = lazy(LaunchSplashDelayProvider(this@LaunchActivity))
    var launched = false
    private var routed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        triggerAdLogic()

        // Sends `is_first` as "yes"/"no" and `is_vip` as "1"/"0".
        val params = Bundle()
            .apply {
                val firstLaunch = if (AppContextProvider.isFirstLaunch) "yes" else "no"
                putString("is_first", firstLaunch)

                val hasPurchase = PurchaseAgent.hasSubscriptionPurchase()
                val hasPurchaseText = if (hasPurchase) "1" else "0"
                putString("is_vip", hasPurchaseText)
            }

        Analytics.logEvent(params, "sn_0_app_launch")

        val context = AppContextProvider.context
        val reporter = Analytics
        val urlProvider = VersionController()
        VersionReporter.analytics = reporter
        // GlobalScope is not tied to this activity, so the version fetch keeps running after
        // finish(); the reporter is assigned before the fetch is launched.
        GlobalScope.launch { OnlineVersionFetcher(context, urlProvider).fetchOnlineVersion() }

        // Runs before routeOnLaunch reads the receipt state.
        PurchaseAgent.resetUnusedReceiptFlags()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launch)
        val validate = validateSession()
        // An invalid session goes to login and returns before the data pulls and the wait, so this
        // path never reaches the routing wait.
        if (!validate) {
            val loginIntent = Intent(this@LaunchActivity, LoginActivity::class.java)
            startActivity(loginIntent)
            finish()
            return
        }
        setupEdgeToEdge(
            InsetsAndVisibilityListener(this@LaunchActivity, 0),
            binding
        )

        window.navigationBarColor = ContextCompat.getColor(this, R.color.bottom_navi_bg_color)

        // The signed-in user's numbers, credit and verification numbers are pulled now; the wait
        // below ends as soon as they are in.
        UserInfoAgent.pullRemoteCredit()
        UserInfoAgent.pullMyActiveNumbers()
        VerifyAgent2.pullOtpNumbers(false)
        // The install's push token goes to the server, and the Realtime Database listeners start.
        GlobalScope.launch(Dispatchers.IO) {
            // A failure to get or upload the token is only logged; launch goes on.
            try {
                ServerApi.updateFcmToken(FirebaseMessaging.getInstance().token.await())
            } catch (e: Exception) {
                Logger2.log("FCM token update failed: ${e.message}")
            }
        }
        GlobalScope.launch(block = FirebaseInitCoroutine(2, null) as suspend CoroutineScope.() -> Unit)

        // Sleeps the splash delay, then gives awaitUserInfo the rest of 5000 ms. A 1500 ms delay
        // leaves at most 3500 ms; a delay of 5000 ms or more leaves zero or less.
        lifecycleScope.launch {
            val notable = startTime.value
            delay(notable)
            val waitTime = 5000L - startTime.value
            LaunchAgent.awaitUserInfo(
                waitTime,
                DelegatingInvoker(this@LaunchActivity, 1)
            )
        }

        // Checked before routing writes the first-launch timestamp, so the first run and
        // subscribers skip splash ads.
        if (!isFirstLaunchForUser() && !UserInfoAgent.hasSubscription()) {
            lifecycleScope.launch { SplashAdCheckCoroutine(this@LaunchActivity).checkAndShowSplashAds() }
        }
    }
}
