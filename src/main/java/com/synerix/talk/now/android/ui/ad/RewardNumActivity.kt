/*
 * Shows a narrow, dialog-sized screen that offers a reward ad for free numbers and displays the
 * watched-ad count against a limit from maxAdTimes. updateState runs on every resume and polls
 * once a second until the "number" ad is ready, as the credit screen does. When pendingRefresh is
 * set, onResume additionally shows an expected count and, for a signed-in user, either sets a
 * preference flag for subscribers or starts a state query on the IO dispatcher. That query uses
 * queryLiveData, which the observer set up in onCreate forwards to RewardStateHandler.
 * RewardAgent.rewardAdLoading is the shared flag checked before a query starts.
 */
package com.synerix.talk.now.android.ui.ad

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.ads.RewardAds
import app.ui.listeners.BaseActivity
import app.ui.listeners.ContinueActionHandler
import app.ui.listeners.RewardStateHandler
import app.ui.listeners.UiEventHandler
import app.databinding.ProfileHeaderBinding
import app.prefs.AppPrefs
import quota.MaxAdTimesInitializer
import app.numbers.preload.QueryRewardNumStateCoroutine
import app.numbers.preload.RewardAgent
import app.user.UserInfoAgent
import com.synerix.android.features.server.resp.RespQueryRewardNumState
import com.synerix.talk.now.android.R
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import view.setOnClick
import app.util.screenWidth
class RewardNumActivity : BaseActivity() {

    companion object {
        /**
         * Message code for the one-second readiness poll, cancelled with removeMessages.
         */
        private const val WHAT_RELOAD = 1001
    }

    lateinit var binding: ProfileHeaderBinding
    val queryLiveData = MutableLiveData<RespQueryRewardNumState>()
    /**
     * Uses the main looper, so the re-check can update the views directly.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_RELOAD) {
                updateState()
            }
        }
    }
    /**
     * Computed by MaxAdTimesInitializer on first read, which happens when onCreate builds the
     * subtitle, and reused after that.
     */
    val maxAdTimes by lazy(MaxAdTimesInitializer())
    /**
     * When true, the next onResume runs the refresh block once and then clears the flag.
     */
    var pendingRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing here skips onResume, so updateState never touches the binding, which is left
        // uninitialized.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_num)
        val width = (screenWidth() * 0.8f).toInt()
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        setFinishOnTouchOutside(true)
        binding.ivClose.setOnClick(UiEventHandler(this, type = 1))
        binding.titleText.text = getString(R.string.free_5_numbers_per_day, "5")
        // The count is read without any day check, and it is shown over the limit, for example
        // "2/5" for a stored 2 and a limit of 5.
        val adTimes = AppPrefs.getPrefs()
            .getInt("reward_num_ad_times", 0)
        binding.subtitleText.text =
            getString(R.string.free_5_credits_per_day, "$adTimes/$maxAdTimes")
        binding.clWatchAd.setOnClick(ContinueActionHandler(this, 1))
        val handler = RewardStateHandler(
            this,
            1
        )
        // Each query result set on queryLiveData is handed to RewardStateHandler while the
        // activity is started.
        queryLiveData.observe(this) {
            handler.invoke(it)
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeMessages(WHAT_RELOAD)
    }

    override fun onResume() {
        super.onResume()
        // updateState runs first, so when the ad is ready the subtitle it sets is then replaced by
        // the expected count below.
        updateState()
        if (pendingRefresh) {
            if (RewardAds.isRewardReady("number")) {
                // The displayed count is one above the stored value and AppPrefs is not changed: a
                // stored 2 shows "3/5" for a limit of 5.
                val addTimes = AppPrefs.getPrefs()
                    .getInt("reward_num_ad_times", 0) + 1
                binding.subtitleText.text =
                    getString(R.string.free_5_credits_per_day, "$addTimes/$maxAdTimes")
            }
            if (Firebase.auth.currentUser != null) {
                // Subscribers get only the preference flag, and no query is started.
                if (UserInfoAgent.hasSubscription()) {
                    AppPrefs.putBoolean("extend_ad_num_expired_time", true)
                } else if (!RewardAgent.rewardAdLoading) {
                    RewardAgent.rewardAdLoading = true
                    val queryRewardState = QueryRewardNumStateCoroutine(
                        notify = true,
                        queryLiveData
                    )
                    // The query block runs on the IO dispatcher with notify = true and is given
                    // queryLiveData for its result.
                    MainScope().launch(Dispatchers.IO, block = queryRewardState)
                }
            }
            // The flag is cleared whichever branch ran, so one setting of pendingRefresh triggers
            // one refresh.
            pendingRefresh = false
        }
    }

    fun updateState() {
        // Clearing any queued poll first keeps at most one poll pending.
        handler.removeMessages(WHAT_RELOAD)
        if (RewardAds.isRewardReady("number")) {
            binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_dialog_hint,
                0,
                0,
                0
            )
            binding.subtitleText.text =
                getString(
                    R.string.free_5_credits_per_day,
                    "${AppPrefs.getPrefs().getInt("reward_num_ad_times", 0)}/${maxAdTimes}"
                )
            binding.clWatchAd.isEnabled = true
        } else {
            binding.subtitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            binding.subtitleText.text =
                getString(R.string.loading_ad)
            // The button stays disabled until a later poll finds the "number" ad ready.
            binding.clWatchAd.isEnabled = false
            RewardAds.preloadRewardAds(setOf("number"))
            // Poll again until the reward ad is ready
            handler.sendEmptyMessageDelayed(WHAT_RELOAD, 1000)
        }
    }
}
