package spam

import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import app.spam.CallerNameStatusUpdater
import com.synerix.talk.now.android.ui.spam.CallerNameActivity
import kotlinx.coroutines.launch

/**
 * The caller-name switch: a change the server does not hold yet is sent to it.
 */
class CallerNameCheckedListener(private val activity: CallerNameActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked != activity.isSpamChecked) {
            activity.lifecycleScope.launch {
                CallerNameStatusUpdater(activity, isChecked).update()
            }
        }
    }
}
