/*
 * Save handler for the greeting text dialog that copies the trimmed input into the footer view and
 * the greeting bean. It then recomputes whether the greeting changed and enables the detail button
 * to match.
 */
package voicemail

import android.view.View

import androidx.appcompat.app.AlertDialog

import app.voicemail.VoicemailSettingAgent

import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity

import app.databinding.EditFormBinding

class GreetingSaveClickHandler(
  private val dialogBinding: EditFormBinding,
  private val activity: EditGreetingActivity,
  private val dialog: AlertDialog
) : (View) -> Unit {
  override fun invoke(view: View) {
    val text: String = dialogBinding.inputField.text.toString().trim()

    // Blank input, such as spaces only, leaves everything untouched, but the dialog is still
    // dismissed.
    if (!text.isBlank()) {
      activity.binding.footerText.text = text
      activity.greetingBean.text = text

      activity.greetingChanged = VoicemailSettingAgent.isGreetingChanged(activity.greetingBean)

      val enabled = activity.greetingChanged && !activity.isSaving
      activity.binding.detailText.isEnabled = enabled
    }

    dialog.dismiss()
  }
}
