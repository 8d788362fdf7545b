/*
 * Hands the tapped row's message to the adapter's resendListener; a stale position or an unset
 * listener does nothing.
 */
package app.chat.ui

import android.view.View

class ResendClickListener(
    val adapter: MessageAdapter,
    val holder: MessageAdapter.TextHolder,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val ele = adapter.currentList.getOrNull(holder.bindingAdapterPosition)
        if (ele != null) {
            adapter.resendListener?.invoke(ele)
        }
    }
}
