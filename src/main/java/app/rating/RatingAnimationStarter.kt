/*
 * A Runnable that starts the Lottie rating-bar animation and then attaches a listener that reveals
 * the real rating bar once the animation stops.
 */
package app.rating

import android.view.View
import com.synerix.talk.now.android.ui.score.RatingActivity

class RatingAnimationStarter(private val view: View, private val activity: RatingActivity) :
    Runnable {
    override fun run() {
        activity.binding.run {
            lottieRatingBar.playAnimation()
        }
        // Each run adds one more listener to the same Lottie view.
        activity.binding.lottieRatingBar.addAnimatorListener(RatingBarAnimatorListener(activity))
    }
}
