/*
 * An animator listener that makes the rating screen's hand image visible once an animation ends.
 * Start, cancel and repeat do nothing, so a cancelled animation never reveals the hand.
 */
package app.rating

import android.animation.Animator
import androidx.core.view.isVisible
import com.synerix.talk.now.android.ui.score.RatingActivity

class HandAnimationListener(private val activity: RatingActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        activity.binding.ivHand.isVisible = true
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
