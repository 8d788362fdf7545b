/*
 * Wraps a TNNumber for a card list, with expanded and selected flags and card and tag backgrounds
 * that CardStyles picks by cycling through three colour pairs; the DiffUtil callback pairs cards
 * by number and view type.
 */
package app.history

import com.synerix.talk.now.android.R
import androidx.recyclerview.widget.DiffUtil
import app.contacts.TNNumber

data class NumberWrapper(
    val number: TNNumber? = null,
    var expanded: Boolean = false,
    var selected: Boolean = false,
    val viewType: Int = 0,
    val cardBgRes: Int = CardStyles.forIndex(0).first,
    val tagBgRes: Int = CardStyles.forIndex(0).second,
) {
    /**
     * Leaves expanded false and passes the other arguments to the primary constructor in its
     * order.
     */
    constructor(number: TNNumber, selected: Boolean, cardBgRes: Int, tagBgRes: Int, viewType: Int) :
            this(number, false, selected, viewType, cardBgRes, tagBgRes)

    companion object {
        fun forIndex(index: Int): Pair<Int, Int> = CardStyles.forIndex(index)

        val diffCallback = object : DiffUtil.ItemCallback<NumberWrapper>() {
            override fun areContentsTheSame(oldItem: NumberWrapper, newItem: NumberWrapper): Boolean {
                // Returning false makes DiffUtil treat every matched card as changed, so each one
                // is rebound.
                return false
            }

            override fun areItemsTheSame(oldItem: NumberWrapper, newItem: NumberWrapper): Boolean {
                return oldItem.number?.number == newItem.number?.number
                        && oldItem.viewType == newItem.viewType
            }
        }
    }

    object CardStyles {
        /**
         * The index wraps every three, so index 4 gives 1 and the blue pair, while a negative
         * remainder such as -1 falls to the green pair.
         */
        fun forIndex(index: Int): Pair<Int, Int> = when (index % 3) {
            0 -> R.drawable.bg_card_purple to R.drawable.bg_card_tag_purple
            1 -> R.drawable.bg_card_blue   to R.drawable.bg_card_tag_blue
            else -> R.drawable.bg_card_green to R.drawable.bg_card_tag_green
        }
    }
}
