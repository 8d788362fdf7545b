/*
 * Decides when to open the rating screen by counting calls in preferences. Every third call starts
 * RatingActivity and resets the count to 0. Once the rating-finished flag is set, no prompt is
 * shown and the count stops changing.
 */
package app.rating

import android.content.Context
import android.content.Intent
import com.synerix.talk.now.android.ui.score.RatingActivity
import app.logging.Logger2
import app.prefs.AppPrefs

object RatingStrategy {

    @JvmStatic
    fun shouldShowRatingPrompt(context: Context, from: String?): Boolean {
        if (AppPrefs.getBoolean("is_rating_finish", false)) return false
        // This is the stored count plus this call: stored 2 gives 3, which opens the screen and
        // stores 0, while stored 0 gives 1, which is saved and returns false.
        val toggleTimes = AppPrefs.prefs.getInt("rating_toggle_times", 0) + 1
        Logger2.forest.verbose("RatingStrategy: toggleTimes = $toggleTimes, from = $from")
        return if (toggleTimes >= 3) {
            val intent = Intent(context, RatingActivity::class.java)
            context.startActivity(intent)
            AppPrefs.putInt(0, "rating_toggle_times")
            true
        } else {
            AppPrefs.putInt(toggleTimes, "rating_toggle_times")
            false
        }
    }
}
