/*
 * Immutable contact value with id, name, number list, photo uri and a type that defaults to "app".
 * A secondary constructor copies these from a stored ContactEntity. Equality and hashing cover
 * every field.
 */
package app.contacts

import app.bean.ContactEntity
import com.synerix.android.features.model.TNContactNumber

class TNContact(
    val id: Long = 0L,
    val name: String? = "",
    val numberList: List<TNContactNumber> = arrayListOf(),
    val contactPhotoUri: String? = null,
    val contactType: String = "app"
) {
    /**
     * toList builds a new list from the entity's numbers, so later changes to the entity's
     * collection do not show up in this contact.
     */
    constructor(bean: ContactEntity) : this(bean.id, bean.name, bean.numbers.toList(), bean.photoUri, bean.contactType)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TNContact) return false
        if (id != other.id) return false
        if (name != other.name) return false
        // List equality is element by element and in order, so the same numbers in a different
        // order make the contacts unequal.
        if (numberList != other.numberList) return false
        if (contactPhotoUri != other.contactPhotoUri) return false
        if (contactType != other.contactType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null name or photo uri contributes 0 to the hash.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + numberList.hashCode()
        result = 31 * result + (contactPhotoUri?.hashCode() ?: 0)
        result = 31 * result + contactType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TNContact(id=$id, name=$name, numberList=$numberList, contactPhotoUri=$contactPhotoUri, contactType=$contactType)"
    }
}
