/*
 * When the Lottie rating animation ends or is cancelled, shows the real rating bar and asks the
 * activity to cross-fade its views. Both outcomes therefore leave the screen in the same state.
 */
package app.rating

import android.animation.Animator
import androidx.core.view.isVisible
import com.synerix.talk.now.android.ui.score.RatingActivity

class RatingBarAnimatorListener(private val activity: RatingActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.ratingBar.isVisible = true
        activity.crossFadeViews()
    }

    override fun onAnimationCancel(animation: Animator) {
        activity.binding.ratingBar.isVisible = true
        activity.crossFadeViews()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
