/*
 * Updates the rating screen on every rating-bar change, whether it comes from the user or from
 * code. It swaps the badge image to match the star count, hides the hand hint and shows the
 * confirm view. It then sets the confirm and summary texts according to whether the rating is five
 * stars.
 */
package app.rating

import android.widget.RatingBar
import androidx.core.view.isVisible
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.score.RatingActivity

class RatingEmojiListener(private val activity: RatingActivity) :
    RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // The rating is truncated, so 4.5 maps to 4; a value outside 1..5 keeps the current badge
        // image while the steps below still run.
        when (rating.toInt()) {
            1 -> activity.binding.badgeIcon.setImageResource(R.drawable.icon_rating_1)
            2 -> activity.binding.badgeIcon.setImageResource(R.drawable.icon_rating_2)
            3 -> activity.binding.badgeIcon.setImageResource(R.drawable.icon_rating_3)
            4 -> activity.binding.badgeIcon.setImageResource(R.drawable.icon_rating_4)
            5 -> activity.binding.badgeIcon.setImageResource(R.drawable.icon_rating_5)
        }
        activity.binding.ivHand.isVisible = false
        activity.binding.confirmGoStarView.isVisible = true
        // Only five stars get the thank-you pair of texts; every lower value, including 0, gets
        // the other pair.
        if (rating.toInt() < 5) {
            activity.binding.confirmGoStarView.text = activity.getString(R.string.reasons_to_believe)
            activity.binding.summary.text = activity.getString(R.string.star_glittering)
        } else {
            activity.binding.confirmGoStarView.text = activity.getString(R.string.thanks_man)
            activity.binding.summary.text =
                activity.getString(R.string.thanks_man_validate_star)
        }
    }
}
