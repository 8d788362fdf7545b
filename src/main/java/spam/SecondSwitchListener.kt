package spam

import android.widget.CompoundButton
import com.synerix.talk.now.android.ui.spam.SpamDetectorActivity

/**
 * The spam filter switch: a change the server does not hold yet is sent with both switches.
 */
class SecondSwitchListener(private val activity: SpamDetectorActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked != activity.filterEnabled) {
            activity.updateSpamStatus()
        }
    }
}
