/*
 * Holds one call-history row with its selection and edit-mode flags, and supplies the DiffUtil
 * callback a list adapter uses to pair rows by id and rebind them when any field differs.
 */
package app.history

import androidx.recyclerview.widget.DiffUtil

data class CallHistoryWrapper(
    val id: Int = 0,
    val callerNumber: String = "",
    val calleeNumber: String = "",
    val type: String = "callOutbound",
    val timestamp: Long = 0,
    val durationMillis: Int = 0,
    val isSpam: Boolean = false,
    @JvmField var checked: Boolean = false,
    var isEditMode: Boolean = false
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<CallHistoryWrapper>() {
            override fun areContentsTheSame(oldItem: CallHistoryWrapper, newItem: CallHistoryWrapper): Boolean {
                // Data-class equality covers every constructor field, including checked and
                // isEditMode, so toggling either counts as a content change.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: CallHistoryWrapper, newItem: CallHistoryWrapper): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
