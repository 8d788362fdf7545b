/*
 * Holds one expense record for a list and supplies a DiffUtil callback whose content check uses
 * data-class equality over all fields.
 */
package app.history

import androidx.recyclerview.widget.DiffUtil

data class TNExpenseBean(
    val type: String? = null,
    val source: String? = null,
    val credit: Int = 0,
    val duration: Int = 0,
    val from: String? = null,
    val to: String? = null,
    val timestamp: Long = 0,
    val viewType: Int = 0
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<TNExpenseBean>() {
            override fun areContentsTheSame(oldItem: TNExpenseBean, newItem: TNExpenseBean): Boolean {
                // A difference in any field, including the timestamp, makes the row rebind.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: TNExpenseBean, newItem: TNExpenseBean): Boolean {
                return oldItem.viewType == newItem.viewType
            }
        }
    }
}
