/*
 * Holds one search result: an optional contact, an optional stored entity, and optional
 * highlighted name and number text. Equality and hashing cover all four fields. A shared DiffUtil
 * callback compares contents by the contact's id and type only.
 */
package app.contacts

import android.text.SpannableString
import androidx.recyclerview.widget.DiffUtil
import app.bean.ContactEntity

class SearchContactWrapper(
    val contact: TNContact? = null,
    val contactBean: ContactEntity? = null,
    val contactNameSpan: CharSequence? = null,
    val contactNumSpan: SpannableString? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchContactWrapper) return false

        if (contact != other.contact) return false
        if (contactBean != other.contactBean) return false
        if (contactNameSpan != other.contactNameSpan) return false
        if (contactNumSpan != other.contactNumSpan) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field hashes to 0 through Kotlin's nullable hashCode. An all-null wrapper
        // therefore hashes to 31*(31*(31*0+0)+0)+0 = 0.
        var result = contact.hashCode()
        result = 31 * result + contactBean.hashCode()
        result = 31 * result + contactNameSpan.hashCode()
        result = 31 * result + contactNumSpan.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchContactWrapper(contact=$contact, contactBean=$contactBean, contactNameSpan=$contactNameSpan, contactNumSpan=$contactNumSpan)"
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchContactWrapper>() {
            override fun areItemsTheSame(
                oldItem: SearchContactWrapper,
                newItem: SearchContactWrapper
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: SearchContactWrapper,
                newItem: SearchContactWrapper
            ): Boolean {
                // The highlight spans and contactBean are ignored here. Two results for the same
                // contact whose highlighted text differs count as having equal contents, and a
                // pair with both contacts null also compares true.
                return oldItem.contact?.id == newItem.contact?.id
                        && oldItem.contact?.contactType == newItem.contact?.contactType
            }
        }
    }
}
