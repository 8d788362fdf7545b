package events

import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity

/**
 * Click of the voicemail settings' save button (kind 4): starts saving, or closes the screen when
 * there is nothing to save.
 */
class EventSink(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val activity = target as VoicemailSettingActivity
        activity.saveClicked = true
        if (activity.saveChanges()) {
            activity.finish()
        }
        return Unit
    }
}
