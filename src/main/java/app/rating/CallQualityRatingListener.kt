/*
 * Reacts to the user changing the call-quality star rating. It raises the top sheet's peek height
 * and shows the submit, cancel and comment views, with comment text that depends on the star
 * count. Rating changes made from code are ignored, so setting the bar programmatically leaves the
 * sheet as it was.
 */
package app.rating

import android.widget.RatingBar
import androidx.core.view.isVisible
import com.synerix.talk.now.android.R
import com.synerix.talk.now.android.ui.score.CallQualityActivity
import app.util.dpToPx

class CallQualityRatingListener(private val activity: CallQualityActivity) :
    RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (fromUser) {
            activity.topSheet?.setPeekHeight(dpToPx(316f))
            activity.binding.run {
                tvSubmit.isVisible = true
                tvCancel.isVisible = true
                tvComment.isVisible = true
                // The rating is truncated, so 3.5 picks the 3-star text, and 0 or any value
                // outside 1..5 shows an empty comment.
                tvComment.text = when (rating.toInt()) {
                    1 -> activity.getString(R.string.option_vetoed)
                    2 -> activity.getString(R.string.could_have_been_better)
                    3 -> activity.getString(R.string.option_uncommon)
                    4 -> activity.getString(R.string.option_stellar)
                    5 -> activity.getString(R.string.absolutely_stunning)
                    else -> ""
                }
            }
        }
    }
}
