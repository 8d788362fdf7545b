/*
 * Handles the rename dialog's confirm button. It stores the typed text as the number's tag1,
 * refreshes the matching adapter row and updates the matching entry in
 * UserInfoAgent.activeNumbers. It then sends the tag through updateNumberTagApi on an IO coroutine
 * and dismisses the dialog. Numbers are matched by comparing the output of
 * FormatUtils.extractDigits on both sides rather than the raw strings.
 */
package app.calls.history

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.contacts.TNNumber
import app.databinding.EditTextRowBinding
import app.format.FormatUtils
import app.user.UserInfoAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RenameConfirmListener(
    private val binding: EditTextRowBinding,
    private val contact: TNNumber,
    private val adapter: NumberAdapter,
    private val dialog: AlertDialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        val newTag = binding.etRename.text.toString()
        contact.tag1 = newTag

        val numberAdapter = adapter
        val index = numberAdapter.currentList
            .indexOfFirst {
                FormatUtils.extractDigits(it.number?.number) == FormatUtils.extractDigits(
                    contact.number
                )
            }

        // The value is -1 when no row has a matching number, and in that case no row is refreshed.
        if (index != -1)
            numberAdapter.notifyItemChanged(index, Unit)

        val digits = FormatUtils.extractDigits(contact.number)


        // If the number yields blank digits, the stored list and the server are not updated, but
        // the dialog is still dismissed.
        if (!digits.isBlank()) {
            val agent = UserInfoAgent
            // The entry is edited in a copy of the current value, and that copy is then passed to
            // k.
            val numbers = agent.activeNumbers.value?.toMutableList()
            if (numbers != null) {
                val match =
                    numbers.find { FormatUtils.extractDigits(it.number) == FormatUtils.extractDigits(digits) }
                if (match != null) {
                    match.tag1 = newTag
                    agent.activeNumbers.k(numbers)

                    // The network call runs on the IO dispatcher so that it stays off the main
                    // thread that the click handler runs on.
                    MainScope().launch(Dispatchers.IO) {
                        agent.updateNumberTagApi(digits, newTag)
                    }
                }
            }
        }
        dialog.dismiss()
    }
}
