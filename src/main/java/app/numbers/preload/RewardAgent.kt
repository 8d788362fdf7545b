package app.numbers.preload

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.auth.AuthProvider
import app.dialog.RewardCreditDialog
import app.prefs.AppPrefs
import app.server.api.ServerApi
import app.ui.listeners.BaseActivity
import app.user.UserInfoAgent
import com.synerix.android.features.server.resp.RespRewardAdCredits
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Holds the resumed reward-credit screen. The reference is dropped in onActivityPaused, so only a
 * resumed screen is ever kept.
 */
@SuppressLint("StaticFieldLeak")
object RewardAgent : Application.ActivityLifecycleCallbacks {
    private val MAX_REWARD_AD_TIMES_EVERYDAY = 5
    private val REWARD_CREDIT_AD_TIMES_DEF = 0

    @Volatile
    var rewardAdLoading: Boolean = false

    @Volatile
    private var rewardAdShowing = false

    @Volatile
    private var foregroundActivity: BaseActivity? = null

    @Volatile
    private var pendingCredits: Int = 0

    private fun takePendingCredits(): Int = synchronized(this) {
        val credits = pendingCredits
        pendingCredits = 0
        credits
    }

    fun getTodayAdTimes(): Int {
        val sessionUser = AuthProvider.getAuth().currentUser
        if (sessionUser != null) {
            val userId = sessionUser.uid
            if (userId != null) {
                val KEY_REWARD_CREDIT_TIMESTAMP = "reward_credit_timestamp_" + userId
                val timestamp = AppPrefs.getLong2(KEY_REWARD_CREDIT_TIMESTAMP)
                // On the first call of a new day, this stamps the current time and resets the
                // count to 0. With no session user or user id it returns 0 and writes nothing.
                if (DateUtils.isToday(timestamp)) {
                    return AppPrefs.prefs.getInt("reward_credit_ad_times", REWARD_CREDIT_AD_TIMES_DEF)
                } else {
                    AppPrefs.putLong(System.currentTimeMillis(), KEY_REWARD_CREDIT_TIMESTAMP)
                    AppPrefs.putInt(REWARD_CREDIT_AD_TIMES_DEF, "reward_credit_ad_times")
                }
            }
        }
        return 0
    }

    /**
     * True only when credit is under 100, fewer than 5 ads are counted today, and either number
     * flag is set.
     */
    fun canShowRewardAd(): Boolean {
        if (UserInfoAgent.getCredit() < 100) {
            val todayAdTimes = getTodayAdTimes()
            if (todayAdTimes < MAX_REWARD_AD_TIMES_EVERYDAY) {
                return AppPrefs.getBoolean2("have_paid_num", false) ||
                        AppPrefs.getBoolean2("have_ad_num", false)
            }
        }
        return false
    }

    fun rewardAdCredit(
        creditCallback: MutableLiveData<RespRewardAdCredits?>?
    ) {
        if (AuthProvider.getAuth().currentUser == null) {
            return
        }
        // Blocks a second request while one runs. The flag is cleared after the callback.
        if (rewardAdShowing) {
            return
        }
        rewardAdShowing = true

        // Read before the request. On success the stored count becomes this plus one, e.g. 2
        // becomes 3.
        val todayAdTimes = getTodayAdTimes()
        MainScope().launch(Dispatchers.IO) {
            val resp = ServerApi.rewardAdCredits(false)
            if (resp != null && resp.isSuccessful) {
                AppPrefs.putInt(todayAdTimes + 1, "reward_credit_ad_times")
                UserInfoAgent.pullRemoteCredit()
                if (resp.credits > 0) {
                    // Kept so onActivityResumed can show it if no reward-credit screen is in front
                    // now.
                    pendingCredits = resp.credits
                    // Try to show immediately if in a valid screen
                    foregroundActivity?.let { activity ->
                        val credits = takePendingCredits()
                        if (credits > 0) {
                            // Read and cleared together before showing, so the credits appear
                            // once, whichever path takes them first.
                            // This block runs on IO, so the dialog is shown through the screen's
                            // lifecycle scope on the main thread.
                            activity.lifecycleScope.launch {
                                RewardCreditDialog().apply {
                                    arguments = Bundle().apply { putInt("reward_credits", credits) }
                                }.show(activity.supportFragmentManager, "RewardCreditSuccessFragment")
                            }
                        }
                    }
                }
            } else {
                if (resp != null && resp.isReachAdCreditLimits) {
                    // Recording the day as full makes canShowRewardAd return false until the date
                    // changes.
                    AppPrefs.putInt(MAX_REWARD_AD_TIMES_EVERYDAY, "reward_credit_ad_times")
                }
            }
            // Called for every outcome, a null response included, on an IO thread.
            creditCallback?.postValue(resp)
            rewardAdShowing = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        val baseActivity = activity as? BaseActivity
        if (baseActivity?.isRewardCreditScreen == true) {
            foregroundActivity = baseActivity
            // Show dialog if credits are pending
            foregroundActivity?.let { act ->
                val credits = takePendingCredits()
                if (credits > 0) {
                    act.lifecycleScope.launch {
                        RewardCreditDialog().apply {
                            arguments = Bundle().apply { putInt("reward_credits", credits) }
                        }.show(act.supportFragmentManager, "RewardCreditSuccessFragment")
                    }
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared on pause, so a finishing request never shows a dialog on a paused screen.
        if (activity == foregroundActivity) {
            foregroundActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
