/*
 * When the edit dialog opens, seeds its input field with the activity's current footer text, then
 * focuses the field and shows the keyboard.
 */
package voicemail

import android.content.DialogInterface

import com.synerix.talk.now.android.ui.voicemail.EditGreetingActivity

import app.databinding.EditFormBinding
import app.ui2.requestFocusAndShow

internal class GreetingDialogShowListener(
  private val activity: EditGreetingActivity,
  private val dialogBinding: EditFormBinding
) : DialogInterface.OnShowListener {
  override fun onShow(dialog: DialogInterface) {
    val text = activity.binding.footerText.text.toString()
    dialogBinding.inputField.setText(text)
    // The cursor index equals the text length, for example 5 for "Hello", so typing appends to the
    // existing text.
    val position = text.length
    dialogBinding.inputField.setSelection(position)
    dialogBinding.inputField.requestFocusAndShow()
  }
}
