/*
 * Shows a narrow, dialog-sized screen that offers a reward ad in exchange for credits and tracks
 * how many ads were watched today. onCreate builds the window, resets or reads the daily count
 * from AppPrefs and wires the clicks and the creditLiveData observer. Each onResume calls
 * updateState, which enables the watch button when the "credit" ad is ready. Otherwise updateState
 * shows a loading text, asks RewardAds to preload and re-checks every second through the
 * main-looper handler. onPause cancels any pending check.
 */
package com.synerix.talk.now.android.ui.ad

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.format.DateUtils
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.ads.RewardAds
import app.ui.listeners.ActivityEventListener
import app.ui.listeners.BaseActivity
import app.ui.listeners.ClickActionHandler3
import app.ui.listeners.DialogAndActionListener
import app.databinding.ItemProfileBinding
import app.prefs.AppPrefs
import com.synerix.android.features.server.resp.RespRewardAdCredits
import com.synerix.talk.now.android.R
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import view.setOnClick
import app.util.screenWidth
class RewardCreditActivity : BaseActivity() {

    /**
     * Overrides the BaseActivity property to report true for this screen.
     */
    override val isRewardCreditScreen: Boolean
        get() = true

    companion object {
        /**
         * Message code for the one-second readiness poll; removeMessages with this code cancels a
         * queued poll.
         */
        private const val WHAT_RELOAD = 1001
    }

    lateinit var binding: ItemProfileBinding
    /**
     * Each value set here, null included, is passed to ClickActionHandler3 by the observer
     * registered in onCreate.
     */
    val creditLiveData = MutableLiveData<RespRewardAdCredits?>()
    /**
     * Uses the main looper, so updateState runs on the UI thread and can touch the views.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
           if (msg.what == WHAT_RELOAD) {
               updateState()
           }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing inside onCreate skips onResume, so updateState never reaches the binding,
        // which is not initialized on this path.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reward_credit)
        // Width is 80% of screenWidth(); for 1080 that gives 864.
        val width = (screenWidth() * 0.8f).toInt()
        window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        // A tap outside the shrunken window finishes the activity.
        setFinishOnTouchOutside(true)
        binding.ivClose.setOnClick(ActivityEventListener(this, 2))
        var adTimes = 0
        // The daily counter is reset once the stored per-user timestamp is no longer today
        Firebase.auth.currentUser?.let { user ->
            if (user.uid != null) {
                val key = "reward_credit_timestamp_" + user.uid
                // For example, if the stored timestamp is from yesterday, the current time is
                // saved and the count is written as 0, so the title shows "0/5". With no signed-in
                // user the block is skipped and adTimes stays 0.
                if (DateUtils.isToday(AppPrefs.getLong2(key))) {
                    adTimes =
                        AppPrefs.getPrefs().getInt("reward_credit_ad_times", 0)
                } else {
                    AppPrefs.putLong(System.currentTimeMillis(), key)
                    val value = 0
                    val key2 = "reward_credit_ad_times"
                    AppPrefs.putInt(value, key2)
                }
            }
        }
        // The count is passed as the format argument, such as "3/5" after three ads.
        binding.title.text = getString(R.string.free_5_credits_per_day, "$adTimes/5")
        binding.clWatchAd.setOnClick(DialogAndActionListener(this, 2))
        val handler = ClickActionHandler3(
            this,
            2
        )
        // The observer is bound to this activity's lifecycle, so values are forwarded only while
        // it is started.
        creditLiveData.observe(this) {
            handler.invoke(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops polling while the screen is hidden; onResume starts it again through updateState.
        handler.removeMessages(WHAT_RELOAD)
    }

    override fun onResume() {
        super.onResume()
        updateState()
    }

    /**
     * Clearing any queued poll first keeps at most one poll pending, whether the call comes from
     * onResume or the handler.
     */
    fun updateState() {
        handler.removeMessages(WHAT_RELOAD)
        // The count is re-read with the same day check as onCreate, so a date change while the
        // screen is open resets the count to 0.
        if (RewardAds.isRewardReady("credit")) {
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_dialog_hint,
                0,
                0,
                0
            )
            var adTimes = 0
            Firebase.auth.currentUser?.let { user ->
                if (user.uid != null) {
                    val key = "reward_credit_timestamp_" + user.uid
                    if (DateUtils.isToday(AppPrefs.getLong2(key))) {
                        adTimes =
                            AppPrefs.getPrefs().getInt("reward_credit_ad_times", 0)
                    } else {
                        AppPrefs.putLong(System.currentTimeMillis(), key)
                        val value = 0
                        val key2 = "reward_credit_ad_times"
                        AppPrefs.putInt(value, key2)
                    }
                }
            }
            binding.title.text = getString(R.string.free_5_credits_per_day, "$adTimes/5")
            binding.clWatchAd.isEnabled = true
        } else {
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
            binding.title.text =
                getString(R.string.loading_ad)
            // The button stays disabled until a later poll finds the ad ready.
            binding.clWatchAd.isEnabled = false
            RewardAds.preloadRewardAds(setOf("credit"))
            // Poll again until the reward ad is ready
            handler.sendEmptyMessageDelayed(WHAT_RELOAD, 1000)
        }
    }
}
