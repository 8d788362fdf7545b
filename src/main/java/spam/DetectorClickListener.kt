/*
 * Closes the spam detector screen when its back button is clicked, by finishing the activity.
 */
package spam

import android.view.View
import com.synerix.talk.now.android.ui.spam.SpamDetectorActivity

/** The spam screen's back button. */
class DetectorClickListener(private val activity: SpamDetectorActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
