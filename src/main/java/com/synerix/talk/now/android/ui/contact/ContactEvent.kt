package com.synerix.talk.now.android.ui.contact

/**
 * Events sent from the edit dialogs to the activity.
 */
sealed class ContactEvent {
    data class SaveContactName(
        val firstName: String,
        val lastName: String
    ) : ContactEvent()

    data class SaveContactNumber(val tag: String, val number: String) : ContactEvent()

    /** A new app contact from the add-contact dialog. */
    data class Add(val name: String, val number: String) : ContactEvent()
}
