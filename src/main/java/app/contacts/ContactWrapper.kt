/*
 * Wraps one list row that holds an app contact, a stored contact entity, or neither, together with
 * a view type and a mutable expanded flag. Equality and hashing cover all four fields, and a
 * shared DiffUtil item callback is exposed for adapters that show these rows.
 */
package app.contacts

import androidx.recyclerview.widget.DiffUtil
import app.bean.ContactEntity

class ContactWrapper(
    val contact: TNContact? = null,
    val contactBean: ContactEntity? = null,
    val viewType: Int = 0
) {
    /**
     * Mutable, yet part of equals and hashCode, so flipping it makes the wrapper unequal to an
     * otherwise identical copy and changes its hash.
     */
    var expanded: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactWrapper) return false

        if (contact != other.contact) return false
        if (contactBean != other.contactBean) return false
        if (expanded != other.expanded) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a null contact or contactBean uses Kotlin's nullable extension,
        // which yields 0 instead of throwing.
        var result = contact.hashCode()
        result = 31 * result + contactBean.hashCode()
        result = 31 * result + expanded.hashCode()
        result = 31 * result + viewType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContactWrapper(contact=$contact, contactBean=$contactBean, expanded=$expanded, viewType=$viewType)"
    }

    companion object {
        /**
         * Stateless, so this one instance can serve every adapter comparing ContactWrapper lists.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContactWrapper>() {
            override fun areItemsTheSame(
                oldItem: ContactWrapper,
                newItem: ContactWrapper
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: ContactWrapper,
                newItem: ContactWrapper
            ): Boolean {
                // Only the contact's id and contactType are compared. When both contacts are null,
                // each safe call yields null on both sides, so the result is true.
                return oldItem.contact?.id == newItem.contact?.id
                        && oldItem.contact?.contactType == newItem.contact?.contactType
            }
        }
    }
}
