/*
 * No-argument callback that focuses toEditText through requestFocusAndShow; any exception is
 * caught and dropped.
 */
package app.calls.history

import app.ui2.requestFocusAndShow

class ClearNumberTextAction(
    private val fragment: NumberSelectFragment,
) : () -> Unit {

    override fun invoke() {
        kotlin.runCatching {
            fragment.binding.toEditText.requestFocusAndShow()
        }
    }
}
