package spam

import android.widget.CompoundButton
import com.synerix.talk.now.android.ui.spam.SpamDetectorActivity

/**
 * The spam detector switch: a change the server does not hold yet is sent with both switches.
 */
class FirstSwitchListener(private val activity: SpamDetectorActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked != activity.detectorEnabled) {
            activity.updateSpamStatus()
        }
    }
}
