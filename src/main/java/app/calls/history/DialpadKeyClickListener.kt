/*
 * Handles a tap on a dialpad cell, after haptic feedback, by its viewType. Type 1 dials the typed
 * digits, or prefills a number from call history when nothing usable is typed. Type 2 deletes
 * text, then reformats it and restores the cursor through the fragment's helpers. Every other type
 * inserts the cell's text.
 */
package app.calls.history

import android.view.View
import app.callhistory.CallHistoryStorage
import app.measurement2.DialHelper.Companion.startDial
import app.format.FormatUtils
import app.history.TNDial
import app.user.UserInfoAgent
import app.ui2.hapticFeedback

class DialpadKeyClickListener(private val key:TNDial, private val fragment: DialerFragment):View.OnClickListener{
    override fun onClick(v: View) {
        v.hapticFeedback()
        val data=key
        val dialerFragment=fragment
        when(data.viewType){
            1 -> {
                val validDigits = dialerFragment.getDialDigits()
                // An input of only "+" or "+1" counts as empty, so it falls through to the prefill
                // path.
                if (validDigits.isNotBlank() && validDigits!="+1" && validDigits!="+") {
                    dialerFragment.requireActivity().startDial(validDigits, null)
                    return
                }
                // Nothing typed yet: fill in the other party of the latest call made with the selected number
                val country = FormatUtils.extractDigits(UserInfoAgent.getSelectedNumber())
                val phone = CallHistoryStorage.callHistory.value?.firstNotNullOfOrNull {
                    val fromNumber = FormatUtils.extractDigits(it.callerNumber)
                    val toNumber = FormatUtils.extractDigits(it.calleeNumber)
                    // An outbound call matches when its caller is the selected number and yields
                    // the callee. An inbound call matches on the callee and yields the caller. The
                    // result is the first match in list order, or null when there is none or no
                    // history is loaded.
                    when (it.callType) {
                        "outbound" -> if (fromNumber == country) toNumber else null
                        "inbound" -> if (toNumber == country) fromNumber else null
                        else -> null
                    }
                }
                if (!phone.isNullOrBlank()) {
                    // The flag is set before setText so that the text watcher reformats the
                    // inserted digits and updates the country.
                    dialerFragment.pendingCountryLookup = true
                    dialerFragment.binding.tvDialNum.setText(phone)
                }
            }
            2 -> {
                val start = dialerFragment.binding.tvDialNum.selectionStart
                val end = dialerFragment.binding.tvDialNum.selectionEnd
                var position = start
                // Nothing happens with the cursor at 0 and no selection. A selection is removed as
                // is. A bare cursor steps back one, so a cursor at 4 deletes the range 3 to 4.
                if (start > 0 || start != end) {
                    if (start == end) {
                        position--
                    }
                    dialerFragment.binding.tvDialNum.text?.delete(position, end)
                    // The whole text is replaced with the formatted digits only if they changed.
                    // findCursorPosition then places the cursor using previousDigits, and its
                    // result is skipped when it is -1.
                    if (dialerFragment.hasDigitsChanged()) {
                        val digits = FormatUtils.formatPhoneNumber(dialerFragment.getDialDigits())
                        dialerFragment.binding.tvDialNum.text?.replace(
                            0,
                            dialerFragment.binding.tvDialNum.length(),
                            digits
                        )
                        val cursorPosition =
                            dialerFragment.findCursorPosition(position, dialerFragment.previousDigits)
                        if (cursorPosition > -1) {
                            dialerFragment.binding.tvDialNum.setSelection(cursorPosition)
                        }
                        dialerFragment.updateCountry()
                    }
                }
            }
            else -> {
                // The digit, star and hash keys, and any other type, go through insertText with
                // callText.
                DialerFragment.insertText(dialerFragment, key.callText)
            }
        }
    }
}
