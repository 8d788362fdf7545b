/*
 * An animator listener that hides the rating screen's Lottie rating bar when its animation ends. A
 * cancelled or repeating animation leaves the Lottie bar's visibility unchanged.
 */
package app.rating

import android.animation.Animator
import androidx.core.view.isVisible
import com.synerix.talk.now.android.ui.score.RatingActivity

class LottieHideListener(private val activity: RatingActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        activity.binding.lottieRatingBar.isVisible = false
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

}
