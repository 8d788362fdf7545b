package com.synerix.talk.now.android.ui.contact

/**
 * What the add-contact dialog saves: one name and one number.
 */
object ContactModel {
    data class ContactEntry(val name: String, val number: String)
}
