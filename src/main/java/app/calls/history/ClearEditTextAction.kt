/*
 * Focuses the fragment's toEditText via requestFocusAndShow, silently discarding any thrown
 * exception.
 */
package app.calls.history

import app.ui2.requestFocusAndShow

class ClearEditTextAction(
    private val fragment: NumberSelectFragment,
) : () -> Unit {

    override fun invoke() {
        kotlin.runCatching {
            fragment.binding.toEditText.requestFocusAndShow()
        }
    }
}
