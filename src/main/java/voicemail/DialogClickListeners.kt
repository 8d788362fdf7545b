package voicemail

import android.content.DialogInterface
import com.synerix.talk.now.android.ui.voicemail.VoicemailSettingActivity

/** Leaves the voicemail settings without saving. */
class DiscardClickListener(private val activity: VoicemailSettingActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}

/** Stays on the voicemail settings with the edits kept. */
class CancelClickListener(private val activity: VoicemailSettingActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
