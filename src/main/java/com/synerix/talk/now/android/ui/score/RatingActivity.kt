/*
 * Shows a star-rating dialog 90% as wide as the screen. A click on the frame closes it. A click on
 * the root view opens the store page for an exact 5-star rating and records the time; any other
 * rating marks rating as finished, sends feedback and closes. If the activity starts again more
 * than 20 seconds after the store page was opened, it marks rating as finished and closes. An
 * entry animation begins just before the first draw, and crossFadeViews fades the rating bar in
 * while fading the animation view out.
 */
package com.synerix.talk.now.android.ui.score

import androidx.databinding.DataBindingUtil
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.databinding.ItemRatingBinding
import app.measurement2.StoreLinkHelper
import app.prefs.AppPrefs
import app.rating.HandAnimationListener
import app.rating.LottieHideListener
import app.rating.RatingAnimationStarter
import app.rating.RatingEmojiListener
import app.ui.listeners.BaseActivity
import app.ui2.FeedbackMailer
import app.logging.Logger2
import androidx.core.view.OneShotPreDrawListener
import com.synerix.talk.now.android.R
import app.util.screenWidth
class RatingActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ItemRatingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_rating_star)
        // For example, a screen 1080 pixels wide gives a window 972 pixels wide, while the height
        // wraps the content.
        val width = (screenWidth() * 0.9).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.rootLayout.setOnClickListener(this)
        binding.frame.setOnClickListener(this)
        binding.ratingBar.onRatingBarChangeListener = RatingEmojiListener(this)
        val root = binding.root
        // OneShotPreDrawListener runs the starter once, just before the first draw, and then
        // removes itself.
        OneShotPreDrawListener.add(root, RatingAnimationStarter(root, this))
    }

    override fun onDestroy() {
        // Listeners are removed and the rating bar's animation is cancelled before super, so none
        // of them keeps acting on a destroyed activity.
        binding.animation.removeAllAnimatorListeners()
        binding.ratingBar.animation?.cancel()
        binding.ratingBar.animation = null
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.frame -> finish()
            // Only an exact 5.0 opens the store; every other value, 0 included, goes to feedback.
            R.id.root -> if (this.binding.ratingBar.rating == 5.0f) {
                StoreLinkHelper.openStorePage(this)
                // onStart reads this time to measure how long the user was away on the store page.
                this.ratingTime = System.currentTimeMillis()
            } else {
                // This is the same flag that onStart sets after a long enough visit to the store.
                AppPrefs.putBoolean("is_rating_finish", true)
                FeedbackMailer.sendFeedback(this@RatingActivity)
                finish()
            }
            else -> return
        }
    }

    fun crossFadeViews() = crossFadeViews(this)

    companion object {
        // @JvmStatic also exposes this as a static method to Java callers.
        @JvmStatic
        fun crossFadeViews(activity: RatingActivity) {
            val hand: View = activity.binding.ratingBar
            val unbelievableSoundQualityHand: View = activity.binding.animation
            // Both 200 ms animators start together, so the rating bar fades in while the animation
            // view fades out over the same time.
            val handAnimator = ObjectAnimator.ofFloat(hand, "alpha", 0f, 1f).apply {
                duration = 200
            }
            handAnimator.addListener(HandAnimationListener(activity))
            handAnimator.start()
            val unbelievableSoundQualityHandAnimator = ObjectAnimator.ofFloat(unbelievableSoundQualityHand, "alpha", 1f, 0f).apply {
                duration = 200
            }
            unbelievableSoundQualityHandAnimator.addListener(LottieHideListener(activity))
            unbelievableSoundQualityHandAnimator.start()
        }
    }
    /**
     * -1 means the store page has not been opened from this screen; onStart acts only on positive
     * values.
     */
    var ratingTime: Long = -1

    override fun onStart() {
        super.onStart()

        if (ratingTime > 0) {
            val elapsedTime = System.currentTimeMillis() - ratingTime

            // For example, returning after 25,000 ms closes the dialog, while returning after
            // 15,000 ms keeps it open and keeps ratingTime, so a later start can still pass the
            // limit.
            if (elapsedTime > 20000) {
                AppPrefs.putBoolean("is_rating_finish",true)
                Logger2.forest.info("RatingActivity: isFinish true")

                finish()
            }
        }
    }
}
