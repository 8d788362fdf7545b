package app.bean

import com.synerix.android.features.model.TNContactNumber
import java.io.Serializable

/**
 * A contact: a row of the Contact table (contactType "app") or one read from the device
 * ("device").
 */
class ContactEntity(
    @JvmField var id: Long = 0,
    @JvmField var name: String? = null,
    @JvmField var firstName: String? = null,
    @JvmField var lastName: String? = null,
    @JvmField var numbers: MutableList<TNContactNumber> = mutableListOf(),
    @JvmField var photoUri: String? = null,
    @JvmField var createdTimestamp: Long = System.currentTimeMillis(),
    @JvmField var lastModifiedTimestamp: Long = System.currentTimeMillis(),
    @JvmField var contactType: String = "device",
) : Serializable {

    var createTime: Long
        get() = createdTimestamp
        set(value) {
            createdTimestamp = value
        }

    /** "app" or "device", as the contact screens take it. */
    val type: String get() = contactType

    var updateTime: Long
        get() = lastModifiedTimestamp
        set(value) {
            lastModifiedTimestamp = value
        }

    /** Takes every field of other; the numbers are copied, so editing them leaves other unchanged. */
    fun copyFrom(other: ContactEntity) {
        id = other.id
        name = other.name
        firstName = other.firstName
        lastName = other.lastName
        numbers = other.numbers.mapTo(mutableListOf()) { it.copy() }
        photoUri = other.photoUri
        createdTimestamp = other.createdTimestamp
        lastModifiedTimestamp = other.lastModifiedTimestamp
        contactType = other.contactType
    }
}
