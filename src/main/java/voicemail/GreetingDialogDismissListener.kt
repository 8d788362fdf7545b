/*
 * Hides the soft keyboard from the edit-form dialog's root view whenever that dialog is dismissed.
 */
package voicemail

import android.content.DialogInterface

import app.databinding.EditFormBinding
import app.ui2.hideKeyboard

internal class GreetingDialogDismissListener(
  private val binding: EditFormBinding
) : DialogInterface.OnDismissListener {

  override fun onDismiss(dialog: DialogInterface) {
    binding.root.hideKeyboard()
  }
}
